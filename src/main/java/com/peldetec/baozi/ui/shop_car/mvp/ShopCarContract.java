/*
 * Declares the shopping-cart MVP contract: a Model that exposes each cart, coupon, saved-for-later
 * and order-confirmation request as an RxJava Observable, and a View that receives each result.
 * Every Model method has a View callback that takes the same payload type as the Model's
 * BaseHttpResult, so the code that subscribes to a Model call can pass the unwrapped data straight
 * to that callback. Most requests are described only by a Map of string parameters, so the keys
 * each endpoint needs are not fixed by these signatures.
 */
package com.peldetec.baozi.ui.shop_car.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.GuessLikeBean;
import com.peldetec.libdata.bean.app.ShopCarBean2;
import com.peldetec.libdata.bean.app.ShopCarNewBean;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsTemporaryInfo;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ShopCarContract {


    /**
     * Screen-side callbacks. Callbacks typed as Object carry responses whose payload has no
     * dedicated bean here, so implementations must not rely on its structure.
     */
    interface View extends IView {
        void showGuessLikeInfo(GuessLikeBean bean);

        /**
         * Receives the payload of getShoppingCarInfo; the name differs but the ShopCarBean2 type
         * pairs them.
         */
        void showhoppingCarInfo(ShopCarBean2 bean);

        void showcollarCoupon(ShopCollarCouponInfo bean);

        void showHomeShopMall(ShopCouponInfo bean);

        void showCarLaterGoods(GoodsTemporaryInfo bean);

        /**
         * Object payloads here and in the edit, delete and later-cart callbacks below mostly
         * signal that an action finished, not data to display.
         */
        void showCarLaterNewGoods(Object bean);

        void showEditCartOption(Object bean);

        void showEditCartsGoods(Object bean);

        void showDelCartsGoods(Object bean);

        void showVerifyCoupon(PlatformCouponInfo bean);

        void showVerifyCouponCode(ShopCodeInfo bean);

        void showCarGoodsDetail(GoodsMainInfo bean);

        /**
         * GoodsBalanceInfo2 and GoodsBalanceInfo3 come from two separate order-confirmation
         * requests, so each has its own callback.
         */
        void showOrderSure(GoodsBalanceInfo2 bean);

        void showNewOrderSure(GoodsBalanceInfo3 bean);

        void showVerifyCouponInfo(VerifyCouponInfo bean);

        void showPlatformCoupon(PlatformCouponData bean);

        void showCarNewContent(ShopCarNewBean bean);

        void showCartShopCouponList(CartShopCouponInfo bean);

        void showExchangeCode(Object bean);

        void showReceiveCouponAction(Object bean);

        void showClearLaterGoodsToCartsAll(Object bean);

        void showAddLaterCarts(Object bean);

        void showAddLaterGoodsToCartsAll(Object bean);

        void showCustomerCodeList(CartShopCouponCodeInfo listInfo);
    }

    /**
     * Data-source side. Each method returns an Observable wrapped in BaseHttpResult and leaves
     * subscription, threading and error handling to the caller.
     */
    interface Model extends IModel {
        /**
         * The only request not built from a parameter Map: a string argument plus a page number
         * for paging.
         */
        Observable<BaseHttpResult<GuessLikeBean>> getGuessLikeInfo(String bean, int pager);

        /**
         * Every Map-based method forwards its keys and values as request parameters, so a missing
         * or misspelled key shows up only in the server response.
         */
        Observable<BaseHttpResult<ShopCarBean2>> getShoppingCarInfo(Map<String, String> maps);

        Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> maps);

        Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(Map<String, String> maps);

        Observable<BaseHttpResult<GoodsTemporaryInfo>> getCarLaterGoods(Map<String, String> maps);

        Observable<BaseHttpResult<Object>> getCarLaterNewGoods(Map<String, String> maps);

        Observable<BaseHttpResult<Object>> getEditCartOption(Map<String, String> maps);

        Observable<BaseHttpResult<Object>> getEditCartsGoods(Map<String, String> maps);

        Observable<BaseHttpResult<Object>> getDelCartsGoods(Map<String, String> maps);

        Observable<BaseHttpResult<PlatformCouponInfo>> getVerifyCoupon(Map<String, String> maps);

        Observable<BaseHttpResult<ShopCodeInfo>> getVerifyCouponCode(Map<String, String> maps);

        Observable<BaseHttpResult<GoodsMainInfo>> getCarGoodsDetail(Map<String, String> maps);

        //下单确认页数据
        Observable<BaseHttpResult<GoodsBalanceInfo2>> getOrderSure(Map<String, String> maps);

        /**
         * Separate from getOrderSure and returns GoodsBalanceInfo3, so the two confirmation flows
         * can be changed independently.
         */
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getNewOrderSure(Map<String, String> maps);

        //校园大使校验码参数
        Observable<BaseHttpResult<VerifyCouponInfo>> getVerifyCouponInfo(Map<String, String> maps);

        //平台优惠券
        Observable<BaseHttpResult<PlatformCouponData>> getPlatformCoupon(Map<String, String> maps);

        /**
         * Cart content as ShopCarNewBean, a different bean from the ShopCarBean2 returned by
         * getShoppingCarInfo.
         */
        Observable<BaseHttpResult<ShopCarNewBean>> getCarNewContent(Map<String, String> maps);

        //优惠券
        Observable<BaseHttpResult<CartShopCouponInfo>> getCartShopCouponList(Map<String, String> maps);

        //兑换码
        Observable<BaseHttpResult<Object>> getExchangeCode(Map<String, String> maps);

        //优惠券编辑页 领取优惠券
        Observable<BaseHttpResult<Object>> getReceiveCouponAction(Map<String, String> maps);

        /**
         * Like the other bulk later-cart actions, the result is untyped and is delivered to
         * showClearLaterGoodsToCartsAll.
         */
        Observable<BaseHttpResult<Object>> getClearLaterGoodsToCartsAll(Map<String, String> maps);

        //编辑页 加入暂存购物车
        Observable<BaseHttpResult<Object>> getAddLaterCarts(Map<String, String> maps);

        Observable<BaseHttpResult<Object>> getAddLaterGoodsToCartsAll(Map<String, String> maps);

        /**
         * Customer coupon-code list for the cart, delivered to showCustomerCodeList as
         * CartShopCouponCodeInfo.
         */
        Observable<BaseHttpResult<CartShopCouponCodeInfo>> getCustomerCodeList(Map<String, String> maps);
    }
}
