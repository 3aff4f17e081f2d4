/*
 * Wraps an OkorCancleDialog whose title, content and two button texts come from string resources,
 * and forwards its two callbacks to a listener that receives this wrapper, not the inner dialog.
 * The caller opens it with show and closes it with dismiss, which goes straight to the inner
 * dialog.
 */
package com.peldetec.libdata.dialog.payment;

import android.content.Context;

import com.peldetec.libdata.R;
import com.peldetec.libdata.dialog.okorCancleDialog.OkorCancleDialog;

/**
 * Asks whether to leave the payment: ok keeps paying, cancel leaves. The caller dismisses.
 */
public class PaymentDialog {
    private final OkorCancleDialog mDialog;

    public PaymentDialog(Context context) {
        mDialog = new OkorCancleDialog(context);
        mDialog.setTitle(context.getString(R.string.payment_dialog_title));
        mDialog.setContent(context.getString(R.string.payment_dialog_content));
        mDialog.setLeft(context.getString(R.string.payment_dialog_leave));
        mDialog.setRight(context.getString(R.string.payment_dialog_continue));
    }

    public void show(onClick onClick) {
        // Each callback passes PaymentDialog.this, so the listener can call dismiss on this
        // wrapper without ever handling OkorCancleDialog.
        mDialog.show(new OkorCancleDialog.onClick() {
            @Override
            public void onCancel(OkorCancleDialog dialog) {
                onClick.onCancel(PaymentDialog.this);
            }

            @Override
            public void onOk(OkorCancleDialog dialog) {
                onClick.onOk(PaymentDialog.this);
            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface onClick {
        void onOk(PaymentDialog dialog);

        void onCancel(PaymentDialog dialog);
    }
}
