/*
 * Calls MainModel.doToken and passes the emitted object unchanged to WebActView.doTokenSuccess, or
 * passes the error's message to doTokenFail.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.WebActView;

import io.reactivex.functions.Consumer;

public class WebActPresenter extends BasePresenter<WebActView, MainModel> {
    public void doToken(){
        // Each call adds a new subscription to mRxManager, and nothing here stops repeated calls
        // from overlapping.
        mRxManager.add(mModel.doToken()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.doTokenSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.doTokenFail(e.getMessage());
                    }
                }));
    }
}
