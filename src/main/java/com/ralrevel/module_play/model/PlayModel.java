/*
 * Wraps each play-module server call in an RxJava Observable for the presenters. Every method
 * takes the default PlayApi service, passes a fixed pair of strings as its first two arguments
 * along with any parameters, and composes the result through an RxHelper transformer. Calls made
 * for the user read the token from AppConfig at call time, so the token current at that moment is
 * sent.
 */
package com.ralrevel.module_play.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.bean.TaskDetailBean;
import com.ralrevel.module_play.http.PlayApi;

import io.reactivex.Observable;

import java.util.List;

public class PlayModel extends BaseModel {

    public Observable<List<PlayHomeBean>> getPlayHomeBanner() {
        return PlayApi.getPlayDefault()
                .getPlayHomeBanner("NavPage", "GetNavs", 1)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<SelectedTaskBean>> getSelectedTaskList() {
        return PlayApi.getPlayDefault()
                .getSelectedTaskList("TaskPage", "GetTasks")
                .compose(RxHelper.handleResult());
    }

    /**
     * The token is fetched on every call rather than kept in a field, so a login or logout between
     * calls changes what is sent.
     */
    public Observable<MyTask> getMyTaskList() {
        return PlayApi.getPlayDefault()
                .getMyTaskList("UserTaskPage", "GetTasksOnUser", AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<TaskDetailBean> getSelectedTaskDetail(String taskId) {
        return PlayApi.getPlayDefault()
                .getSelectedTaskDetail("TaskPage", "GetTaskById", AppConfig.getToken(), taskId)
                .compose(RxHelper.handleResult());
    }

    public Observable<TaskDetailBean> getMyTaskDetail(String taskId) {
        return PlayApi.getPlayDefault()
                .getMyTaskDetail("UserTaskPage", "GetTaskInfoOnUser", AppConfig.getToken(), taskId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Unlike the other methods, this one composes with handSpecialResult, so subscribers receive
     * the whole Result wrapper rather than an unwrapped body.
     */
    public Observable<Result<Object>> getTaskReward(String rewardId, String taskId) {
        return PlayApi.getPlayDefault()
                .getTaskReward("UserTaskPage", "GetReward", AppConfig.getToken(), rewardId, taskId)
                .compose(RxHelper.handSpecialResult());
    }

    public Observable<TaskDetailBean> updateGameRole(String nickName) {
        return PlayApi.getPlayDefault()
                .updateGameRole("UserTaskPage", "UpdateRole", AppConfig.getToken(), nickName)
                .compose(RxHelper.handleResult());
    }
}
