/*
 * Callbacks for loading notices: the list of beans on success, a message on failure.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.NoticeBean;

import java.util.List;

public interface NoticeView extends BaseView {
    void NoticeSucess(List<NoticeBean> list);

    void NoticeFailed(String msg);
}
