/*
 * Callbacks for a password update: success result or failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface ForgetUpdateView extends BaseView {
    void updatePasswordSuccess(Object o);

    void updatePasswordFail(String msg);
}
