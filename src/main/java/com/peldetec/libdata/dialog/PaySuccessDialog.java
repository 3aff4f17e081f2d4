/*
 * A centred dialog that shows three member-day images from a PayBean2.MemberDayBean and forwards
 * the commit button tap to an onClick callback passed in through show(onClick). The bean is read
 * during construction, so it must be non-null.
 */
package com.peldetec.libdata.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.PayBean2;

public class PaySuccessDialog extends Dialog {

    private TextView tvCommit;
    private ImageView ivleft;
    private ImageView ivcenter;
    private ImageView ivright;
    private LinearLayout llCancle;
    private Context mContext;
    private PayBean2.MemberDayBean memberDayBean;

    public PaySuccessDialog(Context context, PayBean2.MemberDayBean memberDay) {
        super(context, R.style.dialog_check);
        this.mContext = context;
        this.memberDayBean = memberDay;
        // Inflated without a parent, so the dialog window supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        init(view);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

    }

    private void init(View view) {
        tvCommit = view.findViewById(R.id.tv_commit);
        ivleft = view.findViewById(R.id.iv_left);
        ivcenter = view.findViewById(R.id.iv_center);
        ivright = view.findViewById(R.id.iv_right);

        // Mail picture goes to the left image, coupon to the centre and integral to the right.
        String integral_pic = memberDayBean.getIntegral_pic();
        String coupon_pic = memberDayBean.getCoupon_pic();
        String mail_pic = memberDayBean.getMail_pic();

        GlideUtils.display(mContext, mail_pic, ivleft);
        GlideUtils.display(mContext, coupon_pic, ivcenter);
        GlideUtils.display(mContext, integral_pic, ivright);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only look is ever called from this class; a dialog shown with plain show() has
                // no callback and the tap does nothing.
                if (onClick != null) {
                    onClick.look(PaySuccessDialog.this);
                }
            }
        });


    }

    private onClick onClick;

    public interface onClick {
        void look(PaySuccessDialog dialog);

        void cancel(PaySuccessDialog dialog);
    }

    public void show(onClick onClick) {
        // Stored before show() so a tap right after opening already reaches the callback.
        this.onClick = onClick;
        show();
    }
}
