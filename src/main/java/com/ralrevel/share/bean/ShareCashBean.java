/*
 * Holds one cash-withdrawal record; ShareModel.getCashList yields a list of these. Each xy_ field
 * and the nested Id object is a plain property with a getter and setter and no checks. The Javadoc
 * sample shows the key names and value shapes the fields mirror.
 */
package com.ralrevel.share.bean;

public class ShareCashBean {


    /**
     * Id : {"Timestamp":0,"Machine":0,"Pid":0,"Increment":0,"CreationTime":""}
     * xy_uid :
     * xy_uname :
     * xy_applay_money : 0.01
     * xy_cash_state : 200
     * xy_cash_name : sales_amount
     * xy_cash_type : microchat
     * xy_cash_account : 11
     * xy_id :
     * xy_create_time :
     * xy_isdeleted : 0
     */

    private IdBean Id;
    /**
     * Fields left unset keep Java defaults: 0 for the int and double fields, null for the strings
     * and for Id.
     */
    private int xy_uid;
    private String xy_uname;
    /**
     * Requested amount as a double, 0.01 in the sample. ShareModel.cashSubmit also sends the
     * amount as a double.
     */
    private double xy_applay_money;
    /**
     * Status as an integer code, 200 in the sample. This class gives the code no meaning.
     */
    private int xy_cash_state;
    private String xy_cash_name;
    private String xy_cash_type;
    /**
     * Kept as a String, so the account passes through as text even when it looks numeric, as with
     * 11 in the sample.
     */
    private String xy_cash_account;
    private String xy_id;
    private String xy_create_time;
    /**
     * Deletion flag stored as an int, 0 in the sample.
     */
    private int xy_isdeleted;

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

    public double getXy_applay_money() {
        return xy_applay_money;
    }

    public void setXy_applay_money(double xy_applay_money) {
        this.xy_applay_money = xy_applay_money;
    }

    public int getXy_cash_state() {
        return xy_cash_state;
    }

    public void setXy_cash_state(int xy_cash_state) {
        this.xy_cash_state = xy_cash_state;
    }

    public String getXy_cash_name() {
        return xy_cash_name;
    }

    public void setXy_cash_name(String xy_cash_name) {
        this.xy_cash_name = xy_cash_name;
    }

    public String getXy_cash_type() {
        return xy_cash_type;
    }

    public void setXy_cash_type(String xy_cash_type) {
        this.xy_cash_type = xy_cash_type;
    }

    public String getXy_cash_account() {
        return xy_cash_account;
    }

    public void setXy_cash_account(String xy_cash_account) {
        this.xy_cash_account = xy_cash_account;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_create_time() {
        return xy_create_time;
    }

    public void setXy_create_time(String xy_create_time) {
        this.xy_create_time = xy_create_time;
    }

    public int getXy_isdeleted() {
        return xy_isdeleted;
    }

    public void setXy_isdeleted(int xy_isdeleted) {
        this.xy_isdeleted = xy_isdeleted;
    }

    /**
     * Static nested type for the Id object. Because it is static, it can be created without a
     * ShareCashBean instance.
     */
    public static class IdBean {
        /**
         * Timestamp : 0
         * Machine : 0
         * Pid : 0
         * Increment : 0
         * CreationTime :
         */

        private  int Timestamp;
        /**
         * Timestamp, Machine, Pid and Increment are all int, so each reads 0 until set, matching
         * the zeros in the sample. CreationTime stays null until set.
         */
        private  int Machine;
        private  int Pid;
        private  int Increment;
        private String CreationTime;

        public  int getTimestamp() {
            return Timestamp;
        }

        /**
         * The setters take a parameter named value and the fields are capitalised, so a plain
         * assignment reaches the field without needing this.
         */
        public  void setTimestamp(int value) {
            Timestamp = value;
        }

        public  int getMachine() {
            return Machine;
        }

        public  void setMachine(int value) {
            Machine = value;
        }

        public  int getPid() {
            return Pid;
        }

        public  void setPid(int value) {
            Pid = value;
        }

        public  int getIncrement() {
            return Increment;
        }

        public  void setIncrement(int value) {
            Increment = value;
        }

        public  String getCreationTime() {
            return CreationTime;
        }

        public  void setCreationTime(String value) {
            CreationTime = value;
        }
    }
}
