/*
 * Holds a list of saved addresses, each an AddressBean that can cross Android component boundaries
 * as a Parcelable. Parceling does not copy fields one by one: writeToParcel turns the whole bean
 * into one JSON string with Gson, and CREATOR reads one string back and parses it into a new bean.
 * The write and read must therefore stay paired, one string each, and any field Gson can serialize
 * survives the trip. The outer list holder is not Parcelable itself.
 */
package com.peldetec.libdata.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class AddressListBean {

    private List<AddressBean> address;

    public List<AddressBean> getAddress() {
        return address;
    }

    public static class AddressBean implements Parcelable {

        private String address1;
        private String address_id;
        private String city;
        private String country_id;
        private String country_name;
        private String county_id;
        private String countyname;
        private String email;
        private String first_name;
        private String last_name;
        private String name;
        private String phone;
        private String placename;
        private String placename_id;
        private String region_id;
        private String region_name;
        /**
         * status is the only int field; all others are strings, and any left unset read as null.
         */
        private int status;
        private String zipcode;

        public String getAddress1() {
            return address1;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getCity() {
            return city;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getCounty_id() {
            return county_id;
        }

        public String getCountyname() {
            return countyname;
        }

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlacename() {
            return placename;
        }

        public String getPlacename_id() {
            return placename_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public int getStatus() {
            return status;
        }

        public String getZipcode() {
            return zipcode;
        }

        /**
         * Android uses this static CREATOR to rebuild beans from a Parcel; it must stay public
         * static final and named CREATOR.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel in) {
                // Reads exactly the one string written by writeToParcel and parses it into a fresh
                // bean with a new Gson instance, so the result is a separate object, not the one
                // that was written.
                return new Gson().fromJson(in.readString(), AddressBean.class);
            }

            @Override
            public AddressBean[] newArray(int size) {
                // Only allocates the array; the entries stay null until the framework fills them.
                return new AddressBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only a string and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the entire bean as a single JSON string; Gson omits null fields by default,
            // so they come back null after reading.
            dest.writeString(new Gson().toJson(this));
        }

    }
}
