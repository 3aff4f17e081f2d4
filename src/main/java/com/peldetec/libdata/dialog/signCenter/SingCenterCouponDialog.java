/*
 * Shows a centered, full-width coupon dialog whose amount text is set by setContent, with a close
 * icon and a tappable panel. The close icon maps to onCancel and the whole panel maps to onOk.
 * Both go to the callback passed to show(onClick), are ignored while it is null, and leave
 * dismissal to the callback.
 */
package com.peldetec.libdata.dialog.signCenter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class SingCenterCouponDialog extends Dialog {
    private SingCenterCouponDialog.onClick onClick;
    private LinearLayout ll_share_bg;
    private ImageView iv_cancle;
    private TextView tv_share_money;

    public SingCenterCouponDialog(Context context) {
        super(context, R.style.dialog_check);
        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_center_coupon, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Sets the text exactly as given, with no formatting or label added, unlike the sign-in
     * dialog's setContent.
     */
    public void setContent(String text) {
        tv_share_money.setText(text);

    }

    private void init(View view) {
        ll_share_bg = view.findViewById(R.id.ll_share_bg);
        iv_cancle = view.findViewById(R.id.iv_cancle);
        tv_share_money = view.findViewById(R.id.tv_share_money);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onCancel(SingCenterCouponDialog.this);
                }
            }
        });
        // The whole background layout acts as the confirm target, not a single button.
        ll_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onOk(SingCenterCouponDialog.this);
                }
            }
        });
    }

    /**
     * Stores the callback first so the first tap reaches it; a later call replaces it.
     */
    public void show(SingCenterCouponDialog.onClick onclick) {
        this.onClick = onclick;
        show();
    }

    public interface onClick {
        void onCancel(SingCenterCouponDialog dialog);

        void onOk(SingCenterCouponDialog dialog);
    }
}
