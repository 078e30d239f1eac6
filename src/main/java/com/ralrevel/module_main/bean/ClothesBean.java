package com.ralrevel.module_main.bean;

/**
 * A game server that opens: the game, the server's name and its time.
 */
public class ClothesBean {
    public int gid;
    public String gname;
    public String icon;
    public String name;
    public String opentime;
}
