package com.peldetec.libdata.bean.goods;

public class HotSearchAutoInfo {

    private String goods;

    public String getGoods() {
        return goods;
    }
}
