/*
 * Callbacks for loading a list of comment beans and for adding a comment, each failure getting
 * only a message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameDetailMsgBean;

import java.util.List;

public interface GameDetailMsgView extends BaseView {
    void getCommentListSuccess(List<GameDetailMsgBean> list);

    void getCommentListFail(String msg);

    void addCommentSuccess(Object o);

    void addCommentFail(String msg);
}
