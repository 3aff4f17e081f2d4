/*
 * Declares only String key constants for the goods module. Some are plain id and name keys, and
 * the PARCELABLE_ ones name keys for passed objects.
 */
package com.peldetec.libdata.params;

/**
 * describe:商品模块传递参数定义类
 */
public class GoodsParams {
    public static final String STRING_KEYWORD = "keyword";//关键字
    public static final String AUTO_KEYWORD = "is_automatic";//是否自动搜索
    public static final String STRING_SHOP_ID = "shop_id";//店铺商品id
    /**
     * "shopId" and STRING_SHOP_ID's "shop_id" are different keys, so a value stored under one is
     * not found under the other.
     */
    public static final String SEARCH_SHOPID = "shopId";//搜索店铺id
    /**
     * This is the same literal as OrderParams.STRING_GOODS_ID, so both constants name one key.
     */
    public static final String STRING_GOODS_ID = "goods_id";//商品id
    public static final String STRING_GOODS_TYPE = "goods_type";//商品类型
    public static final String STRING_CLASSIFY_ID = "classify_id";//商品分类id
    public static final String STRING_CLASSIFY_NAME = "classify_name";//商品分类名称


    public static final String PARCELABLE_GOODS_INFO = "goods_info";
    public static final String PARCELABLE_ORDER_CHOOSE_ADDRESS = "order_choose_address";
    public static final String PARCELABLE_ORDER_SURE_INFO = "order_goods_info";

    public static final String PARCELABLE_CAR_ORDER_INFO = "order_car_info";//购物车结算属性
}
