/*
 * Turns a numeric jump type plus loose string arguments into a screen change. jumpType reads the
 * language type once and then tests jump_type against the AppConstants jump types in one if-else
 * chain. The first matching branch does one of three things: it builds a Bundle where needed and
 * passes a route path to ARouterUtil.goActivity, it posts a GoForumEvent on the default EventBus,
 * or it calls UnicornManager. The meaning of value and title depends on which branch runs, and
 * toUrl is read by only one branch. No state is kept between calls.
 */
package com.peldetec.libdata.router;

import android.os.Bundle;

import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.event.GoForumEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe: 跳转类型
 */

public class H5RouterUtils {

    /**
     * value carries whatever id the chosen branch forwards: a goods id for JUMP_TYPE_4, an order
     * number for 5, a topic id for 7 and 17, a post id for 9 and 28, a shop id for 34, a classify
     * id for 37, an activity id for 38, 47 and 50, and a refund number for 45. A jump_type that
     * matches none of the constants falls through every test and returns without doing anything,
     * the same as JUMP_TYPE_1.
     */
    public static final void jumpType(int jump_type, String toUrl, String value, String title) {
        // Read before the chain for every call, although only the JUMP_TYPE_10 and JUMP_TYPE_35
        // branches put it into a url.
        String mlang = GlobalUtils.getLanguageType();
        if (jump_type == AppConstants.JUMP_TYPE_1) {
            //无动作
        } else if (jump_type == AppConstants.JUMP_TYPE_3) {
            //优惠券
            Bundle bundle1 = new Bundle();
            // The page index is fixed at 0 and is not taken from any argument.
            bundle1.putInt("nowPage", 0);
            ARouterUtil.goActivity("/personal/coupon_manager_activity", bundle1);
        } else if (jump_type == AppConstants.JUMP_TYPE_4) {
            //商品详情
            Bundle bundleID = new Bundle();
            bundleID.putString("goods_id", value);
            ARouterUtil.goActivity("/goods/goods_detail", bundleID);
            // Only the goods, order and first post branches log the id they forward, and all three
            // use the tag JumpRouterUtils.
            KLog.info("JumpRouterUtils", "goods_id: " + value);
        } else if (jump_type == AppConstants.JUMP_TYPE_5) {
            //订单详情
            Bundle bundle5 = new Bundle();
            bundle5.putString("unified_order_sn", value);
            ARouterUtil.goActivity("/order/order_detail", bundle5);
            KLog.info("JumpRouterUtils", "order_sn: " + value);
        } else if (jump_type == AppConstants.JUMP_TYPE_7) {
            //专题列表
            Bundle bundle7 = new Bundle();
            // JUMP_TYPE_7 and JUMP_TYPE_17 fill the same two keys from the same arguments and open
            // the same topic route, so a change to one usually belongs in the other.
            bundle7.putString("special_name", title);
            bundle7.putString("special_topic_id", value);
            ARouterUtil.goActivity("/base/topic_activity", bundle7);
        } else if (jump_type == AppConstants.JUMP_TYPE_8) {
            //跳转到社区首页
            EventBus.getDefault().post(new GoForumEvent(2));
        } else if (jump_type == AppConstants.JUMP_TYPE_9) {
            //贴子详情
            Bundle bundlePID = new Bundle();
            bundlePID.putString("postId", value);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundlePID);
            KLog.info("JumpRouterUtils", "post_id: " + value);
        } else if (jump_type == AppConstants.JUMP_TYPE_10) {
            //新闻详情
            Bundle bundleInfo = new Bundle();
            // The title argument is ignored here in favour of a fixed string. The link is a fixed
            // page with value appended as the information id and then mlang, so a value of 15 ends
            // in informationid=15&lang= followed by the language type.
            bundleInfo.putString("title", "示例资讯");
            bundleInfo.putString("urlLink", "https://wap.mall.example/Festival/Information/index.html#/?informationid=" + value + "&lang=" + mlang);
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
            ARouterUtil.goActivity("/app/home_rangking_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_15) {
            //首页礼包
            ARouterUtil.goActivity("/app/home_giftpac_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_16) {
            //跳转到社区
            EventBus.getDefault().post(new GoForumEvent(4));
        } else if (jump_type == AppConstants.JUMP_TYPE_17) {
            //专题
            Bundle bundle17 = new Bundle();
            bundle17.putString("special_name", title);
            bundle17.putString("special_topic_id", value);
            ARouterUtil.goActivity("/base/topic_activity", bundle17);
        } else if (jump_type == AppConstants.JUMP_TYPE_19) {
            //签到
            ARouterUtil.goActivity("/base/signin_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_21) {
            //想买
            ARouterUtil.goActivity("/personal/want_buy_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_22) {
            //客服
            UnicornManager.setUiCustomization();
            // The UI customization call comes before entry, and the application context is used
            // because this static method receives no context of its own.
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
            bundlePosts.putString("postId", value);
            // Same route and key as JUMP_TYPE_9, but nothing is logged.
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
            // The store name travels under the key classify_name, the same key the classify branch
            // uses, so title serves as the shop name here.
            bundleShop.putString("classify_name", title);
            bundleShop.putString("shop_id", value);
            ARouterUtil.goActivity("/goods/merchant_store", bundleShop);

        } else if (jump_type == AppConstants.JUMP_TYPE_35) {
            //自定义跳转链接
            Bundle bundleIn = new Bundle();
            // The language is always joined with '&', so toUrl is expected to already hold a query
            // string: page?x=1 becomes page?x=1&lang= followed by mlang. No title key is put, so
            // the web screen receives only the link.
            bundleIn.putString("urlLink", toUrl + "&lang=" + mlang);
            ARouterUtil.goActivity("/base/web_activity", bundleIn);
        } else if (jump_type == AppConstants.JUMP_TYPE_37) {
            //商品分类详情
            Bundle bundleClassify = new Bundle();
            bundleClassify.putString("classify_name", title);
            bundleClassify.putString("classify_id", value);
            ARouterUtil.goActivity("/goods/classify_detail", bundleClassify);
        } else if (jump_type == AppConstants.JUMP_TYPE_38) {
            //秒杀商品列表
            Bundle bundlespike = new Bundle();
            // Only the activity id is sent, and title is not used.
            bundlespike.putString("activity_id", value);
            ARouterUtil.goActivity("/app/homespike_activity", bundlespike);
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
            Bundle refundBunlde = new Bundle();
            refundBunlde.putString("refund_sn", value);
            ARouterUtil.goActivity("/order/refund_detail", refundBunlde);
        } else if (jump_type == AppConstants.JUMP_TYPE_46) {
            //余额
            ARouterUtil.goActivity("/personal/balance_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_47) {
            //抽奖详情
            Bundle bundleInfo33 = new Bundle();
            // JUMP_TYPE_47 and JUMP_TYPE_50 open the same lottery detail route, but the id goes
            // under activity_id here and under activity_sign_id for 50.
            bundleInfo33.putString("activity_id", value);
            ARouterUtil.goActivity("/app/lottery_detail_activity", bundleInfo33);
        } else if (jump_type == AppConstants.JUMP_TYPE_48) {
            //日历列表
            ARouterUtil.goActivity("/app/calendar_list_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_49) {
            //奖品列表
            ARouterUtil.goActivity("/app/lottery_goods_activity");
        } else if (jump_type == AppConstants.JUMP_TYPE_50) {
            //抽奖详情
            Bundle bundleInfo37 = new Bundle();
            // The same route as JUMP_TYPE_47 with a different key, so which key the screen
            // receives depends on the jump type.
            bundleInfo37.putString("activity_sign_id", value);
            ARouterUtil.goActivity("/app/lottery_detail_activity", bundleInfo37);
        }
    }
}
