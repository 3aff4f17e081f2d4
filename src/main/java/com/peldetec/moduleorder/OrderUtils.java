/*
 * Static helpers for order screens. One opens the payment dialog for an order, and the other
 * starts the screen for adding an evaluation to an order.
 */
package com.peldetec.moduleorder;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.dialog.PayDialog;
import com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateActivity;

/**
 * order util
 */
public class OrderUtils {

    public static final void payOrderType(Context context, OrderPayBean orderPayBean, boolean isOrderDetail) {
        PayDialog payDialog = new PayDialog();
        if (isOrderDetail) {
            payDialog.setOrderSource(AppConstants.ORDER_SOURCE_DETAIL);
        } else {
            payDialog.setOrderSource(AppConstants.ORDER_SOURCE_SURE);
        }
        payDialog.setOrderPayBean(orderPayBean);
        // context must be an AppCompatActivity, because the cast throws ClassCastException for any
        // other Context, such as an application context. The dialog is shown under the tag "1".
        payDialog.show(((AppCompatActivity)context).getSupportFragmentManager() , "1");
    }

    public static final void addEvaluate(Context context , String order_sn) {
        Intent intent = new Intent(context, AddEvaluateActivity.class);
        // The order number travels under the extra key unified_order_sn, so the evaluation screen
        // must read it with that same key.
        intent.putExtra("unified_order_sn" , order_sn);
        context.startActivity(intent);
    }
}
