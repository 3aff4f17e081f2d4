/*
 * Pairs a key with a display value. toString returns value, so an ArrayAdapter-style list shows
 * the value and keeps the key for lookup; it returns null when value is null.
 */
package com.peldetec.libdata.bean;

public class SpinnerDocument {

    public String key;
    public String value;

    public SpinnerDocument(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }


    @Override
    public String toString() {
        return value;
    }
}
