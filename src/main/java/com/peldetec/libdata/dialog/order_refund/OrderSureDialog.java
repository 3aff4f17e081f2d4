/*
 * A centered, full-width two-button confirm dialog that touching outside cannot close. The caller
 * sets the title and button texts, then calls show with an onClick callback. Each button hands the
 * dialog itself to onLeft or onRight, and neither button dismisses it, so closing is left to the
 * callback.
 */
package com.peldetec.libdata.dialog.order_refund;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class OrderSureDialog extends Dialog {
    private OrderSureDialog.onClick onClick;
    private TextView tvCancle;
    private TextView tvOk;
    private TextView tv_title;

    /**
     * Views are bound in init during construction, so the text setters can be used before show is
     * called.
     */
    public OrderSureDialog(Context context) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_sure, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, as when plain show() is used, taps on either button do
                // nothing.
                if (onClick != null) {
                    onClick.onLeft(OrderSureDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onRight(OrderSureDialog.this);
                }

            }
        });
    }

    public void setContent(String title,String left,String right) {
        tv_title.setText(title);
        tvOk.setText(right);
        tvCancle.setText(left);
    }

    public void setLeft(String left){
        tvCancle.setText(left);
    }

    public void setRight(String right){
        tvOk.setText(right);
    }

    /**
     * Stores the callback before showing, so it is in place for the first tap.
     */
    public void show(OrderSureDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void onLeft(OrderSureDialog dialog);

        void onRight(OrderSureDialog dialog);
    }

}
