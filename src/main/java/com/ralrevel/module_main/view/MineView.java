/*
 * Callbacks for the token request, whose success gets an untyped object, and for loading user
 * info.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.UserBean;

public interface MineView extends BaseView {
    void doTokenSuccess(Object o);

    void doTokenFail(String msg);

    void getUserInfoSuccess(UserBean userBean);

    void getUserInfoFail(String msg);
}
