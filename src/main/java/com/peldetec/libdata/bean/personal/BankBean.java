/*
 * Holds a list of cards, each with string details and an optional nested billing address. Only the
 * nested AddressDTO is Parcelable, and it parcels itself as one JSON string written and read back
 * with Gson, so it can be passed between Android components alone while CardBean and BankBean
 * cannot. All other fields are read-only and filled only by direct field writes such as
 * reflection-based JSON binding.
 */
package com.peldetec.libdata.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class BankBean {

    private List<CardBean> card;

    public List<CardBean> getCard() {
        return card;
    }

    public static class CardBean {

        private CardBean.AddressDTO address;
        /**
         * cardId and card_id are two separate fields bound from two different keys; each getter
         * returns only its own field, so a caller must know which key the source sends, and
         * likewise for number and numbers.
         */
        private String cardId;
        private String card_id;
        /**
         * date_overdue, expMonth and expYear are all strings with no parsing or checks here.
         */
        private String date_overdue;
        private String expMonth;
        private String expYear;
        private String firstName;
        private String lastName;
        private String name;
        private String number;
        private String numbers;

        public CardBean.AddressDTO getAddress() {
            return address;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getDate_overdue() {
            return date_overdue;
        }

        public String getExpMonth() {
            return expMonth;
        }

        public String getExpYear() {
            return expYear;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getNumbers() {
            return numbers;
        }

        /**
         * Parcels through one JSON string like AddressListBean.AddressBean, but holds camelCase
         * fields, so the two address types cannot be parsed from each other's JSON without losing
         * fields.
         */
        public static class AddressDTO implements Parcelable {

            private String address1;
            private String addressId;
            private String city;
            private String countryName;
            private String email;
            private String firstName;
            private String lastName;
            private String phone;
            private String regionName;

            public String getAddress1() {
                return address1;
            }

            public String getAddressId() {
                return addressId;
            }

            public String getCity() {
                return city;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getEmail() {
                return email;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getPhone() {
                return phone;
            }

            public String getRegionName() {
                return regionName;
            }

            /**
             * Must stay public static final and named CREATOR for Android to rebuild the object
             * from a Parcel.
             */
            public static final Creator<AddressDTO> CREATOR = new Creator<AddressDTO>() {
                @Override
                public AddressDTO createFromParcel(Parcel in) {
                    // Reads the single string written below and parses it with a new Gson instance
                    // into a new object.
                    return new Gson().fromJson(in.readString(), AddressDTO.class);
                }

                @Override
                public AddressDTO[] newArray(int size) {
                    return new AddressDTO[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because only a string goes into the parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Serialises the whole object as one JSON string, so the read side must read
                // exactly one string back.
                dest.writeString(new Gson().toJson(this));
            }

        }
    }
}
