/*
 * Implements the contract's Model by passing each parameter map unchanged to a service interface
 * obtained from RxManager.createApi. The calls for order detail, receipt confirmation, platform
 * intervention, reason list and reason commit use OrderService. The other ten use GoodsService.
 * Every method builds its service again on each call with the same base address and returns the
 * service's Observable as is, adding no operators and not subscribing. The class declares no
 * fields of its own.
 */
package com.peldetec.moduleorder.ui.refund_apply.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;
import com.peldetec.libdata.net.GoodsService;
import com.peldetec.libdata.net.OrderService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderRefundModel extends BaseModel implements OrderRefundContract.Model {


    @Override
    public Observable<BaseHttpResult<OrderResonInfo>> getRefundResonList(Map<String, String> params) {
        // Every method repeats the same hard-coded base address in its createApi call, so moving
        // to another host means editing each one. This OrderService call keeps the contract's
        // method name.
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/").getRefundResonList(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getRefundCommitInfo(Map<String, String> params) {
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/").getRefundCommitInfo(params);
    }

    @Override
    public Observable<BaseHttpResult<RefundStateInfo>> getRefundBefor(Map<String, String> params) {
        // The service method is getRefundbefor with a lowercase b, so it differs from the contract
        // name only in case.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getRefundbefor(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCommitApplyInfo(Map<String, String> params) {
        // getCommitApplyInfo is served by GoodsService.getRefundGoods, so searching the service
        // for the contract name will not find this endpoint.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getRefundGoods(params);
    }

    @Override
    public Observable<BaseHttpResult<ApplyResultInfo>> getApplyResultInfo(Map<String, String> params) {
        // Served by GoodsService.getRefundResult, not by a method named after the contract.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getRefundResult(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getApplyCancleInfo(Map<String, String> params) {
        // Served by GoodsService.getCancelNewRefund.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getCancelNewRefund(params);
    }

    @Override
    public Observable<BaseHttpResult<RefundStateInfo>> getApplyRecivedRefundInfo(Map<String, String> params) {
        // The service method shares the contract's name and also returns RefundStateInfo, the same
        // payload type as getRefundBefor.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getApplyRecivedRefundInfo(params);
    }

    @Override
    public Observable<BaseHttpResult<RefundPriceInfo>> getRefundPrice(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getRefundPrice(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAgreeRefundPrice(Map<String, String> params) {
        // This call and getUnAgreeRefundPrice use separate service methods. Nothing here links
        // either of them to getRefundPrice.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getAgreeRefundPrice(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getUnAgreeRefundPrice(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getUnAgreeRefundPrice(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getOrderExpressEdit(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getOrderExpressEdit(params);
    }

    @Override
    public Observable<BaseHttpResult<List<RefundCompanyInfo>>> getOrderExpressCompany(Map<String, String> params) {
        // The only model call whose payload is a list. It is served by
        // GoodsService.getExpressListInfo.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getExpressListInfo(params);
    }

    /**
     * From here on the calls go back to OrderService, created with the same base address as the
     * GoodsService calls above.
     */
    @Override
    public Observable<BaseHttpResult<OrderDetailInfo>> getMineOrderDetail(Map<String, String> params) {
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/").getMineOrderDetail(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getRefundConfirmReceipt(Map<String, String> params) {
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/").getRefundConfirmReceipt(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getRefundPlatformIntervention(Map<String, String> params) {
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/").getRefundPlatformIntervention(params);
    }
}
