/*
 * Walks the after-sale flows through the screens and checks each outcome on the server through the
 * app's services. The flows are a refund before shipping, a return after receipt with a picture,
 * entering a return's tracking, taking the store's offer, and the after-sale list. Screens are
 * reached by route path with extras, as the app's callers do. Request states are read back as
 * numbers: 1 after asking, 4 once goods are sent back, 6 when the offer is taken, 7 after
 * cancelling. The last test calls the services directly to check the server's refusals, each
 * against an order or request set up in that state.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.peldetec.baozi.R;
import com.peldetec.lib.api.RxManager;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity;
import com.peldetec.moduleorder.ui.order_list.AftersaleActivity;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

/** After-sale: a refund before shipping, a return after receipt with a picture, the request's next steps, the rules. */
public class RefundJobTest extends OrderSteps {

    /**
     * Logs in before routing, then opens the order's detail screen by its number.
     */
    private Activity detail(String orderSn) throws Exception {
        logIn("demo@example.com", "123456");
        return route("/order/order_detail", extras("order_sn", orderSn), OrderDetailActivity.class);
    }

    @Test
    public void refundBeforeShippingNeedsAReasonAndCanBeCancelled() throws Exception {
        // On this unshipped order tv_order_right leads to the refund form.
        detail("O1734400000502").findViewById(R.id.tv_order_right).performClick();
        Activity apply = open(next(ApplyOrderActivity.class));
        // Submitting with no reason chosen brings only the reason prompt as a toast.
        seen(apply.findViewById(R.id.tv_refund_commit)).performClick();
        settle(300);
        assertEquals(apply.getString(R.string.after_sales_apply_reason), toast());

        seen(apply.findViewById(R.id.tv_refund_type)).performClick();
        settle(500);
        clickText(dialogFragment(apply), "Shipping takes too long");
        seen(apply.findViewById(R.id.tv_refund_commit)).performClick();
        // tv_cancle in the confirmation is the button that submits here, starting the result
        // screen.
        inDialog(R.id.tv_cancle);
        Intent result = next(ApplyResultActivity.class);
        Activity record = open(result);
        assertTrue(shows(laidOut(record), record.getString(R.string.after_sales_apply_submit_suc)));
        assertTrue(shows(laidOut(record), "Shipping takes too long"));
        // A new request reads state 1; the result screen's button then cancels it to 7, and the
        // order's own refund state falls back to 0.
        assertEquals(1, refund(result.getStringExtra("refund_sn")).getRefund_state());

        record.findViewById(R.id.tv_refund_commit).performClick();
        settle(1500);
        assertEquals(7, refund(result.getStringExtra("refund_sn")).getRefund_state());
        assertEquals(0, order("O1734400000502").getRefund_state());
    }

    @Test
    public void returnAfterReceiptIsAskedWithAPictureWithinWhatWasPaid() throws Exception {
        Activity order = detail("O1734200000504");
        // The goods row, found by name, gives the service button for that one item.
        item(laidOut(order), R.id.rv_shop_goods, "Face Cream").findViewById(R.id.tv_service_state).performClick();
        Activity apply = open(next(ApplyOtherOrdersActivity.class));
        // $28.0 is what was paid for the item, the most it can refund; typing 30 into the amount
        // is cut back to 28.0.
        assertTrue(shows(laidOut(apply), "$28.0"));
        apply.findViewById(R.id.rl_after_sales_type).performClick();
        settle(500);
        // This first type shows no reason row, so submit is enabled at once; switching to return
        // and refund brings the row back.
        clickText(dialogFragment(apply), apply.getString(R.string.after_sales_apply_refund_money_3));
        assertTrue(apply.findViewById(R.id.tv_refund_commit).isEnabled());
        apply.findViewById(R.id.rl_after_sales_type).performClick();
        settle(500);
        clickText(dialogFragment(apply), "Return and refund");
        // the reason row is back, so submit waits for a reason again
        assertFalse(apply.findViewById(R.id.tv_refund_commit).isEnabled());
        apply.findViewById(R.id.rl_refund_reson).performClick();
        settle(500);
        clickText(dialogFragment(apply), "Item damaged");
        EditText money = apply.findViewById(R.id.et_refund_money);
        money.setText("30");
        assertEquals("28.0", money.getText().toString());
        ((EditText) apply.findViewById(R.id.et_refund_content)).setText("The lid is cracked");
        // pickPicture goes through the chooser dialog and returns a small PNG as the album's
        // result.
        pickPicture(apply, laidOut(apply).findViewById(R.id.ll_pic_add));

        apply.findViewById(R.id.tv_refund_commit).performClick();
        inDialog(R.id.tv_cancle);
        settle(2000);
        Intent started = next(ApplyOtherDetailActivity.class);
        ApplyResultInfo asked = refund(started.getStringExtra("refund_sn"));
        // Type 2 with state 1 is a new return-and-refund request; the picture must come back as an
        // image URL on the server, showing it was uploaded.
        assertEquals(2, asked.getType());
        assertEquals(1, asked.getRefund_state());
        String picture = asked.getRefund_details().get(0).getContent().getImages().get(0);
        assertTrue(picture, picture.startsWith(server.baseUrl() + "/img/"));

        Activity request = open(started);
        assertTrue(shows(laidOut(request), "The lid is cracked"));
        // On a new request the right button cancels it; tv_ok confirms and the state becomes 7.
        request.findViewById(R.id.tv_right_state).performClick();
        inDialog(R.id.tv_ok);
        assertEquals(7, refund(started.getStringExtra("refund_sn")).getRefund_state());
    }

