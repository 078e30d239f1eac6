/*
 * Callbacks for loading a page of recharge coupon games: the bean on success, or a failure
 * message.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.RechargeCouponBean;

public interface RechargeCouponView extends BaseView {
    void getGameRechargeCouponListSuccess(RechargeCouponBean rechargeCouponBean);

    void getGameRechargeCouponListFail(String msg);
}
