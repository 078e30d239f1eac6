/*
 * Holds the growth-task response: user and record fields plus two nested objects, XyProgressBean
 * and AwardBean, that use the same nine task keys, the first as ints and the second as Strings. To
 * show one task, a caller pairs the matching getter on each, for example getXy_progress().getReg()
 * with getAward().getReg(). Every getter and setter passes the value straight through, with no
 * checks or conversion, and the field names are used exactly as written, leading capitals in the
 * nested classes included.
 */
package com.ralrevel.module_growth.bean;

public class GrowthBean {

    private int xy_uid;
    private String xy_name;
    /**
     * Per-task progress values; as an object field it stays null until set, so callers must check
     * it before reading the nested ints.
     */
    private XyProgressBean xy_progress;
    private String xy_id;
    private String xy_createtime;
    /**
     * Award values keyed by the same nine task names as xy_progress; also null until set.
     */
    private AwardBean award;

    public int getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(int xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_name() {
        return xy_name;
    }

    public void setXy_name(String xy_name) {
        this.xy_name = xy_name;
    }

    public XyProgressBean getXy_progress() {
        return xy_progress;
    }

    public void setXy_progress(XyProgressBean xy_progress) {
        this.xy_progress = xy_progress;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    /**
     * One int per task. An int field defaults to 0 when it is never set, so a missing value reads
     * the same as an explicit 0.
     */
    public static class XyProgressBean {

        private int NoCoinPay;
        private int CoinPay;
        private int PayCoin;
        private int Reg;
        private int Vip;
        private int Question;
        private int Phone;
        private int Mail;
        private int RealName;

        public int getNoCoinPay() {
            return NoCoinPay;
        }

        public void setNoCoinPay(int NoCoinPay) {
            this.NoCoinPay = NoCoinPay;
        }

        public int getCoinPay() {
            return CoinPay;
        }

        public void setCoinPay(int CoinPay) {
            this.CoinPay = CoinPay;
        }

        public int getPayCoin() {
            return PayCoin;
        }

        public void setPayCoin(int PayCoin) {
            this.PayCoin = PayCoin;
        }

        public int getReg() {
            return Reg;
        }

        public void setReg(int Reg) {
            this.Reg = Reg;
        }

        public int getVip() {
            return Vip;
        }

        public void setVip(int Vip) {
            this.Vip = Vip;
        }

        public int getQuestion() {
            return Question;
        }

        public void setQuestion(int Question) {
            this.Question = Question;
        }

        public int getPhone() {
            return Phone;
        }

        public void setPhone(int Phone) {
            this.Phone = Phone;
        }

        public int getMail() {
            return Mail;
        }

        public void setMail(int Mail) {
            this.Mail = Mail;
        }

        public int getRealName() {
            return RealName;
        }

        public void setRealName(int RealName) {
            this.RealName = RealName;
        }
    }

    /**
     * String counterpart of XyProgressBean. Unset entries stay null rather than 0, so callers that
     * show these values must handle null.
     */
    public static class AwardBean {

        private String NoCoinPay;
        private String CoinPay;
        private String PayCoin;
        private String Reg;
        private String Vip;
        private String Question;
        private String Phone;
        private String Mail;
        private String RealName;

        public String getNoCoinPay() {
            return NoCoinPay;
        }

        public void setNoCoinPay(String NoCoinPay) {
            this.NoCoinPay = NoCoinPay;
        }

        public String getCoinPay() {
            return CoinPay;
        }

        public void setCoinPay(String CoinPay) {
            this.CoinPay = CoinPay;
        }

        public String getPayCoin() {
            return PayCoin;
        }

        public void setPayCoin(String PayCoin) {
            this.PayCoin = PayCoin;
        }

        public String getReg() {
            return Reg;
        }

        public void setReg(String Reg) {
            this.Reg = Reg;
        }

        public String getVip() {
            return Vip;
        }

        public void setVip(String Vip) {
            this.Vip = Vip;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }
    }
}
