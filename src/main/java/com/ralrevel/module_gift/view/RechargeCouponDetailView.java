/*
 * Callbacks a coupon detail screen implements: success and failure for loading its coupons and for
 * receiving one, with failures passed as messages.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;

public interface RechargeCouponDetailView extends BaseView {
    void getRechargeCouponListInfoSuccess(RechargeCouponDetailBean bean);

    void getRechargeCouponListInfoFail(String msg);

    void receiveCouponSuccess(Object result);

    void receiveCouponFail(String msg);
}
