/*
 * One group message, built by Gson both from the message-list response and from each text frame on
 * the chat socket. The chat room shows the sender's name and time above the content, and reports
 * the newest message's xy_id as the read mark.
 */
package com.ralrevel.module_chat.bean;

/**
 * A message of a group.
 */
public class QunXiaoxiBean {
    /**
     * The chat room turns the last message's id into a string for the read request; if a frame had
     * no such key, Gson leaves it at 0 and "0" is sent.
     */
    private int xy_id;
    private int xy_uid;
    private String xy_uname;
    private String xy_userface;
    private String xy_content;
    private String xy_createtime;

    public int getXy_id() {
        return xy_id;
    }

    public void setXy_id(int xy_id) {
        this.xy_id = xy_id;
    }

    public int getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(int xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public String getXy_userface() {
        return xy_userface;
    }

    public void setXy_userface(String xy_userface) {
        this.xy_userface = xy_userface;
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
}
