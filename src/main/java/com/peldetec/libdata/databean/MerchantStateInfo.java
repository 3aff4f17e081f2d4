/*
 * Carries a status result as three independent values: an int is_success that reads 0 until set,
 * and two Strings, reason and failType, that read null until set.
 */
package com.peldetec.libdata.databean;

/**
 * 商家状态
 */
public class MerchantStateInfo {

    private int is_success;
    private String reason;
    private String failType;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }
}
