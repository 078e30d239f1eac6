/*
 * Callbacks for the group page: its details with members, then the outcome of leaving the group.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.QunInfoBean;

public interface QunInfoView extends BaseView {
    void getQunInfoSuccess(QunInfoBean qunInfoBean);

    void getQunInfoFail(String msg);

    void exitQunliaoSuccess(Object o);

    void exitQunliaoFail(String msg);
}
