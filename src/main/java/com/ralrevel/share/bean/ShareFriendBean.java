package com.ralrevel.share.bean;

/** A friend the user invited. */
public class ShareFriendBean {
    private String uname;
    private String time;

    public String getUname() {
        return uname;
    }

    public String getTime() {
        return time;
    }
}
