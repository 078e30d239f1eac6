/*
 * Asks MainModel whether the account uname has a security method of type authType bound, and
 * reports the untyped result or the error message to a ForgetSelectedTypeView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ForgetSelectedTypeView;

import io.reactivex.functions.Consumer;

public class ForgetSelectedTypePresenter extends BasePresenter<ForgetSelectedTypeView, MainModel> {

    public void checkSecretGuardBind(String uname, String authType) {
        mRxManager.add(mModel.checkSecretGuardBind(uname, authType)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The result is passed through as an Object without inspection; deciding
                        // what a bound or unbound reply looks like is left to the view.
                        mView.checkSecretGuardBindSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.checkSecretGuardBindFail(e.getMessage());
                    }
                }));
    }

}
