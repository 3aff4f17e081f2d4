/*
 * Fills the path table passed in with every activity route of group "personal", one map entry per
 * path. Each key is the same string given to RouteMeta.build as the route's path, so the two must
 * change together. All entries share the type ACTIVITY, the group "personal", a null
 * parameter-type map and the same two trailing numbers, and they differ only in path and target
 * class. Two classes each sit behind two paths, so either path of a pair opens the same screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.modulepersonal.ui.Following.FollowingActivity;
import com.peldetec.modulepersonal.ui.account_manager.AccountCusActivity;
import com.peldetec.modulepersonal.ui.account_manager.AccountEmailActivity;
import com.peldetec.modulepersonal.ui.account_manager.AccountMangerActivity;
import com.peldetec.modulepersonal.ui.account_manager.AccountPhoneActivity;
import com.peldetec.modulepersonal.ui.account_manager.FeedbackActivity;
import com.peldetec.modulepersonal.ui.add_address.AddAddressActivity;
import com.peldetec.modulepersonal.ui.add_bank.AddbankCardActivity;
import com.peldetec.modulepersonal.ui.address.AddressManagerActivity;
import com.peldetec.modulepersonal.ui.address.CreditAddManagerActivity;
import com.peldetec.modulepersonal.ui.balance.BalanceActivity2;
import com.peldetec.modulepersonal.ui.balance.BalanceDetailActivity;
import com.peldetec.modulepersonal.ui.black_list.BlackListActivity;
import com.peldetec.modulepersonal.ui.collection.MyCollectionActivity;
import com.peldetec.modulepersonal.ui.coupon_shop.CouponActivity;
import com.peldetec.modulepersonal.ui.coupons.CouponManagerActivity;
import com.peldetec.modulepersonal.ui.footprint.FootprintActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.CouponCenterActivity2;
import com.peldetec.modulepersonal.ui.my_bank.MyBankActivity;
import com.peldetec.modulepersonal.ui.photoView.SearchTagActivity;
import com.peldetec.modulepersonal.ui.rebate_order.RebateDetailActivity2;
import com.peldetec.modulepersonal.ui.rebate_order.RebateFailDetailActivity;
import com.peldetec.modulepersonal.ui.rebate_order.RebateOrderActivity;
import com.peldetec.modulepersonal.ui.setting.AboutUsActivity;
import com.peldetec.modulepersonal.ui.want_buy.BuyHistoryActivity;
import com.peldetec.modulepersonal.ui.want_buy.WantBuyActivity;

import java.util.Map;

/**
 * Routes of group "personal" (registered by the modulepersonal root). /personal/pay_orderdetail_activity is the
 * pay result screen RebateDetailActivity2 (its callers pass rebate_id, isPayscu, is_collage, is_reserve,
 * is_final_price); /personal/stripe_pay_activity is the card list MyBankActivity (callers pass
 * is_show_add_button and await the chosen card).
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Map.put replaces an entry with an equal key, so a repeated path, whether here or in anything
   * else writing to the same map, keeps only the class written last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are listed in sorted order, which has no effect on lookup but makes a duplicate easy
    // to see; every path starts with "/personal/", matching the group argument.
    atlas.put("/personal/about_us_activity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/personal/about_us_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/account_cus_activity", RouteMeta.build(RouteType.ACTIVITY, AccountCusActivity.class, "/personal/account_cus_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/account_email_activity", RouteMeta.build(RouteType.ACTIVITY, AccountEmailActivity.class, "/personal/account_email_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/account_feedback_activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/personal/account_feedback_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/account_m_activity", RouteMeta.build(RouteType.ACTIVITY, AccountMangerActivity.class, "/personal/account_m_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/account_phone_activity", RouteMeta.build(RouteType.ACTIVITY, AccountPhoneActivity.class, "/personal/account_phone_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/add_address_activity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/personal/add_address_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/addbank_activity", RouteMeta.build(RouteType.ACTIVITY, AddbankCardActivity.class, "/personal/addbank_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/address_creditmanager_activity", RouteMeta.build(RouteType.ACTIVITY, CreditAddManagerActivity.class, "/personal/address_creditmanager_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/address_manager_activity", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/personal/address_manager_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/balance_activity", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity2.class, "/personal/balance_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/balance_detail_activity", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailActivity.class, "/personal/balance_detail_activity", "personal", null, -1, Integer.MIN_VALUE));
    // This path and /personal/my_bank_list lack the _activity suffix the others carry, so a caller
    // that adds the suffix gets no match.
    atlas.put("/personal/black_list", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/personal/black_list", "personal", null, -1, Integer.MIN_VALUE));
    // CouponCenterActivity2 lives under mine_team rather than a coupon package; callers use the
    // path, not the package.
    atlas.put("/personal/coupon_center_activity", RouteMeta.build(RouteType.ACTIVITY, CouponCenterActivity2.class, "/personal/coupon_center_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/coupon_free_activity", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/personal/coupon_free_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/coupon_manager_activity", RouteMeta.build(RouteType.ACTIVITY, CouponManagerActivity.class, "/personal/coupon_manager_activity", "personal", null, -1, Integer.MIN_VALUE));
    // Same class as /personal/stripe_pay_activity, so both paths open one activity, and any
    // difference in behaviour can come only from the extras the caller adds.
    atlas.put("/personal/my_bank_list", RouteMeta.build(RouteType.ACTIVITY, MyBankActivity.class, "/personal/my_bank_list", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/my_collection_activity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/personal/my_collection_activity", "personal", null, -1, Integer.MIN_VALUE));
    // FollowingActivity comes from a package named Following with a capital F; only the import
    // depends on that.
    atlas.put("/personal/my_following_activity", RouteMeta.build(RouteType.ACTIVITY, FollowingActivity.class, "/personal/my_following_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/my_footprint_activity", RouteMeta.build(RouteType.ACTIVITY, FootprintActivity.class, "/personal/my_footprint_activity", "personal", null, -1, Integer.MIN_VALUE));
    // Same class as /personal/rebate_orderdetail_activity, so the two paths differ only in the
    // extras their callers attach.
    atlas.put("/personal/pay_orderdetail_activity", RouteMeta.build(RouteType.ACTIVITY, RebateDetailActivity2.class, "/personal/pay_orderdetail_activity", "personal", null, -1, Integer.MIN_VALUE));
    // The path speaks of adding a tag while the class is SearchTagActivity; callers match on the
    // path string alone.
    atlas.put("/personal/photo_add_tag", RouteMeta.build(RouteType.ACTIVITY, SearchTagActivity.class, "/personal/photo_add_tag", "personal", null, -1, Integer.MIN_VALUE));
    // Second path to RebateDetailActivity2; removing either path breaks only the callers that
    // navigate by it.
    atlas.put("/personal/rebate_orderdetail_activity", RouteMeta.build(RouteType.ACTIVITY, RebateDetailActivity2.class, "/personal/rebate_orderdetail_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/rebate_orderfail_activity", RouteMeta.build(RouteType.ACTIVITY, RebateFailDetailActivity.class, "/personal/rebate_orderfail_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/rebate_orderlist_activity", RouteMeta.build(RouteType.ACTIVITY, RebateOrderActivity.class, "/personal/rebate_orderlist_activity", "personal", null, -1, Integer.MIN_VALUE));
    // Second path to MyBankActivity; renaming it means changing each caller's path string, since
    // the key is matched exactly as written.
    atlas.put("/personal/stripe_pay_activity", RouteMeta.build(RouteType.ACTIVITY, MyBankActivity.class, "/personal/stripe_pay_activity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/want_buy_activity", RouteMeta.build(RouteType.ACTIVITY, WantBuyActivity.class, "/personal/want_buy_activity", "personal", null, -1, Integer.MIN_VALUE));
    // want_history maps to BuyHistoryActivity, which is in the same want_buy package as
    // WantBuyActivity above.
    atlas.put("/personal/want_history_activity", RouteMeta.build(RouteType.ACTIVITY, BuyHistoryActivity.class, "/personal/want_history_activity", "personal", null, -1, Integer.MIN_VALUE));
  }
}
