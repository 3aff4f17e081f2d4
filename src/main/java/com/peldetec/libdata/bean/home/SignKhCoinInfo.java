/*
 * Holds the outcome of a currency sign call: a success flag and a currency figure as Strings, plus
 * an expired amount kept as a double.
 */
package com.peldetec.libdata.bean.home;

public class SignKhCoinInfo {

    private String is_success;
    private String platform_currency;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero amount.
     */
    private double expired_platform_currency;

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getPlatform_currency() {
        return platform_currency;
    }

    public void setPlatform_currency(String platform_currency) {
        this.platform_currency = platform_currency;
    }

    public double getExpired_platform_currency() {
        return expired_platform_currency;
    }

    public void setExpired_platform_currency(double expired_platform_currency) {
        this.expired_platform_currency = expired_platform_currency;
    }
}
