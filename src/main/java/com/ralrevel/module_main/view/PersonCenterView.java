/*
 * Callbacks for updating user info: success result or failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface PersonCenterView extends BaseView {
    void updateUserInfoSuccess(Object o);

    void updateUserInfoFail(String msg);
}
