/*
 * Fetches the PlayBean list for a PlayView. The subscription is handed to mRxManager, the list
 * goes to getPlaySuccess, and any error goes to getPlayFail as its message.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.PlayView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PlayPresenter extends BasePresenter<PlayView, RecordModel> {

    public PlayPresenter() {
    }

    public void getPlay() {
        mRxManager.add(mModel.getPlay().subscribe(new Consumer<List<PlayBean>>() {
            @Override
            public void accept(List<PlayBean> data) throws Exception {
                mView.getPlaySuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // The view gets only the message text. It is null when the exception was created
                // without one.
                mView.getPlayFail(e.getMessage());
            }
        }));
    }
}
