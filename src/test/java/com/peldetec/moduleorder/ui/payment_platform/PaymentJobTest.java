/*
 * Drives the pay screen end to end. Each test logs in the demo user, routes to the pay screen with
 * an order number and total, and taps a pay way and commit. It then checks which screen was
 * started, which toast showed, and the order's state read back from the server through the app's
 * own services. An order still unpaid keeps an auto_time above zero, so most tests end on that
 * check to show nothing was charged. The orders used differ in state: one unpaid, one already
 * paid, and one past its time to pay.
 */
package com.peldetec.moduleorder.ui.payment_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.shop_car.CartSteps;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.libdata.widget.PaypalActivity;
import com.peldetec.moduleorder.ui.order_list.OrderListActivity;
import com.peldetec.moduleorder.ui.sure_order.SureGoodsOrderNewActivity;
import com.peldetec.modulepersonal.ui.my_bank.MyBankActivity;

import com.peldetec.lib.api.RxManager;
import com.peldetec.libdata.net.GoodsService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Paying an order: the pay ways the server lists, each ending as its service allows, and the balance rule. */
public class PaymentJobTest extends CartSteps {
    /** The demo user's unpaid seed order of 50.00. */
    private static final String UNPAID = "U1700300000401";

    /**
     * Logs in, then routes by path as the app's callers do and opens the started screen;
     * isFirstPay is set true, and the leaving tests (arrow, back key, the pay page's arrow) rely
     * on that first-payment path.
     */
    private Activity payScreen(String unifiedOrderSn, double total) throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putString("unified_order_sn", unifiedOrderSn);
        extras.putDouble("total_price", total);
        extras.putBoolean("isFirstPay", true);
        ARouterUtil.goActivity("/order/payment_platform_act", extras);
        return open(next(PayPlatformActivity.class));
    }

    @Test
    public void payScreenShowsTheServersWaysWithTheFirstChosen() throws Exception {
        // All four pay-way rows must be visible and the first one's box checked; the total 50 is
        // shown as "$50.0", the double's string form.
        View screen = laidOut(payScreen(UNPAID, 50));
        for (int row : new int[]{R.id.rl_paypal_pay, R.id.rl_bank_pay, R.id.rl_ali_pay, R.id.rl_pay_wechat}) {
            assertEquals(View.VISIBLE, screen.findViewById(row).getVisibility());
        }
        assertTrue(((BCheckBox) screen.findViewById(R.id.cb_pay_pal)).isChecked());
        assertTrue(shows(screen, "$50.0"));
        // Just opening the pay screen must leave the order unpaid, that is with auto_time above
        // zero.
        assertTrue(order(UNPAID).getAuto_time() > 0);
    }

    @Test
    public void aPayScreenThatFailsToLoadOffersARetry() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putString("unified_order_sn", UNPAID);
        extras.putDouble("total_price", 50);
        ARouterUtil.goActivity("/order/payment_platform_act", extras);
        // The started intent is captured before the host property points at a closed port, so only
        // the screen's first load meets the failure.
        Intent payScreen = next(PayPlatformActivity.class);
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity pay = open(payScreen);
        settle(1500);
        // The real server's address is put back before the retry tap, so the retry's load succeeds
        // and the first way shows checked again.
        System.setProperty("baozi.host", server.baseUrl());
        clickText(pay.getWindow().getDecorView(), pay.getString(R.string.lib_state_retry));
        settle(1500);
        assertTrue(((BCheckBox) pay.findViewById(R.id.cb_pay_pal)).isChecked());
    }

    @Test
    public void payPalOpensItsPageAndTheOrderStaysUnpaid() throws Exception {
        payScreen(UNPAID, 50).findViewById(R.id.tv_commit).performClick();
        Intent page = next(PaypalActivity.class);
        // Only the page's URL ending is checked; nothing is confirmed on that page, so the order
        // must still be unpaid afterwards.
        assertTrue(page.getStringExtra("web_url").endsWith("/page/pay-paypal"));
        assertTrue(order(UNPAID).getAuto_time() > 0);
        // the page's arrow leads a first payment to the unpaid orders
        open(page).findViewById(R.id.iv_toolbar_left).performClick();
        // Page 1 of the order list is expected; 0 is the fallback when the extra is missing, so a
        // missing extra fails rather than passing.
        assertEquals(1, next(OrderListActivity.class).getIntExtra(OrderParams.INT_ORDER_PAGE, 0));
    }

    @Test
    public void theArrowAsksBeforeLeavingAndLeavingShowsTheUnpaidOrders() throws Exception {
        Activity pay = payScreen(UNPAID, 50);
        assertTrue(shows(pay, pay.getString(R.string.order_pay_platform_title)));
        pay.findViewById(R.id.iv_toolbar_left).performClick();
        // The question is read from the latest dialog recorded, so it must be the one the arrow
        // tap showed; leaving both starts the list on page 1 and finishes the pay screen.
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(ask, pay.getString(R.string.payment_dialog_title)));
        clickText(ask, pay.getString(R.string.payment_dialog_leave));
        assertEquals(1, next(OrderListActivity.class).getIntExtra(OrderParams.INT_ORDER_PAGE, 0));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theBackKeyAsksBeforeLeavingAFirstPayment() throws Exception {
        Activity pay = payScreen(UNPAID, 50);
        // A full back press is a down then an up event; the screen must show the leave question
        // and stay open.
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pay.getString(R.string.payment_dialog_title)));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aliPayEndsUnpaidAtTheOrderList() throws Exception {
        Activity pay = payScreen(UNPAID, 50);
        // Tapping the row selects that way before commit; the order list must start and the order
        // stay unpaid.
        pay.findViewById(R.id.rl_ali_pay).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        next(OrderListActivity.class);
        assertTrue(order(UNPAID).getAuto_time() > 0);
    }

    @Test
    public void weChatLeavesTheOrderUnpaidAndCardGoesToTheCardList() throws Exception {
        Activity pay = payScreen(UNPAID, 50);
        pay.findViewById(R.id.rl_pay_wechat).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        settle(1500);
        // After a commit on the rl_pay_wechat row no screen at all may have started.
        assertNull(shadowOf(app).getNextStartedActivity());

        pay.findViewById(R.id.rl_bank_pay).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        // The card way opens the card list with its add button shown; false is the default, so a
        // missing extra fails, and the order is still unpaid.
        assertTrue(next(MyBankActivity.class).getBooleanExtra("is_show_add_button", false));
        assertTrue(order(UNPAID).getAuto_time() > 0);
    }

    @Test
    public void aPaidOrderIsNotPaidAgain() throws Exception {
        // This order is already paid on the server, so commit must only bring the server's refusal
        // as a toast.
        payScreen("U1700200000402", 22).findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals("This order has been paid", toast());
    }

    @Test
    public void balancePayOfMoreThanTheBalanceIsRefusedAndTakesNothing() throws Exception {
        logIn("demo@example.com", "123456");
        Intent intent = new Intent(app, SureGoodsOrderNewActivity.class);
        intent.putExtra("gooddata", "[]");
        // The confirm screen is opened with an empty goods list just to get an instance whose
        // showOrderNewGenerate can be called directly.
        SureGoodsOrderNewActivity confirm = (SureGoodsOrderNewActivity) open(intent);
        // what the screen does when the order leaves nothing to pay by a pay way
        confirm.showOrderNewGenerate(new Gson().fromJson("{\"unified_order_sn\":\"" + UNPAID + "\",\"total_price\":\"0.00\"}", OrderPayBean.class));
        settle(1000);
        // With 25.00 left and 50.00 due the balance pay is refused; the balance must still read
        // 25.00 and the order stay unpaid.
        assertEquals("Your balance is not enough: $25.00 left, $50.00 to pay", toast());
        assertEquals("25.00", balance());
        assertTrue(order(UNPAID).getAuto_time() > 0);
    }

    @Test
    public void anOrderNotPaidInTimeClosesAndGivesBackItsStock() throws Exception {
        // This order is past its time to pay: commit is refused as closed, and its goods are back
        // in stock, so goods 8 reads 29 through the goods detail call.
        payScreen("U1700100000403", 11.9).findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals("This order has been closed", toast());
        Map<String, String> form = new HashMap<>();
        form.put("goods_id", "8");
        assertEquals(29, RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/")
                .getCarGoodsDetail(form).blockingFirst().getContent().getGoods().getStock());
    }
}
