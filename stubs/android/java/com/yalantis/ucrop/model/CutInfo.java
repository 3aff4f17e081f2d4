// Stand-in for uCrop's cropped-image record (source path, cropped path and cropped size), passed between screens.
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable, with a four-argument constructor, unlike uCrop's CutInfo, which has a no-argument
 * constructor, setters and more fields such as the mime type and offsets.
 */
public class CutInfo implements Parcelable {
    private final String path;
    private final String cutPath;
    private final int imageWidth;
    private final int imageHeight;

    public CutInfo(String path, String cutPath, int imageWidth, int imageHeight) {
        this.path = path;
        this.cutPath = cutPath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
    }

    public static final Creator<CutInfo> CREATOR = new Creator<CutInfo>() {
        @Override
        public CutInfo createFromParcel(Parcel in) {
            return new CutInfo(in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public CutInfo[] newArray(int size) {
            return new CutInfo[size];
        }
    };
}
