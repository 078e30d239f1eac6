/*
 * Connects MydianquanView to RecordModel.getMydianquan. getMydianquan subscribes once, keeps the
 * subscription in mRxManager, and forwards either the list to getSuccess or the error text to
 * getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.MydianquanView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MydianquanPresenter extends BasePresenter<MydianquanView, RecordModel> {

    public MydianquanPresenter() {
    }

    public void getMydianquan() {
        mRxManager.add(mModel.getMydianquan().subscribe(new Consumer<List<MydianquanBean>>() {
            @Override
            public void accept(List<MydianquanBean> data) throws Exception {
                mView.getSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // getMessage() can be null when the exception carries no text, so the view must
                // cope with a null string.
                mView.getFail(e.getMessage());
            }
        }));
    }
}
