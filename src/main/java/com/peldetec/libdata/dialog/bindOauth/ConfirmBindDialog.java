/*
 * Shows a centred dialog with a title, a message and two buttons, and sends their taps to a
 * callback handed to show(onClick). The whole view is built in the constructor, so setLeft and
 * setRight can relabel the buttons right after construction. Neither button closes the dialog
 * itself; the callback receives the dialog so it can do that.
 */
package com.peldetec.libdata.dialog.bindOauth;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class ConfirmBindDialog extends Dialog{
    private TextView tvCancle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvTitle;
    private String mContent;
    private String mTitle;
    private ConfirmBindDialog.onClick onClick;

    /**
     * Touching outside does not close the dialog; the back key or the callback's own dismiss call
     * can.
     */
    public ConfirmBindDialog(Context context,String mTitle,String mContent) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        this.mContent = mContent;
        this.mTitle = mTitle;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_bind, null);
        init(view);
        setContentView(view);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = -1;
        params.height = -2;
    }

    private void init(View v) {
        tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        tvContent = (TextView) v.findViewById(R.id.tv_content);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);

        tvTitle.setText(mTitle);
        tvContent.setText(mContent);

        // Both handlers check the callback at tap time, so taps are ignored until show(onClick)
        // has stored one.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.cancel(ConfirmBindDialog.this);
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.commit(ConfirmBindDialog.this);
                }
            }
        });
    }

    public void setLeft(String s) {
        tvCancle.setText(s);
    }
    public void setRight(String s) {
        tvOk.setText(s);
    }

    /**
     * Stores the callback before showing; calling the plain show() instead leaves it null, so both
     * buttons do nothing.
     */
    public void show(ConfirmBindDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void commit(ConfirmBindDialog confirmDialog);

        void cancel(ConfirmBindDialog confirmDialog);
    }
}
