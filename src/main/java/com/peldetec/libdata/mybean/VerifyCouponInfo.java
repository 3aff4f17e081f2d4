/*
 * Wraps one coupon record and makes every level Parcelable, so the whole tree can cross an Android
 * Parcel. The record holds its codes, name, amounts, a discount flag and a per-goods discount
 * list. Writing goes downward: VerifyCouponInfo writes the coupon with writeParcelable, the coupon
 * writes its fields and then its goods list with writeTypedList, and that call writes each
 * GoodsDiscountBean. Reading follows the same path through each CREATOR. At every level the Parcel
 * constructor and writeToParcel must keep the same field order and the same read and write types.
 */
package com.peldetec.libdata.mybean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.libdata.bean.order.ConcessionBean;

import java.util.List;

public class VerifyCouponInfo implements Parcelable {

    /**
     * Rebuilds an instance through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested length.
     */
    public static final Creator<VerifyCouponInfo> CREATOR = new Creator<VerifyCouponInfo>() {
        @Override
        public VerifyCouponInfo createFromParcel(Parcel in) {
            return new VerifyCouponInfo(in);
        }

        @Override
        public VerifyCouponInfo[] newArray(int size) {
            return new VerifyCouponInfo[size];
        }
    };
    /**
     * coupon_code : {"coupon_code_id":"1","code":"MFZ0128RCZ","name":"红十字会红包","total_goods_discount_amount":"1900.00","total_discount_amount":"2800.00","limit":"25年后使用","amount":"3399.00","is_discount":1,"goods_discount":[{"goods_id":"1","discount_amount":"1500.00","discount_price":"599.00","is_discount":1},{"goods_id":"2","discount_amount":"400.00","discount_price":"2500.00","is_discount":1}]}
     */

    private CouponCodeBean coupon_code;

    public CouponCodeBean getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(CouponCodeBean coupon_code) {
        this.coupon_code = coupon_code;
    }

    /**
     * Reads the coupon that writeParcelable wrote. The class loader given here resolves the class
     * name stored ahead of the coupon's fields. A coupon written as null is read back as null.
     */
    protected VerifyCouponInfo(Parcel in) {
        coupon_code = in.readParcelable(ConcessionBean.CouponCodeBean.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the flags on unchanged, so the nested coupon's writeToParcel receives the same value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(coupon_code, i);
    }

    /**
     * Holds one coupon's fields in the order that both its Parcel constructor and writeToParcel
     * use. That order is: id, code and name; the goods discount total as a double; the overall
     * discount total and the limit as strings; the amount and discount flag as ints; and finally
     * the goods list.
     */
    public static class CouponCodeBean implements Parcelable {

        public static final Creator<CouponCodeBean> CREATOR = new Creator<CouponCodeBean>() {
            @Override
            public CouponCodeBean createFromParcel(Parcel in) {
                return new CouponCodeBean(in);
            }

            @Override
            public CouponCodeBean[] newArray(int size) {
                return new CouponCodeBean[size];
            }
        };
        /**
         * coupon_code_id : 1
         * code : MFZ0128RCZ
         * name : 红十字会红包
         * total_goods_discount_amount : 1900.00
         * total_discount_amount : 2800.00
         * limit : 25年后使用
         * amount : 3399.00
         * is_discount : 1
         * goods_discount : [{"goods_id":"1","discount_amount":"1500.00","discount_price":"599.00","is_discount":1},{"goods_id":"2","discount_amount":"400.00","discount_price":"2500.00","is_discount":1}]
         */

        private String coupon_code_id;
        private String code;
        private String name;
        /**
         * Kept as a double and carried by writeDouble and readDouble, while the overall discount
         * total beside it stays a string.
         */
        private double total_goods_discount_amount;
        private String total_discount_amount;
        private String limit;
        private int amount;
        private int is_discount;
        private List<GoodsDiscountBean> goods_discount;

        /**
         * Each read mirrors one write in writeToParcel. Adding, removing or reordering a field on
         * one side but not the other shifts every later read and yields wrong values.
         */
        protected CouponCodeBean(Parcel in) {
            coupon_code_id = in.readString();
            code = in.readString();
            name = in.readString();
            total_goods_discount_amount = in.readDouble();
            total_discount_amount = in.readString();
            limit = in.readString();
            amount = in.readInt();
            is_discount = in.readInt();
            // createTypedArrayList reads the element count written by writeTypedList and builds
            // each element through GoodsDiscountBean.CREATOR. A count of -1, which is written for
            // a null list, gives null here rather than an empty list.
            goods_discount = in.createTypedArrayList(GoodsDiscountBean.CREATOR);
        }

        public String getCoupon_code_id() {
            return coupon_code_id;
        }

        public void setCoupon_code_id(String coupon_code_id) {
            this.coupon_code_id = coupon_code_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getTotal_goods_discount_amount() {
            return total_goods_discount_amount;
        }

        public void setTotal_goods_discount_amount(int total_goods_discount_amount) {
            this.total_goods_discount_amount = total_goods_discount_amount;
        }

        public String getTotal_discount_amount() {
            return total_discount_amount;
        }

        public void setTotal_discount_amount(String total_discount_amount) {
            this.total_discount_amount = total_discount_amount;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        public List<GoodsDiscountBean> getGoods_discount() {
            return goods_discount;
        }

        public void setGoods_discount(List<GoodsDiscountBean> goods_discount) {
            this.goods_discount = goods_discount;
        }

        /**
         * Returns 0 because neither the coupon nor its nested goods entries hold a file
         * descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The goods list is written last to match the constructor's final read; every earlier
         * field goes out in the constructor's order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(coupon_code_id);
            parcel.writeString(code);
            parcel.writeString(name);
            parcel.writeDouble(total_goods_discount_amount);
            parcel.writeString(total_discount_amount);
            parcel.writeString(limit);
            parcel.writeInt(amount);
            parcel.writeInt(is_discount);
            parcel.writeTypedList(goods_discount);
        }

        /**
         * Holds one product's discount: product id, discount amount and discounted price as
         * strings, plus an int flag, parcelled in that order.
         */
        public static class GoodsDiscountBean implements Parcelable {

            public static final Creator<GoodsDiscountBean> CREATOR = new Creator<GoodsDiscountBean>() {
                @Override
                public GoodsDiscountBean createFromParcel(Parcel in) {
                    return new GoodsDiscountBean(in);
                }

                @Override
                public GoodsDiscountBean[] newArray(int size) {
                    return new GoodsDiscountBean[size];
                }
            };
            /**
             * goods_id : 1
             * discount_amount : 1500.00
             * discount_price : 599.00
             * is_discount : 1
             */

            private String goods_id;
            private String discount_amount;
            private String discount_price;
            private int is_discount;

            /**
             * Reads the three strings and then the int, matching writeToParcel field for field.
             */
            protected GoodsDiscountBean(Parcel in) {
                goods_id = in.readString();
                discount_amount = in.readString();
                discount_price = in.readString();
                is_discount = in.readInt();
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(int is_discount) {
                this.is_discount = is_discount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(goods_id);
                parcel.writeString(discount_amount);
                parcel.writeString(discount_price);
                parcel.writeInt(is_discount);
            }
        }
    }
}
