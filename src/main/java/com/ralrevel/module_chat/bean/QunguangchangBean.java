/*
 * One group in the group square, read from the square request. QunguangchangAdapter shows its
 * picture, name and notice, and shows xy_count with 人 as the member count; xy_id is not shown on
 * the row.
 */
package com.ralrevel.module_chat.bean;

/**
 * A group of the group square.
 */
public class QunguangchangBean {
    private int xy_id;
    private String xy_name;
    private String xy_img;
    private String xy_notice;
    /**
     * An int, so a missing key leaves 0.
     */
    private int xy_count;

    public int getXy_id() {
        return xy_id;
    }

    public void setXy_id(int xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_name() {
        return xy_name;
    }

    public void setXy_name(String xy_name) {
        this.xy_name = xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }

    public String getXy_notice() {
        return xy_notice;
    }

    public void setXy_notice(String xy_notice) {
        this.xy_notice = xy_notice;
    }

    public int getXy_count() {
        return xy_count;
    }

    public void setXy_count(int xy_count) {
        this.xy_count = xy_count;
    }
}
