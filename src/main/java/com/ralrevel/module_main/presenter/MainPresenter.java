/*
 * Loads the box information for the main screen by subscribing to MainModel.getBoxInfo and sending
 * the BoxBean or the error message to the MainView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.MainView;

import io.reactivex.functions.Consumer;

public class MainPresenter extends BasePresenter<MainView, MainModel> {


    public void getBoxInfo() {
        // The subscription is registered with mRxManager; no result is kept, so each call makes a
        // fresh request.
        mRxManager.add(mModel.getBoxInfo()
                .subscribe(new Consumer<BoxBean>() {
                    @Override
                    public void accept(BoxBean boxBean) throws Exception {
                        mView.getBoxInfoSuccess(boxBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getBoxInfoFail(e.getMessage());
                    }
                }));
    }

}
