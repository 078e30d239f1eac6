/*
 * Callbacks for task detail, claiming a reward and updating the game role. Reward success gets the
 * whole Result rather than only its data, unlike the others.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_play.bean.TaskDetailBean;

public interface TaskDetailView extends BaseView {
    void getTaskDetailSuccess(TaskDetailBean bean);

    void getTaskDetailFail(String msg);

    void getTaskRewardSuccess(Result<Object> result);

    void getTaskRewardFail(String msg);

    void updateGameRoleSuccess(TaskDetailBean bean);

    void updateGameRoleFail(String msg);
}
