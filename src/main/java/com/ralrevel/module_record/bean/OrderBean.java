/*
 * Holds one order as the server sends it: order id, game name, money, state and creation time, all
 * strings. A caller that compares amounts or states must parse them first.
 */
package com.ralrevel.module_record.bean;

/** A recharge order of the user. */
public class OrderBean {
    private String xy_orderid;
    private String xy_gname;
    private String xy_money;
    private String xy_state;
    private String xy_createtime;

    public String getXy_orderid() {
        return xy_orderid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public String getXy_money() {
        return xy_money;
    }

    public String getXy_state() {
        return xy_state;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }
}
