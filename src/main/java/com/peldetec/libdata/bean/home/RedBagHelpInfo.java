/*
 * Wraps one read-only int status, which reads 0 when never set.
 */
package com.peldetec.libdata.bean.home;

public class RedBagHelpInfo {

    private int status;

    public int getStatus() {
        return status;
    }
}
