/*
 * Checks the order detail screen for several kinds of order, each reached by route or from a list
 * row, and the server rules behind order actions. A shipped order shows its lines, total and
 * buyer, offers tracking, and confirming its receipt must change its state and close the screen.
 * An unpaid order shows its coupons split per line, and a pre-sale order asks for its balance with
 * a countdown and passes it to the payment screen. An after-sale request opens from a delivered
 * line, and the last test calls the goods API directly to check refusals without any screen.
 */
package com.peldetec.moduleorder.ui.order_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.peldetec.moduleorder.ui.sure_order.OrderConfirmJobTest.readsNoIdWords;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;
import com.peldetec.moduleorder.ui.order_list.OrderListActivity;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;
import com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity;
import com.peldetec.moduleorder.ui.refund_apply.ApplyOtherOrdersActivity;

import org.junit.Test;

/** An order's detail from its list row, and the status rules the order actions rest on. */
public class OrderDetailJobTest extends OrderSteps {

    @Test
    public void detailShowsTheShippedOrderAndConfirmsItsReceipt() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = route("/order/order_detail", extras("order_sn", "O1734300000503"), OrderDetailActivity.class);
        View screen = laidOut(detail);
        // Passing the text as the assertion message names whichever value is missing when the
        // check fails.
        for (String text : new String[]{"Bamboo Cutting Board", "Desk Lamp", "$44.00", "O1734300000503", "Demo Shopper"}) {
            assertTrue(text, shows(screen, text));
        }
        assertEquals(detail.getString(R.string.order_order_look_express), ((android.widget.TextView) detail.findViewById(R.id.tv_order_left)).getText());
        // A shared check from the order-confirm tests, run here on the detail screen and again on
        // the after-sale screens.
        readsNoIdWords(screen);
        assertTrue(shows(screen, detail.getString(R.string.me_customer_service)));
        detail.findViewById(R.id.tv_order_right).performClick();
        settle(1500);
        // Confirming receipt is expected to raise the order to state 4 and finish the detail
        // screen.
        assertEquals(4, order("O1734300000503").getTotal_order_info().getOrder_state());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anUnpaidOrdersDetailShowsItsCouponCodeAndEachLinesCouponShare() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt(OrderParams.INT_ORDER_PAGE, 1);
        View unpaid = laidOut(((FragmentAdapter) ((ViewPager) route("/order/order_activity", extras, OrderListActivity.class)
                .findViewById(R.id.vp_data)).getAdapter()).getItem(1).getView());
        // Opens the order whose subtotal is $68.90: 59.90 + 18.00 = 77.90, less the AUTUMN4
        // coupon's 4.00 and the shop coupon's 5.00.
        seen(item(unpaid, R.id.rv_goods, "SubTotal：$68.90")).performClick();
        View screen = laidOut(open(next(OrderDetailActivity.class)));
        assertTrue(shows(screen, "AUTUMN4") && shows(screen, "-$4.00") && shows(screen, "-$5.00"));
        // the 5.00 shop coupon shared by 59.90 and 18.00
        assertTrue(shows(item(screen, R.id.rv_shop_goods, "Running Shoes"), "Discounted price: $56.06"));
        // Each line's share follows its price: 5.00 × 59.90 / 77.90 ≈ 3.84 leaves 56.06, and 5.00
        // × 18.00 / 77.90 ≈ 1.16 leaves 16.84, so the two shares still add up to 5.00.
        assertTrue(shows(item(screen, R.id.rv_shop_goods, "Wool Scarf"), "Discounted price: $16.84"));
    }

    @Test
    public void aPreSaleOrdersDetailAsksForTheBalanceWithItsTimeLeftAndPaysItThroughAPayWay() throws Exception {
        logIn("demo@example.com", "123456");
        // Places a pre-sale order through the goods API with a deposit of 10 and pays that deposit
        // with the account code, so the unpaid tab has a balance row to open.
        OrderPayBean deposit = goods().getReserveOrderGenerate(form("data", "[{\"goods\":[{\"goods_id\":303,\"option_id\":307,\"quantity\":1}]}]", "balance", "10")).blockingFirst().getContent();
        assertEquals("success", answer(goods().getOrderPay(form("unified_order_sn", deposit.getUnified_order_sn(), "code", "account"))));
        Bundle extras = new Bundle();
        extras.putInt(OrderParams.INT_ORDER_PAGE, 1);
        View unpaid = laidOut(((FragmentAdapter) ((ViewPager) route("/order/order_activity", extras, OrderListActivity.class)
                .findViewById(R.id.vp_data)).getAdapter()).getItem(1).getView());
        // The balance row is found by its $59.00 text, which is the 69.00 price less the 10.00
        // deposit.
        seen(item(unpaid, R.id.rv_goods, "尾款：$59.00")).performClick();
        Activity detail = open(next(OrderDetailActivity.class));
        View screen = laidOut(detail);
        assertTrue(shows(screen, detail.getString(R.string.goods_pre_sale_wait_pay_final_price)) && shows(screen, "$10.00") && shows(screen, "$59.00"));
        seen(detail.findViewById(R.id.cv_countdownView));
        seen(detail.findViewById(R.id.tv_pre_sale_order_pay)).performClick();
        Activity pay = open(next(PayPlatformActivity.class));
        // The is_final_price extra tells the payment screen that this is the balance payment.
        assertEquals(1, pay.getIntent().getIntExtra("is_final_price", 0));
        // The payment screen writes the amount with one decimal, so it shows $59.0 and not $59.00.
        assertTrue(shows(laidOut(pay), "$59.0"));
    }

    @Test
    public void aDeliveredGoodsAfterSaleRequestSaysWhatEachRowAsks() throws Exception {
        logIn("demo@example.com", "123456");
        View screen = laidOut(route("/order/order_detail", extras("order_sn", "O1734200000504"), OrderDetailActivity.class));
        readsNoIdWords(screen);
        seen(item(screen, R.id.rv_shop_goods, "Face Cream").findViewById(R.id.tv_service_state)).performClick();
        Activity apply = open(next(ApplyOtherOrdersActivity.class));
        readsNoIdWords(laidOut(apply));
        assertTrue(shows(apply, apply.getString(R.string.after_sales_apply_refund_type)) && shows(apply, apply.getString(R.string.after_sales_apply_apply_reason)));
        // The commit button is only checked here and is not pressed, so no request is sent.
        seen(apply.findViewById(R.id.tv_refund_commit));
    }

    @Test
    public void orderActionsFollowTheOrdersStatusAndOwner() throws Exception {
        logIn("demo@example.com", "123456");
        // O1734400000502 is paid but not shipped, so it can be neither cancelled nor received; the
        // next lines cover deleting an unfinished order, an unknown order number and a re-order
        // that finds no stock.
        assertEquals("A paid order cannot be cancelled", answer(goods().getCancelOrder(form("order_sn", "O1734400000502"))));
        assertEquals("This order has not been shipped yet", answer(goods().getOrderRecive(form("order_sn", "O1734400000502"))));
        assertEquals("Only a finished or closed order can be deleted", answer(goods().getDelOrder(form("unified_order_sn", "U1734300000503"))));
        assertEquals("This order does not exist", answer(goods().getCancelOrder(form("order_sn", "O1734300000520"))));
        assertEquals("Not enough stock: only 0 left of Sun Hat", answer(goods().getAddOrder(form("order_sn", "O1734500000501"))));
    }
}
