/*
 * Holds one goods entry as five read-only Strings with no setters; price and market_price are
 * Strings, so numeric use needs parsing first.
 */
package com.peldetec.libdata.bean.home;

public class JoinGroupGoodsBean {

    private String cover;
    private String goods_id;
    private String market_price;
    private String name;
    private String price;

    public String getCover() {
        return cover;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
