/*
 * Implements every request of SureOrderContract.Model in two steps: it obtains a GoodsService from
 * the RxManager singleton for one fixed base URL, then forwards the parameter map unchanged to a
 * service method. The class keeps no fields, so it holds no state between calls. Each returned
 * Observable goes straight back to the caller without subscribing, mapping or error handling, so
 * callers see the service's BaseHttpResult exactly as produced. In all but one method the service
 * method has the same name as the contract method.
 */
package com.peldetec.moduleorder.ui.sure_order.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.CheckAddressBean;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.TransportTemplateInfo;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Extends BaseModel and adds no fields or constructor of its own, so any two instances behave
 * alike.
 */
public class SureOrderModel extends BaseModel implements SureOrderContract.Model {

    /**
     * createApi is called anew on every request with the same service class and base URL. Any
     * caching of the returned proxy happens inside RxManager, and changing the base URL means
     * editing the same literal in each method of this class.
     */
    @Override
    public Observable<BaseHttpResult<PlatformCouponInfo>> getVerifyCoupon(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getVerifyCoupon(params);
    }

    /**
     * getVerifyCouponCode, getHomeShopMall and getcollarCoupon follow the identical pattern; each
     * differs only in the GoodsService method it selects and its result type.
     */
    @Override
    public Observable<BaseHttpResult<ShopCodeInfo>> getVerifyCouponCode(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getVerifyCouponCode(params);
    }

    @Override
    public Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getHomeShopMall(params);
    }

    @Override
    public Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getcollarCoupon(params);
    }

    /**
     * The four order-generation requests (getOrderGenerate, getOrderNewGenerate,
     * getCollageOrderGenerate, getReserveOrderGenerate) each call a different GoodsService method
     * but all return the same OrderPayBean shape.
     */
    @Override
    public Observable<BaseHttpResult<OrderPayBean>> getOrderGenerate(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getOrderGenerate(params);
    }

    @Override
    public Observable<BaseHttpResult<OrderPayBean>> getOrderNewGenerate(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getOrderNewGenerate(params);
    }

    /**
     * Yields PayBean2, a type that no other request in this class returns.
     */
    @Override
    public Observable<BaseHttpResult<PayBean2>> getOrderPay(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getOrderPay(params);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo2>> getTransportOrder(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getTransportOrder(params);
    }

    @Override
    public Observable<BaseHttpResult<TransportTemplateInfo>> getTransportTemplate(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getTransportTemplate(params);
    }

    /**
     * Returns GoodsBalanceInfo2 like getOrderSure and getTransportOrder, so its result fits the
     * same show-method parameter type as theirs.
     */
    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo2>> getTransportrecalculation(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getTransportrecalculation(params);
    }

    @Override
    public Observable<BaseHttpResult<VerifyCouponInfo>> getVerifyCouponInfo(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getVerifyCouponInfo(params);
    }

    @Override
    public Observable<BaseHttpResult<PlatformCouponData>> getPlatformCoupon(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getPlatformCoupon(params);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo2>> getOrderSure(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getOrderSure(params);
    }

    /**
     * Here the contract name and the service name differ: getSingleGoodsInfo forwards to
     * GoodsService.getSingleNewBalance. Renaming either side means keeping this pairing by hand.
     */
    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleGoodsInfo(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getSingleNewBalance(params);
    }

    @Override
    public Observable<BaseHttpResult<CartShopCouponInfo>> getCartShopCouponList(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getCartShopCouponList(params);
    }

    /**
     * The body comes back as Object, so nothing is parsed into a bean; getReceiveCouponAction
     * below behaves the same way.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getExchangeCode(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getExchangeCode(params);
    }

    @Override
    public Observable<BaseHttpResult<CartShopCouponCodeInfo>> getCustomerCodeList(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getCustomerCodeList(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getReceiveCouponAction(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getReceiveCouponAction(params);
    }

    /**
     * getNewOrderSure, getStartCollage and getReserveGoods return GoodsBalanceInfo3, unlike
     * getOrderSure, which returns GoodsBalanceInfo2.
     */
    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getNewOrderSure(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getNewOrderSure(params);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getStartCollage(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getStartCollage(params);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getReserveGoods(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getReserveGoods(params);
    }

    @Override
    public Observable<BaseHttpResult<OrderPayBean>> getCollageOrderGenerate(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getCollageOrderGenerate(params);
    }

    @Override
    public Observable<BaseHttpResult<OrderPayBean>> getReserveOrderGenerate(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getReserveOrderGenerate(params);
    }

    /**
     * Takes Map<String, Object> rather than Map<String, String> and passes it on unchanged, so
     * non-string values reach GoodsService.getMatchAddress as supplied.
     */
    @Override
    public Observable<BaseHttpResult<CheckAddressBean>> getMatchAddress(Map<String, Object> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/").getMatchAddress(params);
    }
}
