/*
 * Implements the order Model by sending each call to a remote service interface. Each method asks
 * the RxManager singleton for an API proxy of one service class, always using the same base URL
 * string. It then calls the endpoint method with the caller's parameter map unchanged and returns
 * the resulting Observable as it is. The three list and detail calls go through OrderService, and
 * the other fifteen go through GoodsService. Two methods call endpoints whose names differ from
 * their own: getRefundBefor and getRefreshOrder.
 */
package com.peldetec.moduleorder.ui.order_list.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.net.GoodsService;
import com.peldetec.libdata.net.OrderService;

import io.reactivex.Observable;

import java.util.Map;

public class OrderModel extends BaseModel implements OrderContract.Model {

    @Override
    public Observable<BaseHttpResult<OrderListInfo>> getMineOrderList(Map<String,String> map) {
        // A fresh createApi call is made on every request, and OrderService is used here and in
        // the next two methods.
        return RxManager.getInstance().createApi(OrderService.class, "https://android.shop.example/app4_0/")
                .getMineOrderList(map);
    }


    @Override
    public Observable<BaseHttpResult<OrderDetailInfo>> getMineOrderDetail(Map<String,String> map) {
        return RxManager.getInstance().createApi(OrderService.class, "https://android.shop.example/app4_0/")
                .getMineOrderDetail(map);
    }

    @Override
    public Observable<BaseHttpResult<OrderNewDetailInfo>> getUnpayOrderDeatil(Map<String,String> map) {
        return RxManager.getInstance().createApi(OrderService.class, "https://android.shop.example/app4_0/")
                .getUnpayOrderDeatil(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDelOrder(Map<String, String> map) {
        // From here on, every method builds its proxy from GoodsService instead of OrderService.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getDelOrder(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCancelOrder(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getCancelOrder(map);
    }

    @Override
    public Observable<BaseHttpResult<PayBean2>> getOrderPay(Map<String, String> map) {
        // The payment call is the one GoodsService method in this class that yields PayBean2.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getOrderPay(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddOrder(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getAddOrder(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getOrderRecive(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getOrderRecive(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCloseOrderStateTwo(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getCloseOrderStateTwo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getsubmitRefund(Map<String, String> map) {
        // The map is forwarded untouched, so the caller must put every refund field in it.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getsubmitRefund(map);
    }

    @Override
    public Observable<BaseHttpResult<RefundDetailInfo>> getRefundDetail(Map<String, String> map) {
        // The typed RefundDetailInfo payload passes straight through to the caller.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getRefundDetail(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getReturnExpress(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getReturnExpress(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCancelRefund(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getCancelRefund(map);
    }

    @Override
    public Observable<BaseHttpResult<RefundDataInfo>> getRefundAgain(Map<String, String> map) {
        // RefundDataInfo passes through unchanged for showRefundAgain.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getRefundAgain(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getRefundBefor(Map<String, String> map) {
        // The Model name says "Befor", but the service endpoint called is getRefundafter.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getRefundafter(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getRefreshOrder(Map<String, String> map) {
        // The endpoint method name getorderRefresh differs from this method's name.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getorderRefresh(map);
    }

    @Override
    public Observable<BaseHttpResult<RefundPriceInfo>> getRefundPrice(Map<String, String> map) {
        // Returns the refund amount data as RefundPriceInfo.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getRefundPrice(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCancelScheduledOrder(Map<String, String> map) {
        // This call has an untyped Object result, like most other GoodsService actions here.
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getCancelScheduledOrder(map);
    }


}
