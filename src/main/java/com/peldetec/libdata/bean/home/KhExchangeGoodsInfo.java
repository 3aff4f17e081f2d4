/*
 * Holds two lists, coupon and goods, whose element classes declare the same five String fields but
 * are separate types. A value from one list cannot be assigned to the other's type without copying
 * fields across, and the same five fields appear again in SignCusInfo.ProductBean.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class KhExchangeGoodsInfo {

    /**
     * Both getters return the stored lists themselves; a list is null if never filled, so callers
     * check before iterating.
     */
    private List<CouponBean> coupon;
    private List<GoodsBean> goods;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class CouponBean {

        private String image;
        private String name;
        private String object_id;
        /**
         * platform_currency_exchange is a String, so it needs parsing before any arithmetic.
         */
        private String platform_currency_exchange;
        private String type;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getObject_id() {
            return object_id;
        }

        public String getPlatform_currency_exchange() {
            return platform_currency_exchange;
        }

        public String getType() {
            return type;
        }
    }

    public static class GoodsBean {

        private String image;
        private String name;
        private String object_id;
        private String platform_currency_exchange;
        private String type;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getObject_id() {
            return object_id;
        }

        public String getPlatform_currency_exchange() {
            return platform_currency_exchange;
        }

        public String getType() {
            return type;
        }
    }
}
