/*
 * Defines the contract between the merchant-store search presenter, its model and its view. Every
 * Model method returns an RxJava Observable of a BaseHttpResult that wraps one payload type, and
 * the View has a matching show method that takes that same payload type. The presenter subscribes
 * to a Model call and hands the unwrapped content to the paired View method, so a new endpoint
 * needs one method on each side with identical content types. Two Model calls take a single
 * string; the rest take a string map of request parameters.
 */
package com.peldetec.modulegoods.ui.merchantStore.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.libdata.bean.goods.ShopTopInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.libdata.databean.ShopDecorationInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ShopSearchContract {
    /**
     * Callbacks the presenter invokes with response content. Failures go to showError, which is
     * not declared here and so comes from IView, the only interface View extends. Four callbacks
     * take SearchGoodsBean and are kept separate, so the view can tell which query produced a
     * list.
     */
    interface View extends IView {
        /**
         * 热门搜索
         * @param data
         */
        void showHotSearch(HotSearchInfo data);

        /**
         * 购物车数量
         * @param data
         */
        void showCusCartsNum(CarNumInfo data);

        /**
         * 查询商家商品
         * @param data
         */
        void showShopSearch(SearchGoodsBean data);

        /**
         * 默认搜索商品列表
         * @param data
         */
        void showSearchGoodsInfo(SearchGoodsBean data);
        /**
         * 筛选搜索商品列表
         * @param data
         */
        void showSearchFormGoodsInfo(SearchGoodsBean data);

        /**
         * 品牌列表
         * @param data
         */
        void showBrandNewList(BrandListBean data);

        /**
         * 品类列表
         * @param data
         */
        void showCategotyInfo(List<SellerCategoryInfo> data);

        /**
         * 新品推荐商品列表
         * @param data
         */
        void showShopNewGoods(ShopNewGoodsInfo data);

        /**
         * 商家优选优惠
         * @param data
         */
        void showShopYGoods(SearchGoodsBean data);

        /**
         * 领取优惠券
         * @param data
         */
        void showcollarCoupon(ShopCollarCouponInfo data);

        /**
         * 加入购物车
         * @param data
         */
        void showJoinCar(Object data);

        /**
         * 店铺优惠券
         * @param data
         */
        void showHomeShopMall(ShopCouponInfo data);

        /**
         * These three callbacks have no doc comments. Each receives the content of the Model
         * method with the same suffix: getShopFollow, getShopTopInfo and getShopDecorationDetail.
         */
        void showShopFollow(ShopFlollowInfo data);

        void showShopTopInfo(ShopTopInfo data);

        void showShopDecorationDetail(ShopDecorationInfo data);
    }

    /**
     * Each method returns an Observable that the presenter subscribes to. ShopSearchModel forwards
     * the Map arguments to the service methods unchanged, so their keys are whatever the endpoint
     * expects.
     */
    interface Model extends IModel {
        /**
         * Hot search and cart count take one plain string instead of a parameter map.
         */
        Observable<BaseHttpResult<HotSearchInfo>> getHotSearch( String city);

        Observable<BaseHttpResult<CarNumInfo>> getCusCartsNum(String cusId);

        Observable<BaseHttpResult<SearchGoodsBean>> getSearchShopInfo(Map<String, String> options);

        Observable<BaseHttpResult<SearchGoodsBean>> getSearchGoodsInfo(Map<String, String> options);

        Observable<BaseHttpResult<SearchGoodsBean>> getSearchFormGoodsInfo(Map<String, String> options);

        Observable<BaseHttpResult<BrandListBean>> getBrandNewList(Map<String, String> options);

        Observable<BaseHttpResult<List<SellerCategoryInfo>>> getCategoryInfo(Map<String, String> options);

        Observable<BaseHttpResult<ShopNewGoodsInfo>> getShopNewGoods(Map<String, String> map);

        Observable<BaseHttpResult<SearchGoodsBean>> getShopYGoods(Map<String, String> map);

        Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> map);

        /**
         * The join-cart content is typed Object, so showJoinCar gets an untyped value and has to
         * cast it before reading any field.
         */
        Observable<BaseHttpResult<Object>> getJoinCar(Map<String, String> map);

        Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(Map<String, String> map);

        Observable<BaseHttpResult<ShopFlollowInfo>> getShopFollow(Map<String, String> map);

        Observable<BaseHttpResult<ShopTopInfo>> getShopTopInfo(Map<String, String> map);

        Observable<BaseHttpResult<ShopDecorationInfo>> getShopDecorationDetail(Map<String, String> map);
    }
}
