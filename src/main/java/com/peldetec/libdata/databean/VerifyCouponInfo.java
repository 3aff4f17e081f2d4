/*
 * Carries the result of a coupon verification as a tree of Parcelable objects, so it can be passed
 * between Android components: the outer object wraps one CouponCodeBean, which holds the coupon's
 * fields and a list of per-goods discount entries. At every level, writeToParcel writes the fields
 * and the protected Parcel constructor reads them back in the same order, and each class's CREATOR
 * is what Android calls to rebuild it. The read and write sequences must stay matched field for
 * field, because a Parcel stores values by position, not by name.
 */
package com.peldetec.libdata.databean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.libdata.bean.order.ConcessionBean;

import java.util.List;

public class VerifyCouponInfo implements Parcelable {

    public CouponCodeBean getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(CouponCodeBean coupon_code) {
        this.coupon_code = coupon_code;
    }

    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable in the
     * constructor returns null for it.
     */
    private CouponCodeBean coupon_code;

    /**
     * Reads back the single value that writeToParcel writes. The class loader passed here is used
     * to resolve the Parcelable class whose name is stored in the parcel.
     */
    protected VerifyCouponInfo(Parcel in) {
        coupon_code = in.readParcelable(ConcessionBean.CouponCodeBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(coupon_code, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no value in this object holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels the object, so renaming
     * it or making it non-static breaks the restore.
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
     * Holds one coupon's identifiers, amounts and flags, plus the per-goods discounts. Amounts are
     * stored mostly as strings, except total_goods_discount_amount, which is a double, and amount,
     * which is an int.
     */
    public static class CouponCodeBean implements Parcelable {

        private String coupon_code_id;
        private String code;
        private String name;
        private double total_goods_discount_amount;
        private String total_discount_amount;
        private String limit;
        private int amount;
        private int is_discount;
        /**
         * Written with writeTypedList and read with createTypedArrayList, so a null list is
         * restored as null, not as an empty list.
         */
        private List<GoodsDiscountBean> goods_discount;

        /**
         * Reads fields in exactly the order writeToParcel writes them. For example, swapping code
         * and name on one side only would silently exchange their values, and moving the double
         * read would misread the following bytes.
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
            // createTypedArrayList reads the count written by writeTypedList and builds each
            // element through GoodsDiscountBean.CREATOR. A count of -1, which is written for a
            // null list, gives null.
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coupon_code_id);
            dest.writeString(code);
            dest.writeString(name);
            dest.writeDouble(total_goods_discount_amount);
            dest.writeString(total_discount_amount);
            dest.writeString(limit);
            dest.writeInt(amount);
            dest.writeInt(is_discount);
            // Writes the element count and then each element through its own writeToParcel, so
            // GoodsDiscountBean's field order matters here too.
            dest.writeTypedList(goods_discount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
     * Holds one discount entry per goods item. It is nested inside CouponCodeBean, and its CREATOR
     * is declared before its fields, which does not affect how it works.
     */
    public static class GoodsDiscountBean implements Parcelable{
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
            private String goods_id;
            private String discount_amount;
            private String discount_price;
            private int is_discount;

            /**
             * Reads the four fields in the order used by writeToParcel below: three strings, then
             * the int flag.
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
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goods_id);
                dest.writeString(discount_amount);
                dest.writeString(discount_price);
                dest.writeInt(is_discount);
            }
        }
    }
}
