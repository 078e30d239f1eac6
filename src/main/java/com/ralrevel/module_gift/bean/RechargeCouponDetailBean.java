/*
 * Data holder for one page of a recharge coupon's detail: a total count plus a list of entries,
 * each pairing a game with one voucher and its claim state. GiftModel.getRechargeCouponListInfo
 * emits this type, and RechargeCouponDetailPresenter passes it unchanged to its view. It has only
 * fields and accessors, with no checks or derived values. The Gson set up in GiftApi has no naming
 * policy, so each field name is also the JSON key it binds to, and renaming a field changes which
 * key fills it.
 */
package com.ralrevel.module_gift.bean;

import java.util.List;

/**
 * 充值优惠券
 */
public class RechargeCouponDetailBean {

    /**
     * Kept apart from the size of data, because GiftModel asks for pages of 10 and data holds only
     * the page that was returned.
     */
    private int total;
    /**
     * Null until set, so callers should check it before iterating rather than assume an empty
     * list.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry in the page; the game fields and the voucher fields sit side by side in a single
     * flat object.
     */
    public static class DataBean {
        private String code;
        /**
         * Separate from xy_is_receive below, and nothing here keeps the two in step. Under the
         * default Gson mapping this field binds to the key "isReceive", even though its accessors
         * are named isReceive and setReceive.
         */
        private boolean isReceive;//是否已领取
        private String xy_game_img;//游戏icon
        private String xy_game_name;//游戏名
        private int xy_gid;//游戏id
        private String xy_game_type;
        private String xy_game_style;
        private String xy_game_theme;
        private int xy_discode_id;
        /**
         * Whole-number amount with no unit conversion here; it is read together with
         * xy_canuse_money, which sets the minimum recharge at which it applies.
         */
        private int xy_discode_money;//代金券金额
        private int xy_discode_blv;
        private int xy_discode_type;
        /**
         * Stays raw text: the date format set on GiftApi's Gson affects only Date fields, so this
         * string is never parsed or validated.
         */
        private String xy_discode_expritime;//失效时间
        /**
         * For example, a value of 100 means the voucher becomes usable once a recharge reaches
         * 100; the threshold is only stored here, not enforced.
         */
        private int xy_canuse_money;//充值满多少可用
        private int xy_is_receive;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isReceive() {
            return isReceive;
        }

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
