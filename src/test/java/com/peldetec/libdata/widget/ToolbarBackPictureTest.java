package com.peldetec.libdata.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.peldetec.baozi.R;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.moduleorder.ui.order_list.OrderListActivity;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

/** The toolbar's back control, opened on the order list as the Me tab's order row does: a worded picture that finishes the screen. */
public class ToolbarBackPictureTest extends OrderSteps {
    @Test
    public void backShowsItsWordedPictureAndFinishesTheScreen() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt(OrderParams.INT_ORDER_PAGE, 0);
        Activity list = route("/order/order_activity", extras, OrderListActivity.class);
        ImageView back = list.findViewById(R.id.iv_toolbar_left);
        assertTrue(back.getDrawable() instanceof BitmapDrawable);
        back.performClick();
        assertTrue(list.isFinishing());
    }
}
