/*
 * Gson fills this from one list item whose task fields sit in a nested data object. xy_task_id is
 * an int, so a missing key reads as 0 and a non-numeric value fails parsing.
 */
package com.ralrevel.share.bean;

/** A share task of the list. */
public class ShareTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int xy_task_id;
        private String xy_img;
        private String xy_task_title;
        private String xy_prize;

        public int getXy_task_id() {
            return xy_task_id;
        }

        public String getXy_img() {
            return xy_img;
        }

        public String getXy_task_title() {
            return xy_task_title;
        }

        public String getXy_prize() {
            return xy_prize;
        }
    }
}
