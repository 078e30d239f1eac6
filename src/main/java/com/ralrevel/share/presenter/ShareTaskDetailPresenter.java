/*
 * Backs the task detail screen with four independent requests: the task itself, its share link for
 * a given type, claiming the task's prize and the share SDK settings. Each subscribes to the
 * matching ShareModel call and adds the subscription to mRxManager. A result goes to a success
 * callback on the view, and an exception message goes to a fail callback. The calls share no state
 * and can be made in any order; each answers only through its own pair of callbacks.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareTaskDetailView;

import io.reactivex.functions.Consumer;

public class ShareTaskDetailPresenter extends BasePresenter<ShareTaskDetailView, ShareModel> {

    /**
     * 获取任务详情
     */
    public void getTaskDetail(int id) {
        mRxManager.add(mModel.getTaskDetail(id)
                .subscribe(new Consumer<ShareTaskDetailBean>() {
                    @Override
                    public void accept(ShareTaskDetailBean shareTaskDetailBean) throws Exception {
                        mView.getShareTaskDetailSuccess(shareTaskDetailBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getShareTaskDetailFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取任务分享链接
     */
    public void getTaskShareUrl(int id,String type) {
        // id and type are forwarded unchanged, and the model adds the token.
        mRxManager.add(mModel.getTaskShareUrl(id,type)
                .subscribe(new Consumer<ShareTaskUrlBean>() {
                    @Override
                    public void accept(ShareTaskUrlBean shareTaskDetailBeen) throws Exception {
                        mView.getShareTaskUrlSuccess(shareTaskDetailBeen);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getShareTaskUrlFail(e.getMessage());
                    }
                }));
    }

    /**
     * 领取任务奖励
     */
    public void getTaskPrice(int id) {
        // getTaskPrice claims the prize through ShareModel.getTaskPrize. The untyped Object reply
        // is handed to the view as it is.
        mRxManager.add(mModel.getTaskPrize(id)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.getShareTaskPrizeSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getShareTaskPrizeFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取分享SDKkey 和 secret
     */
    public void getShareSDKSetting() {
        mRxManager.add(mModel.getShareSDKSetting()
                .subscribe(new Consumer<ShareSDKBean>() {
                    @Override
                    public void accept(ShareSDKBean shareSDKBeen) throws Exception {
                        mView.getShareSDKSuccess(shareSDKBeen);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed SDK settings request is reported through getShareSDKPrizeFail,
                        // which is the only fail callback for this request here.
                        mView.getShareSDKPrizeFail(e.getMessage());
                    }
                }));
    }

}
