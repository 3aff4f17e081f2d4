/*
 * Declares the Retrofit endpoints for orders, payment, coupons, comments and refunds. Each one is
 * a form-encoded POST whose path resolves against the base URL of the Retrofit instance that
 * builds the proxy. Calls return RxJava Observables that wrap one of two envelopes, BaseResponse
 * or BaseHttpResult, so that instance needs a matching call adapter and converters. Order numbers
 * travel in order_sn, refund numbers in refund_sn, and the token argument in form field t.
 */
package com.peldetec.libdata.net;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.CouponsInfo;
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.libdata.bean.order.OrderComments;
import com.peldetec.libdata.bean.order.OrderDetailBean;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.OrdersBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.PayTypeInfo;
import com.peldetec.libdata.bean.order.RefundApplyBean;
import com.peldetec.libdata.bean.order.RefundDetailBean;
import com.peldetec.libdata.bean.order.RefundGoodsInfo;
import com.peldetec.libdata.bean.order.RefundListBean;
import com.peldetec.libdata.databean.VerifyCouponInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {

    @FormUrlEncoded
    @POST("order/getOrders")
    Observable<BaseResponse<OrdersBean>> getOrderList(@Field("t") String token, @Field("currency") int currency, @Field("order_state") int orderState, @Field("page") int page, @Field("limit") int limit);

    /**
     * Looks up one order by order_sn inside BaseResponse. getMineOrderDetail uses a different path
     * and returns OrderDetailInfo in the other envelope.
     */
    @FormUrlEncoded
    @POST("order/getOrderDetail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Field("t") String token, @Field("order_sn") String orderSn);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException for a null
     * map, key or value when building the request, so callers must leave out absent values instead
     * of putting null. The payload is a list.
     */
    @FormUrlEncoded
    @POST("pay/getPayMethod")
    Observable<BaseHttpResult<List<PayTypeInfo>>> getPayMethod(@FieldMap Map<String, String> stringStringMap);

    /**
     * The same map rules apply here. The reasons arrive in BaseHttpResult, while the refund itself
     * is submitted through refundGoods in BaseResponse.
     */
    @FormUrlEncoded
    @POST("refund/refundReason")
    Observable<BaseHttpResult<OrderResonInfo> > getRefundResonList(@FieldMap Map<String, String> stringStringMap);

    /**
     * Submits a refund built from a field map and reads the reply payload as a String.
     */
    @FormUrlEncoded
    @POST("refund/refund")
    Observable<BaseResponse<String>> refundGoods(@FieldMap Map<String, String> stringStringMap);

    /**
     * page and limit pass through unchecked, so the server decides what zero or negative values
     * mean.
     */
    @FormUrlEncoded
    @POST("refund/getRefunds")
    Observable<BaseResponse<RefundListBean>> getRefundList(@Field("t") String token, @Field("page") int page, @Field("limit") int limit);

    /**
     * The parameter plays the same role as orderSn in getOrderDetail.
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Field("t") String token, @Field("order_sn") String order_sn);

    /**
     * code and data go as separate fields. data is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("order/verifyCouponCode")
    Observable<BaseResponse<VerifyCouponInfo>> verifyCouponCode(@Field("t") String token, @Field("code") String code, @Field("data") String data);

    /**
     * Both price and shop_id are Strings, so the amount reaches the server in the caller's
     * formatting, with no numeric conversion here.
     */
    @FormUrlEncoded
    @POST("order/getCoupons")
    Observable<BaseResponse<CouponsInfo>> getCoupons(@Field("t") String token, @Field("shop_id") String shop_id, @Field("price") String price);

    /**
     * Confirms receipt of an order through order/receive. refundSureOrder confirms receipt within
     * a refund through refund/receive.
     */
    @FormUrlEncoded
    @POST("order/receive")
    Observable<BaseResponse<String>> sureOrder(@Field("t") String token, @Field("order_sn") String order_sn);

    /**
     * Posts a first comment. Follow-up comments go to order/chaseComment through addComment or
     * getchaseComment.
     */
    @FormUrlEncoded
    @POST("order/comment")
    Observable<BaseResponse<String>> commentOrder(@FieldMap Map<String, String> stringStringMap);

    /**
     * The Java parameter is named order_sn, but its value is sent under the key refund_sn, so
     * callers must pass a refund number.
     */
    @FormUrlEncoded
    @POST("refund/cancel")
    Observable<BaseResponse<String>> cancelRefund(@Field("t") String token, @Field("refund_sn") String order_sn);

    @FormUrlEncoded
    @POST("refund/refundGoodsDetail")
    Observable<BaseResponse<RefundDetailBean>> getRefundGoodsDetail(@Field("t") String token, @Field("refund_sn") String refund_sn);

    /**
     * express and express_sn go as two fields next to refund_sn.
     */
    @FormUrlEncoded
    @POST("refund/express")
    Observable<BaseResponse<String>> fillExpressInfo(@Field("t") String token, @Field("refund_sn") String refund_sn, @Field("express") String express, @Field("express_sn") String express_sn);

    /**
     * getchaseComment posts to this same path. This variant reads the reply as
     * BaseResponse<String>, the other as BaseHttpResult<Object>, so pick the one whose envelope
     * the caller handles.
     */
    @FormUrlEncoded
    @POST("order/chaseComment")
    Observable<BaseResponse<String>> addComment(@FieldMap Map<String, String> stringStringMap);

    /**
     * The message is form-encoded, so Retrofit percent-encodes its spaces and non-ASCII
     * characters.
     */
    @FormUrlEncoded
    @POST("refund/message")
    Observable<BaseResponse<String>> refundMessage(@Field("t") String token, @Field("refund_sn") String refund_sn, @Field("message") String message);

    @FormUrlEncoded
    @POST("refund/receive")
    Observable<BaseResponse<String>> refundSureOrder(@Field("t") String token, @Field("refund_sn") String refund_sn);

    @FormUrlEncoded
    @POST("order/remind")
    Observable<BaseResponse<String>> remindOrder(@Field("t") String token, @Field("order_sn") String order_sn);

    /**
     * Loads the comments already stored for one order.
     */
    @FormUrlEncoded
    @POST("order/getComment")
    Observable<BaseResponse<OrderComments>> getOrderComments(@Field("t") String token, @Field("order_sn") String order_sn);

    /**
     * 拼团参团记录列表
     */
    @FormUrlEncoded
    @POST("collage_controller/my_list")
    Observable<BaseHttpResult<JoinGroupBean>> getJoinGroupList(@FieldMap Map<String, Object> stringStringMap);

    /**
     * 我的订单----待支付
     */
    @FormUrlEncoded
    @POST("order/getUnpayOrderDeatil")
    Observable<BaseHttpResult<OrderNewDetailInfo>> getUnpayOrderDeatil(@FieldMap Map<String, String> stringStringMap);

    /**
     * 我的订单 --定时付款
     */
    @FormUrlEncoded
    @POST("pay/scheduled_pay")
    Observable<BaseHttpResult<PayBean2>> getScheduledPay(@FieldMap Map<String, String> stringStringMap);

    /**
     * 我的订单.---去支付
     */
    @FormUrlEncoded
    @POST("pay/pay")
    Observable<BaseHttpResult<PayBean2>> getorderPay(@FieldMap Map<String, String> stringStringMap);

    /**
     * Posts the same field-map body to the same pay/pay path as getorderPay, but parses the reply
     * into BaseResponse rather than BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("pay/pay")
    Observable<BaseResponse<PayBean2>> payOrder(@FieldMap Map<String, String> params);
    /**
     * 我的订单  -添加晒单
     */
    @FormUrlEncoded
    @POST("order/chaseComment")
    Observable<BaseHttpResult<Object>> getchaseComment(@FieldMap Map<String, String> stringStringMap);

    /**
     * 单品购 结算
     *
     * @param t       token
     * @param barCode 条码
     */
    @FormUrlEncoded
    @POST("order/singleBalance")
    Observable<BaseResponse<GoodsBalanceInfo2>> getSingleBalance(@Field("t") String t, @Field("data") String barCode);

    /**
     * 退款申请页面接口
     */
    @FormUrlEncoded
    @POST("refund/refundDetail")
    Observable<BaseResponse<RefundApplyBean>> getRefundDetail(@FieldMap Map<String, String> stringStringMap);

    /**
     * 退款/售后 选择商品页面 1.退款 2.退货
     */
    @FormUrlEncoded
    @POST("refund/getRefundGoods")
    Observable<BaseResponse<RefundGoodsInfo>> getRefundGoods(@FieldMap Map<String, String> stringStringMap);

    /**
     * 退款 提交信息接口
     */
    @FormUrlEncoded
    @POST("refund/closeOrderStateTwoNew")
    Observable<BaseHttpResult<Object>> getRefundCommitInfo(@FieldMap Map<String, String> stringStringMap);

    /**
     * 退款/售后 调用平台介入
     */
    @FormUrlEncoded
    @POST("order_refund/refundPlatformIntervention")
    Observable<BaseHttpResult<Object>> getRefundPlatformIntervention(@FieldMap Map<String, String> stringStringMap);

    /**
     * 退款/售后 状态确认收货
     */
    @FormUrlEncoded
    @POST("order_refund/refundConfirmReceipt")
    Observable<BaseHttpResult<Object>> getRefundConfirmReceipt(@FieldMap Map<String, String> stringStringMap);


    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("order_controller/getExpressDetail")
    Observable<BaseHttpResult<OrderLogisticsInfo>> getOrderLogistics(@FieldMap Map<String, String> stringStringMap);


    /**
     * 我的订单---订单详情
     */
    @FormUrlEncoded
    @POST("order/getOrderDetailnew")
    Observable<BaseHttpResult<OrderDetailInfo>> getMineOrderDetail(@FieldMap Map<String, String> stringStringMap);
    /**
     * 我的订单---订单列表
     */
    @FormUrlEncoded
    @POST("order/getOrdersnew")
    Observable<BaseHttpResult<OrderListInfo>> getMineOrderList(@FieldMap Map<String, String> stringStringMap);
    /**
     * 我的订单---评价列表
     */
    @FormUrlEncoded
    @POST("order/intoOrderCommentNew")
    Observable<BaseHttpResult<EvaluateOrderInfo>> getIntoOrderComment(@FieldMap Map<String, String> stringStringMap);
    /**
     * 我的订单---暂无评价列表
     */
    @FormUrlEncoded
    @POST("order/intoOrderChaseCommentNew")
    Observable<BaseHttpResult<EvaluateAddOrderInfo>> getIntoOrderChaseComment(@FieldMap Map<String, String> stringStringMap);
    /**
     * 我的订单---提交评价
     */
    @FormUrlEncoded
    @POST("order/commentNew")
    Observable<BaseHttpResult<Object>> getCommitComment(@FieldMap Map<String, String> stringStringMap);

}
