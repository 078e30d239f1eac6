/*
 * Handles sign-in and sign-up for a LoginView: it fetches third-party login info, checks whether
 * an account is bound, logs in with account and password, logs in with a token, loads the user
 * profile and registers a new account. Each method wraps one MainModel call, registers the
 * subscription with mRxManager and reports through a Success or Fail callback on the view. doLogin
 * and doRegister hand back a token String, but the presenter keeps none of them, so any later
 * doToken call needs the token passed in again.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.rx.RxServerIOException;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.LoginView;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginView, MainModel> {


    /**
     * 获取三方登录信息
     */
    public void getThirdLoginInfo() {
        mRxManager.add(mModel.getThirdLoginInfo()
                .subscribe(new Consumer<ThirdLoginBean>() {
                    @Override
                    public void accept(ThirdLoginBean thirdLoginBean) throws Exception {
                        mView.getThirdLoginInfoSuccess(thirdLoginBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getThirdLoginInfoFail(e.getMessage());
                    }
                }));
    }

    /**
     * 检查是否绑定游戏账号
     */
    public void checkAccount(String account) {
        mRxManager.add(mModel.checkAccount(account)
                .subscribe(new Consumer<CheckAccountBean>() {
                    @Override
                    public void accept(CheckAccountBean checkAccountBean) throws Exception {
                        mView.checkAccountSuccess(checkAccountBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Only an RxServerIOException carries a server code; any other failure
                        // reports a null code, so the view must handle both cases.
                        if (e instanceof RxServerIOException) {
                            String code = ((RxServerIOException) e).getCode();
                            mView.checkAccountFail(e.getMessage(), code);
                        } else {
                            mView.checkAccountFail(e.getMessage(), null);
                        }
                    }
                }));
    }

    /**
     * 登录
     */
    public void doLogin(String account, String password, String code) {
        // code is passed to the model along with account and password; whether it may be empty is
        // decided there, not here.
        mRxManager.add(mModel.doLogin(account, password, code)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String token) throws Exception {
                        // The emitted String is the login token, and this presenter does not store
                        // it.
                        mView.doLoginSuccess(token);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.doLoginFail(e.getMessage());
                    }
                }));
    }


    /**
     * token登录
     */
    public void doToken(String token) {
        // Unlike MinePresenter.doToken, this variant takes the token explicitly and yields a
        // TokenBean.
        mRxManager.add(mModel.doToken(token)
                .subscribe(new Consumer<TokenBean>() {
                    @Override
                    public void accept(TokenBean tokenBean) throws Exception {
                        mView.doTokenSuccess(tokenBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.doTokenFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // No arguments are passed, so identifying the user is left to the model and the layers
        // below it.
        mRxManager.add(mModel.getUserInfo()
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        mView.getUserInfoSuccess(userBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getUserInfoFail(e.getMessage());
                    }
                }));
    }

    /**
     * 注册
     */
    public void doRegister(String account, String pwd, String captcha, String nickName, String email, String phone, String referrer) {
        // The final argument is always an empty string, so callers cannot set that model parameter
        // through this method.
        mRxManager.add(mModel.doRegister(account, pwd, captcha, nickName, email, phone, referrer, "")
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String token) throws Exception {
                        // Registration also yields a token String, forwarded unchanged.
                        mView.doRegisterSuccess(token);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.doRegisterFail(e.getMessage());
                    }
                }));
    }

}
