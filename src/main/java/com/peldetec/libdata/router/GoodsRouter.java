/*
 * Builds goods-related route paths from two private prefixes. Most routes use "/goods/", while
 * web, sign-in, invite, mall, record and topic screens use "/base/". Each path is a compile-time
 * constant inlined into its callers, so editing one needs those callers rebuilt.
 */
package com.peldetec.libdata.router;

/**
 * describe:商品模块路由类
 */
public class GoodsRouter {

    private static final String GOODS_START = "/goods/";
    /**
     * This repeats the "/base/" literal locally, because BaseRouter's copy is private and not
     * visible here.
     */
    private static final String BASE_START = "/base/";
    public static final String CLASSIFY_ACTIVITY = GOODS_START +"classify_detail";
    public static final String SEARCH_ACTIVITY = GOODS_START +"search_activity";
    public static final String GOODS_DETAIL_ACTIVITY = GOODS_START +"goods_detail";
    public static final String GOODS_ADD_ORDER_ACTIVITY = GOODS_START +"add_order_activity";
    public static final String QUESTION_ACTIVITY = GOODS_START +"question_activity";
    public static final String RESULT_ACTIVITY = GOODS_START +"result_activity";
    public static final String GOODS_EVLAYTE_ACTIVITY = GOODS_START +"evlauate_detail";
    /**
     * This suffix has no "_activity" ending, so the path is "/goods/merchant_store".
     */
    public static final String MERCHAGT_STORE_ACTIVITY = GOODS_START +"merchant_store";

    //新人注册
    public static final String  INVITED_ACTIVITY = BASE_START+ "invited_activity";

    /**
     * Although it sits in the goods router, this resolves to "/base/web_activity".
     */
    public static final String  WEB_INDEX_ACTIVITY = BASE_START+ "web_activity";

    public static final String  WEB_KOUHI_ACTIVITY = BASE_START+"kouhigh_activity";
    //每日签到
    public static final String SIGN_IN_ACTIVITY = BASE_START + "signin_activity";
    //卡会传送门
    public static final String KH_CONVERT_MALL_ACTIVITY = BASE_START +"kg_mall_activity";

    //卡会记录
    public static final String KH_REDCORD_HOSTORY_ACTIVITY = BASE_START +"kg_record_activity";
    //专题活动
    public static final String GOODS_TOPIC_ACTIVITY = BASE_START +"topic_activity";

    //retail结果页
    public static final String RESULT_PURCHASE_ACTIVITY = GOODS_START +"purchase_activity";
    //retail结果空页
    public static final String RESULT_PURCHASE_EMPTY_ACTIVITY = GOODS_START +"purchase_empty_activity";
    //retail查看过去详情页
    public static final String RESULT_PURCHASE_PAST_ACTIVITY = GOODS_START +"purchase_past_activity";
    //retail详情页
    public static final String RESULT_PURCHASE_DETAIL_ACTIVITY = GOODS_START +"purchase_detail_activity";

    //商户搜索
    public static final String SHOP_SEARCH_ACTIVITY = GOODS_START + "search_store";
}
