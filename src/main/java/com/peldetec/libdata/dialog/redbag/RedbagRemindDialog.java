/*
 * Full-screen, centered dialog that shows a remaining amount and offers share, give-up and close
 * actions. The constructor stores the amount before init so it can be written into a text view,
 * then sets the inflated view as content. The share and give-up buttons forward to the callback
 * registered by show(onClick), while the close icon dismisses the dialog directly.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.progressbar.SaundProgressBar;
import com.peldetec.libdata.R;

public class RedbagRemindDialog extends Dialog {

    private Context mContext;
    private double mAlloney;
    private LinearLayout ll_content;
    private ProgressBar pb_mine_red;
    private TextView tv_share_friend;
    private TextView tv_give_up;
    private TextView tv_surplus_money;
    private ImageView iv_cancle;

    private onClick onClick;

    public RedbagRemindDialog(@NonNull Context context, double mAlloney) {
        super(context, R.style.dialog_check);
        mContext = context;
        // Assigned before init because init reads it during construction.
        this.mAlloney = mAlloney;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_remind, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        ll_content = mRootView.findViewById(R.id.ll_content);
        tv_share_friend = mRootView.findViewById(R.id.tv_share_friend);
        tv_give_up = mRootView.findViewById(R.id.tv_give_up);
        tv_surplus_money = mRootView.findViewById(R.id.tv_surplus_money);
        pb_mine_red = mRootView.findViewById(R.id.pb_mine_red);
        iv_cancle = mRootView.findViewById(R.id.iv_cancle);

        final SaundProgressBar pb_bar = mRootView.findViewById(R.id.pb_bar);

        // Double.toString formatting applies, so a remaining amount of 3 displays as "3.0" and
        // 2.75 as "2.75".
        tv_surplus_money.setText(mAlloney+"");

        //邀请好友
        tv_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does nothing if no callback was given. The dialog is not dismissed, so the
                // handler decides whether to close it.
                if (onClick!= null){
                    onClick.shareRed(RedbagRemindDialog.this);
                }
            }
        });

        //放弃红包
        tv_give_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Giving up does not close the dialog here either; the handler receives the
                // instance to do so.
                if (onClick!= null){
                    onClick.giveUpRed(RedbagRemindDialog.this);
                }
            }
        });

        //稍後再领取
        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The callback is set before show() so both buttons can reach it from the first tap.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    /**
     * Both methods receive the dialog so the handler can dismiss it after acting.
     */
    public interface onClick{
        //分享红包
        void shareRed(RedbagRemindDialog redbagOpenDialog);

        //放弃红包
        void giveUpRed(RedbagRemindDialog redbagOpenDialog);
    }
}
