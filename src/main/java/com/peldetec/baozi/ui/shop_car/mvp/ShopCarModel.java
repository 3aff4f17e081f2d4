/*
 * Implements the cart Model by turning each request into a call on a service proxy from the
 * RxManager singleton. Each method asks createApi for either AppService or GoodsService with the
 * same base address, then passes its arguments through unchanged and returns the Observable as-is.
 * The class holds no state and never subscribes, so when a request runs, on which thread and how
 * errors are handled are decided by whoever subscribes to the returned Observable.
 */
package com.peldetec.baozi.ui.shop_car.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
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
import com.peldetec.libdata.net.AppService;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Every method follows one pattern, and the only choice that varies is the service interface. The
 * cart and guess-you-like queries go to AppService; all other requests go to GoodsService.
 */
public class ShopCarModel extends BaseModel implements ShopCarContract.Model {
    /**
     * Every request from this class is built against this single base. Changing it moves all
     * AppService and GoodsService calls made here together.
     */
    private static final String BASE_URL = "https://api.shop.example/app4_0/";

    @Override
    public Observable<BaseHttpResult<ShopCarBean2>> getShoppingCarInfo(Map<String, String> maps) {
        return RxManager.getInstance().createApi(AppService.class, BASE_URL).getShoppingCarInfo(maps);
    }

    @Override
    public Observable<BaseHttpResult<GuessLikeBean>> getGuessLikeInfo(String bean, int pager) {
        return RxManager.getInstance().createApi(AppService.class, BASE_URL).getGuessLikeInfo(bean, pager);
    }

    @Override
    public Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(Map<String, String> maps) {
        // From here on every method uses GoodsService; pointing one request at another service
        // means changing only its class argument.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getHomeShopMall(maps);
    }

    @Override
    public Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getcollarCoupon(maps);
    }

    @Override
    public Observable<BaseHttpResult<GoodsTemporaryInfo>> getCarLaterGoods(Map<String, String> maps) {
        // The returned Observable carries GoodsTemporaryInfo inside BaseHttpResult; unwrapping and
        // success checks are left to the subscriber.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getCarLaterGoods(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCarLaterNewGoods(Map<String, String> maps) {
        // Object-typed results are passed on unchanged, with no cast or mapping here.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getCarLaterNewGoods(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getEditCartOption(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getEditCartOption(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getEditCartsGoods(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getEditCartsGoods(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDelCartsGoods(Map<String, String> maps) {
        // The delete request is not confirmed or retried here; its outcome arrives only through
        // the subscriber.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getDelCartsGoods(maps);
    }

    @Override
    public Observable<BaseHttpResult<PlatformCouponInfo>> getVerifyCoupon(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getVerifyCoupon(maps);
    }

    @Override
    public Observable<BaseHttpResult<ShopCodeInfo>> getVerifyCouponCode(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getVerifyCouponCode(maps);
    }

    @Override
    public Observable<BaseHttpResult<GoodsMainInfo>> getCarGoodsDetail(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getCarGoodsDetail(maps);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo2>> getOrderSure(Map<String, String> maps) {
        // Order-confirmation data. The parameter map goes to the service as given, so the caller
        // must include all fields the endpoint needs.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getOrderSure(maps);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getNewOrderSure(Map<String, String> maps) {
        // Same pass-through as getOrderSure, but it goes to a different service method and returns
        // GoodsBalanceInfo3.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getNewOrderSure(maps);
    }

    @Override
    public Observable<BaseHttpResult<VerifyCouponInfo>> getVerifyCouponInfo(Map<String, String> maps) {
        // The verification parameters come entirely from the caller's map. Nothing is checked or
        // added locally.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getVerifyCouponInfo(maps);
    }

    @Override
    public Observable<BaseHttpResult<PlatformCouponData>> getPlatformCoupon(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getPlatformCoupon(maps);
    }

    @Override
    public Observable<BaseHttpResult<ShopCarNewBean>> getCarNewContent(Map<String, String> maps) {
        // Fetches the cart content as ShopCarNewBean through GoodsService, unlike
        // getShoppingCarInfo, which uses AppService.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getCarNewContent(maps);
    }

    @Override
    public Observable<BaseHttpResult<CartShopCouponInfo>> getCartShopCouponList(Map<String, String> maps) {
        // The coupon list for the cart, forwarded without filtering, so any sorting or selection
        // happens in the caller or the response.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getCartShopCouponList(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getExchangeCode(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getExchangeCode(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getReceiveCouponAction(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getReceiveCouponAction(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getClearLaterGoodsToCartsAll(Map<String, String> maps) {
        // Bulk later-cart actions such as this one are single calls; the class does no batching or
        // looping over items.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getClearLaterGoodsToCartsAll(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddLaterCarts(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getAddLaterCarts(maps);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddLaterGoodsToCartsAll(Map<String, String> maps) {
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getAddLaterGoodsToCartsAll(maps);
    }

    @Override
    public Observable<BaseHttpResult<CartShopCouponCodeInfo>> getCustomerCodeList(Map<String, String> maps) {
        // The last request follows the same pass-through, returning the customer coupon-code list
        // unchanged to the subscriber.
        return RxManager.getInstance().createApi(GoodsService.class, BASE_URL).getCustomerCodeList(maps);
    }
}
