/*
 * Holds one goods row with editable comment, name, option, price and quantity text, and passes it
 * between Android components as a Parcelable by writing itself as one JSON string that Gson parses
 * back.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class OrderGoodsBean implements Parcelable {

    /**
     * Transient, so Gson leaves it out of that string and it does not survive the round trip; it
     * has a getter but no setter here.
     */
    private transient com.peldetec.libdata.adapter.AddPicAdapter addPicAdapter;
    /**
     * Public fields can be changed directly or through the setters; either way the value is
     * carried through the parcel.
     */
    public String comment;
    private String cover;
    public String name;
    public String option_name;
    public String price;
    public String quantity;

    public com.peldetec.libdata.adapter.AddPicAdapter getAddPicAdapter() {
        return addPicAdapter;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), OrderGoodsBean.class);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with the single readString in CREATOR.
        dest.writeString(new Gson().toJson(this));
    }

}
