/*
 * Holds one set of values as private fields, each behind a plain getter and setter. The accessors
 * store and return values unchanged, with no validation, conversion or copying. A field that was
 * never set reads as null, or as 0 for the int coupon_id.
 */
package com.peldetec.libdata.databean;

public class DisShareInfo {

    private String name;
    private String option_name;
    /**
     * All three price values are kept as Strings. Any arithmetic or comparison on them needs
     * parsing first, and text that cannot be parsed passes through here untouched.
     */
    private String price;
    private String preferential_price;
    private String distribution_price;
    private String cover;
    /**
     * Because coupon_id is a primitive int it cannot express absence: an unset value and an
     * explicit 0 read the same.
     */
    private int coupon_id;
    /**
     * qrcode and share_url are stored exactly as given; nothing here checks their format.
     */
    private String qrcode;
    private String share_url;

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

    public String getPreferential_price() {
        return preferential_price;
    }

    public void setPreferential_price(String preferential_price) {
        this.preferential_price = preferential_price;
    }

    public String getDistribution_price() {
        return distribution_price;
    }

    public void setDistribution_price(String distribution_price) {
        this.distribution_price = distribution_price;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
