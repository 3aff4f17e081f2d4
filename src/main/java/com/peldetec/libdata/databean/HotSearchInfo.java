/*
 * Stores a list of Strings in a field named hot, which is reached only through getRemind and
 * setRemind, and passes the list reference through unchanged.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class HotSearchInfo {

    private List<String> hot;

    public List<String> getRemind() {
        return hot;
    }

    public void setRemind(List<String> remind) {
        this.hot = remind;
    }
}