    @Test
    public void aReturnsTrackingIsEnteredAndTheStoresOfferTaken() throws Exception {
        logIn("demo@example.com", "123456");
        Activity request = route("/order/refund_detail", extras("refund_sn", "R1733995000501"), ApplyOtherDetailActivity.class);
        // For a request waiting for the goods, the right button is labelled for tracking
        // information.
        assertEquals(request.getString(R.string.after_sales_apply_tracking_information), ((android.widget.TextView) request.findViewById(R.id.tv_right_state)).getText());
        request.findViewById(R.id.tv_right_state).performClick();
        settle(1000);
        View tracking = dialogFragment(request);
        // sending it oneself lists the couriers to send with, a pick-up lists those that collect it
        seen(tracking.findViewById(R.id.ll_right_logistics)).performClick();
        settle(1000);
        // After choosing ll_right_logistics, the courier spinner's first pick is the one asserted.
        assertEquals("UPS", ((Spinner) tracking.findViewById(R.id.spinner_company)).getSelectedItem().toString());
        seen(tracking.findViewById(R.id.ll_left_logistics)).performClick();
        settle(1000);
        ((EditText) tracking.findViewById(R.id.et_logistics_code)).setText("1Z999AA10123456784");
        tracking.findViewById(R.id.tv_ok).performClick();
        settle(1500);
        ApplyResultInfo sent = refund("R1733995000501");
        assertEquals(4, sent.getRefund_state());
        assertTrue(shows(laidOut(request), "Goods sent back"));
        assertTrue(sent.getRefund_details().stream().anyMatch(d -> "UPS pickup".equals(d.getContent().getExpress_name())));

        Activity offer = route("/order/refund_detail", extras("refund_sn", "R1733996000502"), ApplyOtherDetailActivity.class);
        // The amount label is compared exactly as the screen builds it, prefix included.
        assertEquals("退$：12.00", ((android.widget.TextView) offer.findViewById(R.id.tv_refund_money)).getText().toString());
        offer.findViewById(R.id.tv_right_state).performClick();
        // Here tv_cancle takes the store's offer: the state becomes 6, and the balance read for
        // user id 2 must be 37.00.
        inDialog(R.id.tv_cancle);
        assertEquals(6, refund("R1733996000502").getRefund_state());
        assertEquals("37.00", RxManager.getInstance().createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .getUserInfos("2").blockingFirst().getContent().getCustomer().getBalance());
    }

    @Test
    public void afterSaleListShowsTheRequestsAndOpensOne() throws Exception {
        logIn("demo@example.com", "123456");
        Activity list = route("/order/order_service_activity", null, AftersaleActivity.class);
        // This row is labelled a return order; its state button opens that request's detail, the
        // same request the tracking test uses.
        View pillow = item(laidOut(list), R.id.rv_goods, "Linen Pillow Cover");
        assertTrue(shows(pillow, list.getString(R.string.after_sales_return_order)));
        pillow.findViewById(R.id.tv_order_state).performClick();
        assertEquals("R1733995000501", next(ApplyOtherDetailActivity.class).getStringExtra("refund_sn"));
    }

    @Test
    public void requestsFollowTheOrdersStatusAmountsAndSteps() throws Exception {
        logIn("demo@example.com", "123456");
        // Each call meets a different refusal: a refund before shipping on a shipped order, and
        // after-sale on an order not yet received. A price of 28.01 is one cent over the 28.00
        // paid, and a quantity of 2 is above the 1 allowed. A goods is already in after-sale, a
        // request can no longer be changed, and tracking is sent for a request not waiting for
        // goods.
        assertEquals("This order has shipped: ask for after-sale on its goods",
                answer(goods().getRefundbefor(form("order_sn", "O1734300000503", "reason", "Other"))));
        assertEquals("After-sale opens once the order is received", answer(goods().getApplyRecivedRefundInfo(
                form("order_id", "503", "order_goods_id", "504", "type", "1", "refund_reason", "1", "price", "5", "quantity", "1"))));
        assertEquals("The refund can be at most $28.00", answer(goods().getApplyRecivedRefundInfo(
                form("order_id", "504", "order_goods_id", "506", "type", "1", "refund_reason", "1", "price", "28.01", "quantity", "1"))));
        assertEquals("You can ask for at most 1 of this goods", answer(goods().getApplyRecivedRefundInfo(
                form("order_id", "507", "order_goods_id", "510", "type", "1", "refund_reason", "1", "price", "5", "quantity", "2"))));
        assertEquals("This goods is already in after-sale", answer(goods().getRefundPrice(
                form("order_id", "507", "order_goods_id", "511", "quantity", "1"))));
        assertEquals("This request cannot be changed now", answer(goods().getCancelNewRefund(form("refund_id", "501"))));
        assertEquals("This request is not waiting for the goods to be sent back", answer(goods().getOrderExpressEdit(
                form("refund_id", "502", "express_name", "UPS", "express_sn", "1Z1"))));
    }
}
