/*
 * Loads three paged lists for the sharing screens: invited friends, their recharge orders and
 * claimed prizes. Each method subscribes to the matching ShareModel call and registers the
 * subscription with mRxManager. A result goes to a success callback on the view, and an exception
 * message goes to a fail callback. No state is kept between calls; the page number goes straight
 * to the model, which fixes the page size at 10.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareCommonView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareCommonPresenter extends BasePresenter<ShareCommonView, ShareModel> {

    /**
     * 获取邀请信息
     */
    public void getInviteList(final int currentPage) {
        mRxManager.add(mModel.getMyInvite(currentPage).subscribe(new Consumer<List<ShareFriendBean>>() {
            @Override
            public void accept(List<ShareFriendBean> shareFriendBeen) throws Exception {
                mView.getInviteListSuccess(shareFriendBeen);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // The message is forwarded as it is, so the view can receive null when the
                // exception has no message. ShareTaskPresenter.getTaskList drops that case
                // instead.
                mView.getInviteListFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取充值信息
     */
    public void getChargeList(final int currentPage) {
        mRxManager.add(mModel.getMyCharge(currentPage).subscribe(new Consumer<List<ShareChargeBean>>() {
            @Override
            public void accept(List<ShareChargeBean> shareRedBeen) throws Exception {
                mView.getChargeListSuccess(shareRedBeen);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getChargeListFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取领取的奖励信息
     */
    public void getPrizeList(final int currentPage) {
        mRxManager.add(mModel.getMyPrize(currentPage).subscribe(new Consumer<List<SharePrizeBean>>() {
            @Override
            public void accept(List<SharePrizeBean> sharePrizeBeen) throws Exception {
                mView.getPrizeListSuccess(sharePrizeBeen);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getPrizeListFail(e.getMessage());
            }
        }));
    }

}
