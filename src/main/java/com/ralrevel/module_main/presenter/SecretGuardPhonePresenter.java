/*
 * Handles a phone number used as a secret guard, alongside the email version: it sends a
 * verification code, checks whether the number is already bound, and binds or unbinds it with a
 * code. Each method makes one model call, registers the subscription with mRxManager, and reports
 * to a Success or Fail method of the view. On failure, only the error's message is passed on.
 * Nothing is stored between calls, so the view decides when a code is sent and when binding is
 * attempted.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SecretGuardPhoneView;

import io.reactivex.functions.Consumer;

public class SecretGuardPhonePresenter extends BasePresenter<SecretGuardPhoneView, MainModel> {

    public void sendMsgCode(String phone, String type) {
        // The phone goes in the same first slot that the email and the register account use in the
        // other presenters' sendMsgCode calls.
        mRxManager.add(mModel.sendMsgCode(phone, type)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.sendMsgCodeSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.sendMsgCodeFail(e.getMessage());
                            }
                        }
                )
        );
    }

    public void checkSecretGuardIsBind(String phone) {
        // This model method is called with a phone here, and with an email and a question
        // elsewhere, so it receives any of the three guard values as one String.
        mRxManager.add(mModel.checkSecretGuardIsBind(phone)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.checkSecretGuardIsBindSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.checkSecretGuardIsBindFail(e.getMessage());
                            }
                        }
                )
        );
    }


    public void bindSecretGuardPhone(String value, String code, int option) {
        // value and code are Strings and option is an int, all forwarded without checks.
        mRxManager.add(mModel.bindSecretGuardPhone(value, code, option)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.bindSecretGuardPhoneSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.bindSecretGuardPhoneFail(e.getMessage());
                            }
                        }
                )
        );
    }

    public void unBindSecretGuardPhone(String value, String code) {
        // There is no option argument for unbinding, and success passes the untyped result
        // straight to unBindSecretGuardPhoneSuccess.
        mRxManager.add(mModel.unBindSecretGuardPhone(value, code)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.unBindSecretGuardPhoneSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.unBindSecretGuardPhoneFail(e.getMessage());
                            }
                        }
                )
        );
    }

}
