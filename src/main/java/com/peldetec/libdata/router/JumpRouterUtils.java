/*
 * Sends the user to a screen chosen by a jump type, taking every argument from a JumpValueBean
 * rather than loose strings. jumpType reads the language type once and then tests jump_type
 * against the AppConstants jump types in a single if-else chain. The first match fills a Bundle
 * from the bean's getters and calls ARouterUtil.goActivity with a route path, posts a
 * GoForumEvent, or calls UnicornManager. The web and invitation branches share one rule for adding
 * the lang parameter, joining with '&' or '?' depending on whether the url already holds a query.
 * Nothing is stored between calls.
 */
package com.peldetec.libdata.router;

import android.net.Uri;
import android.os.Bundle;

import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.event.GoForumEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only the static jumpType method and has no fields or instance state.
 */
public class JumpRouterUtils {

    /**
     * @describe: 跳转类型
     */

    public static final void jumpType(int jump_type, JumpValueBean objBean) {
        // Computed up front for every call, and it feeds the lang parameter of the web, invitation
        // and news urls.
        String mlang = GlobalUtils.getLanguageType();
        // objBean is read only in the branches that need it, so branches such as JUMP_TYPE_1, 3
        // and 11 never touch it. The other branches call its getters directly, with no check on
        // the bean itself.
        if (jump_type == AppConstants.JUMP_TYPE_1) {
            //无动作
        } else if (jump_type == AppConstants.JUMP_TYPE_2) {
            //跳转到WEBVIEW，填写链接
            Bundle bundleDetail = new Bundle();
            String webTitle = objBean.getTitle();
            String desc = objBean.getShare_desc();
            String share_image = objBean.getShare_image();
            String share_title = objBean.getShare_title();
            String share_url = objBean.getShare_url();
            String big_image = objBean.getShare_big_image();
            String toUrl = objBean.getUrl();
            // This logs the raw url before the lang or user parameters are added.
            KLog.info("HomeRankingInfo", "url: " + toUrl);
            bundleDetail.putString("title", webTitle);
            // showShare is put only when FormatUtil.isNull reports share_url as present; otherwise
            // the key is simply absent from the bundle.
            if (!FormatUtil.isNull(share_url)) {
                bundleDetail.putBoolean("showShare", true);
            }
            bundleDetail.putString("share_desc", desc);
            bundleDetail.putString("share_image", share_image);
            bundleDetail.putString("share_title", share_title);
            bundleDetail.putString("share_big_image", big_image);
            bundleDetail.putString("share_url", share_url);
            // untoken is always false for this branch, and every share field is copied whether or
            // not it holds text.
            bundleDetail.putBoolean("untoken", false);
            // For example, page?a=1 contains '?', so lang is joined with '&'; page contains none,
            // so it gets ?lang= instead.
            if (!FormatUtil.isNull(toUrl) && toUrl.contains("?")) {
                if (toUrl.contains("newPeople")) {
                    // Urls containing newPeople also carry the stored userId and userName, each
                    // read with an empty string passed as the default. Uri.encode percent-encodes
                    // the name so a space or '&' in it cannot split the query, while userId is
                    // appended as stored. A newPeople url without '?' never reaches this line and
                    // gets only lang.
                    bundleDetail.putString("urlLink", toUrl + "&lang=" + mlang + "&customer_id=" + GlobalUtils.get("userId", "") + "&name=" + Uri.encode(String.valueOf(GlobalUtils.get("userName", ""))));
                } else {
                    bundleDetail.putString("urlLink", toUrl + "&lang=" + mlang);
                }
            } else {
                bundleDetail.putString("urlLink", toUrl + "?lang=" + mlang);
            }

            ARouterUtil.goActivity("/base/web_activity", bundleDetail);

        } else if (jump_type == AppConstants.JUMP_TYPE_3) {
            //优惠券
            Bundle bundle1 = new Bundle();
            // The page index is fixed at 0, whatever the bean holds.
            bundle1.putInt("nowPage", 0);
            ARouterUtil.goActivity("/personal/coupon_manager_activity", bundle1);
        } else if (jump_type == AppConstants.JUMP_TYPE_4) {
            //商品详情
            String goods_id = objBean.getGoods_id();
            Bundle bundleID = new Bundle();
            bundleID.putString("goods_id", goods_id);
            ARouterUtil.goActivity("/goods/goods_detail", bundleID);
            // The goods, order and JUMP_TYPE_9 post branches log the id they forward.
            KLog.info("JumpRouterUtils", "goods_id: " + goods_id);
        } else if (jump_type == AppConstants.JUMP_TYPE_5) {
            //订单详情
            String order_sn = objBean.getOrder_sn();
            Bundle bundle5 = new Bundle();
            bundle5.putString("unified_order_sn", order_sn);
            ARouterUtil.goActivity("/order/order_detail", bundle5);
            KLog.info("JumpRouterUtils", "order_sn: " + order_sn);
        } else if (jump_type == AppConstants.JUMP_TYPE_7) {
            //专题列表
            String topic_id = objBean.getTopic_id();
            String topic_name = objBean.getTopic_name();
            Bundle bundle7 = new Bundle();
            // The topic name and id come from topic_name and topic_id here, whereas JUMP_TYPE_17
            // sends title and category_id under the same two keys to the same screen.
            bundle7.putString("special_name", topic_name);
            bundle7.putString("special_topic_id", topic_id);
            ARouterUtil.goActivity("/base/topic_activity", bundle7);
        } else if (jump_type == AppConstants.JUMP_TYPE_8) {
            //跳转到社区首页
            EventBus.getDefault().post(new GoForumEvent(2));
        } else if (jump_type == AppConstants.JUMP_TYPE_9) {
            //贴子详情
            String post_id = objBean.getPost_id();
            Bundle bundlePID = new Bundle();
            bundlePID.putString("postId", post_id);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundlePID);
            KLog.info("JumpRouterUtils", "post_id: " + post_id);
        } else if (jump_type == AppConstants.JUMP_TYPE_10) {
            //新闻详情
            String info_id = objBean.getNews_id();
            String webTitle = objBean.getTitle();
            Bundle bundleInfo = new Bundle();
            // The title comes from the bean, and the link embeds news_id as the information id
            // followed by lang.
            bundleInfo.putString("title", webTitle);
            bundleInfo.putString("urlLink", "https://wap.mall.example/Festival/Information/index.html#/?informationid=" + info_id + "&lang=" + mlang);
            ARouterUtil.goActivity("/base/web_activity", bundleInfo);
        } else if (jump_type == AppConstants.JUMP_TYPE_11) {
            //资讯列表
            ARouterUtil.goActivity("/app/homenews_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_12) {
            //新人活动
            ARouterUtil.goActivity("/app/new_comer_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_13) {
            //首页分类列表
            ARouterUtil.goActivity("/app/home_categoryList_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_14) {
            //首页排行
            ARouterUtil.goActivity("/app/home_rangking_activity", new Bundle());
        } else if (jump_type == AppConstants.JUMP_TYPE_15) {
            //首页礼包
            ARouterUtil.goActivity("/app/home_giftpac_activity", new Bundle());
        } else if (jump_type == AppConstants.JUMP_TYPE_16) {
            //跳转到社区
            EventBus.getDefault().post(new GoForumEvent(4));
        } else if (jump_type == AppConstants.JUMP_TYPE_17) {
            //专题
            String category_id = objBean.getCategory_id();
            String webTitle = objBean.getTitle();
            Bundle bundle17 = new Bundle();
            bundle17.putString("special_name", webTitle);
            bundle17.putString("special_topic_id", category_id);
            ARouterUtil.goActivity("/base/topic_activity", bundle17);
        } else if (jump_type == AppConstants.JUMP_TYPE_19) {
            //签到
            ARouterUtil.goActivity("/base/signin_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_20) {
            //好友邀请
            String share_image = objBean.getShare_image();
            String share_desc = objBean.getShare_desc();
            String share_title = objBean.getShare_title();
            String share_url = objBean.getShare_url();
            String toUrl = objBean.getUrl();
            Bundle bundleInvited = new Bundle();
            bundleInvited.putString("share_title", share_title);
            bundleInvited.putString("share_desc", share_desc);
            // The invitation screen uses the same lang rule as the web branches but receives no
            // title or showShare key.
            if (!FormatUtil.isNull(toUrl) && toUrl.contains("?")) {
                bundleInvited.putString("urlLink", toUrl + "&lang=" + mlang);
            } else {
                bundleInvited.putString("urlLink", toUrl + "?lang=" + mlang);
            }
            bundleInvited.putString("share_url", share_url);
            bundleInvited.putString("share_image", share_image);
            ARouterUtil.goActivity("/base/invited_activity", bundleInvited);
        } else if (jump_type == AppConstants.JUMP_TYPE_21) {
            //想买
            ARouterUtil.goActivity("/personal/want_buy_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_22) {
            //客服
            UnicornManager.setUiCustomization();
            // setUiCustomization is called before inToUnicorn, and the application context is used
            // because the method has no caller context.
            UnicornManager.inToUnicorn(MsApplication.appContext);
        } else if (jump_type == AppConstants.JUMP_TYPE_23) {
            //领券
            ARouterUtil.goActivity("/personal/coupon_center_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_24) {
            //团队首页
            ARouterUtil.goActivity("/team/mine_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_25) {
            //晒单
            ARouterUtil.goActivity("/app/forum_dryingorder_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_26) {
            //社区订单帖
            ARouterUtil.goActivity("/app/forum_ruborder_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_27) {
            //绑定银行卡
            ARouterUtil.goActivity("/personal/addbank_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_28) {
            //贴子详情
            Bundle bundlePosts = new Bundle();
            // Same route and key as JUMP_TYPE_9, but without the log line.
            bundlePosts.putString("postId", objBean.getPost_id());
            ARouterUtil.goActivity("/app/forum_detail_activity", bundlePosts);
        } else if (jump_type == AppConstants.JUMP_TYPE_29) {
            //首页礼包
            ARouterUtil.goActivity("/app/home_giftpac_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_30) {
            //首页礼包
            ARouterUtil.goActivity("/app/home_giftpac_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_31) {
            //首页礼包
            ARouterUtil.goActivity("/app/home_giftpac_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_32) {
            //关于我们
            ARouterUtil.goActivity("/personal/about_us_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_33) {
            //购物车
            ARouterUtil.goActivity("/base/act_shopcar");
        } else if (jump_type == AppConstants.JUMP_TYPE_34) {
            //商铺首页
            Bundle bundleShop = new Bundle();
            // The shop name goes under classify_name, the key the classify branch also uses.
            bundleShop.putString("classify_name", objBean.getShop_name());
            bundleShop.putString("shop_id", objBean.getShop_id());
            ARouterUtil.goActivity("/goods/merchant_store", bundleShop);
        } else if (jump_type == AppConstants.JUMP_TYPE_35) {
            //自定义跳转链接
            Bundle bundleIn = new Bundle();
            String webTitle = objBean.getTitle();
            String toUrl = objBean.getUrl();
            bundleIn.putString("title", webTitle);
            // showShare is set to false explicitly and no share fields are sent, unlike
            // JUMP_TYPE_2, which leaves the key out when there is no share url.
            bundleIn.putBoolean("showShare", false);
            if (!FormatUtil.isNull(toUrl) && toUrl.contains("?")) {
                bundleIn.putString("urlLink", toUrl + "&lang=" + mlang);
            } else {
                bundleIn.putString("urlLink", toUrl + "?lang=" + mlang);
            }

            ARouterUtil.goActivity("/base/web_activity", bundleIn);
        } else if (jump_type == AppConstants.JUMP_TYPE_37) {
            //商品分类详情
            Bundle bundleClassify = new Bundle();
            bundleClassify.putString("classify_name", objBean.getCategory_name());
            bundleClassify.putString("classify_id", objBean.getCategory_id());
            ARouterUtil.goActivity("/goods/classify_detail", bundleClassify);
        } else if (jump_type == AppConstants.JUMP_TYPE_38) {
            //秒杀商品列表
            Bundle bundlespike = new Bundle();
            bundlespike.putString("activity_id", objBean.getActivity_id());
            ARouterUtil.goActivity("/app/homespike_activity", bundlespike);
        } else if (jump_type == AppConstants.JUMP_TYPE_40) {
            //带分享的WEBVIEW
            Bundle bundleWeb = new Bundle();
            String webTitle = objBean.getTitle();
            String desc = objBean.getShare_desc();
            String share_image = objBean.getShare_image();
            String share_title = objBean.getShare_title();
            String share_url = objBean.getShare_url();
            String toUrl = objBean.getUrl();
            bundleWeb.putString("title", webTitle);
            // showShare is always true here, whatever share_url holds, and neither share_big_image
            // nor untoken is sent, although JUMP_TYPE_2 sends both.
            bundleWeb.putBoolean("showShare", true);
            bundleWeb.putString("share_desc", desc);
            bundleWeb.putString("share_image", share_image);
            bundleWeb.putString("share_title", share_title);
            bundleWeb.putString("share_url", share_url);
            if (!FormatUtil.isNull(toUrl) && toUrl.contains("?")) {
                bundleWeb.putString("urlLink", toUrl + "&lang=" + mlang);
            } else {
                bundleWeb.putString("urlLink", toUrl + "?lang=" + mlang);
            }
            ARouterUtil.goActivity("/base/web_activity", bundleWeb);
        } else if (jump_type == AppConstants.JUMP_TYPE_41) {
            //分享红包
            ARouterUtil.goActivity("/app/share_red_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_42) {
            //分销
            ARouterUtil.goActivity("/app/distribution_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_44) {
            //进货
            ARouterUtil.goActivity("/goods/purchase_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_45) {
            //退款详情
            String refund_sn = objBean.getRefund_sn();
            Bundle refundBunlde = new Bundle();
            // The refund number is the only argument the refund detail screen gets.
            refundBunlde.putString("refund_sn", refund_sn);
            ARouterUtil.goActivity("/order/refund_detail", refundBunlde);
        } else if (jump_type == AppConstants.JUMP_TYPE_46) {
            //余额
            ARouterUtil.goActivity("/personal/balance_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_47) {
            //抽奖详情
            Bundle bundleInfo33 = new Bundle();
            // The lottery detail route receives the bean's activity id under activity_id.
            bundleInfo33.putString("activity_id", objBean.getActivity_id());
            ARouterUtil.goActivity("/app/lottery_detail_activity", bundleInfo33);

        } else if (jump_type == AppConstants.JUMP_TYPE_48) {
            //日历列表
            ARouterUtil.goActivity("/app/calendar_list_activity");

        } else if (jump_type == AppConstants.JUMP_TYPE_49) {
            //奖品列表
            ARouterUtil.goActivity("/app/lottery_goods_activity");

        } else if (jump_type == AppConstants.JUMP_TYPE_50) {
            //抽奖记录详情
            Bundle bundleInfo37 = new Bundle();
            // The draw activity id goes under activity_sign_id and opens the record detail route,
            // not the lottery detail route used by JUMP_TYPE_47.
            bundleInfo37.putString("activity_sign_id", objBean.getDraw_activity_id());
            ARouterUtil.goActivity("/app/lottery_record_detail_activity", bundleInfo37);

        }

    }

}
