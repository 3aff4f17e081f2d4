/*
 * Builds app-module route path strings by putting the shared "/app/" prefix in front of a
 * per-screen suffix. Each constant is a compile-time constant expression, so its final text, such
 * as "/app/topic_activity", is inlined into every class that uses it. A route is therefore changed
 * only by editing its suffix here and recompiling its users. Two constants must not end up with
 * the same text.
 */
package com.peldetec.libdata.router;

/**
 * describe:app模块路由
 */
public class AppRouter {
    /**
     * The prefix is private, so callers see only the full paths. Editing it moves every route in
     * this class at once.
     */
    private static final String APP_START = "/app/";
    /**
     * This resolves to "/app/topic_activity". It is distinct from
     * GoodsRouter.GOODS_TOPIC_ACTIVITY, which uses the "/base/" prefix.
     */
    public static final String TOPIC_ACTIVITY = APP_START +"topic_activity";
    public static final String MESSAGE_ACTIVITY = APP_START +"message_activity";

    //启动页
    public static final String AD_ACTIVITY = APP_START +"ad_activity";

    /**
     * This resolves to "/app/home_activity".
     */
    public static final String HOME_ACTIVITY = APP_START +"home_activity";

    //首页开瓢
    public static final String  HOME_RANKING_ACTIVITY = APP_START + "home_rangking_activity";

    //首页新品页面
    public static final String HOME_NEW_LISTING_ACTIVITY = APP_START + "new_listing_activity";
    //首页快讯
    public static final String HOME_KHNEWS_ACTIVITY = APP_START + "homenews_activity";
    //首页闪购
    public static final String HOME_SPIKE_ACTIVITY = APP_START + "homespike_activity";

    /**
     * Unlike most HOME_ constants, this path has no "home" in its suffix: it resolves to
     * "/app/new_comer_activity".
     */
    public static final String HOME_NEW_COMER_ACTIVITY = APP_START + "new_comer_activity";
    //首页分类
    public static final String HOME_CATEGORY_ACTIVITY = APP_START + "home_categoryList_activity";

    //首页领取礼包
    public static final String  HOME_GIFTPACK_ACTIVITY = APP_START + "home_giftpac_activity";

    /**
     * This resolves to "/app/home_giftdetail_activity".
     */
    public static final String HOME_GIFTDETAIL_ACTIVITY = APP_START + "home_giftdetail_activity";

    //分销部分
    public static final String DISTRIBUTION_ACTIVITY = APP_START+"distribution_activity";
    /**
     * The distribution routes share a "distribution_" suffix stem, so, for example, this one is
     * "/app/distribution_share_activity".
     */
    public static final String DISTRIBUTION_SHARE_ACTIVITY = APP_START+"distribution_share_activity";
    public static final String DISTRIBUTION_RECOMMEND_ACTIVITY = APP_START+"distribution_recommend_activity";
    public static final String DISTRIBUTION_RANKING_ACTIVITY = APP_START+"distribution_ranking_activity";
    public static final String DISTRIBUTION_GOODSLIST_ACTIVITY = APP_START+"distribution_goodslist_activity";

    /**
     * This resolves to "/app/discount_area_activity".
     */
    public static final String DISCOUNT_AREA_ACTIVITY = APP_START+ "discount_area_activity";

    //论坛部分
    public static final String GOODS_FORUM_MORE_ACTIVITY = APP_START +"forum_goods_activity";


    //个人中心更多晒单
    public static final String FORUM_DRYINGORDER_ACTIVITY = APP_START +"forum_dryingorder_activity";
    //个人中心更多红单
    public static final String FORUM_RUBORDER_ACTIVITY = APP_START +"forum_ruborder_activity";
    //个人中心论坛管理
    public static final String FORUM_MANAGER_ACTIVITY = APP_START +"forum_manager_activity";

