package com.peldetec.libdata.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.widget.PaypalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The chosen pay way and the server's pay reply decide which payment starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
    private FragmentActivity activity;
    private PayDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Hawk.init(activity).build();
        dialog = new PayDialog();
        dialog.setOrderPayBean(new Gson().fromJson("{\"unified_order_sn\":\"U1\",\"total_price\":\"12.5\"}", OrderPayBean.class));
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "pay").commitNow();
    }

    private PayBean2 reply() {
        return new Gson().fromJson("{\"pay_url\":\"http://127.0.0.1/pay/U1\",\"rebate_id\":\"r1\"}", PayBean2.class);
    }

    @Test
    public void payPalStartsThePayPalPaymentForAResult() {
        dialog.startPay("paypal", reply());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(PayPalHelper.REQUEST_CODE_PAYMENT, started.requestCode);
    }

    @Test
    public void cardOpensTheServersPayPageAndReportsNothingPaid() {
        dialog.startPay("card", reply());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaypalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pay/U1", started.getStringExtra("web_url"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
