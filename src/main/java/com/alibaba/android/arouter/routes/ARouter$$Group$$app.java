/*
 * Registers the "app" route group for ARouter by writing one entry per screen into the map it is
 * handed. Each entry is keyed by a path string and holds a RouteMeta that names the Activity class
 * to open. The router passes in its shared route table, so after the call a lookup of
 * "/app/message_activity" returns metadata pointing at MessageActivity. No state is kept between
 * calls, and running the method again only rewrites the same keys. Every entry is an ACTIVITY
 * route in group "app" with the same trailing arguments, so adding a screen means adding one more
 * line of the same shape.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.acitive.category.CategoryActivity;
import com.peldetec.baozi.ui.acitive.giftArea.GiftListActivity;
import com.peldetec.baozi.ui.acitive.giftArea.GiftListDetailActivity;
import com.peldetec.baozi.ui.acitive.khNews.KhNewsActivity;
import com.peldetec.baozi.ui.acitive.newListing.NewsListingActivity;
import com.peldetec.baozi.ui.acitive.newcomer.NewcomerActivity;
import com.peldetec.baozi.ui.acitive.ranking.RankingActivity;
import com.peldetec.baozi.ui.acitive.sharered.RedRankingActivity;
import com.peldetec.baozi.ui.acitive.sharered.ShareRedActivity;
import com.peldetec.baozi.ui.acitive.spike.SpikeActivity;
import com.peldetec.baozi.ui.calendar.CalendarDetailActivity;
import com.peldetec.baozi.ui.calendar.CalendarListActivity;
import com.peldetec.baozi.ui.discount_area.DiscountAreaActivity;
import com.peldetec.baozi.ui.distribution.home.DisSearchActivity;
import com.peldetec.baozi.ui.distribution.home.DistributionActivity;
import com.peldetec.baozi.ui.distribution.mycenter.GainDateActivity;
import com.peldetec.baozi.ui.distribution.mycenter.GainRecordingActivity;
import com.peldetec.baozi.ui.distribution.ranking.RankingDistributionActivity;
import com.peldetec.baozi.ui.distribution.recommendation.DisGoodsAllActivity;
import com.peldetec.baozi.ui.distribution.recommendation.RecommendationActivity;
import com.peldetec.baozi.ui.distribution.share.ShareDistributionActivity;
import com.peldetec.baozi.ui.home_new.TopicActivity;
import com.peldetec.baozi.ui.khforum.detail.ForumDetailActivity;
import com.peldetec.baozi.ui.khforum.detail.ForumVideoDetailActivity;
import com.peldetec.baozi.ui.khforum.detail.dialog.ForumVideoDialoglActivity;
import com.peldetec.baozi.ui.khforum.forumOther.DryingOrderActivity;
import com.peldetec.baozi.ui.khforum.forumOther.ForumGoodsMoreActivity;
import com.peldetec.baozi.ui.khforum.forumOther.ForumManagerActivity;
import com.peldetec.baozi.ui.khforum.forumfollowfans.CusNewFansActivity;
import com.peldetec.baozi.ui.khforum.forumfollowfans.CustomerFollowActivity;
import com.peldetec.baozi.ui.khforum.rebateOrder.RubOrderActivity;
import com.peldetec.baozi.ui.lottery.LotteryDetailActivity;
import com.peldetec.baozi.ui.lottery.LotteryGoodsActivity;
import com.peldetec.baozi.ui.lottery.LotteryRecordActivity;
import com.peldetec.baozi.ui.lottery.LotteryRecordDetailActivity;
import com.peldetec.baozi.ui.merchantsSettled.AccountsActivity;
import com.peldetec.baozi.ui.merchantsSettled.FirmCfActivity;
import com.peldetec.baozi.ui.merchantsSettled.LegalCfActivity;
import com.peldetec.baozi.ui.merchantsSettled.MerchantsSucActivity;
import com.peldetec.baozi.ui.merchantsSettled.MerchantsTypeActivity;
import com.peldetec.baozi.ui.merchantsSettled.NewMerchantHomeActivity;
import com.peldetec.baozi.ui.merchantsSettled.NewPersonMerchantActivity;
import com.peldetec.baozi.ui.message.MessageActivity;
import com.peldetec.baozi.ui.signIn.KhSignDetailActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup contract. The router takes a route's group from the first
 * segment of its path, so every key here must start with "/app/". For example, a request for
 * "/app/calendar_detail_activity" takes the group "app", runs loadInto, then finds the first entry
 * below and opens CalendarDetailActivity.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * Load router map.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes, in order, the route type, target class, path, group,
        // parameter-type map, priority and extra. Here null supplies no parameter-type map. The
        // values -1 and Integer.MIN_VALUE fill the priority and extra slots, and they are the same
        // on every line of this group.
        atlas.put("/app/calendar_detail_activity", RouteMeta.build(RouteType.ACTIVITY, CalendarDetailActivity.class, "/app/calendar_detail_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/calendar_list_activity", RouteMeta.build(RouteType.ACTIVITY, CalendarListActivity.class, "/app/calendar_list_activity", "app", null, -1, Integer.MIN_VALUE));
        // On this line the key and the path argument are the same string, so the metadata a lookup
        // returns reports the path that was used to find it. Keep both in step when renaming a
        // route.
        atlas.put("/app/cus_follow_activity", RouteMeta.build(RouteType.ACTIVITY, CustomerFollowActivity.class, "/app/cus_follow_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/cus_newfans_activity", RouteMeta.build(RouteType.ACTIVITY, CusNewFansActivity.class, "/app/cus_newfans_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/dis_search_activity", RouteMeta.build(RouteType.ACTIVITY, DisSearchActivity.class, "/app/dis_search_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/discount_area_activity", RouteMeta.build(RouteType.ACTIVITY, DiscountAreaActivity.class, "/app/discount_area_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/distribution_activity", RouteMeta.build(RouteType.ACTIVITY, DistributionActivity.class, "/app/distribution_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/distribution_goodslist_activity", RouteMeta.build(RouteType.ACTIVITY, DisGoodsAllActivity.class, "/app/distribution_goodslist_activity", "app", null, -1, Integer.MIN_VALUE));
        // Targets are given as class literals, and evaluating a class literal does not run that
        // class's static initialisers. Filling the table therefore builds no Activity and opens no
        // screen.
        atlas.put("/app/distribution_ranking_activity", RouteMeta.build(RouteType.ACTIVITY, RankingDistributionActivity.class, "/app/distribution_ranking_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/distribution_recommend_activity", RouteMeta.build(RouteType.ACTIVITY, RecommendationActivity.class, "/app/distribution_recommend_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/distribution_share_activity", RouteMeta.build(RouteType.ACTIVITY, ShareDistributionActivity.class, "/app/distribution_share_activity", "app", null, -1, Integer.MIN_VALUE));
        // Several keys share a prefix such as "forum_", but the lookup matches the whole string,
        // so a prefix alone never resolves. Each screen needs its full key.
        atlas.put("/app/forum_detail_activity", RouteMeta.build(RouteType.ACTIVITY, ForumDetailActivity.class, "/app/forum_detail_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/forum_detail_video_activity", RouteMeta.build(RouteType.ACTIVITY, ForumVideoDetailActivity.class, "/app/forum_detail_video_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/forum_dialog_video_activity", RouteMeta.build(RouteType.ACTIVITY, ForumVideoDialoglActivity.class, "/app/forum_dialog_video_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/forum_dryingorder_activity", RouteMeta.build(RouteType.ACTIVITY, DryingOrderActivity.class, "/app/forum_dryingorder_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/forum_goods_activity", RouteMeta.build(RouteType.ACTIVITY, ForumGoodsMoreActivity.class, "/app/forum_goods_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/forum_manager_activity", RouteMeta.build(RouteType.ACTIVITY, ForumManagerActivity.class, "/app/forum_manager_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/forum_ruborder_activity", RouteMeta.build(RouteType.ACTIVITY, RubOrderActivity.class, "/app/forum_ruborder_activity", "app", null, -1, Integer.MIN_VALUE));
        // A key need not mirror its class name. When tracing a navigation, search for the key
        // string rather than the class.
        atlas.put("/app/gain_date_activity", RouteMeta.build(RouteType.ACTIVITY, GainDateActivity.class, "/app/gain_date_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/gain_recording_activity", RouteMeta.build(RouteType.ACTIVITY, GainRecordingActivity.class, "/app/gain_recording_activity", "app", null, -1, Integer.MIN_VALUE));
        // Keys are case-sensitive strings, so "/app/Home_activity" would not find this entry. A
        // caller must use the exact spelling of the key, capital letters included.
        atlas.put("/app/home_activity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/home_categoryList_activity", RouteMeta.build(RouteType.ACTIVITY, CategoryActivity.class, "/app/home_categorylist_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/home_giftdetail_activity", RouteMeta.build(RouteType.ACTIVITY, GiftListDetailActivity.class, "/app/home_giftdetail_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/home_giftpac_activity", RouteMeta.build(RouteType.ACTIVITY, GiftListActivity.class, "/app/home_giftpac_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/home_rangking_activity", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/app/home_rangking_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/homenews_activity", RouteMeta.build(RouteType.ACTIVITY, KhNewsActivity.class, "/app/homenews_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/homespike_activity", RouteMeta.build(RouteType.ACTIVITY, SpikeActivity.class, "/app/homespike_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/kh_signdetail_activity", RouteMeta.build(RouteType.ACTIVITY, KhSignDetailActivity.class, "/app/kh_signdetail_activity", "app", null, -1, Integer.MIN_VALUE));
        // Each of the four lottery keys names a different class. One key can hold only one class,
        // because a second put with the same key replaces the first.
        atlas.put("/app/lottery_detail_activity", RouteMeta.build(RouteType.ACTIVITY, LotteryDetailActivity.class, "/app/lottery_detail_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/lottery_goods_activity", RouteMeta.build(RouteType.ACTIVITY, LotteryGoodsActivity.class, "/app/lottery_goods_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/lottery_record_detail_activity", RouteMeta.build(RouteType.ACTIVITY, LotteryRecordDetailActivity.class, "/app/lottery_record_detail_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/lottery_record_list_activity", RouteMeta.build(RouteType.ACTIVITY, LotteryRecordActivity.class, "/app/lottery_record_list_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_Legalcf_activity", RouteMeta.build(RouteType.ACTIVITY, LegalCfActivity.class, "/app/merchants_legalcf_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_acounts_activity", RouteMeta.build(RouteType.ACTIVITY, AccountsActivity.class, "/app/merchants_acounts_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_finished_activity", RouteMeta.build(RouteType.ACTIVITY, MerchantsSucActivity.class, "/app/merchants_finished_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_firmcf_activity", RouteMeta.build(RouteType.ACTIVITY, FirmCfActivity.class, "/app/merchants_firmcf_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_home_activity", RouteMeta.build(RouteType.ACTIVITY, NewMerchantHomeActivity.class, "/app/merchants_home_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_person_activity", RouteMeta.build(RouteType.ACTIVITY, NewPersonMerchantActivity.class, "/app/merchants_person_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/merchants_type_activity", RouteMeta.build(RouteType.ACTIVITY, MerchantsTypeActivity.class, "/app/merchants_type_activity", "app", null, -1, Integer.MIN_VALUE));
        // Entries are sorted by key. With distinct keys the result of these puts does not depend
        // on their order, so the sort does not affect lookups, but it lets a repeated key be
        // spotted by eye.
        atlas.put("/app/message_activity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/app/message_activity", "app", null, -1, Integer.MIN_VALUE));
        // The target is written with its full package name even though the same class is imported
        // above. Both spellings denote the same Class object.
        atlas.put("/app/new_comer_activity", RouteMeta.build(RouteType.ACTIVITY, com.peldetec.baozi.ui.acitive.newcomer.NewcomerActivity.class, "/app/new_comer_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/new_listing_activity", RouteMeta.build(RouteType.ACTIVITY, NewsListingActivity.class, "/app/new_listing_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/ranking_red_activity", RouteMeta.build(RouteType.ACTIVITY, RedRankingActivity.class, "/app/ranking_red_activity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/share_red_activity", RouteMeta.build(RouteType.ACTIVITY, ShareRedActivity.class, "/app/share_red_activity", "app", null, -1, Integer.MIN_VALUE));
        // The "base" group also registers a key ending in topic_activity, but with a different
        // class. The "/app/" prefix keeps the two keys distinct in the shared table. When this
        // method returns, the table holds 45 entries from this group.
        atlas.put("/app/topic_activity", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/app/topic_activity", "app", null, -1, Integer.MIN_VALUE));
    }
}
