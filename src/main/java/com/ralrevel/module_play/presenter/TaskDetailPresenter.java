/*
 * Drives the task detail screen through four independent PlayModel calls. Each call is subscribed,
 * registered with mRxManager and reported to one success and one failure callback on
 * TaskDetailView. The two detail loaders share getTaskDetailSuccess and getTaskDetailFail, so once
 * loaded, the view handles a selected task and one of the user's own tasks the same way. Nothing
 * orders the calls; each can be issued on its own.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.TaskDetailBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.TaskDetailView;

import io.reactivex.functions.Consumer;

public class TaskDetailPresenter extends BasePresenter<TaskDetailView, PlayModel> {
    public void getSelectedTaskDetail(String taskId) {
        mRxManager.add(mModel.getSelectedTaskDetail(taskId).subscribe(new Consumer<TaskDetailBean>() {
            @Override
            public void accept(TaskDetailBean data) throws Exception {
                mView.getTaskDetailSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getTaskDetailFail(e.getMessage());
            }
        }));
    }

    public void getMyTaskDetail(String taskId) {
        mRxManager.add(mModel.getMyTaskDetail(taskId).subscribe(new Consumer<TaskDetailBean>() {
            @Override
            public void accept(TaskDetailBean data) throws Exception {
                mView.getTaskDetailSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getTaskDetailFail(e.getMessage());
            }
        }));
    }

    public void getTaskReward(String rewardId, String taskId) {
        // The reward call keeps the Result wrapper from the model, so the view gets the full
        // server response rather than just its body.
        mRxManager.add(mModel.getTaskReward(rewardId, taskId).subscribe(new Consumer<Result<Object>>() {
            @Override
            public void accept(Result<Object> data) throws Exception {
                mView.getTaskRewardSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getTaskRewardFail(e.getMessage());
            }
        }));
    }

    /**
     * The new nickname is sent with the current token, and the task detail the server returns is
     * passed to updateGameRoleSuccess.
     */
    public void updateGameRole(String gameNick) {
        mRxManager.add(mModel.updateGameRole(gameNick).subscribe(new Consumer<TaskDetailBean>() {
            @Override
            public void accept(TaskDetailBean data) throws Exception {
                mView.updateGameRoleSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.updateGameRoleFail(e.getMessage());
            }
        }));
    }
}
