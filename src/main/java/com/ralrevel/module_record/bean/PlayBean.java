/*
 * Holds one play record from the server: the game's id, name and image string, and the time it was
 * recorded, with getters only.
 */
package com.ralrevel.module_record.bean;

/** A game the user played, with when. */
public class PlayBean {
    private int xy_gid;
    private String xy_gname;
    private String xy_gimg;
    private String xy_createtime;

    public int getXy_gid() {
        return xy_gid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public String getXy_gimg() {
        return xy_gimg;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }
}
