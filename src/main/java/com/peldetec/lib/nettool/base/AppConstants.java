/*
 * Holds shared values for the app: web page and server addresses, number codes for jump targets,
 * request tags and type choices, and string keys for events and data. Nothing here runs logic.
 * Callers compare against or send these values, so a changed value must still match whatever reads
 * or sends it. The address fields and APP_VERSION are final; the int and most String fields are
 * plain statics that any code can reassign.
 */
package com.peldetec.lib.nettool.base;

public class AppConstants {

    //基本请求地址
    public static final String BASE_URL = "https://android.mall.example/app4_0/";

    /**
     * Unlike BASE_URL, this and most addresses below end in a file or path name rather than a
     * slash, so each is a complete page address, not a prefix for relative paths.
     */
    public static final String BASE_URL_SPOKESMAN ="https://wap.mall.example/Festival/spokesman/index.html";

    //H5
    public static final String BASE_COUPONS_URL = "https://www.wap.com/yhq_activity/yhq_App.html";

    public static final String BASE_URL_MERCHANTS = "https://wap.mall.example/app/professional";

    public static final String BASE_URL_UPGRADE_GUIDE = "https://wap.mall.example/fx/upgradeGuide";

    public static final String BASE_URL_MONEY_GUIDE = "https://wap.mall.example/fx/moneyGuide";

    //紅包雨地址
    public static final String BASE_RED_RAIN_URL = "https://wap.mall.example/Festival/index.html#/mainPage";

    //用戶隱私協議
    public static final String BASE_USER_URL = "https://wap.mall.example/rule/UserRule.html#/UserRule.html";

    //注册用户协议
    public static final String BASE_USER_RULE_URL = "https://wap.mall.example/rule/UserRule.html";

    //品购规则
    public static final String BASE_PURCHASE_RULE_URL = "https://wap.mall.example/fx/luckrule";

    /**
     * Rule pages share the same rule/ folder on the web host as BASE_USER_RULE_URL and
     * BASE_PRIVACY_RULE_URL; only the file name differs.
     */
    public static final String BASE_ASSET_RULE_URL ="https://wap.mall.example/rule/Assets.html";

    public static final String BASE_TEAM_SERVICE_RULE_URL = "https://wap.mall.example/rule/TermsofService.html";

    //官网-问卷调查
    public static final String BASE_QUESTIONNAIRE_URL = "https://wap.mall.example/Festival/Questionnaire/index.html#/";

    //隐私政策
    public static final String BASE_PRIVACY_RULE_URL ="https://wap.mall.example/rule/Privacy.html";


    public static final String BASE_GROUP_RULE_URL = "https://wap.mall.example/rule/GroupRule.html";

    public static final String KOUHIGH_DAY_URL = "https://wap.mall.example/Festival/Christmas/index.html";

    //分享論壇地址
    public static final String SHARE_FORUM_URL = "https://wap.mall.example/Festival/shareForum/index.html";

    //簽到相關信息
    public static final String BASE_SIGNRULE_URL = "https://wap.mall.example/rule/SignRule.html";

    /**
     * The trailing #/ is a URL fragment, which a browser does not send to the server, so only the
     * page's own script sees it and picks the view.
     */
    public static final String BASE_INFORMATION_URL = "https://wap.mall.example/Festival/Information/index.html#/";

    //拼團相關
    public static final String BASE_SPELL_RULE_URL = "https://wap.mall.example/rule/SpellRule.html";

    //商家入驻
    public static final String BASE_BUSINESS_RULE_URL = "https://wap.mall.example/rule/Businessmenstationed.html";

    //運輸員相關
    public static final String BASE_RANSPORT_RULE_URL ="https://wap.mall.example/rule/TransportRule.html";

    //签到H5
    public static final String SINGIN_URL = "https://wap.mall.example/qd_app/qd_app.html";

    //服務器的基本地址
    public static final String KOUHIGH_POST = "https://wap.mall.example/";


    //終端類型
    public static String T ="2";


    /**
     * These int fields and the ones below are not final, so any code can reassign them at runtime,
     * and they cannot serve as case labels in a switch; compare them with if instead.
     */
    public static int GIFT_TYPE_NEW = 1;

    public static int GIFT_TYPE_DEFAULT = 2;

    //基本參數
    public static int COUNTRY_TYPE_MERCHANT = 1;
    /**
     * Country type codes 1 to 3 overlap in value with REQUEST_CODE_PICK_TAG and the gift codes, so
     * compare each value only against fields of its own group.
     */
    public static int COUNTRY_TYPE_ADDRESS = 2;

    public static int COUNTRY_TYPE_TANSPORT = 3;


    /**
     * Tags 3 to 7 form one set; keep them distinct from each other so a receiver can tell which
     * one it got.
     */
    public static int REQUEST_CODE_PICK_TAG = 3;
    public static int REQUEST_CODE_REFRESH_TAG = 4;

    public static int REQUEST_CODE_REFUND_TAG = 5;
    public static int REQUEST_FORM_GOODS_TAG = 6;
    public static int REQUEST_FORM_GOO_TAG = 7;

    /**
     * Kept as a String, so it must be matched with equals against text, not with == against a
     * number.
     */
    public static String CARD_TYPE_DEBIT = "2";


