/*
 * Shows a centered confirmation dialog with a title and two buttons, and reports which button was
 * tapped through the nested onClick callback. The constructor inflates the layout and wires both
 * button listeners once. setContent, setLeft and setRight can then change the texts, and
 * show(onClick) stores the callback before displaying. Taps never dismiss the dialog themselves;
 * each callback receives the dialog so the caller can close it.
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

public class AddressSureDialog extends Dialog {
    private TextView tvCancle, tvOk, tv_title;
    private AddressSureDialog.onClick onClick;

    public AddressSureDialog(@NonNull Context context) {
        super(context, R.style.dialog_check);
        // Tapping outside does not close the dialog, so the user has to pick a button or press
        // back.
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_address_sure,null);
        init(v);
        setContentView(v);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width, fits its
        // content in height, and is centered.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = -1;
        params.height = -2;
    }

    private void init(View v) {
        tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback stays null until show(onClick) runs, so a tap after a plain show()
                // does nothing.
                if (onClick != null) {
                    onClick.onLeft(AddressSureDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onRight(AddressSureDialog.this);
                }
            }
        });

    }

    /**
     * Sets all three texts at once: the right text goes to the ok button and the left text to the
     * cancel button.
     */
    public void setContent(String title, String left, String right) {
        tv_title.setText(title);
        tvOk.setText(right);
        tvCancle.setText(left);
    }

    public void setLeft(String msg) {
        tvCancle.setText(msg);
    }

    public void setRight(String msg) {
        tvOk.setText(msg);
    }

    public void show(AddressSureDialog.onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void onLeft(AddressSureDialog dialog);

        void onRight(AddressSureDialog dialog);
    }

}
