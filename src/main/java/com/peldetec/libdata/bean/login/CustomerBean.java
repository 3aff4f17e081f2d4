/*
 * Lets this type, which declares no fields of its own, cross Android Parcel boundaries by writing
 * the whole object as one Gson JSON string and rebuilding it from that string.
 */
package com.peldetec.libdata.bean.login;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class CustomerBean implements Parcelable {

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CustomerBean.class);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay paired with createFromParcel: exactly one string is written here and exactly one
     * is read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

}
