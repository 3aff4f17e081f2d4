/*
 * Builds a full-screen, centered dialog that shows one amount and offers a share action. The
 * constructor stores the amount, inflates the layout, wires the views in init and then sets the
 * view as content. The caller opens the dialog with show(onClick), which stores the callback
 * before showing so the share button can report back through it. The close icon dismisses the
 * dialog directly.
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
import com.peldetec.lib.widget.progressbar.SaundProgressBar;
import com.peldetec.libdata.R;

public class RedbagEernDialog extends Dialog {

    private Context mContext;
    private double mAlloney;
    private SaundProgressBar pb_mine_red;
    private TextView tv_share_friend;
    private TextView tv_give_up;
    private TextView tv_earn_money;
    private ImageView iv_cancle;

    private onClick onClick;

    public RedbagEernDialog(@NonNull Context context, double mAlloney) {
        super(context, R.style.dialog_check);
        mContext = context;
        // The amount must be assigned before init, because init writes it into the text view
        // during construction.
        this.mAlloney = mAlloney;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_earn, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        tv_share_friend = mRootView.findViewById(R.id.tv_share_friend);
        tv_give_up = mRootView.findViewById(R.id.tv_give_up);
        tv_earn_money = mRootView.findViewById(R.id.tv_earn_money);
        pb_mine_red = mRootView.findViewById(R.id.pb_mine_red);
        iv_cancle = mRootView.findViewById(R.id.iv_cancle);

        // Concatenating a double with an empty string uses Double.toString, so 10 shows as "10.0"
        // and 12.5 stays "12.5".
        tv_earn_money.setText(mAlloney+"");

        //邀请好友
        tv_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the dialog was opened with plain show() no callback is set and the tap does
                // nothing. The dialog also stays open, so the handler receives it in order to
                // dismiss it.
                if (onClick!= null){
                    onClick.shareRed(RedbagEernDialog.this);
                }
            }
        });

        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets the callback first, so clicks that arrive after showing are delivered.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    /**
     * The callback receives the dialog itself so the handler can close it or reuse it.
     */
    public interface onClick{
        //分享红包
        void shareRed(RedbagEernDialog redbagEernDialog);
    }
}
