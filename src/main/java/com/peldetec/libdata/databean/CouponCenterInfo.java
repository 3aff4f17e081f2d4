/*
 * Describes a coupon centre page as a top picture string plus a list of CouponBean entries. Each
 * CouponBean holds group data (name, shop id, shop name and a nested coupon_list of
 * CouponListBean). It also holds the fields of a single coupon, including an action id and a jump
 * value, so one type carries both shapes. KouhighCouponBean declares no members. Every field is
 * read-only here and stays null or zero until filled from outside the class.
 */
package com.peldetec.libdata.databean;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

public class CouponCenterInfo {

    private List<CouponBean> coupon;
    private String top_pic;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public String getTop_pic() {
        return top_pic;
    }

    public static class CouponBean {

        /**
         * The nested coupons are kept apart from the single-coupon fields below, which belong to
         * the CouponBean itself, so readers must pick the level they need.
         */
        private List<CouponBean.CouponListBean> coupon_list;
        private String name;
        /**
         * shop_id is an int here, while FollowAllInfo and the personal beans keep shop ids as
         * strings, so ids need converting when passed between them.
         */
        private int shop_id;
        private String shop_name;
        // one coupon of the coupon centre (CouponDetailAdapter): name is its name
        private String coupon_id;
        /**
         * preferential_amount is a double here, while many other beans keep money as strings.
         */
        private double preferential_amount;
        private String use_restrictions;
        private String end_date;
        /**
         * Status and action id are raw ints that default to 0 when never assigned.
         */
        private int status;
        private int action_id;
        /**
         * Uses JumpValueBean from the home package, and it is null unless filled, so check it
         * before reading from it.
         */
        private JumpValueBean jump_value;

        public String getCoupon_id() {
            return coupon_id;
        }

        public double getPreferential_amount() {
            return preferential_amount;
        }

        public String getUse_restrictions() {
            return use_restrictions;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getStatus() {
            return status;
        }

        public int getAction_id() {
            return action_id;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }

        public List<CouponBean.CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public String getName() {
            return name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * One coupon within a CouponBean's coupon_list. Compared with the single-coupon fields on
         * CouponBean, it adds a coupon name, an int type code and a start date.
         */
        public static class CouponListBean {

            private String coupon_id;
            private String coupon_name;
            private int coupon_type;
            private String end_date;
            private double preferential_amount;
            private String start_date;
            private int status;
            private String use_restrictions;

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public String getEnd_date() {
                return end_date;
            }

            public double getPreferential_amount() {
                return preferential_amount;
            }

            public String getStart_date() {
                return start_date;
            }

            public int getStatus() {
                return status;
            }

            public String getUse_restrictions() {
                return use_restrictions;
            }
        }
    }

    /**
     * Declares no members, so its instances carry no data.
     */
    public static class KouhighCouponBean {
    }
}
