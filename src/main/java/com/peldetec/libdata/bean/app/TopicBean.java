/*
 * Read-only topic holding content text, a symbol, image strings and a list of the shared GoodsBean
 * type from the bean package, not the nested cart type.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class TopicBean {

    private String content;
    private List<com.peldetec.libdata.bean.GoodsBean> goods;
    private List<String> images;
    private String symbol;

    public String getContent() {
        return content;
    }

    public List<com.peldetec.libdata.bean.GoodsBean> getGoods() {
        return goods;
    }

    public List<String> getImages() {
        return images;
    }

    public String getSymbol() {
        return symbol;
    }
}
