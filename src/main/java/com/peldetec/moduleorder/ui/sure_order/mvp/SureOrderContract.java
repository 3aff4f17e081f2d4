/*
 * Declares the two halves of one screen's MVP contract: requests on the Model side and rendering
 * on the View side. Each of the 24 Model methods takes a parameter map and returns an RxJava
 * Observable of a BaseHttpResult. The View has one show method per request, with the same name
 * suffix and the same payload type, so the result of getX fits showX. Nothing here fixes any state
 * or call order.
 */
package com.peldetec.moduleorder.ui.sure_order.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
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

import io.reactivex.Observable;

import java.util.Map;

/**
 * Serves only as a namespace for the nested View and Model interfaces and declares no members of
 * its own.
 */
public interface SureOrderContract {

    /**
     * Rendering side: each method receives the unwrapped payload, not the BaseHttpResult envelope,
     * so these methods cannot see anything carried only by the envelope. Renaming a method here
     * breaks its name pairing with the Model.
     */
    interface View extends IView {
        void showOrderGenerate(OrderPayBean data);
        void showOrderNewGenerate(OrderPayBean data);
        /**
         * showOrderSure, showTransportOrder and showTransportrecalculation all take
         * GoodsBalanceInfo2, so one renderer of that type can serve all three responses.
         */
        void showOrderSure(GoodsBalanceInfo2 data);
        void showTransportOrder(GoodsBalanceInfo2 data);
        void showSingleGoodsInfo(GoodsBalanceInfo3 data);
        void showVerifyCoupon(PlatformCouponInfo data);
        void showOrderPay(PayBean2 data);
        void showTransportTemplate(TransportTemplateInfo data);
        void showTransportrecalculation(GoodsBalanceInfo2 data);
        void showVerifyCouponInfo(VerifyCouponInfo data);
        void showPlatformCoupon(PlatformCouponData data);
        void showCartShopCouponList(CartShopCouponInfo data);
        /**
         * The payload is a plain Object with no typed fields, so implementations can rely only on
         * its arrival; showReceiveCouponAction is the same.
         */
        void showExchangeCode(Object data);
        void showCustomerCodeList(CartShopCouponCodeInfo data);
        void showReceiveCouponAction(Object data);
        /**
         * showSingleGoodsInfo, showNewOrderSure, showStartCollage and showReserveGoods share
         * GoodsBalanceInfo3, the second balance shape besides GoodsBalanceInfo2.
         */
        void showNewOrderSure(GoodsBalanceInfo3 data);
        void showStartCollage(GoodsBalanceInfo3 data);
        void showReserveGoods(GoodsBalanceInfo3 data);
        /**
         * All four order-generation variants (plain, new, collage, reserve) end in OrderPayBean.
         */
        void showCollageOrderGenerate(OrderPayBean data);
        void showReserveOrderGenerate(OrderPayBean data);
        void showMatchAddress(CheckAddressBean data);
        void showVerifyCouponCode(ShopCodeInfo data);
        void showHomeShopMall(ShopCouponInfo data);
        void showcollarCoupon(ShopCollarCouponInfo data);
    }

    /**
     * Data side: each method returns an Observable and nothing here subscribes to it, so threading
     * and disposal are left to the caller. This contract does not define the keys or values of the
     * parameter maps.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<OrderPayBean>> getOrderGenerate(Map<String, String> params);
        Observable<BaseHttpResult<OrderPayBean>> getOrderNewGenerate(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo2>> getOrderSure(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo2>> getTransportOrder(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleGoodsInfo(Map<String, String> params);
        Observable<BaseHttpResult<PlatformCouponInfo>> getVerifyCoupon(Map<String, String> params);
        Observable<BaseHttpResult<PayBean2>> getOrderPay(Map<String, String> params);
        Observable<BaseHttpResult<TransportTemplateInfo>> getTransportTemplate(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo2>> getTransportrecalculation(Map<String, String> params);
        Observable<BaseHttpResult<VerifyCouponInfo>> getVerifyCouponInfo(Map<String, String> params);
        Observable<BaseHttpResult<PlatformCouponData>> getPlatformCoupon(Map<String, String> params);
        Observable<BaseHttpResult<CartShopCouponInfo>> getCartShopCouponList(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getExchangeCode(Map<String, String> params);
        Observable<BaseHttpResult<CartShopCouponCodeInfo>> getCustomerCodeList(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getReceiveCouponAction(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getNewOrderSure(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getStartCollage(Map<String, String> params);
        Observable<BaseHttpResult<GoodsBalanceInfo3>> getReserveGoods(Map<String, String> params);
        Observable<BaseHttpResult<OrderPayBean>> getCollageOrderGenerate(Map<String, String> params);
        Observable<BaseHttpResult<OrderPayBean>> getReserveOrderGenerate(Map<String, String> params);
        /**
         * This is the only request that takes Map<String, Object>. Java generics make a
         * Map<String, String> built for the other requests unassignable here without widening its
         * type.
         */
        Observable<BaseHttpResult<CheckAddressBean>> getMatchAddress(Map<String, Object> params);
        Observable<BaseHttpResult<ShopCodeInfo>> getVerifyCouponCode(Map<String, String> params);
        Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(Map<String, String> params);
        Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> params);
    }
}
