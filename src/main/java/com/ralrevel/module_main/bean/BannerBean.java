package com.ralrevel.module_main.bean;

/**
 * A banner of the home page: its picture and the game it opens.
 */
public class BannerBean {
    private int gid;
    private String image;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
