package com.ralrevel.module_record.bean;

/** A change of the user's coins (平台币) or gold (积分). */
public class PtbBean {
    private String xy_type;
    private int xy_num;
    private String xy_remark;
    private String xy_createtime;

    public String getXy_type() {
        return xy_type;
    }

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
