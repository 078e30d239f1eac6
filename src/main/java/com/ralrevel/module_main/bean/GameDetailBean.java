/*
 * Holds one game's detail data as plain fields, each with a getter and setter. Only id is numeric;
 * every other value, the package size included, stays a string for the caller to parse or show.
 */
package com.ralrevel.module_main.bean;

/**
 * A game's details.
 */
public class GameDetailBean {
    /**
     * An int, so it reads 0 until set, while the string fields read null.
     */
    private int id;
    private String type;
    private String serverurl;
    private String name;
    /**
     * android and androidpackage are separate strings. This class keeps both as given and ties
     * neither to the other.
     */
    private String android;
    /**
     * The pictures are image, image1 and image4 to image8. There is no image2 or image3 here, so
     * code that walks them by number must skip those two.
     */
    private String image1;
    private String androidpackage;
    private String shareurl;
    /**
     * content is stored as received, with no trimming or decoding.
     */
    private String content;
    private String image;
    /**
     * gameflash and gameflashimg are stored side by side but are not checked against each other,
     * so either can be null on its own.
     */
    private String gameflash;
    private String gameflashimg;
    /**
     * Kept as text, so any unit in the value stays with it; sorting or summing sizes needs parsing
     * first.
     */
    private String gpackagesize;
    /**
     * gtype, type and style are three separate strings, and this class does not relate them.
     */
    private String gtype;
    private String style;
    private String glable;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;

    public int getId() {
        return id;
    }

    /**
     * Setters take values as they are; nothing checks ranges, emptiness or null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServerurl() {
        return serverurl;
    }

    public void setServerurl(String serverurl) {
        this.serverurl = serverurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getAndroidpackage() {
        return androidpackage;
    }

    public void setAndroidpackage(String androidpackage) {
        this.androidpackage = androidpackage;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGameflash() {
        return gameflash;
    }

    public void setGameflash(String gameflash) {
        this.gameflash = gameflash;
    }

    public String getGameflashimg() {
        return gameflashimg;
    }

    public void setGameflashimg(String gameflashimg) {
        this.gameflashimg = gameflashimg;
    }

    public String getGpackagesize() {
        return gpackagesize;
    }

    public void setGpackagesize(String gpackagesize) {
        this.gpackagesize = gpackagesize;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getGlable() {
        return glable;
    }

    public void setGlable(String glable) {
        this.glable = glable;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage7() {
        return image7;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public String getImage8() {
        return image8;
    }

    public void setImage8(String image8) {
        this.image8 = image8;
    }
}
