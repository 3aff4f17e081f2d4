/*
 * Holds an email, a reason string and an int status, all read-only; status is 0 when unset.
 */
package com.peldetec.libdata.databean;

public class MerchantNewInfo {

    private String email;
    private String reason;
    private int status;

    public String getEmail() {
        return email;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }
}
