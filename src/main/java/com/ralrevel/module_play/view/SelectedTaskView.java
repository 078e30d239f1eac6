/*
 * Callbacks for the list of tasks the user can take: the list of beans, or a failure message.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_play.bean.SelectedTaskBean;

import java.util.List;

public interface SelectedTaskView extends BaseView {
    void getSelectedTaskListSuccess(List<SelectedTaskBean> list);

    void getSelectedTaskListFail(String msg);
}
