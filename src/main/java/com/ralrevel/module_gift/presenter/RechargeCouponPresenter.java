/*
 * Loads one page of game recharge coupons through GiftModel and sends the result, or the error
 * message, to RechargeCouponView. The subscription is registered in mRxManager.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.RechargeCouponView;

import io.reactivex.functions.Consumer;

public class RechargeCouponPresenter extends BasePresenter<RechargeCouponView, GiftModel> {

    /**
     * The caller picks the page. Each call issues a new signed request with a fixed page size of
     * 10 and keeps no earlier results.
     */
    public void getGameRechargeCouponList(int page) {
        mRxManager.add(mModel.getGameRechargeCouponList(page)
                .subscribe(new Consumer<RechargeCouponBean>() {
                    @Override
                    public void accept(RechargeCouponBean rechargeCouponList) throws Exception {
                        mView.getGameRechargeCouponListSuccess(rechargeCouponList);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getGameRechargeCouponListFail(e.getMessage());
                    }
                }));
    }
}
