/*
 * Builds the delete-confirmation sheet in code: a grey tip row, a red delete row and a dark cancel
 * row, pinned to the bottom at full width in onStart. Each button row dismisses the sheet first
 * and then calls the matching listener method, if a listener was set. With no listener, the rows
 * only close the sheet. The listener is held only in the field that setForumDelClickListener sets.
 */
package com.peldetec.lib.utils.choose_pic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldetec.lib.R;

/**
 * Asks whether to delete a post: "Delete" calls onSeclectListener, "Cancel" onCancleListener;
 * either closes the dialog.
 */
public class ForumDelDialog extends DialogFragment {

    private ForumDelClickListener mListener;

    public interface ForumDelClickListener {
        void onSeclectListener();

        void onCancleListener();
    }

    public void setForumDelClickListener(ForumDelClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The tip row is given a null click listener, so tapping it does nothing.
        root.addView(text(R.string.lib_forum_del_tip, Color.parseColor("#999999"), null));
        root.addView(text(R.string.lib_delete, Color.parseColor("#E7392A"), v -> {
            dismiss();
            if (mListener != null) {
                mListener.onSeclectListener();
            }
        }));
        root.addView(text(R.string.lib_cancel, Color.parseColor("#333333"), v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancleListener();
            }
        }));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown without a dialog, and then the bottom,
        // full-width placement is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(int text, int color, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // 14dp of padding on every side, converted to pixels, e.g. 42 px at density 3.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }
}
