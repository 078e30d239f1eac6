package com.ralrevel.module_main.bean;

/**
 * The account and the way to check it, handed from one password step to the next.
 */
public class ForgetIntentData {
    private String account;
    private String checkType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }
}
