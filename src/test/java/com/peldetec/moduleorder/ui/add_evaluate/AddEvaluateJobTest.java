package com.peldetec.moduleorder.ui.add_evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.peldetec.baozi.R;
import com.peldetec.moduleorder.OrderUtils;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

/** The follow-up review screen OrderUtils opens: the order's reviews, a follow-up for each, sent together. */
public class AddEvaluateJobTest extends OrderSteps {

    @Test
    public void aFollowUpIsAddedToEachReviewOfTheOrder() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = route("/order/order_detail", extras("order_sn", "O1734100000505"), com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity.class);
        OrderUtils.addEvaluate(detail, "O1734100000505");
        Intent started = next(AddEvaluateActivity.class);
        Activity screen = open(started);
        View root = laidOut(screen);
        assertTrue(shows(root, "Warm and soft, as shown."));
        assertTrue(shows(root, "Wool Scarf"));
        ((EditText) root.findViewById(R.id.et_goods_evaluate)).setText("Still warm after a month");
        settle(300);
        Button send = (Button) exactText(root, "Submit");
        send.performClick();
        settle(2000);
        assertEquals("There is nothing to follow up in this order",
                answer(orders().getIntoOrderChaseComment(form("order_sn", "O1734100000505"))));
    }
}
