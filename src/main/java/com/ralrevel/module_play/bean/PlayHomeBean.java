package com.ralrevel.module_play.bean;

/** A banner page of the try-play home: its image and the page it opens. */
public class PlayHomeBean {
    private String xy_nav_img;
    private String xy_nav_url;

    public String getXy_nav_img() {
        return xy_nav_img;
    }

    public String getXy_nav_url() {
        return xy_nav_url;
    }
}
