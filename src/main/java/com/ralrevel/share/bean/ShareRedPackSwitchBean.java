package com.ralrevel.share.bean;

/** A share setting; sys_red_packet 1 switches the red packet on. */
public class ShareRedPackSwitchBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
