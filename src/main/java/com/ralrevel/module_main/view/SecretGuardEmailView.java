/*
 * Callbacks for the email secret guard: sending a message code, checking the binding, binding and
 * unbinding, each with a success and a message-only failure.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface SecretGuardEmailView extends BaseView {
    void sendMsgCodeSuccess(Object o);

    void sendMsgCodeFail(String msg);

    void checkSecretGuardIsBindSuccess(Object o);

    void checkSecretGuardIsBindFail(String msg);

    void bindSecretGuardEmailSuccess(Object o);

    void bindSecretGuardEmailFail(String msg);

    void unBindSecretGuardEmailSuccess(Object o);

    void unBindSecretGuardEmailFail(String msg);
}
