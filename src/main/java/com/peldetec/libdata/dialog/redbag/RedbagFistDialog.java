/*
 * Full-screen, centered dialog whose whole content area is a single tap target that calls openRed
 * on the callback given to show(onClick). The constructor stores the url argument, inflates the
 * layout and wires the tap before setting the view as content. No control in this class calls
 * dismiss, so closing the dialog after the tap is up to the callback.
 */
package com.peldetec.libdata.dialog.redbag;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.peldetec.libdata.R;

public class RedbagFistDialog extends Dialog {

    private Context mContext;
    private LinearLayout ll_content;

    private onClick onClick;
    private String mUrl;

    public RedbagFistDialog(@NonNull Context context, String url) {
        super(context, R.style.dialog_check);
        mContext = context;
        this.mUrl = url;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_first, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        ll_content = mRootView.findViewById(R.id.ll_content);

        //挑战红包
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap is ignored. With one, the dialog stays visible until
                // the handler closes the instance it receives.
                if (onClick!= null){
                    onClick.openRed(RedbagFistDialog.this);
                }
            }
        });

    }

    /**
     * The callback must be set through this method, because there is no other setter.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    /**
     * The handler receives the dialog so it can dismiss it or start the next step.
     */
    public interface onClick{
        //挑战红包
        void openRed(RedbagFistDialog redbagOpenDialog);
    }
}
