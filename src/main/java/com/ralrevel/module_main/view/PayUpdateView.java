/*
 * Callbacks for a pay password update: success result or failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface PayUpdateView extends BaseView {
    void updatePayPasswordSuccess(Object o);

    void updatePayPasswordFail(String msg);
}
