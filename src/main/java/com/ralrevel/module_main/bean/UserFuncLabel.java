/*
 * Mutable entry whose constructor sets all four values at once; any of them may be replaced later
 * through the setters.
 */
package com.ralrevel.module_main.bean;

/**
 * An entry of the mine tab's grid: its id, picture, name and web address.
 */
public class UserFuncLabel {
    private String labelId;
    /**
     * Held as an int, unlike the image addresses other beans keep as Strings, so it cannot carry a
     * web address.
     */
    private int img;
    private String name;
    private String url;

    public UserFuncLabel(String labelId, int img, String name, String url) {
        this.labelId = labelId;
        this.img = img;
        this.name = name;
        this.url = url;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
