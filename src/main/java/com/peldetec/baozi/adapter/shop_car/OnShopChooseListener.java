package com.peldetec.baozi.adapter.shop_car;

/**
 * @desc : 监听购物车中商品的选择
 */
public interface OnShopChooseListener {

    /**
     * 选择监听
     */
    void onChoose();
}
