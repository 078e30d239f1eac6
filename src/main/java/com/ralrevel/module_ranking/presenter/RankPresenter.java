/*
 * Fetches the ranking data from the model and forwards the outcome to the view: the RankBean on
 * success, or the error's message on failure. The subscription is added to mRxManager so it is
 * tracked together with the presenter's other subscriptions.
 */
package com.ralrevel.module_ranking.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.model.RankModel;
import com.ralrevel.module_ranking.view.RankView;

import io.reactivex.functions.Consumer;

public class RankPresenter extends BasePresenter<RankView, RankModel> {

    public void getRankList() {
        mRxManager.add(mModel.getRankList()
                .subscribe(new Consumer<RankBean>() {
                    @Override
                    public void accept(RankBean data) throws Exception {
                        mView.getRankListSuccess(data);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getRankListFail(e.getMessage());
                    }
                }));
    }



}
