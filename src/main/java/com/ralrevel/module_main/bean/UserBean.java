/*
 * Mutable data holder for one user record: the outer UserBean carries a DataBean plus two int
 * values, DataBean carries profile fields under the xy_ prefix, and DataBean.IdBean carries the
 * parts of its Id. Every class only stores and returns values through getter/setter pairs; nothing
 * is validated, derived or kept in sync between fields. The nested classes are static, so a
 * DataBean or IdBean can be built on its own and attached with setData or setId.
 */
package com.ralrevel.module_main.bean;

public class UserBean {

    /**
     * Null until setData runs or a mapper fills it, so getData callers must check it before
     * reading nested fields.
     */
    private DataBean data;
    /**
     * daoqi and lianxu are ints with default 0, so an absent value reads as 0.
     */
    private int daoqi;
    private int lianxu;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getDaoqi() {
        return daoqi;
    }

    public void setDaoqi(int daoqi) {
        this.daoqi = daoqi;
    }

    public int getLianxu() {
        return lianxu;
    }

    public void setLianxu(int lianxu) {
        this.lianxu = lianxu;
    }

    public static class DataBean {
        /**
         * Id is the only field here without the xy_ prefix and with a capital letter. Gson's
         * default naming matches keys to field names exactly, so only a key spelled Id fills it.
         */
        private IdBean Id;
        private String xy_address;
        private int xy_age;
        private String xy_birthday;
        private String xy_channelid;
        private String xy_city;
        /**
         * The int profile fields, such as xy_coin, xy_exp, xy_level, xy_score and xy_point,
         * default to 0. Through Gson, a value outside the 32-bit int range, or one with a fraction
         * such as 12.5, fails with a parse error rather than being truncated, while 12.0 is
         * accepted as 12.
         */
        private int xy_coin;
        /**
         * Time values such as xy_createtime and the two svip times are kept as raw Strings, so no
         * date parsing or format check happens here; comparing them needs explicit parsing by the
         * caller.
         */
        private String xy_createtime;
        private String xy_device;
        private String xy_email;
        private int xy_exp;
        private int xy_gid;
        private String xy_imei;
        private int xy_isdel;
        private int xy_level;
        private String xy_nickname;
        private String xy_paypwd;
        private String xy_phone;
        private int xy_point;
        private String xy_qq;
        private int xy_score;
        private int xy_sex;
        private String xy_source;
        private String xy_svip_createtime;
        private String xy_svip_expiretime;
        /**
         * xy_svip_state is stored apart from xy_svip_expiretime; nothing here ties the two
         * together, so the state does not change when the expiry time passes.
         */
        private int xy_svip_state;
        private int xy_uid;
        private String xy_uname;
        private String xy_userface;
        private String xy_wechat;

        public IdBean getId() {
            return Id;
        }

        /**
         * The parameter has the same name as the field, so this.Id is needed; without it the
         * assignment would only write the parameter back to itself.
         */
        public void setId(IdBean Id) {
            this.Id = Id;
        }

        /**
         * Accessor order differs from field declaration order; neither order matters to Gson or to
         * callers.
         */
        public int getXy_uid() {
            return xy_uid;
        }

        public void setXy_uid(int xy_uid) {
            this.xy_uid = xy_uid;
        }

        public String getXy_uname() {
            return xy_uname;
        }

        public void setXy_uname(String xy_uname) {
            this.xy_uname = xy_uname;
        }

        public String getXy_nickname() {
            return xy_nickname;
        }

        public void setXy_nickname(String xy_nickname) {
            this.xy_nickname = xy_nickname;
        }

        public String getXy_userface() {
            return xy_userface;
        }

        public void setXy_userface(String xy_userface) {
            this.xy_userface = xy_userface;
        }

        public String getXy_source() {
            return xy_source;
        }

        public void setXy_source(String xy_source) {
            this.xy_source = xy_source;
        }

        public String getXy_channelid() {
            return xy_channelid;
        }

        public void setXy_channelid(String xy_channelid) {
            this.xy_channelid = xy_channelid;
        }

        public String getXy_device() {
            return xy_device;
        }

        public void setXy_device(String xy_device) {
            this.xy_device = xy_device;
        }

        public int getXy_gid() {
            return xy_gid;
        }

