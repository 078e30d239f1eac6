/*
 * Requests the OrderBean list through RecordModel.getOrder for an OrderView. The subscription is
 * stored in mRxManager, and the result reaches the view through getSuccess or getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.OrderView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView, RecordModel> {

    public OrderPresenter() {
    }

    public void getOrder() {
        mRxManager.add(mModel.getOrder().subscribe(new Consumer<List<OrderBean>>() {
            @Override
            public void accept(List<OrderBean> data) throws Exception {
                mView.getSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Only e.getMessage() reaches the view, and it may be null for exceptions that
                // have no message.
                mView.getFail(e.getMessage());
            }
        }));
    }
}
