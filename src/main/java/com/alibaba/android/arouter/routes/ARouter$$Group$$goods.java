/*
 * Registers the "goods" route group for ARouter, mapping thirteen "/goods/" path keys to Activity
 * classes from the goods module. When a navigation path's first segment is "goods", the router
 * calls loadInto with its shared route table. It then resolves the path against the entries
 * written here. Every entry uses the ACTIVITY type, group "goods", no parameter-type map, and the
 * same priority and extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.modulegoods.ui.classify.ClassifyActivity;
import com.peldetec.modulegoods.ui.evaluate_list.EvaluateListActivity2;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchantStoreActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.ShopSearchDetailActivity;
import com.peldetec.modulegoods.ui.purchase.PurchaseActivity;
import com.peldetec.modulegoods.ui.purchase.PurchaseDetailActivity;
import com.peldetec.modulegoods.ui.purchase.PurchaseEmptyActivity;
import com.peldetec.modulegoods.ui.purchase.PurchasePastActivity;
import com.peldetec.modulegoods.ui.question.QuestionActivity;
import com.peldetec.modulegoods.ui.search.SearchActivity;
import com.peldetec.modulegoods.ui.search_goods.SearchGoodsActivity;
import com.peldetec.modulegoods.ui.search_goods.SearchResultActivity;

import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of loadInto calls. The method only adds
 * entries and never reads or removes what the table already holds.
 */
public class ARouter$$Group$$goods implements IRouteGroup {
    /**
     * Load router map.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/goods/add_order_activity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/goods/add_order_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/classify_detail", RouteMeta.build(RouteType.ACTIVITY, ClassifyActivity.class, "/goods/classify_detail", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/evlauate_detail", RouteMeta.build(RouteType.ACTIVITY, EvaluateListActivity2.class, "/goods/evlauate_detail", "goods", null, -1, Integer.MIN_VALUE));
        // For example, navigating to "/goods/goods_detail" finds this entry once the group has
        // loaded and starts GoodsDetailActivity. The key must be spelled exactly, because the map
        // lookup compares whole strings.
        atlas.put("/goods/goods_detail", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/goods/goods_detail", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/merchant_store", RouteMeta.build(RouteType.ACTIVITY, MerchantStoreActivity.class, "/goods/merchant_store", "goods", null, -1, Integer.MIN_VALUE));
        // The four purchase routes are separate keys for separate classes. Adding a fifth needs a
        // new key, since reusing one would quietly replace an existing entry on put.
        atlas.put("/goods/purchase_activity", RouteMeta.build(RouteType.ACTIVITY, PurchaseActivity.class, "/goods/purchase_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/purchase_detail_activity", RouteMeta.build(RouteType.ACTIVITY, PurchaseDetailActivity.class, "/goods/purchase_detail_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/purchase_empty_activity", RouteMeta.build(RouteType.ACTIVITY, PurchaseEmptyActivity.class, "/goods/purchase_empty_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/purchase_past_activity", RouteMeta.build(RouteType.ACTIVITY, PurchasePastActivity.class, "/goods/purchase_past_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/question_activity", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/goods/question_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/result_activity", RouteMeta.build(RouteType.ACTIVITY, SearchGoodsActivity.class, "/goods/result_activity", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/search_activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/goods/search_activity", "goods", null, -1, Integer.MIN_VALUE));
        // Keys not written here are absent after loading. A path such as "/goods/unknown" finds no
        // entry in this group.
        atlas.put("/goods/search_store", RouteMeta.build(RouteType.ACTIVITY, ShopSearchDetailActivity.class, "/goods/search_store", "goods", null, -1, Integer.MIN_VALUE));
    }
}
