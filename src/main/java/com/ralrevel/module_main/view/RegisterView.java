/*
 * Callbacks for the register switch, sending a message code and registering; register success gets
 * a string, and each failure gets a message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.RegisterSwitchBean;

public interface RegisterView extends BaseView {
    void getRegisterSwitchSuccess(RegisterSwitchBean registerSwitchBean);

    void getRegisterSwitchFail(String msg);

    void sendMsgCodeSuccess(Object o);

    void sendMsgCodeFail(String msg);

    void doRegisterSuccess(String data);

    void doRegisterFail(String msg);
}
