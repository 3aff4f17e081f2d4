/*
 * Declares only String constants, grouped by their inline comments into web page, share and home
 * ad-slot keys. As static final values set from literals they are constant expressions, so Java
 * inlines them into every class that reads them, and changing a value means recompiling those
 * classes too.
 */
package com.peldetec.libdata.params;

public class AppParams {

    //webview 参数

    //混合推送的title web_url
    public static final String IS_LIMIT_GOODS = "is_limit_goods";
    public static final String STRING_WEB_TITLE = "title";
    public static final String STRING_WEB_URL = "web_url";
    public static final String STRING_HOME_PAGE = "page";
    /**
     * The key text here is "strip_code", so code that reads this value must use this exact
     * literal.
     */
    public static final String STRING_CODE = "strip_code";
    public static final String STRING_MEMBERDAY = "member_Day";
    public static final String STRING_SPECIAL_TYPE = "stopic_type";
    public static final String STRING_SPECIAL_TOPIC_IG = "special_topic_id";
    public static final String STRING_SPECIAL_NAME = "special_name";

    //商品分享
    public static final String  SHARE_TITLE = "share_title";
    public static final String  SHARE_DESC = "share_desc";
    public static final String  SHARE_URL = "share_url";
    public static final String  SHARE_IMAGE = "share_image";
    /**
     * Unlike the other share keys, this value is camelCase ("urlLink") and has no share_ prefix.
     */
    public static final String  SHARE_WEB_URL = "urlLink";

    //首页广告位
    public static final String STRING_AD_ID = "string_ad_id";
}
