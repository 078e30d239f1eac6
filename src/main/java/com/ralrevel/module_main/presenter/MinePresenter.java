/*
 * Serves the account page: doToken runs a token login with no arguments and getUserInfo loads the
 * UserBean, each reporting to a MineView through a Success or Fail callback. The two requests are
 * independent, so nothing here makes the profile load wait for the token login.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.MineView;

import io.reactivex.functions.Consumer;

public class MinePresenter extends BasePresenter<MineView, MainModel> {



    /**
     * token登录
     */
    public void doToken() {
        // No token is passed in, unlike LoginPresenter.doToken, and the reply is forwarded as an
        // untyped Object.
        mRxManager.add(mModel.doToken()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.doTokenSuccess(object);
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

}
