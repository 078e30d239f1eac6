/*
 * Manages an email used as a secret guard: it sends verification codes, checks whether an email is
 * already bound, and binds or unbinds it with a code. Every method has the same shape: one model
 * call, the subscription added to mRxManager, then a matching Success or Fail view method, with
 * the error reduced to its message. The class keeps no state, so the order of sends, checks and
 * bind steps is up to the view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SecretGuardEmailView;

import io.reactivex.functions.Consumer;

public class SecretGuardEmailPresenter extends BasePresenter<SecretGuardEmailView, MainModel> {

    public void sendMsgCode(String email, String type) {
        // This is the same model call as RegisterPresenter.sendMsgCode, but here the first
        // argument is an email; type is passed through unchanged.
        mRxManager.add(mModel.sendMsgCode(email, type)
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

    public void checkSecretGuardIsBind(String email) {
        // The same checkSecretGuardIsBind model method receives a phone number in
        // SecretGuardPhonePresenter and a question in SecretGuardQuestionPresenter; here it
        // receives the email.
        mRxManager.add(mModel.checkSecretGuardIsBind(email)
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


    public void bindSecretGuardEmail(String value, String code, int option) {
        // option is an int forwarded as given. This class gives no meaning to its values, and
        // unBindSecretGuardEmail takes no option at all.
        mRxManager.add(mModel.bindSecretGuardEmail(value, code, option)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.bindSecretGuardEmailSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.bindSecretGuardEmailFail(e.getMessage());
                            }
                        }
                )
        );
    }

    public void unBindSecretGuardEmail(String value, String code) {
        // Unbinding sends the value and a code but no option, and the result object goes to the
        // view unexamined.
        mRxManager.add(mModel.unBindSecretGuardEmail(value, code)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.unBindSecretGuardEmailSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.unBindSecretGuardEmailFail(e.getMessage());
                            }
                        }
                )
        );
    }

}
