/*
 * Holds two read-only strings, discount and name, with the discount kept as text rather than as a
 * number.
 */
package com.peldetec.libdata.databean;

public class GroupLevelInfo {

    private String discount;
    private String name;

    public String getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }
}
