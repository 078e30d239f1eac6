/*
 * Callbacks for third-party login info, account check, login, token, user info and register, with
 * one success and one failure method for each request.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;

public interface LoginView extends BaseView {
    void getThirdLoginInfoSuccess(ThirdLoginBean thirdLoginBean);

    void getThirdLoginInfoFail(String msg);

    void checkAccountSuccess(CheckAccountBean checkAccountBean);

    /**
     * The only failure callback in this interface that receives a code string as well as the
     * message, so an implementer can branch on the code.
     */
    void checkAccountFail(String msg, String code);

    void doLoginSuccess(String data);

    void doLoginFail(String msg);

    void doTokenSuccess(TokenBean tokenBean);

    void doTokenFail(String msg);

    void getUserInfoSuccess(UserBean userBean);

    void getUserInfoFail(String msg);

    void doRegisterSuccess(String data);

    void doRegisterFail(String msg);
}
