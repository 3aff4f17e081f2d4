/*
 * Wraps a list of the shared GoodsBean type from the parent bean package, not a nested class.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class SearchGoodsBean {

    private List<com.peldetec.libdata.bean.GoodsBean> goods;

    public List<com.peldetec.libdata.bean.GoodsBean> getGoods() {
        return goods;
    }
}
