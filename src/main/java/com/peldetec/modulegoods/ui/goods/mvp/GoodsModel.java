/*
 * Implements the goods model by mapping each contract method onto a call of the GoodsService
 * interface, created through RxManager against one shared base address. Every method builds the
 * service again, passes its parameter map through unchanged and returns the resulting Observable
 * as is. Scheduling and result handling are left to GoodsPresenter. Several contract names differ
 * from the service methods they reach, so the service method name, not the contract name,
 * identifies the endpoint.
 */
package com.peldetec.modulegoods.ui.goods.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsRecommendInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.order.CollageDetailBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds no state and each method is a single delegation, so changing the base address means
 * editing every createApi call.
 */
public class GoodsModel extends BaseModel implements GoodsContract.Model {

    /**
     * 获取商品主数据
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<GoodsMainInfo>> getMainGoodsData(Map<String, String> params) {
        // Fetches the product detail data that the presenter passes to showMainGoodsData.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getGoodsMainData(params);
    }

    /**
     * 获取推荐商品
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<GoodsRecommendInfo>> getGoodsRecommend(Map<String, String> params) {
        // Recommended goods come from the service's detail recommendation list.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").goodsDetailRecommendList(params);
    }

    /**
     * 获取店铺满减券
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<ShopCollarCouponInfo>> getShopcollarCouponInfo(Map<String, String> params) {
        // Shop promotion coupons are read through their own service method, separate from the shop
        // coupon list below.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getShopcollarCouponInfo(params);
    }

    /**
     * 收藏商品
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getCollectionGoods(params);
    }

    /**
     * 添加购物车
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<Object>> getJoinToCar(Map<String, String> params) {
        // The contract method getJoinToCar maps onto the service method getjoinToCar.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getjoinToCar(params);
    }

    /**
     * 立即购买
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleBalance(Map<String, String> params) {
        // Buy-now goes through getSingleNewBalance and yields a GoodsBalanceInfo3.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getSingleNewBalance(params);
    }

    /**
     * 关注商店
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<ShopFlollowInfo>> getLikeShop(Map<String, String> params) {
        // Following a shop maps onto getShopFollow and returns ShopFlollowInfo.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getShopFollow(params);
    }

    /**
     * 获取店铺优惠券列表
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<ShopCouponInfo>> getShopCouponList(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getShopCouponList(params);
    }

    /**
     * 社群分销店商品详情
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<GoodsMainInfo>> getDistributionGoods(Map<String, String> params) {
        // Distribution-shop detail returns GoodsMainInfo, the same type as the regular detail
        // request.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getDistributionGoods(params);

    }

    /**
     * 社群分销添加购物车商品
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<Object>> getDisAddCar(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getDisAddCar(params);

    }

    @Override
    public Observable<BaseHttpResult<List<GoodsMainInfo.CollageBean>>> getCollageList(
        Map<String, Object> params) {
        // Group-buy list query; the Object-valued parameter map is passed through as given.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getCollageList(params);
    }

    @Override
    public Observable<BaseHttpResult<CollageDetailBean>> getCollageCountDownTimer(
        Map<String, Object> params) {
        // Group-buy detail query whose result the presenter sends to the countdown callback.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getCollageCountDownTimer(params);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getStartCollage(Map<String, String> params) {
        // Starting a group buy returns GoodsBalanceInfo3, the same type as buy-now and
        // reservation.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getStartCollage(params);
    }

    /**
     * 立即预约
     * @param params
     * @return
     */
    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getReserveGoods(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getReserveGoods(params);
    }

}
