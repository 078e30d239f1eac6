/*
 * Holds one coupon from the server's list: its name, an int point value and the expiry time as a
 * string, with getters only.
 */
package com.ralrevel.module_record.bean;

/** A point coupon the user holds. */
public class MydianquanBean {
    private String xy_name;
    private int xy_point;
    private String xy_expritime;

    public String getXy_name() {
        return xy_name;
    }

    public int getXy_point() {
        return xy_point;
    }

    public String getXy_expritime() {
        return xy_expritime;
    }
}
