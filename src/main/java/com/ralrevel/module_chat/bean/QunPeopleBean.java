/*
 * One member of a group. The member adapters use only the name and avatar; they don't read the
 * uid.
 */
package com.ralrevel.module_chat.bean;

/**
 * A member of a group.
 */
public class QunPeopleBean {
    private int xy_uid;
    private String xy_uname;
    private String xy_userface;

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
}
