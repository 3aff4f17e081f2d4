/*
 * Describes one tag with a goods id, content text, an int orientation and x and y coordinates as
 * floats. All of these sit in public fields that callers can set directly. The class is
 * Parcelable, so it can travel inside TagCommitInfo's list, and toString prints all five fields
 * for logging.
 */
package com.peldetec.libdata.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class TagModel implements Parcelable {
    @Override
    public String toString() {
        return "TagModel{" +
                "goods_id='" + goods_id + '\'' +
                ", content='" + content + '\'' +
                ", orientation=" + orientation +
                ", coordinate_x=" + coordinate_x +
                ", coordinate_y=" + coordinate_y +
                '}';
    }

    public String goods_id;
    public String content;
    public int orientation;
    public float coordinate_x;
    public float coordinate_y;

    /**
     * Reads the five fields in the order writeToParcel writes them. Reordering either side alone
     * corrupts every field after the point of change.
     */
    protected TagModel(Parcel in) {
        goods_id = in.readString();
        content = in.readString();
        orientation = in.readInt();
        coordinate_x = in.readFloat();
        coordinate_y = in.readFloat();
    }

    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel in) {
            return new TagModel(in);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(goods_id);
        parcel.writeString(content);
        parcel.writeInt(orientation);
        parcel.writeFloat(coordinate_x);
        parcel.writeFloat(coordinate_y);
    }

    /**
     * The only public constructor, so any code outside the parcel path must supply all five
     * values.
     */
    public TagModel(String goods_id, String content, int orientation, float coordinate_x, float coordinate_y) {
        this.goods_id = goods_id;
        this.content = content;
        this.orientation = orientation;
        this.coordinate_x = coordinate_x;
        this.coordinate_y = coordinate_y;
    }
}
