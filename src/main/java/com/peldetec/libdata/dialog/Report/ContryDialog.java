/*
 * Shows a bottom sheet with two choice rows and a cancel row, and passes each choice to the
 * listener set through setOnReportClickListener. onCreate picks the theme and onCreateDialog makes
 * the status bar translucent. onCreateView inflates the rows and wires their clicks. Each handler
 * reads the listener only when tapped, so it may be set any time before a tap.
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

public class ContryDialog extends BottomSheetDialogFragment {

    private View mView;
    private TextView tvTop;
    private TextView tvBottom;
    private TextView tvCancle;
    private OnReportClickLintener mListener;

    /**
     * On API 19 and above the dialog window gets a translucent status bar; below that the dialog
     * is returned as the superclass built it.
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
     * The theme is set here because the fragment builds its dialog after onCreate, and setStyle
     * only affects a dialog not yet created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_contry_content, container,false);
        tvTop = (TextView) mView.findViewById(R.id.tv_choose_one);
        tvBottom = (TextView) mView.findViewById(R.id.tv_choose_two);
        tvCancle = (TextView) mView.findViewById(R.id.tv_cancel);
        initListener();
        return mView;
    }

    /**
     * With no listener set, both choice rows do nothing when tapped, while cancel still closes the
     * sheet.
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
        tvBottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null){
                    mListener.OnBottomClick();
                }
            }
        });
        // Cancel only dismisses the sheet; it calls no listener method.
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
    /**
     * Replaces any earlier listener; passing null makes both choice rows do nothing.
     */
    public void setOnReportClickListener(OnReportClickLintener listener) {
        this.mListener = listener;
    }
}
