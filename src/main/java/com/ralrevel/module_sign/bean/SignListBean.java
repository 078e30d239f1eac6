/*
 * Plain data holder for one sign-in record, with a getter and setter for each field and no logic
 * of its own; SignModel.getSignList yields a list of these.
 */
package com.ralrevel.module_sign.bean;

public class SignListBean {

    private String xy_id;
    private String xy_uid;
    private String xy_uname;
    private String xy_sign_month;
    /**
     * The sign day and sign type are ints; every other field, the month and creation time
     * included, is held as a String.
     */
    private int xy_sign_day;
    private int xy_sign_type;
    private String xy_createtime;
    private String xy_remark;
    /**
     * Id is a separate field from xy_id, with its capitalised name kept as is; its accessors are
     * getId and setId.
     */
    private String Id;

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(String xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public String getXy_sign_month() {
        return xy_sign_month;
    }

    public void setXy_sign_month(String xy_sign_month) {
        this.xy_sign_month = xy_sign_month;
    }

    public int getXy_sign_day() {
        return xy_sign_day;
    }

    public void setXy_sign_day(int xy_sign_day) {
        this.xy_sign_day = xy_sign_day;
    }

    public int getXy_sign_type() {
        return xy_sign_type;
    }

    public void setXy_sign_type(int xy_sign_type) {
        this.xy_sign_type = xy_sign_type;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public String getXy_remark() {
        return xy_remark;
    }

    public void setXy_remark(String xy_remark) {
        this.xy_remark = xy_remark;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
