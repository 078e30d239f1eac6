/*
 * Callbacks for the phone secret guard: sending a message code, checking the binding, binding and
 * unbinding, each with a success and a message-only failure.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface SecretGuardPhoneView extends BaseView {
    void sendMsgCodeSuccess(Object o);

    void sendMsgCodeFail(String msg);

    void checkSecretGuardIsBindSuccess(Object o);

    void checkSecretGuardIsBindFail(String msg);

    void bindSecretGuardPhoneSuccess(Object o);

    void bindSecretGuardPhoneFail(String msg);

    void unBindSecretGuardPhoneSuccess(Object o);

    void unBindSecretGuardPhoneFail(String msg);
}
