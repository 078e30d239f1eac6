/*
 * Holds a user's real name and ID card number as two strings with plain getters and setters.
 * Neither value is checked or masked here.
 */
package com.ralrevel.module_main.bean;

/**
 * The user's real name and id card number.
 */
public class RealNameAuthBean {
    private String realname;
    private String idcard;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
