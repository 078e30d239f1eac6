/*
 * Callback pair for the messages list: its conversations, or the error text.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.XiaoxiBean;

import java.util.List;

public interface XiaoxiView extends BaseView {
    void getXiaoxiSuccess(List<XiaoxiBean> list);

    void getXiaoxiFail(String msg);
}
