/*
 * Holds a game's list of accounts for sale. datas can be replaced through its setter, while each
 * DatasBean can only be read from outside.
 */
package com.ralrevel.module_main.bean;

import java.util.List;

/**
 * Accounts of a game for sale.
 */
public class GameDetailTradeBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /** One account for sale. */
    public static class DatasBean {
        private String gimg;
        private String title;
        private String sname;
        private String gname;
        /**
         * pay and price are strings, so amounts are not parsed or compared as numbers here.
         */
        private String pay;
        private String price;
        private String gtype;
        /**
         * trade and gtype are kept as raw text, and this class attaches no meaning to them.
         */
        private String trade;

        public String getGimg() {
            return gimg;
        }

        public String getTitle() {
            return title;
        }

        public String getSname() {
            return sname;
        }

        public String getGname() {
            return gname;
        }

        public String getPay() {
            return pay;
        }

        public String getPrice() {
            return price;
        }

        public String getGtype() {
            return gtype;
        }

        public String getTrade() {
            return trade;
        }
    }
}
