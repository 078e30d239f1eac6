/*
 * Sets a new password during recovery: updatePassword sends the password and token to
 * MainModel.resetPassword and reports success or the error message to a ForgetUpdateView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ForgetUpdateView;

import io.reactivex.functions.Consumer;

/**
 * ForgetUpdatePresenter
 *
 * @describe 设置新密码 需传递 token
 */
public class ForgetUpdatePresenter extends BasePresenter<ForgetUpdateView, MainModel> {


    /**
     * The public name differs from the model call it wraps; this class neither obtains nor stores
     * a token, so the caller supplies it on each call.
     */
    public void updatePassword(String password, String token) {
        mRxManager.add(mModel.resetPassword(password, token)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.updatePasswordSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updatePasswordFail(e.getMessage());
                    }
                }));
    }


}
