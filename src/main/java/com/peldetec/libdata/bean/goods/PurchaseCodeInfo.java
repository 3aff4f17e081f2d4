/*
 * Holds a code string and a portrait string, both read-only through getters.
 */
package com.peldetec.libdata.bean.goods;

public class PurchaseCodeInfo {

    private String code;
    private String portrait;

    public String getCode() {
        return code;
    }

    public String getPortrait() {
        return portrait;
    }
}
