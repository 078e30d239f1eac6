/*
 * Loads the per-game gift counts through GiftModel and sends the list or the error message to
 * GiftHomeView. The subscription is held in mRxManager from BasePresenter.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.GiftHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GiftHomePresenter extends BasePresenter<GiftHomeView, GiftModel> {

    public void getGameGiftList() {
        mRxManager.add(mModel.getGameGiftList()
                .subscribe(new Consumer<List<GiftHomeBean>>() {
                    @Override
                    public void accept(List<GiftHomeBean> homeList) throws Exception {
                        mView.getGameGiftListSuccess(homeList);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Passes only e.getMessage(), which may be null, so the view gets no
                        // exception type or cause.
                        mView.getGameGiftListFail(e.getMessage());
                    }
                }));
    }
}
