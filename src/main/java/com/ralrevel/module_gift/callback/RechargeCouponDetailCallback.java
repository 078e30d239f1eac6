package com.ralrevel.module_gift.callback;

/** A coupon row's button: receive the coupon, or copy its code once received. */
public interface RechargeCouponDetailCallback {
    void receiveCoupon(int position);

    void copyCode(int position);
}
