/*
 * Holds a single code string that has a getter but no setter.
 */
package com.peldetec.libdata.bean.goods;

public class PurchaseCodeData {

    private String code;

    public String getCode() {
        return code;
    }
}
