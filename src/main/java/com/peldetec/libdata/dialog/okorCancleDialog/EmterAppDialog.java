/*
 * Shows a centered, full-width modal with a message and two buttons, each forwarding its tap to a
 * callback supplied by the caller along with this dialog. Views are bound in the constructor, so
 * setContent, setLeft and setRight can relabel the message and buttons before show(listener)
 * attaches the callback and displays the dialog.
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

public class EmterAppDialog extends Dialog {


    private TextView tvCancle, content, tvOk;
    private onClick onClick;

    public EmterAppDialog(Context context) {
        super(context, R.style.dialog_check);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_enter_app, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        content = (TextView) view.findViewById(R.id.tv_content);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        // The left button is tv_cancle and maps to onCancel, the right one to onOk; neither
        // dismisses the dialog, so the callback must.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onCancel(EmterAppDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onOk(EmterAppDialog.this);
                }
            }
        });
    }

    public void setContent(String str) {
        content.setText(str);
    }

    public void setLeft(String str) {
        tvCancle.setText(str);
    }

    public void setRight(String str) {
        tvOk.setText(str);
    }

    /**
     * Replaces any earlier callback; passing null makes both buttons do nothing.
     */
    public void show(onClick listener) {
        this.onClick = listener;
        show();

    }

    public interface onClick {
        void onCancel(EmterAppDialog dialog);

        void onOk(EmterAppDialog dialog);
    }
}
