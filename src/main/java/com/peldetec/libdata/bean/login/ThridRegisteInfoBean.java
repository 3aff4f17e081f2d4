/*
 * Wraps a CustomerBean and a result String so they can travel through an Android Parcel;
 * writeToParcel and the Parcel constructor must handle the two fields in the same order.
 */
package com.peldetec.libdata.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class ThridRegisteInfoBean implements Parcelable {

    private CustomerBean customer;
    private String result;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Rebuilds instances through the protected constructor; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<ThridRegisteInfoBean> CREATOR = new Creator<ThridRegisteInfoBean>() {
        @Override
        public ThridRegisteInfoBean createFromParcel(Parcel source) {
            return new ThridRegisteInfoBean(source);
        }

        @Override
        public ThridRegisteInfoBean[] newArray(int size) {
            return new ThridRegisteInfoBean[size];
        }
    };

    /**
     * The only constructor, so outside this package and its subclasses new instances come from
     * CREATOR; it reads customer before result to mirror writeToParcel, and swapping either side
     * would read the wrong data into each field.
     */
    protected ThridRegisteInfoBean(Parcel in) {
        this.customer = in.readParcelable(CustomerBean.class.getClassLoader());
        this.result = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customer, flags);
        dest.writeString(this.result);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
