/*
 * Serves only as a namespace. CouponsInfo and CouponBean declare no fields, and the data sits in
 * the two innermost classes, Coupons and UnCouponsBean.
 */
package com.peldetec.libdata.bean.order;

public class CouponsInfo {

    public static class CouponBean {

        public static class Coupons {

            private int amount;
            /**
             * choose is the only public, settable field, so selection state is stored on the
             * coupon itself. Nothing here stops several Coupons in one list from being chosen at
             * once.
             */
            public boolean choose;
            private int coupon_id;
            private int date_end;
            private int date_start;
            private String name;

            public int getAmount() {
                return amount;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public int getDate_end() {
                return date_end;
            }

            public int getDate_start() {
                return date_start;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Unlike in Coupons, amount here is a string, and there is no coupon_id or choose flag.
         */
        public static class UnCouponsBean {

            private String amount;
            private int date_end;
            private int date_start;
            private String name;

            public String getAmount() {
                return amount;
            }

            public int getDate_end() {
                return date_end;
            }

            public int getDate_start() {
                return date_start;
            }

            public String getName() {
                return name;
            }
        }
    }
}
