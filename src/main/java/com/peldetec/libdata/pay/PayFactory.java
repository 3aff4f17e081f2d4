/*
 * Maps a payment-type string to an AbstractPay implementation and builds it with the context and
 * order number. Callers then work only through the AbstractPay it returns.
 */
package com.peldetec.libdata.pay;

import android.content.Context;

import com.peldetec.libdata.bean.order.PayBean;
import com.peldetec.libdata.pay.paypal.PaypalPay;

/**
 * describe:支付工厂类
 */
public class PayFactory {
    protected PayBean payModel;
    private Context mContext;

    public static final AbstractPay createPay(Context context,String order_sn, String pay_type){
        AbstractPay pay;
        // A switch on a null String throws a NullPointerException, so pay_type must not be null.
        switch (pay_type){
            case "paypal":
                pay = new PaypalPay(context, order_sn, pay_type);
                break;
            case "account":
                pay = new BalancePay(context, order_sn, pay_type);
                break;
            // Unknown types, and "account" too, get BalancePay, so the factory never returns null.
            default:
                pay = new BalancePay(context, order_sn, pay_type);
                break;
        }
        return pay;
    }
}
