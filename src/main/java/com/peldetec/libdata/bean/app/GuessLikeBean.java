/*
 * Pairs a list of com.peldetec.libdata.bean.GoodsBean items, under like, with a symbol string.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class GuessLikeBean {

    private List<com.peldetec.libdata.bean.GoodsBean> like;
    private String symbol;

    public List<com.peldetec.libdata.bean.GoodsBean> getLike() {
        return like;
    }

    public String getSymbol() {
        return symbol;
    }
}
