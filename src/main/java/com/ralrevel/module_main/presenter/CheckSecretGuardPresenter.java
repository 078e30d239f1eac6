/*
 * Drives the password-recovery security check for a CheckSecretGuardView: it asks MainModel to
 * send a verification code, then to verify a phone code, an email code or a security-question
 * answer. Every method follows one pattern: call the model, subscribe to the returned stream and
 * register the subscription with mRxManager, then report either the Success callback with the raw
 * result or the Fail callback with the error message. The presenter keeps no state of its own, so
 * the view decides the order of the calls.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.CheckSecretGuardView;

import io.reactivex.functions.Consumer;

/**
 * CheckSecretGuardPresenter
 *
 * @describe 找回密码校验密保 通过 发送验证码获取 验证码接口创建 验证 Presenter
 */
public class CheckSecretGuardPresenter extends BasePresenter<CheckSecretGuardView, MainModel> {


    /**
     * Requests a code for username by the given authType; the result is handed to the view as an
     * untyped Object, so the view must know its shape.
     */
    public void sendMsgCode(String username, String authType) {
        mRxManager.add(mModel.sendMsgCode(username, authType)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.sendMsgCodeSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.sendMsgCodeFail(e.getMessage());
                    }
                }));
    }

    /**
     * isSetNewPwd is passed through to the model unchanged; this presenter does not branch on it.
     */
    public void checkPhoneCode(String username, String code, String authType, boolean isSetNewPwd) {
        mRxManager.add(mModel.checkPhoneCode(username, code, authType, isSetNewPwd)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.checkPhoneCodeSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the view, and it may be null for an exception
                        // built without one.
                        mView.checkPhoneCodeFail(e.getMessage());
                    }
                }));
    }

    public void checkEmailCode(String username, String code, String authType, boolean isSetNewPwd) {
        mRxManager.add(mModel.checkEmailCode(username, code, authType, isSetNewPwd)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.checkEmailCodeSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.checkEmailCodeFail(e.getMessage());
                    }
                }));
    }

    /**
     * Here code carries the answer to the security question; the signature mirrors the phone and
     * email checks, so the view can call any of the three the same way.
     */
    public void checkQuestionAnswer(String username, String code, String authType, boolean isSetNewPwd) {
        mRxManager.add(mModel.checkQuestionAnswer(username, code, authType, isSetNewPwd)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.checkQuestionAnswerSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.checkQuestionAnswerFail(e.getMessage());
                    }
                }));
    }

}
