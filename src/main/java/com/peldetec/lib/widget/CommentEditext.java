package com.peldetec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment input shown in a dialog over the keyboard: the back key, which first goes to the
 * keyboard, also tells the owner to close the dialog.
 */
public class CommentEditext extends AppCompatEditText {

    private OnCamcelDialogImp mOnCancelDialogImp;

    public interface OnCamcelDialogImp {
        void onCancelDialog();
    }

    public CommentEditext(Context context) {
        super(context);
    }

    public CommentEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCamcelDialogImp(OnCamcelDialogImp onCancelDialogImp) {
        mOnCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && mOnCancelDialogImp != null) {
            mOnCancelDialogImp.onCancelDialog();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
