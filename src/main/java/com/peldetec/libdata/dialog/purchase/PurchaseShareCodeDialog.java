/*
 * Builds a non-cancelable AlertDialog that lists share codes, and on show attaches cancel and
 * share buttons that report this wrapper to the listener. The builder is kept so the buttons can
 * be set when show is called; dismiss does nothing until show has stored the dialog.
 */
package com.peldetec.libdata.dialog.purchase;

import android.app.AlertDialog;
import android.content.Context;

import com.peldetec.libdata.R;

import java.util.List;

/**
 * Shows the purchase codes won by sharing; share asks for one more.
 */
public class PurchaseShareCodeDialog {
    private final AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;

    public PurchaseShareCodeDialog(Context context, List<String> shareCodes) {
        mBuilder = new AlertDialog.Builder(context)
                .setTitle(R.string.purchase_share_code_title)
                .setItems(shareCodes == null ? new String[0] : shareCodes.toArray(new String[0]), null)
                .setCancelable(false);
    }

    public void show(onClick onClick) {
        mBuilder.setNegativeButton(R.string.dialog_cancel, (d, which) -> onClick.onCancel(this))
                .setPositiveButton(R.string.purchase_share_code_share, (d, which) -> onClick.onShare(this));
        mDialog = mBuilder.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface onClick {
        void onCancel(PurchaseShareCodeDialog dialog);

        void onShare(PurchaseShareCodeDialog dialog);
    }
}
