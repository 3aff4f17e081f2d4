/*
 * Holds a refund serial string and an int type, read-only and defaulting to null and 0.
 */
package com.peldetec.libdata.bean.order;

public class RefundStateInfo {

    private String refund_sn;
    private int type;

    public String getRefund_sn() {
        return refund_sn;
    }

    public int getType() {
        return type;
    }
}