    /**
     * Order source codes; 1 and 2 are the only values defined.
     */
    public static int ORDER_SOURCE_SURE = 1;
    public static int ORDER_SOURCE_DETAIL = 2;

    //優惠券頁面
    public static int JUMP_TYPE_1 =1;

    //論壇列表
    public static int JUMP_TYPE_2 =2;

    //簽到
    public static int JUMP_TYPE_3 =3;

    //品購
    public static int JUMP_TYPE_4 =4;

    //品購
    public static int JUMP_TYPE_5 =5;

    //金豆明細
    public static int JUMP_TYPE_7 =7;

    //收听天数
    public static int JUMP_TYPE_8 =8;


    //刷新购物车
    public static int JUMP_TYPE_9 =9;


    //团队中心
    public static int JUMP_TYPE_10=10;

    //升級
    public static int JUMP_TYPE_11 =11;

    //我的收藏
    public static int JUMP_TYPE_12=12;

    //我的推廣
    public static int JUMP_TYPE_13 =13;

    //全部订单
    public static int JUMP_TYPE_14=14;

    //待支付
    public static int JUMP_TYPE_15=15;

    //待发货
    public static int JUMP_TYPE_16=16;

    //待收货
    public static int JUMP_TYPE_17=17;

    //待评价
    public static int JUMP_TYPE_19 =19;


    //圈子详情
    public static int JUMP_TYPE_20 =20;


    /**
     * The JUMP_TYPE codes have gaps: 6, 18, 36, 39 and 43 have no field, so an incoming code with
     * one of those values matches no constant here.
     */
    public static int JUMP_TYPE_21 =21;

    //论坛详情
    public static int JUMP_TYPE_22 =22;

    /**
     * JUMP_TYPE_22 above and JUMP_TYPE_28 below carry the same description but hold different
     * codes, so handling one does not cover the other.
     */
    public static int JUMP_TYPE_23 =23;


    //我的钱包页面
    public static int JUMP_TYPE_24 =24;

    //跳支出明細页面
    public static int JUMP_TYPE_25 =25;

    //分享贈送
    public static int JUMP_TYPE_26 =26;


    //分享搶金豆
    public static int JUMP_TYPE_27 =27;

    //论坛详情
    public static int JUMP_TYPE_28 =28;

    //圈子主页
    public static int JUMP_TYPE_29 =29;


    //品购ID
    public static int JUMP_TYPE_30 =30;

    /**
     * Codes 31 to 35 carry no description in this class, but each is still a distinct value and
     * must not be reused for another target.
     */
    public static int JUMP_TYPE_31 =31;

    public static int JUMP_TYPE_32 =32;

    public static int JUMP_TYPE_33 =33;

    public static int JUMP_TYPE_34 =34;

    public static int JUMP_TYPE_35 =35;

    //進入圈子分享
    public static int JUMP_TYPE_37 =37;

    //进入商家焦点图
    public static int JUMP_TYPE_38 =38;

    //进入个人充值
    public static int JUMP_TYPE_40 =40;

    //进入余额提现
    public static int JUMP_TYPE_41 =41;

    //团队预览分享
    public static int JUMP_TYPE_42 =42;

    //我的分享
    public static int JUMP_TYPE_44 =44;

    //跳转领取即使红包
    public static int JUMP_TYPE_45 =45;

    //跳转商家收货地址
    public static int JUMP_TYPE_46 =46;

    //论坛弹幕详情
    public static int JUMP_TYPE_47 =47;

    //桌麵展示
    public static int JUMP_TYPE_48 =48;

    //啟動APP
    public static int JUMP_TYPE_49 =49;

    //消費流水
    public static int JUMP_TYPE_50=50;



    /**
     * A digit string kept as text, not as a number, so comparisons must use equals.
     */
    public static String THIRED_LINE = "1567726156";

    //登录成功
    public static String LOGIN_SUCCESS = "loginSuc";

    //登出
    public static String LOGIN_OUT = "loginOut";


    //论坛切换
    public static String FORUM_ADD_CHANGE = "forumAdd";
    //论坛切换
    public static String FORUM_CHANGE = "forumchange";

    //论坛动态登录后的改变
    public static String FORUM_LOGIN_CHANGE = "forumLogin";

    //个人更改头像
    public static String USER_IMG_CHANGE = "userimg";

    /**
     * These keys are plain strings, so a match with equals needs the exact case and spelling;
     * using the field at both ends keeps them in step.
     */
    public static String CHAGE_DATA ="chagedata";

    //回到车界面
    public static String GO_HOME_CAR ="homecar";

    //银行卡

    public static String ADD_BANK_CARD ="addbankcard";

    //添加信用卡
    public static String ADD_BANK_CREDIT_CARD ="addbankcreditcard";

    //成功提现

    public static String SUC_TAKE_CARD ="sucbankcard";


    public static String CURRENCY_TYPE = "currencyType";


    /**
     * Differs from CURRENCY_TYPE only in its suffix, so the two stay separate entries when both
     * are stored under one map or bundle.
     */
    public static String CURRENCY_ID = "currencyId";





    /**
     * This is the String "1", so equals against the int GIFT_TYPE_NEW (also 1) gives false; the
     * two cannot be mixed in comparisons.
     */
    public static String GIFT_TYPE_CREDIT ="1";


    /**
     * Final and set from a literal, so unlike the fields above it is a true constant.
     */
    public static final String APP_VERSION = "4.3.8";

}
