/*
 * Submits a new payment password to the model and reports the outcome to the view. Success carries
 * the untyped result; failure carries only the error's message.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.PayUpdateView;

import io.reactivex.functions.Consumer;

public class PayUpdatePresenter extends BasePresenter<PayUpdateView, MainModel> {

    public void updatePayPassword(String password) {
        // The password is passed on exactly as given, and nothing in this presenter checks it.
        mRxManager.add(mModel.updatePayPassword(password)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.updatePayPasswordSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                // getMessage() returns null for a Throwable built without a
                                // message, so the view can receive a null string here.
                                mView.updatePayPasswordFail(e.getMessage());
                            }
                        })
        );
    }

}
