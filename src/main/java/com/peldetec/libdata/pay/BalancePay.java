/*
 * Pays by balance with no external step: disposePay reports success at once with an empty result.
 */
package com.peldetec.libdata.pay;

import android.content.Context;

/**
 * 余额支付
 */
public class BalancePay extends AbstractPay{
    public BalancePay(Context context,String order_sn, String pay_type) {
        super(context,order_sn, pay_type);
    }

    @Override
    public void disposePay() {
        // This dereferences the inherited listener directly, so it must be set before disposePay
        // runs, or a NullPointerException is thrown.
        mOnPaySuccessListener.onSuccess("");
    }
}
