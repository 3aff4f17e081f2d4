/*
 * Shows a full-screen dialog with an image loaded from a URL, a close icon and a tappable content
 * area, and reports taps through the nested onClick callback. The constructor stores the URL and
 * context before init, because init starts the image load with them. show(onClick) records the
 * callback and displays the dialog. Neither callback dismisses the dialog itself; each receives it
 * so the caller can.
 */
package com.peldetec.libdata.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.widget.helper.RCImageView;

public class HomeAdDialog extends Dialog {
    private RCImageView ivContent;

    private ImageView ivCancle;
    private LinearLayout llCancle;
    private HomeAdDialog.onClick onClick;
    private String mUrl;
    private Context mContext;

    public HomeAdDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.dialog_check);
        // These must be assigned before init(v), which reads both.
        this.mUrl=imageUrl;
        this.mContext=context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_home_ad,null);
        init(v);
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // MATCH_PARENT for both sizes with center gravity, so the dialog covers the screen.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;

    }

    private void init(View v) {
        ivContent = (RCImageView) v.findViewById(R.id.iv_content);
        ivCancle = (ImageView) v.findViewById(R.id.iv_cancle);
        llCancle = (LinearLayout) v.findViewById(R.id.ll_content);

        // The Glide load starts only with a non-null context on the main thread; otherwise the
        // image view stays empty.
        if (mContext != null && Util.isOnMainThread()) {
            GlideUtils.displayRectangle(mContext, mUrl, ivContent);
        }

        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // cancel and look fire only after show(onClick) has supplied a callback.
                    onClick.cancel(HomeAdDialog.this);
                }
            }
        });

        // A tap on the ll_content layout reports look, while the iv_cancle icon above reports
        // cancel.
        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.look(HomeAdDialog.this);
                }
            }
        });
    }


    public void show(HomeAdDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void cancel(HomeAdDialog dialog);

        void look(HomeAdDialog dialog);
    }

}
