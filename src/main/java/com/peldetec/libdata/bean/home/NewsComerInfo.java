/*
 * Gathers seven sections into one object. activity, coupons, gift_package_background and share are
 * single objects, while gift_package, hot_activity and xin_recruits_exclusive_category are lists.
 * Most nested classes wrap one or two Strings, and HotActivityBean links out to the package's
 * top-level JumpValueBean. No field has a setter, so each stays null or zero unless filled by
 * reflection.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class NewsComerInfo {

    private ActivityBean activity;
    private CouponsBeanX coupons;
    private List<GiftPackageBean> gift_package;
    private GiftPackageBackgroundBean gift_package_background;
    private List<HotActivityBean> hot_activity;
    /**
     * Refers by full name to the ShareBean in the app package; several other classes in this
     * package declare their own nested ShareBean, and this field is not any of those.
     */
    private com.peldetec.libdata.bean.app.ShareBean share;
    private List<XinRecruitsExclusiveCategoryBean> xin_recruits_exclusive_category;

    public ActivityBean getActivity() {
        return activity;
    }

    public CouponsBeanX getCoupons() {
        return coupons;
    }

    public List<GiftPackageBean> getGift_package() {
        return gift_package;
    }

    public GiftPackageBackgroundBean getGift_package_background() {
        return gift_package_background;
    }

    public List<HotActivityBean> getHot_activity() {
        return hot_activity;
    }

    public com.peldetec.libdata.bean.app.ShareBean getShare() {
        return share;
    }

    public List<XinRecruitsExclusiveCategoryBean> getXin_recruits_exclusive_category() {
        return xin_recruits_exclusive_category;
    }

    public static class ActivityBean {

        private String app_pic;

        public String getApp_pic() {
            return app_pic;
        }
    }

    /**
     * Wraps a single String; the chain getCoupons().getXin_customer_coupons() fails on the first
     * step if coupons was never filled.
     */
    public static class CouponsBeanX {

        private String xin_customer_coupons;

        public String getXin_customer_coupons() {
            return xin_customer_coupons;
        }
    }

    public static class GiftPackageBackgroundBean {

        private String xin_customer_gift_package_background;

        public String getXin_customer_gift_package_background() {
            return xin_customer_gift_package_background;
        }
    }

    public static class GiftPackageBean {

        private String goods_id;
        private String xin_customer_gift_package;

        public String getGoods_id() {
            return goods_id;
        }

        public String getXin_customer_gift_package() {
            return xin_customer_gift_package;
        }
    }

    public static class HotActivityBean {

        /**
         * action_id is an int, while the linked JumpValueBean keeps its own action_id as a String,
         * so the two are separate values of different types.
         */
        private int action_id;
        private String app_xin_recruits_exclusive_pic;
        private JumpValueBean jump_value;

        public int getAction_id() {
            return action_id;
        }

        public String getApp_xin_recruits_exclusive_pic() {
            return app_xin_recruits_exclusive_pic;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }
    }

    public static class XinRecruitsExclusiveCategoryBean {

        private String xin_recruits_category_id;
        private String xin_recruits_category_name;

        public String getXin_recruits_category_id() {
            return xin_recruits_category_id;
        }

        public String getXin_recruits_category_name() {
            return xin_recruits_category_name;
        }
    }
}
