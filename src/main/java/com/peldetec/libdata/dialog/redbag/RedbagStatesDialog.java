/*
 * Full-screen, centered dialog reporting an amount just earned, a running total, and a status line
 * chosen by a numeric code. All three values are passed to the constructor and rendered once, in
 * init. The share button calls the callback from show(onClick), and the close icon dismisses the
 * dialog.
 */
package com.peldetec.libdata.dialog.redbag;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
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

public class RedbagStatesDialog extends Dialog {

    private Context mContext;
    private TextView tv_earn_money;
    private TextView tv_all_money;
    private TextView tv_status_money;
    private TextView tv_share_friend;
    private ImageView iv_cancle;
    private double mEarnmoney;
    private double mAlloney;
    private double mRedStatus;

    private onClick onClick;

    public RedbagStatesDialog(@NonNull Context context, double earnmoney,double alloney,int redStatus) {
        super(context, R.style.dialog_check);
        mContext = context;
        this.mAlloney = alloney;
        this.mEarnmoney = earnmoney;
        // The int code is widened to double when stored. Integer inputs still compare exactly
        // against 1 and 2 in init.
        this.mRedStatus = redStatus;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_states, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        tv_earn_money = mRootView.findViewById(R.id.tv_earn_money);
        tv_status_money = mRootView.findViewById(R.id.tv_status_money);
        tv_all_money = mRootView.findViewById(R.id.tv_all_money);
        tv_share_friend = mRootView.findViewById(R.id.tv_share_friend);
        iv_cancle = mRootView.findViewById(R.id.iv_cancle);

        // The earned amount is concatenated as a double, so 5 appears in red as "5.0" between the
        // prefix and the unit text once Html.fromHtml renders it.
        String money = "恭喜你又获得" + "<font color='#333333'>"+ "</font>"
                + "<font color='#E7392A'>" + mEarnmoney + "</font>" ;
        String money_end = "美金" + "<font color='#333333'>" + "</font>";

        String money_html = money + money_end;

        tv_earn_money.setText(Html.fromHtml(money_html));

        // Example: a total of 25.5 shows as "$25.5" and 30 shows as "$30.0".
        tv_all_money.setText("$" + mAlloney);

        // Codes 1 and 2 select fixed messages; any other code leaves the layout's own text in
        // place.
        if (mRedStatus == 1){
            tv_status_money.setText("-10美金已存入资产-");
        }
        else if (mRedStatus == 2){
            tv_status_money.setText("-50美金已存入资产-");
        }

        //关闭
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
                // This is ignored when no callback was set. Sharing does not dismiss the dialog.
                if (onClick!= null){
                    onClick.shareRed(RedbagStatesDialog.this);
                }
            }
        });

    }

    /**
     * Stores the callback first so the share listener sees it once the dialog is visible.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick{
        //分享红包
        void shareRed(RedbagStatesDialog redbagEernDialog);
    }
}
