/*
 * Groups two nested records: coupon counts split into usable, used and unusable, and a
 * GroupJoinBean with a name, people count, level id and discount.
 */
package com.peldetec.libdata.databean;

public class CouponNumInfo {

    private CouponInfoBean coupon_info;
    /**
     * Unlike the other fields, this name starts with an uppercase letter; getGroupJoin and
     * setGroupJoin read and write it, and the setter assigns without this because its parameter
     * groupJoin differs in case.
     */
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

    public void setGroupJoin(GroupJoinBean groupJoin) {
        GroupJoin = groupJoin;
    }

    public static class CouponInfoBean {
        /**
         * Three separate ints with no computed total; a total must be summed, e.g. 3 usable, 1
         * used and 2 unusable give 6.
         */
        private int usableCoupon;
        private int usedCoupon;
        private int unusableCoupon;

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

        private int people_number;
        private String name;
        private int level_id;
        /**
         * A double, so a value such as 0.1 is held in binary floating point and may not be exact;
         * nothing here limits its range.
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
