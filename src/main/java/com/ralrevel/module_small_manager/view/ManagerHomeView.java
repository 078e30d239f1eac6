/*
 * Receives the sub-account list request's outcome: parsed games on success, or a failure message.
 */
package com.ralrevel.module_small_manager.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_small_manager.bean.ManagerListBean;

import java.util.List;

public interface ManagerHomeView extends BaseView {
    void getGameSmallListSuccess(List<ManagerListBean> list);

    void getGameSmallListFail(String msg);
}
