/*
 * Holds one reward entry of the rules list: the streak length in days it applies to, and the
 * score, coin, exp and custom text it grants. The reward fields have setters, so a caller can
 * overwrite the amounts in place. xy_sign_day has no setter and keeps its parsed value.
 */
package com.ralrevel.module_sign.bean;

/** A sign-in reward: what a day's sign-in gives, or the bonus for a streak of xy_sign_day days. */
public class XySignOptionBean {
    private int xy_sign_day;
    private int xy_sign_score;
    private int xy_sign_coin;
    private int xy_sign_exp;
    private String xy_custom;

    public int getXy_sign_day() {
        return xy_sign_day;
    }

    public int getXy_sign_score() {
        return xy_sign_score;
    }

    public void setXy_sign_score(int xy_sign_score) {
        this.xy_sign_score = xy_sign_score;
    }

    public int getXy_sign_coin() {
        return xy_sign_coin;
    }

    public void setXy_sign_coin(int xy_sign_coin) {
        this.xy_sign_coin = xy_sign_coin;
    }

    public int getXy_sign_exp() {
        return xy_sign_exp;
    }

    public void setXy_sign_exp(int xy_sign_exp) {
        this.xy_sign_exp = xy_sign_exp;
    }

    public String getXy_custom() {
        return xy_custom;
    }

    public void setXy_custom(String xy_custom) {
        this.xy_custom = xy_custom;
    }
}
