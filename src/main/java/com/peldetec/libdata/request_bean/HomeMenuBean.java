/*
 * Pairs a menu label with an int resource id; the class has getters only.
 */
package com.peldetec.libdata.request_bean;

public class HomeMenuBean {

    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
