/*
 * Holds a continuous_sign_day count, an is_sign_today flag, currency values, and three nested
 * parts: a day list, a product list and a share object. Everything is read through getters only,
 * so each field stays null or zero until filled by reflection.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class SignCusInfo {

    private int continuous_sign_day;
    private List<DayBean> day;
    /**
     * expired_platform_currency is a double while platform_currency is a String, so combining them
     * needs the String parsed first, e.g. "12.5" to 12.5.
     */
    private double expired_platform_currency;
    private String expired_platform_currency_time;
    /**
     * is_sign_today is a primitive int, so an absent flag and a 0 cannot be told apart.
     */
    private int is_sign_today;
    private String platform_currency;
    private List<ProductBean> product;
    private ShareBean share;

    public int getContinuous_sign_day() {
        return continuous_sign_day;
    }

    public List<DayBean> getDay() {
        return day;
    }

    public double getExpired_platform_currency() {
        return expired_platform_currency;
    }

    public String getExpired_platform_currency_time() {
        return expired_platform_currency_time;
    }

    public int getIs_sign_today() {
        return is_sign_today;
    }

    public String getPlatform_currency() {
        return platform_currency;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class DayBean {

        private String reward;

        public String getReward() {
            return reward;
        }
    }

    /**
     * Declares the same five String fields as the coupon and goods entries of KhExchangeGoodsInfo,
     * but as its own type.
     */
    public static class ProductBean {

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

    /**
     * Has the same six fields as SignInfo.ShareBean and HomeRankingInfo's RedPacketBean.ShareBean,
     * yet is a distinct class.
     */
    public static class ShareBean {

        private String share_big_image;
        private String share_desc;
        private String share_image;
        private String share_logo;
        private String share_title;
        private String share_url;

        public String getShare_big_image() {
            return share_big_image;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
