/*
 * Pays through PayPal in two steps. disposePay builds a PayPalPayment and hands it to
 * PayPalHelper.doPayPalPay. Later, the owner of the activity result must forward it to
 * onActivityResult, which asks PayPalHelper.confirmPayResult to check it. The helper's callbacks
 * are then turned into calls on the inherited success listener.
 */
package com.peldetec.libdata.pay.paypal;

import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalPayment;
import com.peldetec.libdata.pay.AbstractPay;

import java.math.BigDecimal;

/**
 * describe:贝宝支付部分
 */
public class PaypalPay extends AbstractPay {
    private static final int REQUEST_KEY = 11;
    private PayPalHelper payPalHelper = PayPalHelper.getInstance();
    private static final String TAG = "PayDialog";

    public PaypalPay(Context context,String order_sn, String pay_type) {
        super(context,order_sn, pay_type);
    }

    @Override
    public void disposePay() {
        // The "sale" argument becomes the PayPalPayment intent string in getStuffToBuy.
        payPalHelper.doPayPalPay(mContext,getStuffToBuy("sale",mPayUrl));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 确认支付结果
        payPalHelper.confirmPayResult(mContext,requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String resault) {
                mOnPaySuccessListener.onSuccess(resault);
            }

            @Override
            public void confirmNetWorkError() {
                mOnPaySuccessListener.onPayCancle();
            }

            @Override
            public void customerCanceled() {
                mOnPaySuccessListener.onPayCancle();
            }
            @Override
            public void invalidPaymentConfiguration() {
                mOnPaySuccessListener.onPayCancle();
            }
            @Override
            public void confirmFuturePayment() {

            }
        });
    }

    /**
     * 构建PayPal支付项目
     */
    private PayPalPayment getStuffToBuy(String paymentIntent,String payUrl) {
        String CURRENCY = "USD";
        // The amount is built from a decimal string, so BigDecimal holds exactly 1.75 with no
        // binary floating-point rounding.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal("1.75"), CURRENCY,"order_sn", paymentIntent);
        thingToBuy.custom("This is text that will be associated with the payment that the app can use.");
        return thingToBuy;
    }

}
