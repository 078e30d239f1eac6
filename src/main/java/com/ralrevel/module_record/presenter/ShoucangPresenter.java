/*
 * Serves ShoucangView with two independent requests. getShoucang fetches the ShoucangBean list,
 * and isShoucang sends a collect-state change for one id. Each subscription is registered with
 * mRxManager, and each request reports through its own pair of success and failure callbacks, so
 * the view can tell them apart.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.ShoucangBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.ShoucangView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShoucangPresenter extends BasePresenter<ShoucangView, RecordModel> {

    public ShoucangPresenter() {
    }

    public void getShoucang() {
        mRxManager.add(mModel.getShoucang().subscribe(new Consumer<List<ShoucangBean>>() {
            @Override
            public void accept(List<ShoucangBean> data) throws Exception {
                mView.getShoucangSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Failure text from the list query, possibly null if the exception has no message.
                mView.getShoucangFail(e.getMessage());
            }
        }));
    }

    /**
     * Does not touch the list. A view that shows ShoucangBean items has to call getShoucang again
     * to see the change reflected. The raw Object response is passed to isShoucangSuccess
     * untouched.
     */
    public void isShoucang(String id, String isCollected) {
        mRxManager.add(mModel.isShoucang(id, isCollected).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) throws Exception {
                mView.isShoucangSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.isShoucangFail(e.getMessage());
            }
        }));
    }
}
