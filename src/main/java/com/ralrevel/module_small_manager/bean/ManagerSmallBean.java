/*
 * Holds one sub-account as returned by the add, rename and delete calls. It has the same fields as
 * ManagerListBean.UsersBean but is not Parcelable. uid, gid, isdel and uname have getters, while
 * channel, isdefault and source can be set but not read back through this class.
 */
package com.ralrevel.module_small_manager.bean;

/** A sub-account of a game; isdel 2 means locked. */
public class ManagerSmallBean {
    private long uid;
    private String channel;
    private long gid;
    private int isdefault;
    private int isdel;
    private String source;
    private String uname;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
