/*
 * Wraps one AlertDialog that the constructor builds with a custom style and an inflated layout.
 * show() and dismiss() check isShowing() first, so repeated calls do nothing extra.
 */
package com.yalantis.ucrop.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yalantis.ucrop.R;

public class LoadingDialog {
    private Context mContext;
    private AlertDialog mProgressDialog;

    public LoadingDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new AlertDialog.Builder(mContext,R.style.CustomProgressDialog).create();
        }

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.urcop_dilog_loding, null);//loading的xml

        // Zero spacing on all four sides lets the layout fill the content area with no added
        // padding.
        mProgressDialog.setView(rootView, 0, 0, 0, 0);
        // Touches outside the dialog do not close it, so dismiss() must be called when loading
        // ends.
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示progressDialog
     */
    public void show() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 取消显示
     */
    public void dismiss() {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
