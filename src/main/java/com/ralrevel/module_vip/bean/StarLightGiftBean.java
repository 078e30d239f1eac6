/*
 * Holds one gift from the gift list response: an int id, a name, the reward as text and an int
 * state code, with getters only.
 */
package com.ralrevel.module_vip.bean;

/** A 星光好礼 gift; state 1 means it can be claimed. */
public class StarLightGiftBean {
    private int xy_starshine_id;
    private String xy_starshine_name;
    private String xy_starshine_reward;
    private int xy_starshine_state;

    public int getXy_starshine_id() {
        return xy_starshine_id;
    }

    public String getXy_starshine_name() {
        return xy_starshine_name;
    }

    public String getXy_starshine_reward() {
        return xy_starshine_reward;
    }

    public int getXy_starshine_state() {
        return xy_starshine_state;
    }
}
