/*
 * Shows a centered, full-width confirm dialog with a settable message and two button labels, and
 * routes each button tap to a callback. The callback is stored only by show(onClick), so taps
 * before that, or with a null callback, do nothing. Neither button dismisses the dialog itself;
 * closing it is left to the callback.
 */
package com.peldetec.libdata.dialog.signCenter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class ExchangeCoinDialog extends Dialog {
    private onClick onClick;
    private TextView tvCancle;
    private TextView content;
    private TextView tvOk;

    public ExchangeCoinDialog(Context context) {
        super(context, R.style.dialog_check);
        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_coin, null);
        init(view);
        setContentView(view);
        // Centers the window, stretches it to the parent width and sizes its height to the
        // content.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        tvCancle = view.findViewById(R.id.tv_cancle);
        content = view.findViewById(R.id.tv_content);
        tvOk = view.findViewById(R.id.tv_ok);
        // Each tap passes this dialog to the callback so the caller can dismiss or update it.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onCancel(ExchangeCoinDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onOk(ExchangeCoinDialog.this);
                }
            }
        });
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setLeft(String text) {
        tvCancle.setText(text);
    }

    public void setRight(String text) {
        tvOk.setText(text);
    }

    /**
     * Stores the callback before showing so it is already in place for the first tap; a later call
     * replaces the previous callback.
     */
    public void show(onClick onclick) {
        this.onClick = onclick;
        show();
    }

    public interface onClick {
        void onCancel(ExchangeCoinDialog dialog);

        void onOk(ExchangeCoinDialog dialog);
    }
}
