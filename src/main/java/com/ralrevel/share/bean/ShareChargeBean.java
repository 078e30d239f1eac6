package com.ralrevel.share.bean;

/** A charge by a friend the user invited. */
public class ShareChargeBean {
    private String uname;
    private String time;
    private double amount;

    public String getUname() {
        return uname;
    }

    public String getTime() {
        return time;
    }

    public double getAmount() {
        return amount;
    }
}
