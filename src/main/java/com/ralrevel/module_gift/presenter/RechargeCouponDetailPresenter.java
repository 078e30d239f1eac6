/*
 * Presenter for one coupon's detail page and for claiming it. Both calls go through GiftModel's
 * signed recharge requests and are registered in mRxManager. Each outcome is sent to a matching
 * success or failure method on RechargeCouponDetailView. The page argument is forwarded untouched,
 * so any paging state belongs to the caller.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.RechargeCouponDetailView;

import io.reactivex.functions.Consumer;

public class RechargeCouponDetailPresenter extends BasePresenter<RechargeCouponDetailView, GiftModel> {

    /**
     * 获取充值优惠券信息
     *
     * @param discountId 充值优惠券id
     * @param page       页码
     */
    public void getRechargeCouponListInfo(String discountId, int page) {
        // discountId and page go straight to the model; no range or null check is done here.
        mRxManager.add(mModel.getRechargeCouponListInfo(discountId, page)
                .subscribe(new Consumer<RechargeCouponDetailBean>() {
                    @Override
                    public void accept(RechargeCouponDetailBean rechargeCouponList) throws Exception {
                        mView.getRechargeCouponListInfoSuccess(rechargeCouponList);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getRechargeCouponListInfoFail(e.getMessage());
                    }
                }));
    }

    /**
     * 领取优惠劵
     *
     * @param discountId 充值优惠券id
     */
    public void receiveCoupon(String discountId) {
        // A claim runs independently of any detail load in flight, so the view may get the two
        // results in either order.
        mRxManager.add(mModel.receiveCoupon(discountId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object code) throws Exception {
                        // The claim result is an untyped Object, as GiftModel.receiveCoupon
                        // declares, and reaches the view without casting.
                        mView.receiveCouponSuccess(code);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.receiveCouponFail(e.getMessage());
                    }
                }));
    }
}
