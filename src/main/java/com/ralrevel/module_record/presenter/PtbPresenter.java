/*
 * Loads a PtbBean list filtered by xytype for a PtbView. The caller's xytype is passed straight to
 * RecordModel.getPtb, and the outcome goes to getSuccess or getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.PtbView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PtbPresenter extends BasePresenter<PtbView, RecordModel> {

    public PtbPresenter() {
    }

    public void getPtb(String xytype) {
        mRxManager.add(mModel.getPtb(xytype).subscribe(new Consumer<List<PtbBean>>() {
            @Override
            public void accept(List<PtbBean> data) throws Exception {
                mView.getSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Only the Throwable's message is passed on, which may be null.
                mView.getFail(e.getMessage());
            }
        }));
    }
}
