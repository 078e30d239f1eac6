/*
 * Callbacks for the group square: the list of groups, or the error text.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.QunguangchangBean;

import java.util.List;

public interface QunguangchangView extends BaseView {
    void getQunSuccess(List<QunguangchangBean> list);

    void getQunFail(String msg);
}
