/*
 * Callbacks for loading a game list: the list of beans, or a failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

public interface GameListView extends BaseView {
    void getGameListSuccess(List<GameListBean> list);

    void getGameListFail(String msg);
}
