/*
 * Pairs one picture string with a list of TagModel entries and makes them Parcelable, so both can
 * cross an Android Parcel. writeToParcel writes the picture and then the list. CREATOR's Parcel
 * constructor reads them back in that same order.
 */
package com.peldetec.libdata.mybean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.libdata.databean.TagModel;

import java.util.List;

public class TagCommitInfo implements Parcelable {

    private String picture;
    private List<TagModel> tag;

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A null list written by
     * writeTypedList comes back here as null, not as an empty list.
     */
    protected TagCommitInfo(Parcel in) {
        picture = in.readString();
        tag = in.createTypedArrayList(TagModel.CREATOR);
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<TagModel> getTagModel() {
        return tag;
    }

    public void setTagModel(List<TagModel> tagModel) {
        this.tag = tagModel;
    }

    public TagCommitInfo(String picture, List<TagModel> tagModel) {
        this.picture = picture;
        this.tag = tagModel;
    }

    public TagCommitInfo() {
    }

    @Override
    public String toString() {
        return "TagCommitInfo{" +
                "picture='" + picture + '\'' +
                ", tag=" + tag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picture);
        dest.writeTypedList(tag);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an empty array
     * of the requested length.
     */
    public static final Creator<TagCommitInfo> CREATOR = new Creator<TagCommitInfo>() {
        @Override
        public TagCommitInfo createFromParcel(Parcel in) {
            return new TagCommitInfo(in);
        }

        @Override
        public TagCommitInfo[] newArray(int size) {
            return new TagCommitInfo[size];
        }
    };
}
