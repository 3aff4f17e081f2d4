/*
 * Wraps one optional CouponCodeBean so it can travel between Android components as a Parcelable.
 * Writing stores the nested bean with writeParcelable, and the Parcel constructor reads it back
 * with the nested class's loader. CouponCodeBean writes its four strings and then a double, and
 * its only constructor reads them back in that same order. So the two sides of each type must
 * change together.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ConcessionBean implements Parcelable {


    /**
     * Rebuilds instances through the public Parcel constructor; newArray only sizes the array and
     * leaves every slot null.
     */
    public static final Parcelable.Creator<ConcessionBean> CREATOR = new Parcelable.Creator<ConcessionBean>() {
        @Override
        public ConcessionBean createFromParcel(Parcel source) {
            return new ConcessionBean(source);
        }

        @Override
        public ConcessionBean[] newArray(int size) {
            return new ConcessionBean[size];
        }
    };

    /**
     * Its only constructor takes a Parcel, so code outside its package and subclasses obtains
     * instances through CREATOR.
     */
    public static class CouponCodeBean implements Parcelable {
        /**
         * coupon_code_id : 1
         * code : 001
         * name : 满30减3
         * amount : 3
         * limit : 0.00
         */

        private String coupon_code_id;
        private String code;
        private String name;
        private String amount;
        private double limit;


        /**
         * Reads fields in exactly the order writeToParcel wrote them. A field added to one method
         * must be added at the same position in the other, or every later value is read from the
         * wrong offset.
         */
        protected CouponCodeBean(Parcel in) {
            coupon_code_id = in.readString();
            code = in.readString();
            name = in.readString();
            amount = in.readString();
            // limit is the only double and is read last, matching its last place in writeToParcel;
            // amount stays a String.
            limit = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coupon_code_id);
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(amount);
            dest.writeDouble(limit);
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public double getLimit() {
            return limit;
        }

        public void setLimit(double limit) {
            this.limit = limit;
        }
    }

    /**
     * Null after the no-argument constructor until setCoupon_code is called.
     */
    private CouponCodeBean coupon_code;

    public ConcessionBean() {
    }

    public ConcessionBean(Parcel in) {
       // The nested class's loader is passed so the recorded class name can be resolved; a null
       // written by writeParcelable reads back as null.
       coupon_code = in.readParcelable(CouponCodeBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents and accepts a null
        // coupon_code.
        dest.writeParcelable(coupon_code,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CouponCodeBean getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(CouponCodeBean coupon_code) {
        this.coupon_code = coupon_code;
    }
}
