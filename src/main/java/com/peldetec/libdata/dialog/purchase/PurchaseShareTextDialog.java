package com.peldetec.libdata.dialog.purchase;

import android.app.AlertDialog;
import android.content.Context;

import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;

import java.util.List;

/**
 * Lets the user pick where to share a free-shopping round; the pick is reported by position.
 */
public class PurchaseShareTextDialog {
    private final AlertDialog.Builder mBuilder;
    private final List<String> mShareList;
    private AlertDialog mDialog;

    public PurchaseShareTextDialog(Context context, List<String> shareList, PurchaseGoodDetailInfo.ShareInfoBean shareInfo) {
        mShareList = shareList;
        mBuilder = new AlertDialog.Builder(context).setTitle(R.string.purchase_share_title);
    }

    public void show(onClick onClick) {
        mBuilder.setItems(mShareList.toArray(new String[0]), (d, which) -> onClick.onShareCilick(which))
                .setNegativeButton(R.string.dialog_cancel, (d, which) -> onClick.onCancel(this));
        mDialog = mBuilder.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface onClick {
        void onCancel(PurchaseShareTextDialog dialog);

        void onShareCilick(int position);
    }
}
