/*
 * Shows a centered sign-in reward dialog that displays an earned amount as colored HTML in one of
 * two languages, with a close icon and a tappable panel. The language string is fixed at
 * construction and read each time setContent runs. Taps go to the callback set by show(onClick),
 * are dropped while it is null, and do not dismiss the dialog themselves.
 */
package com.peldetec.libdata.dialog.signCenter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.libdata.R;

public class SingCenterDialog extends Dialog {
    private onClick onClick;
    private LinearLayout ll_share_bg;
    private ImageView iv_cancle;
    private TextView tv_share_money;
    //语言类型
    private String mLanguageType;

    public SingCenterDialog(Context context, String languageType) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        mLanguageType = languageType;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_center, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Builds HTML with the amount in #E9410D and a label in #333333; for "5" the text reads +5
     * followed by the label. A language containing "zh" picks the Chinese coin label, and anything
     * else, or a value FormatUtil.isNull rejects, gets " Points".
     */
    public void setContent(String text) {
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            String content = "<font color='#E9410D'>+" + text + "</font><font color='#333333'>口嗨币</font>";
            // Html.fromHtml turns the font tags into colored spans instead of showing them as
            // literal text.
            tv_share_money.setText(Html.fromHtml(content));
        } else {
            String content = "<font color='#E9410D'>+" + text + "</font><font color='#333333'> Points</font>";
            tv_share_money.setText(Html.fromHtml(content));
        }
    }

    private void init(View view) {
        ll_share_bg = view.findViewById(R.id.ll_share_bg);
        iv_cancle = view.findViewById(R.id.iv_cancle);
        tv_share_money = view.findViewById(R.id.tv_share_money);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onCancel(SingCenterDialog.this);
                }
            }
        });
        // The whole background panel counts as the confirm tap.
        ll_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onOk(SingCenterDialog.this);
                }
            }
        });
    }

    /**
     * Stores the callback first so the first tap reaches it; a later call replaces it.
     */
    public void show(onClick onclick) {
        this.onClick = onclick;
        show();
    }

    public interface onClick {
        void onCancel(SingCenterDialog dialog);

        void onOk(SingCenterDialog dialog);
    }
}
