/*
 * Declares no fields of its own; its content is the nested CouponBean, which splits coupons into
 * two lists, usable ones with shop and id details and unusable ones with only dates and a limit.
 * Both lists are read-only and null until filled by direct field writes such as reflection-based
 * JSON binding.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class PostageInfo {

    public static class CouponBean {

        private List<CouponBean.Coupons> coupons;
        private List<CouponBean.UnCouponsBean> unCoupons;

        public List<CouponBean.Coupons> getCoupons() {
            return coupons;
        }

        public List<CouponBean.UnCouponsBean> getUnCoupons() {
            return unCoupons;
        }

        public static class Coupons {

            /**
             * choose is the only mutable state in this file: it is public and has a setter, so it
             * can be flipped after binding, and it starts false. Toggling one coupon does not
             * clear others; any single-choice rule must be kept by the caller.
             */
            public boolean choose;
            private int customer_mail_id;
            /**
             * date_end and date_start are ints with no unit stated here, and limit is an int; all
             * read 0 when absent.
             */
            private int date_end;
            private int date_start;
            private int limit;
            private String shop_name;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getCustomer_mail_id() {
                return customer_mail_id;
            }

            public int getDate_end() {
                return date_end;
            }

            public int getDate_start() {
                return date_start;
            }

            public int getLimit() {
                return limit;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        /**
         * Holds the same date and limit fields as Coupons but no id, shop name or choose flag.
         */
        public static class UnCouponsBean {

            private int date_end;
            private int date_start;
            private int limit;

            public int getDate_end() {
                return date_end;
            }

            public int getDate_start() {
                return date_start;
            }

            public int getLimit() {
                return limit;
            }
        }
    }
}
