/*
 * Carries a route name plus an optional Bundle and Intent, and moves all three across a Parcel.
 * writeToParcel and createFromParcel use the same order: name, bundle, intent. The intent has no
 * setter, so apart from writes to its public field it is filled only when a RouterInfo is
 * unparcelled.
 */
package com.peldetec.libdata.bean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class RouterInfo implements Parcelable {

    public String arouterName;
    /**
     * transient keeps bundle and intent out of Java serialization and out of Gson's default field
     * mapping; the Parcel path writes them explicitly instead.
     */
    public transient android.os.Bundle bundle;
    public transient android.content.Intent intent;

    public String getArouterName() {
        return arouterName;
    }

    public void setArouterName(String arouterName) {
        this.arouterName = arouterName;
    }

    public android.os.Bundle getBundle() {
        return bundle;
    }

    public void setBundle(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public android.content.Intent getIntent() {
        return intent;
    }

    public static final Creator<RouterInfo> CREATOR = new Creator<RouterInfo>() {
        @Override
        public RouterInfo createFromParcel(Parcel in) {
            RouterInfo info = new RouterInfo();
            info.arouterName = in.readString();
            info.bundle = in.readBundle(RouterInfo.class.getClassLoader());
            info.intent = in.readParcelable(Intent.class.getClassLoader());
            return info;
        }

        @Override
        public RouterInfo[] newArray(int size) {
            return new RouterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back by position, so change this order only together with
        // createFromParcel.
        dest.writeString(arouterName);
        dest.writeBundle(bundle);
        dest.writeParcelable(intent, flags);
    }
}
