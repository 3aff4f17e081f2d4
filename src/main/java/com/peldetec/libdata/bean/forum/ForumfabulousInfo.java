/*
 * Holds is_fabulous as a string, "1" in the sample, so callers compare text rather than numbers.
 */
package com.peldetec.libdata.bean.forum;

public class ForumfabulousInfo {

    /**
     * is_fabulous : 1
     */

    private String is_fabulous;

    public String getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(String is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
}
