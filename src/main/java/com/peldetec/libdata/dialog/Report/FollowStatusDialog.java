/*
 * Shows a bottom sheet with one choice row and a cancel row, and reports the choice through
 * OnTopClick on the listener set with setOnReportClickListener. Text given to setTitle is applied
 * only when onCreateView builds the view, so it must be set before the sheet is shown. Theme and
 * status-bar handling follow the same pattern as the other report sheets.
 */
package com.peldetec.libdata.dialog.Report;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

public class FollowStatusDialog extends BottomSheetDialogFragment {

    private View mView;
    private TextView tvTop;
    private TextView tvCancle;
    private String topDes;
    private String bottomDes;
    private OnReportClickLintener mListener;

    /**
     * On API 19 and above the status bar is made translucent; on older versions the dialog is
     * returned unchanged.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    /**
     * The style must be set before the fragment creates its dialog, which happens after onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Only stores the labels for the next onCreateView; calling it after the view exists leaves
     * the screen unchanged.
     */
    public void setTitle(String top, String bottom) {
        this.topDes = top;
        this.bottomDes = bottom;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_follow_status, container,false);
        tvTop = (TextView) mView.findViewById(R.id.tv_choose_one);
        // A null top label keeps whatever text the layout itself defines.
        if (topDes != null) {
            tvTop.setText(topDes);
        }
        tvCancle = (TextView) mView.findViewById(R.id.tv_cancel);
        initListener();
        return mView;
    }

    /**
     * The choice handler reads mListener when tapped, so a listener set after showing still gets
     * the click; cancel only dismisses.
     */
    private void initListener() {
        tvTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null){
                    mListener.OnTopClick();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * 集成接口
     *
     */
    public interface OnReportClickLintener{
        void OnTopClick();
        void OnBottomClick();
    }
    public void setOnReportClickListener(OnReportClickLintener listener) {
        this.mListener = listener;
    }
}
