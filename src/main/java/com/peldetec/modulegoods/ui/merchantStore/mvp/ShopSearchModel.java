/*
 * Implements the search model by turning each contract call into a request on a network service
 * interface obtained from the RxManager singleton. Every method calls createApi with a service
 * class and the same base address literal, then invokes one endpoint method with the caller's
 * argument. It returns that Observable without subscribing, leaving threading, subscription and
 * result handling to ShopSearchPresenter. HomeService serves hot search and cart count, and
 * GoodsService serves every other call. The class keeps no fields, so nothing is shared between
 * calls.
 */
package com.peldetec.modulegoods.ui.merchantStore.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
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
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The base address is repeated as a literal in every method, so pointing the model at another
 * server means editing each createApi call.
 */
public class ShopSearchModel extends BaseModel implements ShopSearchContract.Model {

    /**
     * The city id is passed as a single argument to HomeService rather than inside a map.
     */
    @Override
    public Observable<BaseHttpResult<HotSearchInfo>> getHotSearch(String cityId) {
        return RxManager.getInstance().createApi(HomeService.class, "https://shop-api.example/app4_0/")
                .getHotSearch(cityId);
    }

    @Override
    public Observable<BaseHttpResult<SearchGoodsBean>> getSearchShopInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getSearchShopInfo(options);
    }

    /**
     * The contract name and the service name differ here: getShopTopInfo forwards to the service
     * method getShophTopInfo, which matters when searching for the endpoint.
     */
    @Override
    public Observable<BaseHttpResult<ShopTopInfo>> getShopTopInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getShophTopInfo(options);
    }
    @Override
    public Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getHomeShopMall(options);
    }

    /**
     * Forwards to getjoinToCar. The content stays Object because the contract types it that way,
     * and no conversion happens here.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getJoinCar(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getjoinToCar(options);
    }


    @Override
    public Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getcollarCoupon(options);
    }

    /**
     * Maps to the service method getShopNewGood, which is singular, unlike the contract name.
     */
    @Override
    public Observable<BaseHttpResult<ShopNewGoodsInfo>> getShopNewGoods(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getShopNewGood(options);
    }
    @Override
    public Observable<BaseHttpResult<SearchGoodsBean>> getShopYGoods(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getShopYGoods(options);
    }

    /**
     * The parameter is a single string despite its name. It is passed unchanged to HomeService's
     * cart-count method.
     */
    @Override
    public Observable<BaseHttpResult<CarNumInfo>> getCusCartsNum(String options) {
        return RxManager.getInstance().createApi(HomeService.class, "https://shop-api.example/app4_0/")
                .getCusCartsNum(options);
    }


    @Override
    public Observable<BaseHttpResult<ShopFlollowInfo>> getShopFollow(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getShopFollow(options);
    }
    /**
     * Default and filtered searches call two different GoodsService methods, getNewSearchForWord
     * here and getNewSearchFormWord below. The names differ by one letter, and swapping them would
     * send default results to the filtered callback in the presenter and the reverse.
     */
    @Override
    public Observable<BaseHttpResult<SearchGoodsBean>> getSearchGoodsInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getNewSearchForWord(options);
    }
    @Override
    public Observable<BaseHttpResult<SearchGoodsBean>> getSearchFormGoodsInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getNewSearchFormWord(options);
    }

    @Override
    public Observable<BaseHttpResult<BrandListBean>> getBrandNewList(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getBrandNewList(options);
    }
    /**
     * Forwards to getSellerCategorys. Unlike the other calls, the content is a List instead of a
     * single bean.
     */
    @Override
    public Observable<BaseHttpResult<List<SellerCategoryInfo>>> getCategoryInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getSellerCategorys(options);
    }

    /**
     * Decoration detail comes from GoodsService through the same base address as the other shop
     * calls.
     */
    @Override
    public Observable<BaseHttpResult<ShopDecorationInfo>> getShopDecorationDetail(Map<String, String> options) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop-api.example/app4_0/")
                .getShopDecorationDetail(options);
    }
}
