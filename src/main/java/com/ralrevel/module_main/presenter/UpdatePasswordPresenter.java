/*
 * Sends the old and new passwords to the model to update the password, then reports the untyped
 * result, or the error's message, to the view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.UpdatePasswordView;

import io.reactivex.functions.Consumer;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView, MainModel> {

    public void updatePassword(String oldPwd, String newPwd) {
        // Neither password is compared or validated here, and the view receives whatever outcome
        // the model delivers.
        mRxManager.add(mModel.updatePassword(oldPwd, newPwd)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.updatePasswordSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                // Only getMessage() reaches the view, and it is null for a
                                // Throwable built without a message.
                                mView.updatePasswordFail(e.getMessage());
                            }
                        })
        );
    }

}
