/*
 * Holds the sign-in settings that MainModel.getThirdLoginInfo yields: an app id, a secret and a
 * state string for each of three providers, plus three banner image addresses. Values are kept as
 * strings exactly as received. Nothing here interprets a state switch, so a caller comparing one
 * with "1" must cope with null when the field was absent.
 */
package com.ralrevel.module_main.bean;

/**
 * The sign-in SDKs' app ids and switches ("1" = shown), and the VIP banner images.
 */
public class ThirdLoginBean {
    private String qqappid;
    private String qqsecret;
    private String qqstate;
    private String wechatappid;
    private String wechatsecret;
    private String wechatstate;
    /**
     * The sappid, ssecret and sstate group follows the same id, secret and state pattern as the QQ
     * and WeChat groups above.
     */
    private String sappid;
    private String ssecret;
    private String sstate;
    /**
     * Public and without getters or setters, unlike the fields above, so callers read and write
     * these three image addresses directly.
     */
    public String svip_img1;
    public String svip_img2;
    public String svip_img3;

    public String getQqappid() {
        return qqappid;
    }

    public void setQqappid(String qqappid) {
        this.qqappid = qqappid;
    }

    public String getQqsecret() {
        return qqsecret;
    }

    public void setQqsecret(String qqsecret) {
        this.qqsecret = qqsecret;
    }

    public String getQqstate() {
        return qqstate;
    }

    public void setQqstate(String qqstate) {
        this.qqstate = qqstate;
    }

    public String getWechatappid() {
        return wechatappid;
    }

    public void setWechatappid(String wechatappid) {
        this.wechatappid = wechatappid;
    }

    public String getWechatsecret() {
        return wechatsecret;
    }

    public void setWechatsecret(String wechatsecret) {
        this.wechatsecret = wechatsecret;
    }

    public String getWechatstate() {
        return wechatstate;
    }

    public void setWechatstate(String wechatstate) {
        this.wechatstate = wechatstate;
    }

    public String getSappid() {
        return sappid;
    }

    public void setSappid(String sappid) {
        this.sappid = sappid;
    }

    public String getSsecret() {
        return ssecret;
    }

    public void setSsecret(String ssecret) {
        this.ssecret = ssecret;
    }

    public String getSstate() {
        return sstate;
    }

    public void setSstate(String sstate) {
        this.sstate = sstate;
    }
}
