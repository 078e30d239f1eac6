/*
 * Callbacks for the chat room, one success and one failure for each request: group info, read
 * mark, join, socket address and message page. RecyclerViewChatActivity leaves the info and read
 * callbacks empty.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;

import java.util.List;

public interface ChatView extends BaseView {
    void getQunInfoSuccess(QunInfoBean qunInfoBean);

    void getQunInfoFail(String msg);

    void getReadMessageSuccess(Object o);

    void getReadMessageFail(String msg);

    void getJoinSuccess(Object o);

    void getJoinFail(String msg);

    void getAddressSuccess(String data);

    void getAddressFail(String msg);

    void getQunXiaoxiSuccess(List<QunXiaoxiBean> list);

    void getQunXiaoxiFail(String msg);
}
