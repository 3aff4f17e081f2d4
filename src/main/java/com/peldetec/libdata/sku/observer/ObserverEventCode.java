/*
 * Integer event codes passed with notifyObservers to tell messages apart.
 */
package com.peldetec.libdata.sku.observer;

public class ObserverEventCode {

    /**
     * 获取选中的商品规格集合成功
     */
    public static final int SKU_GETSPECID = 1;

    public static final int SKU_TIPS = 2;
}
