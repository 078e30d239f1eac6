/*
 * Wraps a result page of coupon records: total is an int count and data is a list of nested
 * DataBean entries. total and data are set independently, so total need not equal data.size().
 * DataBean is a static nested class with private fields and plain accessors, so it can be created
 * without an outer instance.
 */
package com.ralrevel.module_main.bean;

import java.util.List;

public class RechargeCouponDetailBean {
    /**
     * Defaults to 0 until set, with no link to the list size.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list itself, so changes made through it affect this bean; it is null until
     * setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an instance needs no enclosing RechargeCouponDetailBean.
     */
    public static class DataBean {
        private String code;
        /**
         * The boolean isReceive and the int xy_is_receive are separate fields; setting one does
         * not change the other.
         */
        private boolean isReceive;
        private String xy_game_img;
        private String xy_game_name;
        private int xy_gid;
        private String xy_game_type;
        private String xy_game_style;
        private String xy_game_theme;
        /**
         * The int fields default to 0 when never set, so here a stored 0 looks the same as a
         * missing value.
         */
        private int xy_discode_id;
        private int xy_discode_money;
        private int xy_discode_blv;
        private int xy_discode_type;
        /**
         * The expiry is kept as an unparsed String.
         */
        private String xy_discode_expritime;
        private int xy_canuse_money;
        private int xy_is_receive;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The boolean accessors are isReceive and setReceive, so under JavaBean naming the
         * property is receive, not isReceive.
         */
        public boolean isReceive() {
            return isReceive;
        }

        /**
         * The parameter is named receive, unlike the field, so no this. is needed here.
         */
        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public String getXy_game_img() {
            return xy_game_img;
        }

        public void setXy_game_img(String xy_game_img) {
            this.xy_game_img = xy_game_img;
        }

        public String getXy_game_name() {
            return xy_game_name;
        }

        public void setXy_game_name(String xy_game_name) {
            this.xy_game_name = xy_game_name;
        }

        public int getXy_gid() {
            return xy_gid;
        }

        public void setXy_gid(int xy_gid) {
            this.xy_gid = xy_gid;
        }

        public String getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(String xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public String getXy_game_style() {
            return xy_game_style;
        }

        public void setXy_game_style(String xy_game_style) {
            this.xy_game_style = xy_game_style;
        }

        public String getXy_game_theme() {
            return xy_game_theme;
        }

        public void setXy_game_theme(String xy_game_theme) {
            this.xy_game_theme = xy_game_theme;
        }

        public int getXy_discode_id() {
            return xy_discode_id;
        }

        public void setXy_discode_id(int xy_discode_id) {
            this.xy_discode_id = xy_discode_id;
        }

        public int getXy_discode_money() {
            return xy_discode_money;
        }

        public void setXy_discode_money(int xy_discode_money) {
            this.xy_discode_money = xy_discode_money;
        }

        public int getXy_discode_blv() {
            return xy_discode_blv;
        }

        public void setXy_discode_blv(int xy_discode_blv) {
            this.xy_discode_blv = xy_discode_blv;
        }

        public int getXy_discode_type() {
            return xy_discode_type;
        }

        public void setXy_discode_type(int xy_discode_type) {
            this.xy_discode_type = xy_discode_type;
        }

        public String getXy_discode_expritime() {
            return xy_discode_expritime;
        }

        public void setXy_discode_expritime(String xy_discode_expritime) {
            this.xy_discode_expritime = xy_discode_expritime;
        }

        public int getXy_canuse_money() {
            return xy_canuse_money;
        }

        public void setXy_canuse_money(int xy_canuse_money) {
            this.xy_canuse_money = xy_canuse_money;
        }

        public int getXy_is_receive() {
            return xy_is_receive;
        }

        public void setXy_is_receive(int xy_is_receive) {
            this.xy_is_receive = xy_is_receive;
        }

    }
}
