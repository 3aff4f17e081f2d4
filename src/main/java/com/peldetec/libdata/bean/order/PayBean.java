/*
 * Holds payment data for an order: a payment channel code, an order serial number and type, body
 * and subject text, a URL, an order_info string, a list of further order serial numbers, a
 * discount amount, and optional member-day picture data in a nested type. Every member is a plain
 * field with a getter and setter and no checks or derived values. A getter returns exactly what
 * was last set, or the Java default when nothing was set.
 */
package com.peldetec.libdata.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * 支付Bean
 */
public class PayBean {

    /**
     * 抵扣金额
     */
    private double discounts;

    /**
     * Reads 0.0, not null, when no discount was ever set, so callers cannot tell a zero deduction
     * from a missing one.
     */
    public double getDiscounts() {
        return discounts;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    /**
     * pay_code : alipay
     * order_sn : 201707215876199399
     * order_type : 1
     */

    private String pay_code;
    private String url;
    private String order_sn;
    private String order_type;
    private String body;
    private String subject;
    private MemberDayBean memberDay;//会员日数据
    private String order_info;
    /**
     * Stays null until setOut_order_sn is called; the setter stores the given list reference and
     * the getter returns that same object, so any change a caller makes to the list shows up here.
     */
    private List<String> out_order_sn;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getPay_code() {
        return pay_code;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public MemberDayBean getMemberDay() {
        return memberDay;
    }

    public void setMemberDay(MemberDayBean memberDay) {
        this.memberDay = memberDay;
    }

    public List<String> getOut_order_sn() {
        return out_order_sn;
    }

    public void setOut_order_sn(List<String> out_order_sn) {
        this.out_order_sn = out_order_sn;
    }

    /**
     * Only this nested type implements Serializable, not PayBean. It declares no serialVersionUID,
     * so the JVM computes one from the class shape.
     */
    public static class MemberDayBean implements Serializable {
        private String coupon_pic;

        public String getCoupon_pic() {
            return coupon_pic;
        }

        public void setCoupon_pic(String coupon_pic) {
            this.coupon_pic = coupon_pic;
        }

        public String getMail_pic() {
            return mail_pic;
        }

        public void setMail_pic(String mail_pic) {
            this.mail_pic = mail_pic;
        }

        public String getIntegral_pic() {
            return integral_pic;
        }

        public void setIntegral_pic(String integral_pic) {
            this.integral_pic = integral_pic;
        }

        /**
         * Defaults to 0 when unset; because the field is an int, a missing value and an explicit 0
         * read the same.
         */
        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        private String mail_pic;
        private String integral_pic;
        private int is_open;
    }
}
