/*
 * Drives the order list as it opens on a starting tab, checking that each tab lists the server's
 * orders of its status and that each row action changes the order on the server. tab logs in,
 * opens the list and stores it in the list field, and page then reads whichever tab the pager
 * shows. Because of this, page, order and the pager switches all need tab to have run earlier in
 * the same test. After an action, checks read either the server's order state or a freshly
 * laid-out page.
 */
package com.peldetec.moduleorder.ui.order_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.shop_car.ShopCarNewActivity;
import com.peldetec.libdata.widget.PaypalActivity;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.ui.rebate_order.RebateDetailActivity2;
import com.peldetec.moduleorder.ui.sure_order.SureGoodsOrderNewActivity;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;
import com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The order list from the Me tab's order rows: a tab per status, each row's actions changing the order on the server. */
public class OrderListJobTest extends OrderSteps {
    /**
     * Set by tab and read by page, by the pager switches and by string lookups; calling tab again
     * replaces it with the new screen.
     */
    private Activity list;

    /** Logs in and opens the order list on a tab, as the Me tab's order rows do; returns that tab's page. */
    private View tab(int index) throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt(OrderParams.INT_ORDER_PAGE, index);
        list = route("/order/order_activity", extras, OrderListActivity.class);
        return page();
    }

    /** The tab the list shows now, laid out tall enough to bind all its rows. */
    private View page() {
        ViewPager pager = list.findViewById(R.id.vp_data);
        return laidOut(((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    /** The order row showing this amount. */
    private static View order(View page, String amount) {
        // Rows are told apart only by their subtotal text, so two orders with the same subtotal on
        // one page could not be separated.
        return item(page, R.id.rv_goods, "SubTotal：$" + amount);
    }

    @Test
    public void eachTabListsTheServersOrdersOfItsStatus() throws Exception {
        View all = tab(0);
        // The all tab must show all six orders; the unpaid tab below keeps 40.70 and drops 59.90.
        for (String amount : new String[]{"40.70", "59.90", "44.00", "41.80", "23.00", "38.60"}) {
            assertTrue(amount, shows(all, "SubTotal：$" + amount));
        }
        ((ViewPager) list.findViewById(R.id.vp_data)).setCurrentItem(1);
        // Lets the newly selected page load its orders before page reads it.
        settle(300);
        View unpaid = page();
        assertTrue(shows(unpaid, "SubTotal：$40.70"));
        assertFalse(shows(unpaid, "SubTotal：$59.90"));
        assertTrue(shows(unpaid, list.getString(R.string.order_order_pay_now)));
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        View unpaid = tab(1);
        seen(order(unpaid, "40.70").findViewById(R.id.tv_order_left)).performClick();
        assertTrue(shows(laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Cancel this order?"));
        inDialog(R.id.tv_ok);
        // Confirming the dialog is expected to leave the order at state 6, and the re-read page no
        // longer shows its row.
        assertEquals(6, order("O1734500000501").getTotal_order_info().getOrder_state());
        assertFalse(shows(page(), "SubTotal：$40.70"));
    }

    @Test
    public void cancellingFromTheAllTabLeavesTheOtherTabsOnTheirStatus() throws Exception {
        seen(order(tab(0), "40.70").findViewById(R.id.tv_order_left)).performClick();
        inDialog(R.id.tv_ok);
        ((ViewPager) list.findViewById(R.id.vp_data)).setCurrentItem(2);
        settle(300);
        View toSend = page();
        assertTrue(shows(toSend, "SubTotal：$59.90"));
        assertFalse(shows(toSend, "SubTotal：$44.00"));
    }

    @Test
    public void payNowOpensThePaymentScreenForTheOrder() throws Exception {
        tab(1);
        order(page(), "40.70").findViewById(R.id.tv_order_right).performClick();
        Intent pay = next(PayPlatformActivity.class);
        assertEquals("U1734500000501", pay.getStringExtra("unified_order_sn"));
        // The total is compared as a double within 0.001, since 40.70 has no exact binary form.
        assertEquals(40.7, pay.getDoubleExtra("total_price", 0), 0.001);
    }

    @Test
    public void aPreSaleDepositIsPaidFromTheBalanceThenTheBalanceIsAskedForThroughAPayWay() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = route("/goods/goods_detail", extras("goods_id", "303"), GoodsDetailActivity.class);
        // The goods detail shows the full 69.00 price, which splits into the 10.00 deposit and the
        // 59.00 balance checked on the confirm screen.
        assertTrue(shows(laidOut(detail), "69.00"));
        detail.findViewById(R.id.cl_pre_sale_price).performClick();
        settle(1000);
        View sku = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shows(sku, "$10.00"));
        sku.findViewById(R.id.tv_sure).performClick();
        Activity confirm = open(next(SureGoodsOrderNewActivity.class));
        assertTrue(shows(laidOut(confirm), "$10.00") && shows(laidOut(confirm), "$59.00"));
        confirm.findViewById(R.id.tv_pre_sale_confirm).performClick();
        // Confirming the pre-sale order is expected to open the rebate detail screen next and not
        // a payment screen.
        open(next(RebateDetailActivity2.class));

        // tab logs in again and reopens the list on the unpaid tab, replacing the list field.
        View unpaid = tab(1);
        View row = item(unpaid, R.id.rv_goods, "尾款：$59.00");
        assertTrue(shows(row, list.getString(R.string.goods_pre_sale_pay_final)));
        row.findViewById(R.id.tv_pre_sale_order_pay).performClick();
        Activity pay = open(next(PayPlatformActivity.class));
        assertTrue(shows(laidOut(pay), "$59.0"));
        pay.findViewById(R.id.tv_commit).performClick();
        // Committing the payment is expected to start the PayPal screen at a URL ending in
        // /page/pay-paypal, and the balance row stays on the unpaid tab afterwards.
        assertTrue(next(PaypalActivity.class).getStringExtra("web_url").endsWith("/page/pay-paypal"));
        assertTrue(shows(laidOut(page()), "尾款：$59.00"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToReview() throws Exception {
        // The $44.00 row is order O1734300000503 on tab 3, and confirming its receipt must raise
        // it to state 4.
        order(tab(3), "44.00").findViewById(R.id.tv_order_right).performClick();
        settle(1500);
        assertEquals(4, order("O1734300000503").getTotal_order_info().getOrder_state());
    }

    @Test
    public void aClosedOrderIsBoughtAgainThenDeleted() throws Exception {
        View closed = order(tab(0), "38.60");
        closed.findViewById(R.id.tv_order_right).performClick();
        // Buying again is expected to put the closed order's goods, such as Linen Pillow Cover,
        // into the cart.
        Activity cart = open(next(ShopCarNewActivity.class));
        assertTrue(shows(laidOut(cart), "Linen Pillow Cover"));

        // The page is laid out again after the cart is opened, and the closed row's left action
        // then deletes the order.
        order(page(), "38.60").findViewById(R.id.tv_order_left).performClick();
        settle(1500);
        assertFalse(shows(page(), "SubTotal：$38.60"));
        // O1734000000506 is the $38.60 order, so after it is deleted the server no longer finds
        // it.
        assertEquals("This order does not exist", answer(orders().getMineOrderDetail(form("order_sn", "O1734000000506"))));
    }
}
