/*
 * All six totals are doubles set by Gson from same-named JSON keys, so a missing key reads as 0.0.
 * A count such as xy_friend arrives as 3.0 rather than 3, and String.valueOf would show it as 3.0.
 */
package com.ralrevel.share.bean;

/** The user's share totals: friends invited, their charges, prizes and the red-packet balances. */
public class ShareUserInfoBean {
    private double xy_friend;
    private double xy_friend_pay_total;
    private double xy_award_count;
    private double xy_total_balance;
    private double xy_withdrawal;
    private double xy_balance;

    public double getXy_friend() {
        return xy_friend;
    }

    public double getXy_friend_pay_total() {
        return xy_friend_pay_total;
    }

    public double getXy_award_count() {
        return xy_award_count;
    }

    public double getXy_total_balance() {
        return xy_total_balance;
    }

    public double getXy_withdrawal() {
        return xy_withdrawal;
    }

    public double getXy_balance() {
        return xy_balance;
    }
}
