/*
 * Callbacks the search page's presenter calls: the list of hits or an error text, then the outcome
 * of an add request, whose body is untyped.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.ChatSearchBean;

import java.util.List;

public interface ChatSearchView extends BaseView {
    void getSearchSuccess(List<ChatSearchBean> list);

    void getSearchFail(String msg);

    void getGetAddSuccess(Object o);

    void getGetAddFail(String msg);
}
