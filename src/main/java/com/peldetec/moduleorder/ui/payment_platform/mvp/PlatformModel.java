/*
 * Implements the payment-screen model by mapping each contract call onto one OrderService
 * endpoint. Every method obtains an OrderService client from the RxManager singleton with the same
 * base address. It passes the caller's parameter map through unchanged and returns the resulting
 * Observable without subscribing, so the presenter decides scheduling and when the request runs.
 */
package com.peldetec.moduleorder.ui.payment_platform.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.PayTypeInfo;
import com.peldetec.libdata.net.OrderService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PlatformModel extends BaseModel implements PlatformContract.Model {
    @Override
    public Observable<BaseHttpResult<PayBean2>> getOrderPayData(Map<String, String> params) {
        // A client is requested from createApi on every call; this model keeps no instance of its
        // own, so each method is independent of the others.
        return RxManager.getInstance()
                .createApi(OrderService.class, "https://api.shop.example/app4_0/")
                .getorderPay(params);
    }

    @Override
    public Observable<BaseHttpResult<OrderNewDetailInfo>> getMineOrderDetail(Map<String, String> params) {
        // The contract's order-detail call is served by OrderService's getUnpayOrderDeatil
        // endpoint.
        return RxManager.getInstance()
                .createApi(OrderService.class, "https://api.shop.example/app4_0/")
                .getUnpayOrderDeatil(params);
    }

    @Override
    public Observable<BaseHttpResult<List<PayTypeInfo>>> getPayType(Map<String, String> params) {
        // The payment-type list comes from OrderService's getPayMethod; the method names differ
        // between the contract and the service.
        return RxManager.getInstance()
                .createApi(OrderService.class, "https://api.shop.example/app4_0/")
                .getPayMethod(params);
    }

    @Override
    public Observable<BaseHttpResult<PayBean2>> getScheduledPay(Map<String, String> params) {
        return RxManager.getInstance()
                .createApi(OrderService.class, "https://api.shop.example/app4_0/")
                .getScheduledPay(params);
    }
}
