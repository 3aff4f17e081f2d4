/*
 * Holds one list of strings behind a getter. The list stays null unless written from outside.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class HotSearchAutoInfo {

    private List<String> goods;

    public List<String> getGoods() {
        return goods;
    }
}
