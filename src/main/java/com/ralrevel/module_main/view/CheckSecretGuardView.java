/*
 * Success and failure callbacks for sending a message code and for checking a phone code, an email
 * code or a question answer; each failure gets only a message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface CheckSecretGuardView extends BaseView {
    void sendMsgCodeSuccess(Object o);

    void sendMsgCodeFail(String msg);

    void checkPhoneCodeSuccess(Object o);

    void checkPhoneCodeFail(String msg);

    void checkEmailCodeSuccess(Object o);

    void checkEmailCodeFail(String msg);

    void checkQuestionAnswerSuccess(Object o);

    void checkQuestionAnswerFail(String msg);
}
