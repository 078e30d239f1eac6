package com.ralrevel.module_gift.bean;

/** A game that has gift packs. */
public class GiftHomeBean {
    private String xy_game_id;
    private String xy_game_img;

    public String getXy_game_id() {
        return xy_game_id;
    }

    public String getXy_game_img() {
        return xy_game_img;
    }
}
