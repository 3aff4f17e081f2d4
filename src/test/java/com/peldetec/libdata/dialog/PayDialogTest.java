package com.peldetec.libdata.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.paypal.android.sdk.payments.PaymentActivity;
import com.peldetec.baozi.R;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.widget.PaypalActivity;
import com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The pay dialog of an order waiting for an added payment, opened from its detail: the chosen pay way and the
 * server's pay reply decide which payment starts, and the order stays unpaid.
 */
public class PayDialogTest extends OrderSteps {
    /** The demo user's seed order waiting for an added payment of 39.00. */
    private static final String ORDER = "O1734650000508";
    private Activity detail;

    /** Opens the order's detail as its list row does, taps its pay button and returns the pay dialog's view. */
    private View payDialog() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = extras("order_sn", ORDER);
        extras.putInt("order_state", 7);
        detail = route("/order/order_detail", extras, OrderDetailActivity.class);
        TextView pay = detail.findViewById(R.id.tv_order_right);
        assertEquals(detail.getString(R.string.order_add_pay), pay.getText().toString());
        pay.performClick();
        settle(500);
        View sheet = ((PayDialog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("1")).getView();
        assertTrue(shows(sheet, "$39.00"));
        return sheet;
    }

    @Test
    public void payPalStartsThePayPalPaymentForAResult() throws Exception {
        View sheet = payDialog();
        sheet.findViewById(R.id.tv_pay_pal).performClick();
        // a user's second tap comes later than the sheet's 300 ms guard between taps
        settle(400);
        sheet.findViewById(R.id.tv_pay).performClick();
        settle(1500);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        while (started != null && !PaymentActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(detail).getNextStartedActivityForResult();
        }
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(PayPalHelper.REQUEST_CODE_PAYMENT, started.requestCode);
        assertEquals(7, order(ORDER).getTotal_order_info().getOrder_state());
    }

    @Test
    public void cardOpensTheServersPayPageAndReportsNothingPaid() throws Exception {
        View sheet = payDialog();
        // the balance pays no added payment: tapping it leaves the pay way as it was
        seen(sheet.findViewById(R.id.tv_balance)).performClick();
        assertFalse(((BCheckBox) sheet.findViewById(R.id.cb_balance)).isChecked());
        settle(400);
        sheet.findViewById(R.id.tv_bank).performClick();
        settle(400);
        sheet.findViewById(R.id.tv_pay).performClick();
        Intent page = next(PaypalActivity.class);
        assertTrue(page.getStringExtra("web_url").endsWith("/page/pay-card"));
        assertEquals(7, order(ORDER).getTotal_order_info().getOrder_state());
    }

    @Test
    public void theBalanceThatCannotPayIsShownInGray() throws Exception {
        TextView balance = payDialog().findViewById(R.id.tv_balance);
        assertEquals(detail.getColor(R.color.tv_gray), balance.getCurrentTextColor());
    }
}
