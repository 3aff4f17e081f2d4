/*
 * Holds the fields of a settlement application: shop names and addresses, contact details, company
 * data, document entries and a numeric type. Every field is private and has a getter but no
 * setter, so its values come from writes outside the class's methods. No method validates,
 * combines or formats any of them.
 */
package com.peldetec.libdata.bean;

import java.io.Serializable;

/**
 * Serializable lets a whole form travel as one Intent or Bundle extra; every field is a String or
 * an int, so all of them serialize.
 */
public class SettledInfoBean implements Serializable {

    /**
     * All fields except type are Strings, and each is null until assigned.
     */
    private String brand;
    private String business_license;
    private String category;
    private String company_contact;
    private String company_person;
    private String company_url;
    private String country;
    private String country_address;
    private String cp_address;
    private String delivery_time_id;
    /**
     * email and tel are plain strings; the class checks no format.
     */
    private String email;
    private String fackbook;
    private String full_address;
    private String line;
    private String name;
    private String passport_back;
    /**
     * passport_front, passport_back, business_license and register_file are kept as Strings, and
     * the class checks no content.
     */
    private String passport_front;
    private String register_file;
    private String security_code;
    private String shop_address;
    private String shop_english_name;
    private String shop_name;
    private String surname;
    private String tel;
    /**
     * type is the only int field; it is 0 when unset, and the class gives no meaning to its
     * values.
     */
    private int type;
    private String w9;
    private String wechat;

    public String getBrand() {
        return brand;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getCategory() {
        return category;
    }

    public String getCompany_contact() {
        return company_contact;
    }

    public String getCompany_person() {
        return company_person;
    }

    public String getCompany_url() {
        return company_url;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_address() {
        return country_address;
    }

    public String getCp_address() {
        return cp_address;
    }

    public String getDelivery_time_id() {
        return delivery_time_id;
    }

    public String getEmail() {
        return email;
    }

    public String getFackbook() {
        return fackbook;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getPassport_back() {
        return passport_back;
    }

    public String getPassport_front() {
        return passport_front;
    }

    public String getRegister_file() {
        return register_file;
    }

    public String getSecurity_code() {
        return security_code;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_english_name() {
        return shop_english_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSurname() {
        return surname;
    }

    public String getTel() {
        return tel;
    }

    public int getType() {
        return type;
    }

    public String getW9() {
        return w9;
    }

    public String getWechat() {
        return wechat;
    }
}
