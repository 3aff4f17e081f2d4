/*
 * Displays a full-screen dialog built from the dialog_home_red layout and loads an image URL into
 * its content view. Taps on the close icon are reported as cancel and taps on the content layout
 * as look. The constructor keeps the context and URL in fields first, because init uses them to
 * start the image load before setContentView. Callbacks are supplied through show(onClick), and
 * the callbacks decide whether to dismiss.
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

public class HomeRedDialog extends Dialog {
    private RCImageView ivContent;

    private ImageView ivCancle;
    private LinearLayout llCancle;
    private HomeRedDialog.onClick onClick;
    private Context mContext;
    private String mUrl;

    public HomeRedDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.dialog_check);
        this.mContext=context;
        // These must be assigned before init(v) reads mContext and mUrl.
        this.mUrl=imageUrl;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_home_red,null);
        init(v);
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Both sizes are MATCH_PARENT with center gravity, so the dialog fills the screen.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;

    }

    private void init(View v) {
        ivContent = (RCImageView) v.findViewById(R.id.iv_content);
        ivCancle = (ImageView) v.findViewById(R.id.iv_cancle);
        llCancle = (LinearLayout) v.findViewById(R.id.ll_content);

        // The load is skipped when there is no context or the call is off the main thread, which
        // leaves ivContent blank.
        if (mContext != null && Util.isOnMainThread()) {
            GlideUtils.displayRectangle(mContext, mUrl, ivContent);
        }

        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is null until show(onClick) runs, so after a plain show() both taps
                // have no effect.
                if (onClick != null) {
                    onClick.cancel(HomeRedDialog.this);
                }
            }
        });

        // Taps on ll_content go to look; the dialog stays open unless the callback dismisses it.
        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.look(HomeRedDialog.this);
                }
            }
        });
    }



    public void show(HomeRedDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void cancel(HomeRedDialog dialog);

        void look(HomeRedDialog dialog);
    }

}
