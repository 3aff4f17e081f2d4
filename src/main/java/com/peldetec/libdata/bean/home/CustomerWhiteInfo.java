/*
 * Holds an int is_white flag along with a title string and a URL string, all read-only through
 * getters.
 */
package com.peldetec.libdata.bean.home;

public class CustomerWhiteInfo {

    private int is_white;
    private String title;
    private String url;

    public int getIs_white() {
        return is_white;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
