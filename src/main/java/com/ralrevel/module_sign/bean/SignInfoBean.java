package com.ralrevel.module_sign.bean;

/** This month's sign-in summary: days signed, the current streak and whether today is signed. */
public class SignInfoBean {
    private int xy_sign_days;
    private int xy_sign_count;
    private int xy_sign_status;

    public int getXy_sign_days() {
        return xy_sign_days;
    }

    public int getXy_sign_count() {
        return xy_sign_count;
    }

    public int getXy_sign_status() {
        return xy_sign_status;
    }
}
