/*
 * Bundles two independent records: coupon counts split into usable, unusable and used, and a group
 * record with a name, people count, level id and discount. Each sits behind a plain getter and
 * setter on the outer object and is null until set. No code here relates the counts to each other
 * or to the group.
 */
package com.peldetec.libdata.mybean;

public class CouponNumInfo {

    private CouponInfoBean coupon_info;
    private GroupJoinBean GroupJoin;

    public CouponInfoBean getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(CouponInfoBean coupon_info) {
        this.coupon_info = coupon_info;
    }

    public GroupJoinBean getGroupJoin() {
        return GroupJoin;
    }

    public void setGroupJoin(GroupJoinBean GroupJoin) {
        this.GroupJoin = GroupJoin;
    }

    /**
     * All three counts are ints that start at 0, and nothing enforces that they are non-negative
     * or that they add up to any total.
     */
    public static class CouponInfoBean {

        private int usableCoupon;
        private int unusableCoupon;
        private int usedCoupon;

        public int getUsableCoupon() {
            return usableCoupon;
        }

        public void setUsableCoupon(int usableCoupon) {
            this.usableCoupon = usableCoupon;
        }

        public int getUsedCoupon() {
            return usedCoupon;
        }

        public void setUsedCoupon(int usedCoupon) {
            this.usedCoupon = usedCoupon;
        }

        public int getUnusableCoupon() {
            return unusableCoupon;
        }

        public void setUnusableCoupon(int unusableCoupon) {
            this.unusableCoupon = unusableCoupon;
        }
    }

    public static class GroupJoinBean {

        private String name;
        private int people_number;
        private int level_id;
        /**
         * discount is a double, so a value such as 0.1 is stored only approximately, and this
         * class fixes no scale for it.
         */
        private double discount;

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

    }
}
