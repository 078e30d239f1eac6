/*
 * Loads the real-name authentication record and saves a new one, each through the model. It
 * reports a typed RealNameAuthBean, an untyped save result, or the error's message to the view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.RealNameAuthView;

import io.reactivex.functions.Consumer;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView, MainModel> {

    public void getAuthInfo() {

        // The bean is handed straight to the view, without any check here.
        mRxManager.add(mModel.getAuthInfo()
                .subscribe(new Consumer<RealNameAuthBean>() {
                    @Override
                    public void accept(RealNameAuthBean realNameAuthBean) throws Exception {
                        mView.getAuthInfoSuccess(realNameAuthBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getAuthInfoFail(e.getMessage());
                    }
                })
        );
    }

    public void saveAuthInfo(String realName, String identityNo) {
        // getAuthInfo and saveAuthInfo are separate subscriptions, and a save does not trigger a
        // reload in this class. A view that wants fresh data after saveAuthInfoSuccess has to call
        // getAuthInfo again.
        mRxManager.add(mModel.saveAuthInfo(realName, identityNo)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.saveAuthInfoSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.saveAuthInfoFail(e.getMessage());
                    }
                })
        );
    }

}
