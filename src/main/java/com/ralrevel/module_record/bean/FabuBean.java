/*
 * Holds one posted comment as the server sends it: the game's id and name, the message text and
 * the creation time as a string, with getters only.
 */
package com.ralrevel.module_record.bean;

/** A comment the user posted on a game. */
public class FabuBean {
    private int xy_gid;
    private String xy_gname;
    private String xy_msg;
    private String xy_createtime;

    public int getXy_gid() {
        return xy_gid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public String getXy_msg() {
        return xy_msg;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }
}
