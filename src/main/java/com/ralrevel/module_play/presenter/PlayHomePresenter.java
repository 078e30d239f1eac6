/*
 * Requests the banner entries for the play home screen and hands either the list or the error
 * message to PlayHomeView, registering the subscription with mRxManager.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.PlayHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PlayHomePresenter extends BasePresenter<PlayHomeView, PlayModel> {
    public void getPlayHomeBanner() {
        mRxManager.add(mModel.getPlayHomeBanner().subscribe(new Consumer<List<PlayHomeBean>>() {
            @Override
            public void accept(List<PlayHomeBean> data) throws Exception {
                // The list reaches the view unchanged; PlayHomeActivity appends it to its own list
                // and then builds the banner.
                mView.getPlayHomeBannerSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getPlayHomeBannerFail(e.getMessage());
            }
        }));
    }
}
