/*
 * Shows a centered confirm dialog whose title, message and button language are fixed at
 * construction, and reports the choice through the nested onClick callback. The constructor stores
 * its arguments before calling init, because init reads mTitle, mContent and mType to fill the
 * views. show(onClick) then records the callback and displays the dialog. setLeft and setRight can
 * replace the button texts afterwards.
 */
package com.peldetec.libdata.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldetec.libdata.R;

public class ConfirmLanguageDialog extends Dialog {
    private TextView tvCancle, tvOk,tvTitle, tvContent;
    private ConfirmLanguageDialog.onClick onClick;
    private String mContent;
    private int mType;
    private Context context;
    private String mTitle;

    public ConfirmLanguageDialog(@NonNull Context context, String title,String content,int type) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        // These assignments must stay above init(v). If they were moved below it, the title and
        // message would be set from null and the type check would see 0.
        this.mContent = content;
        this.mType=type;
        this.context = context;
        this.mTitle=title;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_language,null);
        init(v);
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Full width (MATCH_PARENT) with the height wrapping the content (WRAP_CONTENT), centered.
        params.width = -1;
        params.height = -2;


    }

    private void init(View v) {
        tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        tvContent = (TextView) v.findViewById(R.id.tv_content);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvTitle=(TextView) v.findViewById(R.id.tv_title);

        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        // Type 1 gives Chinese button labels; any other value, for example 0 or 2, gives the
        // English ones.
        if(mType==1){
            tvOk.setText("确定");
            tvCancle.setText("取消");
        }else{
            tvOk.setText("Ok");
            tvCancle.setText("Cancle");
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog on its own; the callback receives the dialog
                // and decides. Until show(onClick) sets the callback, taps do nothing.
                if (onClick != null) {
                    onClick.cancel(ConfirmLanguageDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.commit(ConfirmLanguageDialog.this);
                }
            }
        });

    }

    public void setLeft(String msg) {
        tvCancle.setText(msg);
    }

    public void setRight(String msg) {
        tvOk.setText(msg);
    }



    public void show(ConfirmLanguageDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void cancel(ConfirmLanguageDialog dialog);

        void commit(ConfirmLanguageDialog dialog);
    }

}
