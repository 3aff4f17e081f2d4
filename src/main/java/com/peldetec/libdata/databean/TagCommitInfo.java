/*
 * Carries a picture reference, a list of TagModel entries and an int type, and can be passed
 * through an Android Parcel. writeToParcel writes the picture, the tag list and the type in that
 * order. The Parcel constructor reads them back in the same order, using TagModel.CREATOR to
 * rebuild the list, so the two must change together.
 */
package com.peldetec.libdata.databean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TagCommitInfo implements Parcelable {

    private String picture;
    private List<TagModel> tag;
    private int type;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The read order must match writeToParcel exactly, or each later field picks up the wrong
     * data.
     */
    protected TagCommitInfo(Parcel in) {
        picture = in.readString();
        tag = in.createTypedArrayList(TagModel.CREATOR);
        type=in.readInt();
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

    public void setTagModel(List<TagModel> tag) {
        this.tag = tag;
    }

    public TagCommitInfo(String picture, List<TagModel> tag, int type) {
        this.picture = picture;
        this.tag = tag;
        this.type = type;
    }

    /**
     * Leaves picture and tag null and type 0.
     */
    public TagCommitInfo() {

    }

    /**
     * Gives the same result as the other three-argument constructor. Only the parameter order
     * differs, so the argument types decide which overload is called.
     */
    public TagCommitInfo(String picture, int type, List<TagModel> tag) {
        this.picture = picture;
        this.type = type;
        this.tag = tag;

    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(picture);
        parcel.writeTypedList(tag);
        parcel.writeInt(type);
    }
}
