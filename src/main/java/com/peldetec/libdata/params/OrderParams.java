/*
 * Holds the order module's String key constants and a set of int order-status codes used to pick
 * an order list.
 */
package com.peldetec.libdata.params;

/**
 * describe:订单模块参数传递类
 */
public class OrderParams {
    //字段常量
    public static final String BOOLEAN_CAN_CHOOSE_TYPE = "can_choose_type";
    public static final String STRING_ORDER_SN = "unified_order_sn";
    public static final String STRING_REFUND_SN = "refund_sn";
    public static final String STRING_GOODS_ID = "goods_id";
    public static final String STRING_OPTION_ID = "option_id";

    //PARCELABLE
    public static final String PARCELABLE_ORDER_INFO = "evaluate_order_info";

    /**
     * This one is not final, so it is not inlined into readers and can be reassigned at runtime.
     */
    public static String INT_ORDER_PAGE = "order_page";

    //订单状态
    public static final int ALL_ORDER = 0;//全部
    /**
     * The status codes run from 0 to 5 in the order listed, starting with ALL_ORDER at 0. A new
     * status needs a value that none of these uses.
     */
    public static final int WAIT_PAY = 1;//待付款
    public static final int WAIT_SEND = 2;//待发货
    public static final int WAIT_RECEIVE = 3;//待收货
    public static final int WAIT_EVALUATE = 4;//待评价
    public static final int REFUND = 5;//退款中
}
