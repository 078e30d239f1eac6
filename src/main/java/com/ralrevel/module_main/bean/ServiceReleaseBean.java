/*
 * Plain holder for one row of the server-opening list that MainModel.getGameServiceReleaseList
 * yields: each getter returns what its setter last stored, with no checks or copying, so an unset
 * gid reads 0 and any unset text field reads null.
 */
package com.ralrevel.module_main.bean;

/**
 * A game server that opens.
 */
public class ServiceReleaseBean {
    /**
     * Kept as an int here, while requests send the game id to the server as a String form field.
     */
    private int gid;
    private String name;
    private String gname;
    private String icon;
    private String gtype;
    private String theme;
    private String style;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
