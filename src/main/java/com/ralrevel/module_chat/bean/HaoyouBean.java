/*
 * One user in the friends list, as read from the friends request. HaoyouAdapter turns xy_state
 * into the row's status text and decides which action the button offers.
 */
package com.ralrevel.module_chat.bean;

/**
 * A user of the friends list; xy_state 1 = friend.
 */
public class HaoyouBean {
    private int xy_id;
    private String xy_uname;
    private String xy_userface;
    /**
     * Besides 1, the value 2 shows as waiting for the other side to agree; any other value gets no
     * status text.
     */
    private int xy_state;

    public int getXy_id() {
        return xy_id;
    }

    public void setXy_id(int xy_id) {
        this.xy_id = xy_id;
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

    public int getXy_state() {
        return xy_state;
    }

    public void setXy_state(int xy_state) {
        this.xy_state = xy_state;
    }
}
