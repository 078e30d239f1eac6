package com.ralrevel.module_main.bean;

/**
 * The account that a third-party identity is registered as.
 */
public class CheckAccountBean {
    private String uname;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
