/*
 * Turns MindCustomerInfo records into Contact objects that can be sorted and passed through an
 * Android Parcel. mocks copies each record through fromRes, appends one sentinel entry when the
 * input is non-empty, and sorts the whole list with COMPARATOR on the first-name field.
 * writeToParcel and the Parcel constructor handle the same six fields in the same order, so a
 * field change must touch both.
 */
package com.peldetec.libdata.bean.forum;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Contact implements Parcelable {

    private String mProfileImage;

    private String mFirstName;

    private String mLastName;

    private String mCustomerId;


    private int mIsfollow;


    public  int ismIsfollow() {
        return mIsfollow;
    }

    public  void setmIsfollow(int mIsfollow) {
        this.mIsfollow = mIsfollow;
    }




    public boolean isAdd() {
        return mIsAdd;
    }

    public void setAdd(boolean add) {
        mIsAdd = add;
    }

    private boolean mIsAdd = false;


    public Contact(String customerId,String profileImage, String firstName, String lastName,int isFollow,boolean isAdd) {
        mProfileImage = profileImage;
        mFirstName = firstName;
        mLastName = lastName;
        mCustomerId = customerId;
        mIsfollow = isFollow;
        mIsAdd = isAdd;
    }

    public String getCustomerId() {
        return mCustomerId;

    }


    public String getProfileImage() {
        return mProfileImage;
    }

    public String getFirstName() {
        return mFirstName;
    }



    public String getLastName() {
        return mLastName;
    }



    /**
     * The record's first character goes into the first-name slot and its nickname into the
     * last-name slot, so getFirstName returns the initial that drives sorting.
     */
    public static List<Contact> mocks(Context context, List<MindCustomerInfo> list) {

        List<Contact> contacts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MindCustomerInfo mindCustomerInfo= list.get(i);
            String portrait=mindCustomerInfo.getPortrait();
            String nickname=mindCustomerInfo.getNickname();
            String follow_id=mindCustomerInfo.getCustomerId();
            String first_chara=mindCustomerInfo.getFirstChara();
            int follow_state=mindCustomerInfo.isIs_follow();
            String mutual_attention=mindCustomerInfo.getIs_mutual_attention();
            KLog.info("test","is_follow "+follow_state);
            KLog.info("test","is_mutual_attention"+mutual_attention);
            // A non-empty mutual-attention string takes precedence over follow_state and must be
            // decimal text, since Integer.parseInt throws NumberFormatException otherwise; for
            // example "1" gives 1.
            if (!FormatUtil.isNull(mutual_attention)) {
                contacts.add(fromRes(follow_id, portrait,first_chara, nickname,Integer.parseInt(mutual_attention),false));
            }else{
                contacts.add(fromRes(follow_id, portrait,first_chara, nickname, follow_state,false));
            }
        }
        // The sentinel's first name is "}", code 0x7D, which is above ASCII letters and digits, so
        // after sorting it lands behind entries such as "A" or "Z". An empty input gets no
        // sentinel and returns an empty list.
        if (list.size()>0) {
            contacts.add(fromRes("","","}","",0, false));
        }
        Collections.sort(contacts, COMPARATOR);
        return contacts;
    }

    private static Contact fromRes(String customerId, String profileImage, String firstName, String lastName,int isFollow, boolean isAdd) {
        return new Contact(customerId, profileImage, firstName, lastName,isFollow,isAdd);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Orders by String.compareTo on first names, comparing UTF-16 code units case-sensitively, so
     * "B" sorts before "a".
     */
    public static final Comparator<Contact> COMPARATOR = new Comparator<Contact>() {
        @Override
        public int compare(Contact o1, Contact o2) {
            return o1.getFirstName().compareTo(o2.getFirstName());
        }
    };

    /**
     * Must read in the order writeToParcel writes: id, image, first name, last name, follow int,
     * then the add flag as one byte where any non-zero value means true.
     */
    protected Contact(Parcel in) {
        mCustomerId=in.readString();
        mProfileImage=in.readString();
        mFirstName=in.readString();
        mLastName=in.readString();
        mIsfollow =in.readInt();
        mIsAdd=in.readByte()!=0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCustomerId);
        dest.writeString(mProfileImage);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeInt(mIsfollow);
        dest.writeByte((byte)(mIsAdd?1:0));
    }


}
