/*
 * Plain holder for one search hit, filled through its setters or from the search response. The
 * search adapter shows its name and picture and hands its id and type back on a tap.
 */
package com.ralrevel.module_chat.bean;

/**
 * A search hit: a user or group (type "1" = already joined or befriended).
 */
public class ChatSearchBean {
    /**
     * Unlike the int ids of the other beans this id is a string, and it reaches the adapter's
     * listener unchanged.
     */
    private String xy_id;
    private String xy_name;
    private String xy_img;
    private String type;

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_name() {
        return xy_name;
    }

    public void setXy_name(String xy_name) {
        this.xy_name = xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
