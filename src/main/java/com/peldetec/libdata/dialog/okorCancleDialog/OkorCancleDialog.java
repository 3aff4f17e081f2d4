/*
 * Presents a generic two-choice confirmation: a centered, full-width modal with a title, a
 * message, a left cancel button and a right ok button, both of which report to a callback supplied
 * by the caller, passing this dialog. The text views are bound during construction, so the title
 * and labels can be set first, and show(listener) then installs the callback and displays the
 * dialog.
 */
package com.peldetec.libdata.dialog.okorCancleDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class OkorCancleDialog extends Dialog {


    private TextView tvCancle, tv_title, content, tvOk;
    private onClick onClick;

    public OkorCancleDialog(Context context) {
        super(context, R.style.dialog_check);
        // Outside touches never close it; only the buttons, through the callback, or the back key,
        // which Dialog still honours by default, end it.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_okor_canle, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        content = (TextView) view.findViewById(R.id.tv_content);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onCancel(OkorCancleDialog.this);
                }
            }
        });
        // Reporting onOk does not dismiss; the callback decides whether the dialog closes.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onOk(OkorCancleDialog.this);
                }
            }
        });
    }

    public void setContent(String str) {
        content.setText(str);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments only, writing into tv_title.
     */
    public void setTitle(String str) {
        tv_title.setText(str);
    }


    public void setLeft(String str) {
        tvCancle.setText(str);
    }

    public void setRight(String str) {
        tvOk.setText(str);
    }

    public void show(onClick listener) {
        this.onClick = listener;
        show();

    }

    public interface onClick {
        void onCancel(OkorCancleDialog dialog);

        void onOk(OkorCancleDialog dialog);
    }
}
