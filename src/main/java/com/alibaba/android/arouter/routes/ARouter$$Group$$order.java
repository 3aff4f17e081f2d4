/*
 * Fills the route table for the "order" group of the ARouter library. loadInto receives the
 * library's shared atlas map and puts one RouteMeta per path, each describing an activity to open.
 * In every entry the map key, the path inside the RouteMeta and the first path segment agree, and
 * the group name is "order". The library calls loadInto when it first needs a route of this group.
 * After that, navigation to these paths is looked up in the atlas rather than here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.moduleorder.ui.evaluate.EvaluateAddActivity;
import com.peldetec.moduleorder.ui.evaluate.EvaluateOrdersActivity;
import com.peldetec.moduleorder.ui.join_group.JoinGroupActivity;
import com.peldetec.moduleorder.ui.join_group.JoinGroupDetailActivity;
import com.peldetec.moduleorder.ui.order.PaySuccessActivity;
import com.peldetec.moduleorder.ui.order_detail.LogisticsOrderActivity;
import com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity;
import com.peldetec.moduleorder.ui.order_list.AftersaleActivity;
import com.peldetec.moduleorder.ui.order_list.OrderListActivity;
import com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity;
import com.peldetec.moduleorder.ui.rebate_order.AddRebateOrderActivity;
import com.peldetec.moduleorder.ui.rebate_order.RebateOrderDetaiActivity;
import com.peldetec.moduleorder.ui.refund_apply.ApplyOrderActivity;
import com.peldetec.moduleorder.ui.refund_apply.ApplyOtherDetailActivity;
import com.peldetec.moduleorder.ui.refund_apply.ApplyOtherOrdersActivity;
import com.peldetec.moduleorder.ui.refund_apply.ApplyResultActivity;
import com.peldetec.moduleorder.ui.sure_order.SureCarOrderNewActivity;
import com.peldetec.moduleorder.ui.sure_order.SureGoodsOrderNewActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to RouteMeta.build are the route type, the activity class, the path again, the
    // group, a parameter-type map (null, so none is declared), a priority of -1 and an extra of
    // Integer.MIN_VALUE. Each later entry repeats these last four values.
    atlas.put("/order/evaluate_add_detail", RouteMeta.build(RouteType.ACTIVITY, EvaluateAddActivity.class, "/order/evaluate_add_detail", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/evaluate_order_detail", RouteMeta.build(RouteType.ACTIVITY, EvaluateOrdersActivity.class, "/order/evaluate_order_detail", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/join_group_activity", RouteMeta.build(RouteType.ACTIVITY, JoinGroupActivity.class, "/order/join_group_activity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/join_group_detail_activity", RouteMeta.build(RouteType.ACTIVITY, JoinGroupDetailActivity.class, "/order/join_group_detail_activity", "order", null, -1, Integer.MIN_VALUE));
    // The path and class names differ here: "/order/order_activity" opens OrderListActivity.
    atlas.put("/order/order_activity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/order_activity", "order", null, -1, Integer.MIN_VALUE));
    // "after" leads to ApplyOtherOrdersActivity here, and "befor" on the next line leads to
    // ApplyOrderActivity. Key text such as "befor" must be passed exactly as written, because the
    // atlas is looked up by equal strings.
    atlas.put("/order/order_apply_after", RouteMeta.build(RouteType.ACTIVITY, ApplyOtherOrdersActivity.class, "/order/order_apply_after", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_apply_befor", RouteMeta.build(RouteType.ACTIVITY, ApplyOrderActivity.class, "/order/order_apply_befor", "order", null, -1, Integer.MIN_VALUE));
    // This path opens SureCarOrderNewActivity, while "/order/order_sure_activity" further down
    // opens SureGoodsOrderNewActivity.
    atlas.put("/order/order_car_activity", RouteMeta.build(RouteType.ACTIVITY, SureCarOrderNewActivity.class, "/order/order_car_activity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/order_detail", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_logistics", RouteMeta.build(RouteType.ACTIVITY, LogisticsOrderActivity.class, "/order/order_logistics", "order", null, -1, Integer.MIN_VALUE));
    // "order_result_before" opens ApplyResultActivity, from the same refund_apply package as the
    // "befor" and "after" routes.
    atlas.put("/order/order_result_before", RouteMeta.build(RouteType.ACTIVITY, ApplyResultActivity.class, "/order/order_result_before", "order", null, -1, Integer.MIN_VALUE));
    // "order_service_activity" opens AftersaleActivity from the order_list package.
    atlas.put("/order/order_service_activity", RouteMeta.build(RouteType.ACTIVITY, AftersaleActivity.class, "/order/order_service_activity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_sure_activity", RouteMeta.build(RouteType.ACTIVITY, SureGoodsOrderNewActivity.class, "/order/order_sure_activity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/pay_success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/order/pay_success", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/payment_platform_act", RouteMeta.build(RouteType.ACTIVITY, PayPlatformActivity.class, "/order/payment_platform_act", "order", null, -1, Integer.MIN_VALUE));
    // Both "rebae" keys on this and the next line open classes from rebate_order, and callers must
    // use the keys exactly as spelled.
    atlas.put("/order/rebae_addorder_activity", RouteMeta.build(RouteType.ACTIVITY, AddRebateOrderActivity.class, "/order/rebae_addorder_activity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/rebae_orderdetail_activity", RouteMeta.build(RouteType.ACTIVITY, RebateOrderDetaiActivity.class, "/order/rebae_orderdetail_activity", "order", null, -1, Integer.MIN_VALUE));
    // "/order/refund_detail" opens ApplyOtherDetailActivity from refund_apply.
    atlas.put("/order/refund_detail", RouteMeta.build(RouteType.ACTIVITY, ApplyOtherDetailActivity.class, "/order/refund_detail", "order", null, -1, Integer.MIN_VALUE));
  }
}
