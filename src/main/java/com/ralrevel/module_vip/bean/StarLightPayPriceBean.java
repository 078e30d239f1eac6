package com.ralrevel.module_vip.bean;

/** The VIP price per day. */
public class StarLightPayPriceBean {
    private double pay;

    public double getPay() {
        return pay;
    }
}
