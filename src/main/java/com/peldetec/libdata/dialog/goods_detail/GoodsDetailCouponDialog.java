/*
 * Shows a centered, full-width modal with a title, a close control and a get-coupon control, and
 * forwards taps on the two controls to a callback supplied by the caller. The views are inflated
 * and bound in the constructor, so setTitle works before the dialog is shown. Callers pass the
 * callback through show(listener), and the callback receives this dialog so it can dismiss it.
 */
package com.peldetec.libdata.dialog.goods_detail;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class GoodsDetailCouponDialog extends Dialog {


    private TextView tv_close,tv_title,tv_get_cooupon;

    private onClick onClick;

    public GoodsDetailCouponDialog(Context context) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_detail_coupon, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_get_cooupon = (TextView) view.findViewById(R.id.tv_get_cooupon);
        // Neither control closes the dialog by itself; each only reports to the callback, and with
        // no callback set the taps do nothing.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onCancel(GoodsDetailCouponDialog.this);
                }
            }
        });
        tv_get_cooupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onOk(GoodsDetailCouponDialog.this);
                }
            }
        });
    }

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence); a
     * CharSequence argument still goes to the window title instead of tv_title.
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }


    public void show(onClick listener) {
        this.onClick = listener;
        show();

    }

    public interface onClick {
        void onCancel(GoodsDetailCouponDialog dialog);

        void onOk(GoodsDetailCouponDialog dialog);
    }
}
