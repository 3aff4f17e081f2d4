/*
 * Read-only pair of a message string and an int status code, with no setters.
 */
package com.peldetec.libdata.bean.lottery;

public class UserVerifyBean {

    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