    /**
     * This resolves to "/app/forum_detail_activity". The video detail route below is separate:
     * "/app/forum_detail_video_activity".
     */
    public static final String FORUM_DETAIL_ACTIVITY = APP_START +"forum_detail_activity";

    //论坛视频详情
    public static final String FORUM_DIALOG_VIDEO_ACTIVITY = APP_START + "forum_dialog_video_activity";
    public static final String FORUM_DETAIL_VIDEO_ACTIVITY = APP_START + "forum_detail_video_activity";


    //客户服务
    public static final String CUSTOMER_SERVICE_ACTIVITY = APP_START + "customer_service_activity";
    //添加分销部分滚屏搜索
    public static final String DIS_SEARCH_ACTIVITY = APP_START + "dis_search_activity";
    /**
     * This resolves to "/app/cus_test_activity".
     */
    public static final String CUS_TESTACTIVITY = APP_START + "cus_test_activity";
    public static final String CUS_FANS_ACTIVITY = APP_START + "cus_fans_activity";
    public static final String CUS_FOLLOW_ACTIVITY = APP_START + "cus_follow_activity";
    /**
     * The path text is "cus_newfans_activity", so callers should take the constant rather than
     * typing a path built from its name.
     */
    public static final String CUS_NEWANS_ACTIVITY = APP_START + "cus_newfans_activity";

    //预约详情
    public static final String LOTTERY_DETAIL_ACTIVITY = APP_START + "lottery_detail_activity";

    //记录列表
    public static final String LOTTERY_RECORD_LIST_ACTIVITY = APP_START + "lottery_record_list_activity";

    //记录详情
    public static final String LOTTERY_RECORD_DETAIL_ACTIVITY = APP_START + "lottery_record_detail_activity";

    //更多商品
    public static final String LOTTERY_GOODS_ACTIVITY = APP_START + "lottery_goods_activity";

    //拆礼日期
    public static final String GAIN_DATE_ACTIVITY = APP_START+"gain_date_activity";

    //拆礼记录页
    public static final String GAIN_RECODING_ACTIVITY = APP_START+"gain_recording_activity";

    //卡福签到
    public static final String KH_SIGNDETAIL_ACTIVITY = APP_START + "kh_signdetail_activity";

    //梯子详情
    public static final String RANKING_RED_ACTIVITY = APP_START + "ranking_red_activity";

    /********糖果卷****/
    public static final String SHARE_RED_ACTIVITY = APP_START + "share_red_activity";
    //签到日历列表
    public static final String CALENDAR_LIST_ACTIVITY = APP_START+"calendar_list_activity";

    //签到日历详情
    public static final String CALENDAR_DETAIL_ACTIVITY = APP_START+"calendar_detail_activity";

    /**
     * The merchant onboarding routes all use a "merchants_" stem, so this one is
     * "/app/merchants_home_activity".
     */
    public static final String MERCHANTS_HOME_ACTIVITY = APP_START+"merchants_home_activity";//主页
    /**
     * The literal keeps a capital L, giving "/app/merchants_Legalcf_activity", and it must be
     * matched exactly as written.
     */
    public static final String MERCHANTS_LEGALCF_ACTIVITY = APP_START+"merchants_Legalcf_activity";//法人认证
    public static final String MERCHANTS_TYPE_ACTIVITY = APP_START+"merchants_type_activity";//类型
    public static final String MERCHANTS_PERSON_ACTIVITY = APP_START+"merchants_person_activity";//零售
    public static final String MERCHANTS_FIRMCF_ACTIVITY = APP_START+"merchants_firmcf_activity";//企业认证
    public static final String MERCHANTS_ACOUNTS_ACTIVITY = APP_START+"merchants_acounts_activity";//开设账户
    /**
     * This resolves to "/app/merchants_finished_activity".
     */
    public static final String MERCHANTS_FINISHED_ACTIVITY = APP_START+"merchants_finished_activity";//完成开设

}
