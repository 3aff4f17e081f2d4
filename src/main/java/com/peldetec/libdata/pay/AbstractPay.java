/*
 * Base for payment methods. The constructor fixes the context, order number and pay type, and
 * setPayUrl stores the server's URL. A subclass's disposePay starts the payment, and the listener
 * stored here is kept for subclasses to report success or cancel.
 */
package com.peldetec.libdata.pay;

import android.content.Context;
import android.content.Intent;

/**
 * describe:支付方式的基类. The server's pay/pay reply gives mPayUrl; disposePay starts the way.
 */
public abstract class AbstractPay {
    protected Context mContext;
    protected String mOrderSn;
    protected String mPayType;
    protected String mPayUrl;
    protected OnPaySuccessListener mOnPaySuccessListener;

    public AbstractPay(Context context, String order_sn, String pay_type) {
        mContext = context;
        mOrderSn = order_sn;
        mPayType = pay_type;
    }

    public abstract void disposePay();

    /**
     * This method is empty here, so only a subclass that overrides it sees activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setPayUrl(String payUrl) {
        mPayUrl = payUrl;
    }

    public void setOnPaySuccessListener(OnPaySuccessListener listener) {
        mOnPaySuccessListener = listener;
    }

    public interface OnPaySuccessListener {
        void onSuccess(String result);

        void onPayCancle();
    }
}
