/*
 * Checks that a message in a list leads to what it is about. The test logs in, opens the order or
 * refund list by intent, and finds the row bearing the message's text. When that row is tapped,
 * the started activity must carry the matching serial: order_sn for an order message, refund_sn
 * for a refund message. The order case also opens the detail and looks for the goods name.
 */
package com.peldetec.baozi.ui.order_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;
import com.peldetec.moduleorder.ui.refund_apply.ApplyOtherDetailActivity;

import org.junit.Test;

/** Order and refund messages: newest first; a tap opens the order or the request it is about. */
public class OrderMessageJobTest extends OrderSteps {

    @Test
    public void anOrderMessageOpensItsOrder() throws Exception {
        logIn("demo@example.com", "123456");
        Activity messages = open(new Intent(app, OrderMessageActivity2.class));
        View shipped = item(laidOut(messages), R.id.rv_team_consume, "Your Bamboo Cutting Board is on its way.");
        // The row shows the same serial it passes on, so the screen and the extra are checked
        // against each other.
        assertTrue(shows(shipped, "O1734300000503"));
        shipped.performClick();
        Intent order = started(OrderDetailActivity.class);
        assertEquals("O1734300000503", order.getStringExtra("order_sn"));
        assertTrue(shows(laidOut(open(order)), "Bamboo Cutting Board"));
    }

    @Test
    public void aRefundMessageOpensItsRequest() throws Exception {
        logIn("demo@example.com", "123456");
        Activity messages = open(new Intent(app, RefundMessageActivity2.class));
        View offer = item(laidOut(messages), R.id.rv_team_consume, "The store offers $12.00 for the Denim Jacket.");
        offer.performClick();
        assertEquals("R1733996000502", started(ApplyOtherDetailActivity.class).getStringExtra("refund_sn"));
    }
}
