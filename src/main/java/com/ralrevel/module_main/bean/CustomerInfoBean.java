/*
 * Holds the three customer service contacts as strings, with plain getters and setters.
 */
package com.ralrevel.module_main.bean;

/**
 * The customer service's contacts.
 */
public class CustomerInfoBean {
    /**
     * Each contact is null until it is set. The phone stays text, so any leading zeros or symbols
     * are kept.
     */
    private String xy_cs_wechat;
    private String xy_cs_qq;
    private String xy_cs_phone;

    public String getXy_cs_wechat() {
        return xy_cs_wechat;
    }

    public void setXy_cs_wechat(String xy_cs_wechat) {
        this.xy_cs_wechat = xy_cs_wechat;
    }

    public String getXy_cs_qq() {
        return xy_cs_qq;
    }

    public void setXy_cs_qq(String xy_cs_qq) {
        this.xy_cs_qq = xy_cs_qq;
    }

    public String getXy_cs_phone() {
        return xy_cs_phone;
    }

    public void setXy_cs_phone(String xy_cs_phone) {
        this.xy_cs_phone = xy_cs_phone;
    }
}
