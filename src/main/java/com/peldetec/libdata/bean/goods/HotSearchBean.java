/*
 * Wraps one list of strings. getHot returns the stored reference without copying it.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class HotSearchBean {

    private List<String> hot;

    public List<String> getHot() {
        return hot;
    }
}
