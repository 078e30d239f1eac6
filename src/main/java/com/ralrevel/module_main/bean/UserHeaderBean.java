package com.ralrevel.module_main.bean;

/**
 * One head picture to choose from.
 */
public class UserHeaderBean {
    private String xy_img;

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }
}
