/*
 * Uses the same wrapper pattern for video work. One AlertDialog, styled CustomProgressDialog and
 * filled with the dia_form_video layout, is created in the constructor and reused by every show
 * and dismiss call.
 */
package com.peldetec.lib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.peldetec.lib.R;

public class LoadingVideoDialog {
    private Context mContext;
    private AlertDialog mProgressDialog;


    public LoadingVideoDialog(Context context) {
        mContext = context;
        initDialog();
    }

    private void initDialog() {
        if (null == mProgressDialog) {
            mProgressDialog = new AlertDialog.Builder(mContext, R.style.CustomProgressDialog).create();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dia_form_video, null);
        mProgressDialog.setView(view, 0, 0, 0, 0);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }
    /**
     * Does nothing when the dialog is hidden, so it can be called whenever the work ends.
     */
    public void dismiss() {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
