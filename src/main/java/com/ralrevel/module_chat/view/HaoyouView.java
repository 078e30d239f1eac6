/*
 * Callbacks for the friends page: the user list, then the outcome of a befriend or unfriend
 * request, each failure carrying an error text.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.HaoyouBean;

import java.util.List;

public interface HaoyouView extends BaseView {
    void getHaoyouSuccess(List<HaoyouBean> list);

    void getHaoyouFail(String msg);

    void isJiejiaoSuccess(Object o);

    void isJiejiaoFail(String msg);
}
