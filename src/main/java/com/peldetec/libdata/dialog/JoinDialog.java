/*
 * Shows a centered confirm dialog with a title, a message and two buttons, and reports the choice
 * through the nested onCancel and onJoin callbacks. The constructor inflates the join layout and
 * wires both buttons. The setters change the message, its text size, the title visibility and the
 * button labels, and show(onClick) stores the callback before displaying. The buttons never close
 * the dialog themselves.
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

public class JoinDialog extends Dialog {
    private TextView tvCancle, tvOk,tvTitle, content;
    private JoinDialog.onClick onClick;



    public JoinDialog(@NonNull Context context) {
        super(context, R.style.dialog_check);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_join_team,null);
        init(v);
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        params.width = -1;
        params.height = -2;
    }

    private void init(View v) {
        tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        content = (TextView) v.findViewById(R.id.tv_content);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is null before show(onClick), so earlier taps are ignored.
                if (onClick != null) {
                    onClick.onCancel(JoinDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onJoin(JoinDialog.this);
                }
            }
        });

    }

    public void setContent(String msg){
        content.setText(msg);
    }

    public void setTitleVisible(){
        // Only turns the title on; no method here hides it again or sets its text.
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so 16f means 16sp.
     */
    public void setContentSise(float size){
        content.setTextSize(size);
    }

    public void setLeft(String msg) {
        tvCancle.setText(msg);
    }

    public void setRight(String msg) {
        tvOk.setText(msg);
    }



    public void show(JoinDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void onCancel(JoinDialog dialog);

        void onJoin(JoinDialog dialog);
    }
}
