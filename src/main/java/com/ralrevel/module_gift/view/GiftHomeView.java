/*
 * Callbacks for loading the game gift list: the list on success, a message on failure.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.GiftHomeBean;

import java.util.List;

public interface GiftHomeView extends BaseView {
    void getGameGiftListSuccess(List<GiftHomeBean> list);

    void getGameGiftListFail(String msg);
}
