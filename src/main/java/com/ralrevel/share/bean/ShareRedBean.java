/*
 * Gson fills the three strings from matching JSON keys; a missing key leaves its getter returning
 * null.
 */
package com.ralrevel.share.bean;

/** A red packet the user got. */
public class ShareRedBean {
    private String title;
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
