/*
 * Holds one points change as parsed from the server: a signed int amount, a remark and the
 * creation time as a string, with getters only.
 */
package com.ralrevel.module_record.bean;

/** A change of the user's points. */
public class DianquanBean {
    private int xy_num;
    private String xy_remark;
    private String xy_createtime;

    public int getXy_num() {
        return xy_num;
    }

    public String getXy_remark() {
        return xy_remark;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }
}
