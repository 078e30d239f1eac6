/*
 * Drives the withdrawal screen: it submits a cash request and loads pages of earlier withdrawals.
 * Each method subscribes to a ShareModel call and adds the subscription to mRxManager. A result
 * goes to a success callback on the view, and an error message goes to a fail callback.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareCashBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareRedCashView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareRedCashPresenter extends BasePresenter<ShareRedCashView, ShareModel> {

    /**
     * 上传提现信息
     */
    public void cashSubmit(
            double money,String cash_type, String account,String pay_password,
            String name,String remark) {
        // Arguments reach the model in this method's order, and the model rearranges them for the
        // service call.
        mRxManager.add(mModel.cashSubmit(money,cash_type,account, pay_password,name,remark)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The reply stays an untyped Object, so the view decides how to read it.
                        mView.cashSubmitSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.cashSubmitFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取提现记录
     */
    public void getCashList(final int currentPage) {
        mRxManager.add(mModel.getCashList(currentPage)
                .subscribe(new Consumer<List<ShareCashBean>>() {
                    @Override
                    public void accept(List<ShareCashBean> shareCashBeen) throws Exception {
                        mView.getCashListSuccess(shareCashBeen);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getCashListFail(e.getMessage());
                    }
                }));
    }


}
