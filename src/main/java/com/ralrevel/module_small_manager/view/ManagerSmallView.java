/*
 * One success and one failure callback, typed to the List of ManagerSmallBean that the add, rename
 * and delete calls return.
 */
package com.ralrevel.module_small_manager.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;

import java.util.List;

public interface ManagerSmallView extends BaseView {
    void smallNumberSuccess(List<ManagerSmallBean> list);

    void smallNumberFail(String msg);
}
