/*
 * Presenter for a game's gift packs. It loads the pack list and claims a pack through GiftModel,
 * and sends each outcome to a success or failure callback on GiftDetailView. mModel, mView and
 * mRxManager come from BasePresenter, and every subscription is registered with mRxManager.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.GiftDetailView;

import io.reactivex.functions.Consumer;

public class GiftDetailPresenter  extends BasePresenter<GiftDetailView, GiftModel> {

    public void getGiftPackList(String gid) {
        // Adding the subscription to mRxManager keeps it with the presenter's other subscriptions
        // instead of leaving it unmanaged.
        mRxManager.add(mModel.getGiftPackList(gid)
                .subscribe(new Consumer<GiftPackBean>() {
                    @Override
                    public void accept(GiftPackBean packList) throws Exception {
                        mView.getGiftPackListSuccess(packList);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the view. getMessage() can be null for
                        // exceptions created without one, so the view should accept null.
                        mView.getGiftPackListFail(e.getMessage());
                    }
                }));
    }

    /**
     * 领取礼包
     *
     * @param giftId 礼包id
     */
    public void receiveGiftPack(String giftId) {
        // The String the model emits for a claim is handed to the view as is.
        mRxManager.add(mModel.receiveGiftPack(giftId)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String code) throws Exception {
                        mView.receiveGiftPackSuccess(code);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.receiveGiftPackFail(e.getMessage());
                    }
                }));
    }
}
