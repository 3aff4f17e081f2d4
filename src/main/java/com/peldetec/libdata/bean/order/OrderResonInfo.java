/*
 * Holds a list of reason strings; the getter returns the list itself, null until something assigns
 * the field.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class OrderResonInfo {

    private List<String> reason;

    public List<String> getReason() {
        return reason;
    }

    public static class E {
    }
}
