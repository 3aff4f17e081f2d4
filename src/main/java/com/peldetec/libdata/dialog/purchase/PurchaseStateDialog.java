/*
 * Builds a non-cancelable AlertDialog whose message depends on the state passed in, then on show
 * adds cancel and next buttons that report this wrapper to the listener. dismiss does nothing
 * before show has run.
 */
package com.peldetec.libdata.dialog.purchase;

import android.app.AlertDialog;
import android.content.Context;

import com.peldetec.libdata.R;

/**
 * Tells the state of a free-shopping round (1 ended); the button goes on to the next round.
 */
public class PurchaseStateDialog {
    private final AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;

    public PurchaseStateDialog(Context context, int state) {
        mBuilder = new AlertDialog.Builder(context)
                .setMessage(state == 1 ? R.string.purchase_state_end : R.string.purchase_state_going)
                .setCancelable(false);
    }

    public void show(onClick onClick) {
        mBuilder.setNegativeButton(R.string.dialog_cancel, (d, which) -> onClick.onCancel(this))
                .setPositiveButton(R.string.purchase_state_next, (d, which) -> onClick.onClick(this));
        mDialog = mBuilder.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface onClick {
        void onCancel(PurchaseStateDialog dialog);

        void onClick(PurchaseStateDialog dialog);
    }
}
