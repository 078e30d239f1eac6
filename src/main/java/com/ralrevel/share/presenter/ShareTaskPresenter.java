/*
 * Feeds the main sharing screen with the task list, the sharer's own info and the cash red packet
 * switch settings. Each method subscribes to a ShareModel call and registers the subscription with
 * mRxManager. A result goes to a success callback on the view, and an error message goes to a fail
 * callback.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareUserInfoBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareMainView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareTaskPresenter extends BasePresenter<ShareMainView, ShareModel> {

    /**
     * 获取分享任务列表
     */
    public void getTaskList(int currentPage, int pageSize) {
        // currentPage and pageSize go to the model as given. This is the only list here whose page
        // size the caller chooses.
        mRxManager.add(mModel.getShareTaskList(currentPage, pageSize).subscribe(new Consumer<List<ShareTaskBean>>() {
            @Override
            public void accept(List<ShareTaskBean> shareTaskBeen) throws Exception {
                mView.getShareTaskListSuccess(shareTaskBeen);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // When there is no exception or no message, the error is dropped and the view gets
                // neither a success nor a fail callback. Any loading state the view shows stays as
                // it was.
                if (e == null || e.getMessage() == null) {
                    return;
                }
                mView.getShareTaskListFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取分享者信息
     */
    public void getUserShareInfo() {
        mRxManager.add(mModel.getUserShareInfo().subscribe(new Consumer<ShareUserInfoBean>() {
            @Override
            public void accept(ShareUserInfoBean shareSpreadInfoBean) throws Exception {
                mView.getShareUserInfoSuccess(shareSpreadInfoBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getShareUserInfoFail(e.getMessage());
            }
        }));
    }

    /**
     * 现金红包开关
     */
    public void redPackSwitch() {
        mRxManager.add(mModel.redPackSwitch().subscribe(new Consumer<List<ShareRedPackSwitchBean>>() {
            @Override
            public void accept(List<ShareRedPackSwitchBean> shareRedPackSwitch) throws Exception {
                mView.redPackSwitchSuccess(shareRedPackSwitch);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Unlike in getTaskList, a null message is forwarded here.
                mView.redPackSwitchFail(e.getMessage());
            }
        }));
    }

}
