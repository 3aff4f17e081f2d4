/*
 * Pairs a boolean state, read through isState, with a msg string.
 */
package com.peldetec.libdata.bean;

public class CheckAddressBean {

    private String msg;
    private boolean state;

    public String getMsg() {
        return msg;
    }

    public boolean isState() {
        return state;
    }
}
