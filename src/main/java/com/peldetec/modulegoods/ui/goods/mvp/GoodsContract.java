/*
 * Declares both sides of the goods-detail MVP contract. GoodsPresenter calls a Model method for
 * each request, subscribes to the Observable of BaseHttpResult it returns, and passes the response
 * content to the matching View callback. Most Model methods pair with a View method of the same
 * stem, but getDistributionGoods also feeds showMainGoodsData. Depending on the request, failures
 * go either to showErroGoods or to the inherited showError.
 */
package com.peldetec.modulegoods.ui.goods.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsRecommendInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.order.CollageDetailBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface GoodsContract {
    /**
     * Callbacks the presenter invokes with the content of a successful response. That content may
     * be null, because only the response wrapper is checked before the call.
     */
    interface View extends IView {
        void showMainGoodsData(GoodsMainInfo goodsMainInfo);
        void showGoodsRecommend(GoodsRecommendInfo recommendInfo);
        void showShopcollarCouponInfo(ShopCollarCouponInfo shopCollarCouponInfo);
        /**
         * Failure callback for the main-goods, distribution and group-buy requests. It takes only
         * the message and not the network-error flag.
         */
        void showErroGoods(String msg);
        /**
         * Collection, add-to-cart and distribution add-to-cart results are typed as Object, so
         * implementations receive whatever content the response carries.
         */
        void showCollectionGoods(Object content);
        void showJoinToCar(Object content);
        void showSingleBalance(GoodsBalanceInfo3 content);
        void showLikeShop(ShopFlollowInfo content);
        void showShopCouponList(ShopCouponInfo content);
        void showDisAddCar(Object content);
        void showCollageList(List<GoodsMainInfo.CollageBean> content);
        void showCollageCountDownTimer(CollageDetailBean content);
        void showStartCollage(GoodsBalanceInfo3 goodsBalanceInfo3);
        void showReserveGoods(GoodsBalanceInfo3 goodsBalanceInfo3);
    }

    /**
     * Each method takes the request parameters as a map and returns an Observable that the
     * presenter subscribes to.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<GoodsMainInfo>> getMainGoodsData(Map<String, String> params);
        Observable<BaseHttpResult<GoodsRecommendInfo>> getGoodsRecommend(Map<String, String> params);
        Observable<BaseHttpResult<ShopCollarCouponInfo>> getShopcollarCouponInfo(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getJoinToCar(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleBalance(Map<String, String> params);
        Observable<BaseHttpResult<ShopFlollowInfo>> getLikeShop(Map<String, String> params);
        Observable<BaseHttpResult<ShopCouponInfo>> getShopCouponList(Map<String, String> params);
        /**
         * Returns the same GoodsMainInfo type as getMainGoodsData, which lets the presenter show
         * both through showMainGoodsData.
         */
        Observable<BaseHttpResult<GoodsMainInfo>> getDistributionGoods(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getDisAddCar(Map<String, String> params);
        /**
         * The two group-buy queries take Object-valued parameter maps, unlike the String-valued
         * maps of every other request here.
         */
        Observable<BaseHttpResult<List<GoodsMainInfo.CollageBean>>> getCollageList(Map<String,Object> params);
        Observable<BaseHttpResult<CollageDetailBean>> getCollageCountDownTimer(Map<String,Object> params);
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getStartCollage(Map<String,String> params);//发起拼团
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getReserveGoods(Map<String,String> params);//立即预约
    }
}
