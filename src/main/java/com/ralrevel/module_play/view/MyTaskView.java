/*
 * Callbacks for the user's task list, delivered as one MyTask object, or a failure message.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_play.bean.MyTask;

public interface MyTaskView extends BaseView {
    void getMyTaskListSuccess(MyTask myTask);

    void getMyTaskListFail(String msg);
}
