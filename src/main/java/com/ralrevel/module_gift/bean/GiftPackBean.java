/*
 * Models the gift pack list response: data holds one DataBean per pack, and each pack's values
 * stay strings as received, with no parsing or checks.
 */
package com.ralrevel.module_gift.bean;

import java.util.List;

/** A game's gift packs. */
public class GiftPackBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One pack. All seven fields are strings, so ids and numbers compare as text.
     */
    public static class DataBean {
        private String xy_pack_id;
        private String xy_pack_name;
        private String xy_pack_content;
        private String xy_pack_score;
        private String xy_pack_vip;
        /** "1": not received yet; otherwise pack_number holds the user's code. */
        private String pack_type;
        private String pack_number;

        public String getXy_pack_id() {
            return xy_pack_id;
        }

        public String getXy_pack_name() {
            return xy_pack_name;
        }

        public String getXy_pack_content() {
            return xy_pack_content;
        }

        public String getXy_pack_score() {
            return xy_pack_score;
        }

        public String getXy_pack_vip() {
            return xy_pack_vip;
        }

        public String getPack_type() {
            return pack_type;
        }

        /**
         * pack_type and pack_number are the only fields with setters, so a row can be switched to
         * received in place without reloading the list.
         */
        public void setPack_type(String pack_type) {
            this.pack_type = pack_type;
        }

        public String getPack_number() {
            return pack_number;
        }

        public void setPack_number(String pack_number) {
            this.pack_number = pack_number;
        }
    }
}
