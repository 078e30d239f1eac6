/*
 * Callbacks for loading the list of user header beans, or a failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.UserHeaderBean;

import java.util.List;

public interface UserHeaderView extends BaseView {
    void getHeaderListSuccess(List<UserHeaderBean> list);

    void getHeaderListFail(String msg);
}
