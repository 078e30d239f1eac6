/*
 * Callbacks for checking the secret guard binding: result or failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface ForgetSelectedTypeView extends BaseView {
    void checkSecretGuardBindSuccess(Object o);

    void checkSecretGuardBindFail(String msg);
}
