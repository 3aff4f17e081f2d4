/*
 * Carries a flat set of optional String identifiers and share details for one jump target;
 * NewsComerInfo.HotActivityBean holds one as its jump_value. All twenty-one fields are private
 * Strings with getters only, so each reads as null unless filled by reflection, and a caller must
 * check the one it needs before using it.
 */
package com.peldetec.libdata.bean.home;

public class JumpValueBean {

    /**
     * action_id is a String here but an int in NewsComerInfo.HotActivityBean, so comparing the two
     * needs a conversion.
     */
    private String action_id;
    private String activity_id;
    private String category_id;
    private String category_name;
    private String draw_activity_id;
    private String goods_id;
    private String news_id;
    private String order_sn;
    private String post_id;
    private String refund_sn;
    /**
     * These five share fields match, by name, those in SignInfo.ShareBean except share_logo, which
     * this class lacks.
     */
    private String share_big_image;
    private String share_desc;
    private String share_image;
    private String share_title;
    private String share_url;
    private String shop_id;
    private String shop_name;
    private String title;
    private String topic_id;
    private String topic_name;
    private String url;

    public String getAction_id() {
        return action_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDraw_activity_id() {
        return draw_activity_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public String getShare_big_image() {
        return share_big_image;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getUrl() {
        return url;
    }
}
