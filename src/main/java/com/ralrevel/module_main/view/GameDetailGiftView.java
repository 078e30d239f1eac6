/*
 * Callbacks for loading the gift pack list and for receiving a gift pack, whose success passes a
 * plain string.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GiftPackBean;

public interface GameDetailGiftView extends BaseView {
    void getGiftPackListSuccess(GiftPackBean giftPackBean);

    void getGiftPackListFail(String msg);

    void receiveGiftPackSuccess(String data);

    void receiveGiftPackFail(String msg);
}
