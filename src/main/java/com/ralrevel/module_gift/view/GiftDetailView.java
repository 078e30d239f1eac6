/*
 * Callbacks a gift pack screen implements: a success and a failure method for loading the packs,
 * and another pair for drawing one.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.GiftPackBean;

public interface GiftDetailView extends BaseView {
    void getGiftPackListSuccess(GiftPackBean giftPackBean);

    void getGiftPackListFail(String msg);

    void receiveGiftPackSuccess(String packNumber);

    void receiveGiftPackFail(String msg);
}
