/*
 * Defines the MVP contract for the order list screen. Model has one request method for each order
 * or refund action. Each takes a map of string request parameters and returns an RxJava Observable
 * that emits a BaseHttpResult. View has one show method for each Model method, taking the same
 * payload type, such as getRefundPrice and showRefundPrice with RefundPriceInfo. A caller
 * subscribes to a Model Observable and passes its payload to the matching View method. Calls whose
 * payload type is Object carry no typed data.
 */
package com.peldetec.moduleorder.ui.order_list.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderContract {

    /**
     * Every method here has the same shape: the request parameters go in as a flat string map, and
     * the typed payload comes out wrapped in BaseHttpResult.
     */
    interface Model extends IModel {
        /**
         * The payload is the order list data, whose goods entries the order list adapters display.
         */
        Observable<BaseHttpResult<OrderListInfo>> getMineOrderList(Map<String, String> map);
        Observable<BaseHttpResult<OrderDetailInfo>> getMineOrderDetail(Map<String, String> map);
        /**
         * This is a separate detail call with its own payload type, OrderNewDetailInfo, distinct
         * from getMineOrderDetail.
         */
        Observable<BaseHttpResult<OrderNewDetailInfo>> getUnpayOrderDeatil(Map<String, String> map);
        /**
         * With an Object payload, a caller can only judge success from BaseHttpResult and not from
         * typed data.
         */
        Observable<BaseHttpResult<Object>> getDelOrder(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getCancelOrder(Map<String, String> map);
        /**
         * This is the only order action whose result is a typed payment bean, PayBean2, rather
         * than Object.
         */
        Observable<BaseHttpResult<PayBean2>> getOrderPay(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getAddOrder(Map<String, String> map);
        Observable<BaseHttpResult<Object>>  getOrderRecive(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getCloseOrderStateTwo(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getsubmitRefund(Map<String, String> map);
        Observable<BaseHttpResult<RefundDetailInfo>> getRefundDetail(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getReturnExpress(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getCancelRefund(Map<String, String> map);
        /**
         * Returns RefundDataInfo, which showRefundAgain receives.
         */
        Observable<BaseHttpResult<RefundDataInfo>> getRefundAgain(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getRefundBefor(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getRefreshOrder(Map<String, String> map);
        Observable<BaseHttpResult<RefundPriceInfo>> getRefundPrice(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getCancelScheduledOrder(Map<String, String> map);
    }

    /**
     * Each method receives the payload of the same-named Model call, with "get" replaced by
     * "show".
     */
    interface View extends IView {
        void showMineOrderList(OrderListInfo orderStateList);
        void showMineOrderDetail(OrderDetailInfo orderDetailInfo);
        void showUnpayOrderDeatil(OrderNewDetailInfo orderDetailInfo);
        void showRefundBefor(Object object);
        void showRefundDetail(RefundDetailInfo o);
        void showReturnExpress(Object object);
        void showCancelRefund(Object object);
        void showRefundAgain(RefundDataInfo refundDataInfo);
        void showRefreshOrder(Object object);
        /**
         * This receives the result of getCancelOrder, despite the extra letter in its name.
         */
        void showtCancelOrder(Object object);
        void showsubmitRefund(Object object);
        void showDelOrder(Object object);
        void showOrderPay(PayBean2 payBean2);
        void showCloseOrderStateTwo(Object object);
        void showAddOrder(Object object);
        void showOrderRecive(Object object);
        void showRefundPrice(RefundPriceInfo refundPriceInfo);
        /**
         * This pairs with getCancelScheduledOrder and receives an untyped Object result.
         */
        void showCancelScheduledOrder(Object object);
    }


}
