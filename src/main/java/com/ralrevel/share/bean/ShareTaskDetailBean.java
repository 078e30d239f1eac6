/*
 * Gson fills the fields by JSON key and there are no setters. The int fields read 0 when a key is
 * absent, and for xy_task_state 0 is the value the class comment marks as not claimable.
 */
package com.ralrevel.share.bean;

/** A share task with the user's progress; state 0 means its prize cannot be claimed. */
public class ShareTaskDetailBean {
    private String xy_task_content;
    private String xy_prize;
    private String xy_type;
    /**
     * The rule and interval fields each come paired with a _now twin. Because they are ints, a
     * JSON value with a fraction such as 2.5 fails parsing.
     */
    private int xy_task_rule;
    private int xy_task_rule_now;
    private int xy_task_cycle;
    private int xy_task_interval;
    private int xy_task_interval_now;
    private String xy_img;
    private int xy_task_state;

    public String getXy_task_content() {
        return xy_task_content;
    }

    public String getXy_prize() {
        return xy_prize;
    }

    public String getXy_type() {
        return xy_type;
    }

    public int getXy_task_rule() {
        return xy_task_rule;
    }

    public int getXy_task_rule_now() {
        return xy_task_rule_now;
    }

    public int getXy_task_cycle() {
        return xy_task_cycle;
    }

    public int getXy_task_interval() {
        return xy_task_interval;
    }

    public int getXy_task_interval_now() {
        return xy_task_interval_now;
    }

    public String getXy_img() {
        return xy_img;
    }

    public int getXy_task_state() {
        return xy_task_state;
    }
}