        public void setXy_gid(int xy_gid) {
            this.xy_gid = xy_gid;
        }

        public String getXy_imei() {
            return xy_imei;
        }

        public void setXy_imei(String xy_imei) {
            this.xy_imei = xy_imei;
        }

        public int getXy_level() {
            return xy_level;
        }

        public void setXy_level(int xy_level) {
            this.xy_level = xy_level;
        }

        public int getXy_coin() {
            return xy_coin;
        }

        public void setXy_coin(int xy_coin) {
            this.xy_coin = xy_coin;
        }

        public int getXy_score() {
            return xy_score;
        }

        public void setXy_score(int xy_score) {
            this.xy_score = xy_score;
        }

        public int getXy_exp() {
            return xy_exp;
        }

        public void setXy_exp(int xy_exp) {
            this.xy_exp = xy_exp;
        }

        public int getXy_point() {
            return xy_point;
        }

        public void setXy_point(int xy_point) {
            this.xy_point = xy_point;
        }

        public int getXy_age() {
            return xy_age;
        }

        public void setXy_age(int xy_age) {
            this.xy_age = xy_age;
        }

        public int getXy_sex() {
            return xy_sex;
        }

        public void setXy_sex(int xy_sex) {
            this.xy_sex = xy_sex;
        }

        public String getXy_birthday() {
            return xy_birthday;
        }

        public void setXy_birthday(String xy_birthday) {
            this.xy_birthday = xy_birthday;
        }

        public String getXy_email() {
            return xy_email;
        }

        public void setXy_email(String xy_email) {
            this.xy_email = xy_email;
        }

        public String getXy_phone() {
            return xy_phone;
        }

        public void setXy_phone(String xy_phone) {
            this.xy_phone = xy_phone;
        }

        public String getXy_qq() {
            return xy_qq;
        }

        public void setXy_qq(String xy_qq) {
            this.xy_qq = xy_qq;
        }

        public String getXy_wechat() {
            return xy_wechat;
        }

        public void setXy_wechat(String xy_wechat) {
            this.xy_wechat = xy_wechat;
        }

        public String getXy_city() {
            return xy_city;
        }

        public void setXy_city(String xy_city) {
            this.xy_city = xy_city;
        }

        public String getXy_address() {
            return xy_address;
        }

        public void setXy_address(String xy_address) {
            this.xy_address = xy_address;
        }

        public String getXy_paypwd() {
            return xy_paypwd;
        }

        public void setXy_paypwd(String xy_paypwd) {
            this.xy_paypwd = xy_paypwd;
        }

        public int getXy_isdel() {
            return xy_isdel;
        }

        public void setXy_isdel(int xy_isdel) {
            this.xy_isdel = xy_isdel;
        }

        public int getXy_svip_state() {
            return xy_svip_state;
        }

        public void setXy_svip_state(int xy_svip_state) {
            this.xy_svip_state = xy_svip_state;
        }

        public String getXy_svip_createtime() {
            return xy_svip_createtime;
        }

        public void setXy_svip_createtime(String xy_svip_createtime) {
            this.xy_svip_createtime = xy_svip_createtime;
        }

        public String getXy_svip_expiretime() {
            return xy_svip_expiretime;
        }

        public void setXy_svip_expiretime(String xy_svip_expiretime) {
            this.xy_svip_expiretime = xy_svip_expiretime;
        }

        public String getXy_createtime() {
            return xy_createtime;
        }

        public void setXy_createtime(String xy_createtime) {
            this.xy_createtime = xy_createtime;
        }

        /**
         * The four int parts and the CreationTime string are stored independently, so setting
         * CreationTime does not update Timestamp, and setting Timestamp does not update
         * CreationTime.
         */
        public static class IdBean {
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;
            private String CreationTime;

            public int getTimestamp() {
                return Timestamp;
            }

            /**
             * The parameter name differs from the field only by case, so the bare assignment
             * already targets the field.
             */
            public void setTimestamp(int timestamp) {
                Timestamp = timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int machine) {
                Machine = machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int pid) {
                Pid = pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int increment) {
                Increment = increment;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            /**
             * Here the parameter is named exactly like the field, hence this.CreationTime.
             */
            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }
        }
    }
}
