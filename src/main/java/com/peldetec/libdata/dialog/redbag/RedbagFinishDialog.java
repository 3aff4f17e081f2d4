/*
 * Full-screen, centered dialog with two actions: the close icon dismisses it, and the share button
 * calls shareRed on the callback passed to show(onClick). The constructor inflates the layout and
 * wires the listeners before setting it as content, so both controls work as soon as the dialog is
 * shown.
 */
package com.peldetec.libdata.dialog.redbag;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

public class RedbagFinishDialog extends Dialog {

    private Context mContext;
    private TextView tv_share_friend;
    private ImageView iv_cancle;

    private onClick onClick;

    public RedbagFinishDialog(@NonNull Context context) {
        super(context, R.style.dialog_check);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_finish, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        tv_share_friend = mRootView.findViewById(R.id.tv_share_friend);
        iv_cancle = mRootView.findViewById(R.id.iv_cancle);

        //取消
        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        //邀请好友
        tv_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is skipped when the dialog was opened with plain show(). Sharing does not
                // close the dialog; the handler receives it to do so.
                if (onClick!= null){
                    onClick.shareRed(RedbagFinishDialog.this);
                }
            }
        });

    }

    /**
     * Assigns the callback before show() so the share listener can see it.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    /**
     * The handler gets the dialog instance so it can dismiss it after sharing.
     */
    public interface onClick{
        //分享红包
        void shareRed(RedbagFinishDialog redbagFinishDialog);
    }
}
