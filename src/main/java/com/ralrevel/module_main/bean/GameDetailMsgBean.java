/*
 * Holds one comment on a game: the game id, the commenter's face image and name, the time and the
 * text, each with a getter and setter.
 */
package com.ralrevel.module_main.bean;

/**
 * A comment on a game.
 */
public class GameDetailMsgBean {
    /**
     * A long, unlike the int game ids in other beans here, so values beyond the int range fit.
     */
    private long xy_gid;
    private String xy_userface;
    private String xy_uname;
    /**
     * The time stays a string and is not parsed, so ordering by it compares text.
     */
    private String xy_createtime;
    private String xy_msg;

    public long getXy_gid() {
        return xy_gid;
    }

    public void setXy_gid(long xy_gid) {
        this.xy_gid = xy_gid;
    }

    public String getXy_userface() {
        return xy_userface;
    }

    public void setXy_userface(String xy_userface) {
        this.xy_userface = xy_userface;
    }

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public String getXy_msg() {
        return xy_msg;
    }

    public void setXy_msg(String xy_msg) {
        this.xy_msg = xy_msg;
    }
}
