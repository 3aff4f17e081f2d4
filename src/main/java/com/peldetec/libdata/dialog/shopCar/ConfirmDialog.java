/*
 * Shows a confirm dialog with a title, a message and two buttons, all built in the constructor,
 * and tapping outside the dialog does not close it. Both buttons forward to the onClick callback
 * passed to show(onClick) and hand it the dialog itself. The buttons never dismiss the dialog, so
 * the callback has to do that. setLeft and setRight replace the button captions and work any time
 * after construction, because the views are looked up in the constructor.
 */
package com.peldetec.libdata.dialog.shopCar;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldetec.libdata.R;

public class ConfirmDialog extends Dialog {
    private TextView tvCancle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvTitle;
    private String mTitle;
    private String mContent;
    private onClick onClick;
    public ConfirmDialog(Context context,String title,String content) {
        super(context, R.style.dialog_check);
        this.setCanceledOnTouchOutside(false);
        mContent = content;
        mTitle = title;
        // Inflated with no parent, so the root view's own layout attributes are not applied and
        // the window sizing below is used instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm,null);
        init(view);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框宽为屏幕宽
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框高自适应
    }

    private void init(View view) {
        // The title and message are copied into the views once, so changing mTitle or mContent
        // afterwards has no effect on what is shown.
        tvCancle = (TextView)view.findViewById(R.id.tv_cancle);
        tvContent = (TextView)view.findViewById(R.id.tv_content);
        tvOk = (TextView)view.findViewById(R.id.tv_ok);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is null until show(onClick) sets it, so a plain show() leaves both
                // buttons doing nothing.
                if (onClick != null) {
                    onClick.cancel(ConfirmDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.commit(ConfirmDialog.this);
                }
            }
        });
    }
    /**
     * commit is for the right button and cancel for the left one; the dialog passed in lets the
     * caller dismiss it or read its state.
     */
    public interface onClick{
        void commit(ConfirmDialog dialog);
        void cancel(ConfirmDialog dialog);
    }
    public void setLeft(String msg){
        tvCancle.setText(msg);
    }
    public void setRight(String msg){
        tvOk.setText(msg);
    }

    /**
     * The callback is stored before the dialog appears, so a tap can never come before it is set;
     * calling this again replaces the earlier callback.
     */
    public void show(onClick click){
        this.onClick = click;
        show();
    }
}
