/*
 * Fetches the FabuBean list and reports it to a FabuView. The subscription is added to mRxManager,
 * a successful result goes to getFabuSuccess, and a failure goes to getFabuFail as a message
 * string.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.FabuView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FabuPresenter extends BasePresenter<FabuView, RecordModel> {

    public FabuPresenter() {
    }

    public void getFabu() {
        mRxManager.add(mModel.getFabu().subscribe(new Consumer<List<FabuBean>>() {
            @Override
            public void accept(List<FabuBean> data) throws Exception {
                mView.getFabuSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // The Throwable itself is dropped here. The view sees only its message, which may
                // be null.
                mView.getFabuFail(e.getMessage());
            }
        }));
    }
}
