/*
 * Models one page of the recharge coupon game list: data holds one DataBean per game, with its id,
 * name, image and two nested counts.
 */
package com.ralrevel.module_gift.bean;

import java.util.List;

/** The games with recharge coupons, a page of them. */
public class RechargeCouponBean {
    /**
     * Has no getter, so nothing outside this class reads total.
     */
    private int total;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int xy_gid;
        private String xy_game_name;
        private String xy_game_img;
        /**
         * Either nested bean is null unless it is filled in, so callers check it before calling
         * getCount.
         */
        private XyZhekouBean xy_zhekou;
        private XyDaijinBean xy_daijin;

        public int getXy_gid() {
            return xy_gid;
        }

        public String getXy_game_name() {
            return xy_game_name;
        }

        public String getXy_game_img() {
            return xy_game_img;
        }

        public XyZhekouBean getXy_zhekou() {
            return xy_zhekou;
        }

        public XyDaijinBean getXy_daijin() {
            return xy_daijin;
        }

        /** The game's discount coupons. */
        public static class XyZhekouBean {
            /**
             * Starts at 0 until it is set.
             */
            private int count;

            public int getCount() {
                return count;
            }
        }

        /** The game's money coupons. */
        public static class XyDaijinBean {
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
