/*
 * Loads pages of cash red packet records for the view. getRedList subscribes to
 * ShareModel.getRedList and adds the subscription to mRxManager. The list goes to
 * getRedListSuccess, and the exception message goes to getRedListFail.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareRedBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareRedPackageView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareRedPackagePresenter extends BasePresenter<ShareRedPackageView, ShareModel> {

    /**
     * 获取现金红包记录
     */
    public void getRedList(final int currentPage) {
        mRxManager.add(mModel.getRedList(currentPage)
                .subscribe(new Consumer<List<ShareRedBean>>() {
                    @Override
                    public void accept(List<ShareRedBean> shareRedBeen) throws Exception {
                        mView.getRedListSuccess(shareRedBeen);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // A null message is passed on unchanged.
                        mView.getRedListFail(e.getMessage());
                    }
                }));
    }


}
