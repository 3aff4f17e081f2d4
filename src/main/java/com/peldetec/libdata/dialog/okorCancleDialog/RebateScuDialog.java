/*
 * Shows a centered, full-width result dialog for a rebate draw: the amount won, a heading about
 * remaining chances and a message, closed by tapping the top area or the ok button. It has no
 * callback. setContent fills every text and picks English or Chinese wording and text sizes from a
 * language string.
 */
package com.peldetec.libdata.dialog.okorCancleDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.libdata.R;

public class RebateScuDialog extends Dialog {


    private TextView tv_title, tv_content, tvOk, tv_rebate_money;
    private LinearLayout ll_top;

    public RebateScuDialog(Context context) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rebate_suc, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        ll_top = view.findViewById(R.id.ll_top);
        tv_rebate_money = (TextView) view.findViewById(R.id.tv_rebate_money);
        // Both ll_top and tv_ok dismiss directly, since no listener exists to decide.
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setContent(String language, String money,int chances) {
        tv_rebate_money.setText(money);
        // English is chosen when the language is present and contains "en" anywhere, for example
        // "en_US"; the null check runs first so contains is never called on null.
        if (!FormatUtil.isNull(language)&&language.contains("en")){
            // chances 3 gives "You have 3 more chances to get the Bonus"; 0 or any negative count
            // gives the run-out message.
            if (chances > 0) {
                tv_title.setText("You have "+chances+" more chances to get the Bonus");
            }else {
                tv_title.setText("Today’s opportunity has run out");
            }
            tv_title.setTextSize(13f);
            tv_content.setTextSize(28f);
            tv_content.setText("Congratulations! \n"+"You get:");
        }else {
            // This branch uses a larger heading and a smaller message, 18 and 22, and shows the
            // remaining count, or a used-up notice when chances is 0 or less.
            tv_title.setTextSize(18f);
            tv_content.setTextSize(22f);
            tv_content.setText("恭喜您踩到了");
            if (chances > 0) {
                tv_title.setText("还剩"+chances+"次踩单机会");
            }else {
                tv_title.setText("您今天的踩单机会已用完");
            }
        }
    }
}
