/*
 * Holds the sign-in rules parsed from getSign: the score, exp and coin a sign-in gives, a custom
 * text, a list of XySignOptionBean entries, and two settings sent as strings. It has getters only.
 * The option list is returned as held, so a caller that edits it changes this bean.
 */
package com.ralrevel.module_sign.bean;

import java.util.List;

/** The sign-in rules: the daily reward and the streak bonuses. */
public class SignGuizeBean {
    private int xy_sign_score;
    private int xy_sign_exp;
    private int xy_sign_coin;
    private String xy_custom;
    private List<XySignOptionBean> xy_sign_option;
    private String sys_sign_neednums;
    private String sys_sign_type;

    public int getXy_sign_score() {
        return xy_sign_score;
    }

    public int getXy_sign_exp() {
        return xy_sign_exp;
    }

    public int getXy_sign_coin() {
        return xy_sign_coin;
    }

    public String getXy_custom() {
        return xy_custom;
    }

    public List<XySignOptionBean> getXy_sign_option() {
        return xy_sign_option;
    }

    public String getSys_sign_neednums() {
        return sys_sign_neednums;
    }

    public String getSys_sign_type() {
        return sys_sign_type;
    }
}
