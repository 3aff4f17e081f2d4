/*
 * Pairs a payment type name with an int status, both read-only and default null and 0.
 */
package com.peldetec.libdata.bean.order;

public class PayTypeInfo {

    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
