/*
 * Loads the user's task list through PlayModel and reports the outcome to MyTaskView. The
 * subscription is added to mRxManager so it is tracked with the presenter's other subscriptions.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.MyTaskView;

import io.reactivex.functions.Consumer;

public class MyTaskPresenter extends BasePresenter<MyTaskView, PlayModel> {
    public void getMyTaskList() {
        mRxManager.add(mModel.getMyTaskList().subscribe(new Consumer<MyTask>() {
            @Override
            public void accept(MyTask data) throws Exception {
                mView.getMyTaskListSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // getMessage can return null, so the view must cope with a null message.
                mView.getMyTaskListFail(e.getMessage());
            }
        }));
    }
}
