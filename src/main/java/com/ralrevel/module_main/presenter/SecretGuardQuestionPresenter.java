/*
 * Manages a security question used as a secret guard: it checks whether a question is bound, binds
 * a question with its answer, and unbinds it. Unlike the email and phone versions, there is no
 * code-sending step, and the answer sits where those versions pass a code. Each call subscribes
 * once to the model, registers with mRxManager, and reports a result object or an error message to
 * the view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SecretGuardQuestionView;

import io.reactivex.functions.Consumer;

public class SecretGuardQuestionPresenter extends BasePresenter<SecretGuardQuestionView, MainModel> {

    public void checkSecretGuardIsBind(String question) {
        // The question text is the only argument, and it goes to the same checkSecretGuardIsBind
        // model method that the email and phone presenters use.
        mRxManager.add(mModel.checkSecretGuardIsBind(question)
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


    public void bindSecretGuardQuestion(String question, String answer, int option) {
        // Takes question, answer and option in the same order as value, code and option in the
        // email and phone bind calls, and none of them is checked here.
        mRxManager.add(mModel.bindSecretGuardQuestion(question, answer, option)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.bindSecretGuardQuestionSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.bindSecretGuardQuestionFail(e.getMessage());
                            }
                        }
                )
        );
    }

    public void unBindSecretGuardQuestion(String question, String answer) {
        // Unbinding sends the question and the answer, with no option.
        mRxManager.add(mModel.unBindSecretGuardQuestion(question, answer)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.unBindSecretGuardQuestionSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.unBindSecretGuardQuestionFail(e.getMessage());
                            }
                        }
                )
        );
    }

}
