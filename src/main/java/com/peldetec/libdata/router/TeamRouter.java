/*
 * Route paths for team, bank card, withdrawal and forum screens. Every one is built as the private
 * "/team/" prefix plus a page name, so TEAM_MINE_ACTIVITY is "/team/mine_activity". The forum
 * pages share the team group and have no group of their own. The values are compile-time
 * constants, so callers copy the strings in and see an edit only after recompiling.
 */
package com.peldetec.libdata.router;

public class TeamRouter {
    /**
     * Every public path in this class derives from this prefix, so changing it moves all of them
     * together.
     */
    private final static String TEAM_START = "/team/";
    /**
     * The team account and finance routes start here; the forum routes come further down under the
     * same prefix.
     */
    public final static String TEAM_MINE_ACTIVITY = TEAM_START + "mine_activity";
    public final static String TEAM_BANK_TYPE_ACTIVITY = TEAM_START + "bank_type_activity";
    /**
     * Leaving out the spaces around + makes no difference: the value is "/team/bankcard_activity".
     */
    public final static String TEAM_BANK_CARD_ACTIVITY = TEAM_START+"bankcard_activity";
    public final static String TEAM_SUCCESS_ACTIVITY = TEAM_START+"success_activity";
    public final static String TEAM_WITHDRAW_ACTIVITY = TEAM_START+"withdraw_activity";
    public final static String TEAM_WELFARE_ACTIVITY = TEAM_START+"welfare_activity";
    public final static String TEAM_CONSUME_ACTIVITY = TEAM_START+"consume_activity";
    public final static String TEAM_ADD_CARD_ACTIVITY = TEAM_START+"addcard_activity";
    /**
     * The value is "/team/exchangecording_activity", with the suffix kept exactly as the literal
     * spells it. Any other spelling would be a different string.
     */
    public final static String TEAM_EXCHANGE_RECORDING_ACTIVITY=TEAM_START+"exchangecording_activity";
    public final static String TEAM_DRAW_RECORDING_ACTIVITY=TEAM_START+"drawrecording_activity";
    /**
     * The two report paths differ only by the "_suc" part of the page name:
     * "/team/report_activity" and "/team/report_suc_activity".
     */
    public static final String TEAM_REPORT_ACTIVITY =  TEAM_START + "report_activity";
    public static final String TEAM_REPORT_SUC_ACTIVITY =  TEAM_START + "report_suc_activity";
    /*帖子相关*/
    /*搜索分享好友*/
    public static final String FORUM_SEARCH_ACTIVITY = TEAM_START+"forum_search_activity";
    /*消息中心*/
    public static final String FORUM_MSG_CENTER_ACTIVITY = TEAM_START+"forum_msgcenter_activity";
    /*发布帖子*/
    public static final String FORUM_PUBLISH_ACTIVITY = TEAM_START+"forum_pblish_activity";
    /*回复评论列表*/
    public static final String FORUM_REPLY_ACTIVITY =TEAM_START+ "forum_reply_activity";
    /*更多*/
    public static final String FORUM_MORE_ACTIVITY =TEAM_START+"forum_more_activity";
    /*更多客户*/
    public static final String FORUM_MORECUS_ACTIVITY =TEAM_START+"forum_morecus_activity";
    /*浏览历史*/
    public static final String FORUM_HISTORY_ACTIVITY =TEAM_START+"forum_history_activity";
    /*收到礼物*/
    public static final String FORUM_MESG_GIFT_ACTIVITY =TEAM_START+"forum_mes_gift_activity";
    /*发布主题*/
    public static final String FORUM_TOPIC_HOME_ACTIVITY =TEAM_START+"forum_topic_home_activity";
    /*编辑信息*/
    public static final String FORUM_EDIT_INFO_ACTIVITY =TEAM_START+"forum_edit_info_activity";
    /*编辑名称*/
    public static final String FORUM_EDIT_NAME_ACTIVITY =TEAM_START+"forum_edit_name_activity";
    /*编辑主题内容*/
    public static final String FORUM_EDIT_CONTENT_ACTIVITY =TEAM_START+"forum_edit_content_activity";
    /*主题详情*/
    public static final String FORUM_TOPIC_ACTIVITY =TEAM_START+"forum_topic_activity";
    /*粉丝喜欢的人*/
    public static final String FORUM_LIKE_ACTIVITY =TEAM_START+"forum_like_activity";
    /*与我关联 搜索*/
    public static final String FORUM_TOPIC_SEARCHACTIVITY =TEAM_START+"forum_topic_search_activity";
    /*商品详情*/
    public static final String FORUM_GOODS_DETAIL_ACTIVITY =TEAM_START+"forum_goods_detail_activity";
    /*商品搜索*/
    public static final String FORUM_GOODS_SEARCHACTIVITY =TEAM_START+"forum_goods_search_activity";
    /**
     * The value is "/team/forum_add_activity". This is a different string from
     * FORUM_PUBLISH_ACTIVITY's "/team/forum_pblish_activity", so the two resolve separately.
     */
    public static final String FORUM_ADD_ACTIVITY =TEAM_START+"forum_add_activity";
    /*与我相关*/
    public static final String FORUM_LINK_ME_ACTIVITY =TEAM_START+"forum_link_me_activity";
    /*视频发布*/
    public static final String FORUM_VDIO_ACTIVITY =TEAM_START+"forum_vdio_activity";
    /*视频发布图文*/
    public static final String FORUM_VDIO_PIC_ACTIVITY =TEAM_START+"forum_vdio_pic_activity";
}
