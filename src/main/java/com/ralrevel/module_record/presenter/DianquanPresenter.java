/*
 * Loads the DianquanBean list for a DianquanView. getDianquan subscribes to
 * RecordModel.getDianquan and registers the subscription with mRxManager. It then hands the list
 * to getSuccess, or the failure message to getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.DianquanView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DianquanPresenter extends BasePresenter<DianquanView, RecordModel> {

    public DianquanPresenter() {
    }

    public void getDianquan() {
        mRxManager.add(mModel.getDianquan().subscribe(new Consumer<List<DianquanBean>>() {
            @Override
            public void accept(List<DianquanBean> data) throws Exception {
                mView.getSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Only the message is forwarded. e.getMessage() returns null for exceptions built
                // without one, so getFail can receive null.
                mView.getFail(e.getMessage());
            }
        }));
    }
}
