/*
 * Loads customer-service details for a CustomerView by subscribing to MainModel.getCustomerInfo
 * and forwarding the CustomerInfoBean, or the error message, to the matching view callback.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.CustomerView;

import io.reactivex.functions.Consumer;

/**
 * 客服中心
 */
public class CustomerPresenter extends BasePresenter<CustomerView, MainModel> {

    /**
     * 获取客服信息
     */
    public void getCustomerInfo() {
        // The subscription is registered with mRxManager, so it is held with the presenter's other
        // requests rather than left unreferenced.
        mRxManager.add(mModel.getCustomerInfo()
                .subscribe(new Consumer<CustomerInfoBean>() {
                    @Override
                    public void accept(CustomerInfoBean customerBean) throws Exception {
                        mView.getCustomerInfoSuccess(customerBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getCustomerInfoFail(e.getMessage());
                    }
                }));
    }

}
