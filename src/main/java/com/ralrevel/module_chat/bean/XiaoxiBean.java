/*
 * One conversation in the messages list, built from the messages request. XiaoxiAdapter joins
 * content and time into one line and shows the unread count as a badge that is hidden at zero.
 */
package com.ralrevel.module_chat.bean;

/**
 * A conversation of the messages list: the group or friend, the last message and its time.
 */
public class XiaoxiBean {
    private int xy_id;
    private String xy_name;
    private String xy_img;
    private String xy_type;
    private String xy_content;
    private String xy_createtime;
    /**
     * There is no setter, so only the parser sets this; a missing key leaves 0, which hides the
     * badge.
     */
    private int xy_unread;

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

    public String getXy_type() {
        return xy_type;
    }

    public void setXy_type(String xy_type) {
        this.xy_type = xy_type;
    }

    public String getXy_content() {
        return xy_content;
    }

    public void setXy_content(String xy_content) {
        this.xy_content = xy_content;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public int getXy_unread() {
        return xy_unread;
    }
}
