/*
 * Wraps the PayPal SDK through one lazily created instance. startPayPalService runs the SDK
 * service with the shared configuration, and doPayPalPay opens the payment screen for a result.
 * The host activity must pass its onActivityResult arguments to confirmPayResult, which turns them
 * into at most one DoResult callback. stopPayPalService ends the service once payment is over.
 */
package com.peldetec.libdata.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

/**
 * describe:PayPal SDK 的启动、支付和结果确认. Results come back under REQUEST_CODE_PAYMENT.
 */
public class PayPalHelper {
    /**
     * This code must differ from every other request code the host activity uses, because
     * confirmPayResult drops any result that does not carry it.
     */
    public static final int REQUEST_CODE_PAYMENT = 10035;
    private static final String STATE_APPROVED = "approved";

    private static PayPalHelper sInstance;

    /**
     * PayPal itself approves a payment; the client id is set for a live build. (The SDK's
     * no-network mode would approve mock payments, so it is not used.)
     */
    private final PayPalConfiguration mConfig = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
            .clientId("YOUR_PAYPAL_CLIENT_ID");

    /**
     * Synchronized so that two threads cannot each create an instance on first use.
     */
    public static synchronized PayPalHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayPalHelper();
        }
        return sInstance;
    }

    /**
     * A null context is ignored. The same configuration object goes to the service and to every
     * payment screen.
     */
    public void startPayPalService(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, mConfig);
        context.startService(intent);
    }

    public void stopPayPalService(Context context) {
        if (context != null) {
            context.stopService(new Intent(context, PayPalService.class));
        }
    }

    /**
     * Opens the PayPal payment screen; the caller's activity receives the result.
     */
    public void doPayPalPay(Context context, PayPalPayment payment) {
        // A non-Activity context cannot start an activity for a result, so the call returns
        // without opening anything or calling back.
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, mConfig);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * Only a confirmation whose proof of payment PayPal marks approved counts as a success.
     */
    public void confirmPayResult(Context context, int requestCode, int resultCode, Intent data, DoResult doResult) {
        // A null callback means no one can receive the result, so the result is dropped as well.
        if (requestCode != REQUEST_CODE_PAYMENT || doResult == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Missing data is treated like an unapproved confirmation: it leads to
            // confirmNetWorkError rather than an exception.
            PaymentConfirmation confirm = data == null ? null
                    : data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            if (confirm != null && confirm.getProofOfPayment() != null
                    && STATE_APPROVED.equals(confirm.getProofOfPayment().getState())) {
                doResult.confirmSuccess(confirm.getProofOfPayment().getPaymentId());
            } else {
                doResult.confirmNetWorkError();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            doResult.customerCanceled();
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            doResult.invalidPaymentConfiguration();
        }
    }

    public interface DoResult {
        void confirmSuccess(String tradeId);

        void confirmNetWorkError();

        void customerCanceled();

        void invalidPaymentConfiguration();

        void confirmFuturePayment();
    }
}
