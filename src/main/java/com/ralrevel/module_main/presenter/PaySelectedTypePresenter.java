/*
 * Asks the model to check the secret-guard binding for a given type and password. It then passes
 * the model's result object, or the error's message, back to the pay-type view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.PaySelectedTypeView;

import io.reactivex.functions.Consumer;

public class PaySelectedTypePresenter extends BasePresenter<PaySelectedTypeView, MainModel> {

    public void checkSecretGuardBind(String type, String password) {
        // The subscription returned by subscribe goes to mRxManager and is not kept here, so this
        // presenter holds no state of its own between calls.
        mRxManager.add(mModel.checkSecretGuardBind(type, password)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.checkSecretGuardBindSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.checkSecretGuardBindFail(e.getMessage());
                            }
                        }
                )
        );
    }

}
