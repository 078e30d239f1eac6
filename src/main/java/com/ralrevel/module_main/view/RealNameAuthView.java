/*
 * Callbacks for reading the real-name auth info as a bean and for saving it, each failure getting
 * a message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.RealNameAuthBean;

public interface RealNameAuthView extends BaseView {
    void getAuthInfoSuccess(RealNameAuthBean realNameAuthBean);

    void getAuthInfoFail(String msg);

    void saveAuthInfoSuccess(Object o);

    void saveAuthInfoFail(String msg);
}
