/*
 * Fetches the selected task list from PlayModel and forwards it, or the error message, to
 * SelectedTaskView, keeping the subscription in mRxManager.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.SelectedTaskView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectedTaskPresenter extends BasePresenter<SelectedTaskView, PlayModel> {
    public void getSelectedTaskList() {
        mRxManager.add(mModel.getSelectedTaskList().subscribe(new Consumer<List<SelectedTaskBean>>() {
            @Override
            public void accept(List<SelectedTaskBean> data) throws Exception {
                mView.getSelectedTaskListSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Only the throwable's message is passed on, so the view cannot tell error types
                // apart, and the message may be null.
                mView.getSelectedTaskListFail(e.getMessage());
            }
        }));
    }
}
