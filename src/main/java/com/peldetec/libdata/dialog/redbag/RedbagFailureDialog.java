/*
 * Shows a full-screen, centered retry dialog whose headline offers a challenge amount, picked from
 * a tier of the given total. init maps mAlloney to a whole number and builds an HTML string with
 * that number in red. It then renders the string into a text view and sets a two-line button
 * label. The action button forwards to retryRed on the callback registered by show(onClick), and
 * the close icon dismisses the dialog.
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

public class RedbagFailureDialog extends Dialog {

    private Context mContext;
    private double mAlloney;
    private int money;
    private TextView tv_open_bag;
    private TextView tv_open_money;
    private ImageView iv_cancle;

    private onClick onClick;

    public RedbagFailureDialog(@NonNull Context context, double mAlloney) {
        super(context, R.style.dialog_check);
        mContext = context;
        this.mAlloney = mAlloney;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_failiure, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        tv_open_bag = mRootView.findViewById(R.id.tv_open_bag);
        tv_open_money = mRootView.findViewById(R.id.tv_open_money);
        iv_cancle = mRootView.findViewById(R.id.iv_cancle);

        // Tiers: below 10 gives 10, 10 up to but not including 60 gives 50, and 60 or more gives
        // 100. For example, 45.5 maps to 50 and 160 maps to 100. A NaN total fails every
        // comparison, so money keeps its default of 0.
        if (mAlloney < 10){
            money = 10;
        }else if (mAlloney >= 10 && mAlloney < 60){
            money = 50;
        }else if (mAlloney >= 60 && mAlloney < 160){
            money = 100;
        }else if (mAlloney >= 160){
            money = 100;
        }

        // This local String shadows the int field, so this.money is needed to insert the tier
        // number. The empty dark-grey font tags add no visible text.
        String money = "重新挑战" + "<font color='#333333'>"+ "</font>"
                + "<font color='#E7392A'>" + this.money + "</font>" ;
        String money_end = "美金" + "<font color='#333333'>" + "</font>";

        String money_html = money + money_end;

        // Html.fromHtml applies the font colours, so the line reads as the prefix, the red tier
        // number and then the unit text.
        tv_open_money.setText(Html.fromHtml(money_html));
        // The \n splits the button label over two lines.
        tv_open_bag.setText("立即\n挑战");

        //关闭
        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        //再次挑战
        tv_open_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does nothing unless show(onClick) supplied a callback. The dialog is not
                // dismissed here, so the handler gets the dialog to close it.
                if (onClick!= null){
                    onClick.retryRed(RedbagFailureDialog.this);
                }
            }
        });

    }

    /**
     * Stores the callback before showing, so the first tap can reach it.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick{
        //再次挑战
        void retryRed(RedbagFailureDialog redbagFailureDialog);
        //放弃挑战
        void giveUpRed(RedbagFailureDialog redbagFailureDialog);
    }
}
