/*
 * Holds a user record as a nested tree: UserBean wraps a DataBean and two top-level ints, daoqi
 * and lianxu, and DataBean nests an IdBean. Every accessor is a plain field read or write with no
 * validation or conversion, so whatever is set, including null, is returned unchanged. Primitive
 * int fields read as 0 until set, and String or object fields read as null. A caller therefore
 * cannot tell an unset int from a real 0.
 */
package com.ralrevel.module_vip.bean;

/**
 * Description 用户信息相关类
 */
public class UserBean {
    /**
     * setData stores the given reference, so later changes to that DataBean are seen through
     * getData. getData returns null until setData is called.
     */
    private DataBean data;
    /**
     * Plain ints held beside data rather than inside it; both start at 0 and are never derived
     * from any DataBean field.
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

    /**
     * Static, so it can be created without a UserBean and holds no reference to an outer instance.
     */
    public static class DataBean {
        /**
         * The field name starts with a capital letter while the accessors are getId/setId. A tool
         * reading fields by name sees Id, while one using bean accessors sees id.
         */
        private IdBean Id;
        /**
         * Numeric fields are Java int, so no value above 2147483647 or below -2147483648 can be
         * held here.
         */
        private int xy_uid;
        private String xy_uname;
        private String xy_nickname;
        private String xy_userface;
        private String xy_source;
        private String xy_channelid;
        private String xy_device;
        private int xy_gid;
        private String xy_imei;
        private int xy_level;
        private int xy_coin;
        private int xy_score;
        private int xy_exp;
        private int xy_point;
        private int xy_age;
        private int xy_sex;
        /**
         * Birthday and the three time fields below are kept as plain Strings. No parsing happens
         * here, so their format is whatever the setter receives, and sorting them as text matches
         * time order only if that format is fixed-width and most-significant-first.
         */
        private String xy_birthday;
        private String xy_email;
        private String xy_phone;
        private String xy_qq;
        private String xy_wechat;
        private String xy_city;
        private String xy_address;
        /**
         * Held as a String like the other text fields and returned by getXy_paypwd exactly as
         * stored.
         */
        private String xy_paypwd;
        /**
         * Kept as int rather than boolean, so values other than 0 and 1 are stored as given and
         * the reader decides what they mean.
         */
        private int xy_isdel;
        /**
         * Nothing in this class ties this int to xy_svip_createtime or xy_svip_expiretime; each is
         * set on its own.
         */
        private int xy_svip_state;
        private String xy_svip_createtime;
        private String xy_svip_expiretime;
        private String xy_createtime;

        /**
         * Returns the stored IdBean reference itself, so changes made through it alter this
         * DataBean's identifier.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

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

        /**
         * A plain String; comparing it with the current time needs parsing outside this class.
         */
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
         * Groups the parts of the identifier, four ints and a CreationTime string, with
         * capitalised field names matching the setter parameters.
         */
        public static class IdBean {
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;
            /**
             * Set independently of Timestamp, so the two agree only if whatever fills this object
             * makes them agree.
             */
            private String CreationTime;

            public int getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(int Timestamp) {
                this.Timestamp = Timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int Machine) {
                this.Machine = Machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int Pid) {
                this.Pid = Pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int Increment) {
                this.Increment = Increment;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }
        }
    }
}
