/*
 * Read-only holder with getters only, so nothing in this class sets its fields; whatever reads the
 * response fills them. The game id is a string and the count an int, which stays 0 if never set.
 */
package com.ralrevel.module_gift.bean;

/** A game that has gift packs. */
public class GiftHomeBean {
    private String xy_game_id;
    private String xy_game_img;
    private String xy_game_name;
    private int xy_count;

    public String getXy_game_id() {
        return xy_game_id;
    }

    public String getXy_game_img() {
        return xy_game_img;
    }

    public String getXy_game_name() {
        return xy_game_name;
    }

    public int getXy_count() {
        return xy_count;
    }
}
