/*
 * Holds route path strings for order-related screens, each a compile-time constant made of a group
 * prefix plus a page name, such as ORDER_START + "order_detail" giving "/order/order_detail".
 * Because these are constant expressions, any code that uses them gets the string copied in at
 * compile time. An edit here therefore reaches callers only after they are recompiled.
 */
package com.peldetec.libdata.router;

/**
 * The class has only static constants. Some paths are full literals instead of ORDER_START
 * concatenations: the pre-sale apply and result paths and both rebate paths spell out
 * "/order/...", and the shop cart path uses "/base/". Editing ORDER_START does not move any of
 * them.
 */
public class OrderRouter {

    /**
     * Shared group prefix. It is private, so callers see only finished paths such as
     * "/order/order_activity".
     */
    private static final String ORDER_START = "/order/";
    // 订单提交页面
    public static final String ORDER_ACTIVITY = ORDER_START + "order_activity";
    public static final String JOIN_GROUP_DETAIL_ACTIVITY = ORDER_START + "join_group_detail_activity";
    public static final String JOIN_GROUP_ACTIVITY = ORDER_START + "join_group_activity";
    /*立即购买*/
    public static final String ORDER_SURE_ACTIVITY = ORDER_START + "order_sure_activity";
    /*logic 购物车提交订单*/
    public static final String ORDER_CAR_ACTIVITY = ORDER_START + "order_car_activity";
    /*订单详情*/
    public static final String ORDER_DETAIL = ORDER_START + "order_detail";
    /*售前申请（售后）*/
    public static final String ORDER_APPLY_DETAIL_SALE = "/order/order_apply_befor";
    /*售前申请成功页*/
    public static final String ORDER_APPLY_RESULT_BEFORE = "/order/order_result_before";
    /*服务单详情*/
    public static final String ORDER_SERVICE_ACTIVITY = ORDER_START + "order_service_activity";
    /*售后申请*/
    public static final String ORDER_APPLY_OTHER_SALE = ORDER_START + "order_apply_after";
    /*售后退款详情*/
    public static final String ORDER_APPLY_OTHER_DETAIL_SALE = ORDER_START + "refund_detail";
    /*提交评论*/
    public static final String EVALUATE_ORDER_DETAIL = ORDER_START + "evaluate_order_detail";
    /**
     * This value is "/order/evaluate_add_detail". It differs from EVALUATE_ORDER_DETAIL only in
     * its page name, so the two resolve as separate routes.
     */
    public static final String EVALUATE_ADD_DETAIL = ORDER_START + "evaluate_add_detail";
    /*支付成功*/
    public static final String ORDER_PAY_SUCCESS = ORDER_START + "pay_success";
    /*商圈优惠券列表去购物车*/
    public static final String SHOP_CAR_ACTIVITY = "/base/act_shopcar";
    /*返利金新增成功界面*/
    public static final String REBATE_ADDORDER_ACTIVITY = "/order/rebae_addorder_activity";
    /*返利金新增商品订单详情*/
    public static final String REBATE_ORDERDETAIK_ACTIVITY = "/order/rebae_orderdetail_activity";
    /*查看物流*/
    public static final String ORDER_LOGISTICE =  ORDER_START + "order_logistics";
    /*支付平台*/
    public static final String PAYMENT_PLATFORM_ACT = ORDER_START + "payment_platform_act";

}
