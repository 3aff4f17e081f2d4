/*
 * Shows a bottom sheet with up to three choice rows plus cancel, and sends each choice to its own
 * method on the registered listener. setTitle stores the labels, and onCreateView copies them into
 * the rows, so they must be set before the sheet is shown. onCreateView also hides the middle row
 * when its label is null or empty. The theme and translucent status bar are handled as in the
 * other report sheets.
 */
package com.peldetec.libdata.dialog.Report;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ReportPicDialog extends BottomSheetDialogFragment {

    private View mView;
    private TextView tvTop, tvMiddle;
    private TextView tvBottom;
    private TextView tvCancle;
    private String topDes;
    private String middleDes;
    private String bottomDes;
    private OnReportClickLintener mListener;

    /**
     * On API 19 and above the status bar is made translucent; older versions get the dialog
     * unchanged.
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
     * The style is applied here because setStyle only takes effect on a dialog not yet created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * The two-argument form leaves middleDes untouched, so a middle label from an earlier
     * three-argument call survives and that row stays visible.
     */
    public void setTitle(String top, String bottom){
        this.topDes = top;
        this.bottomDes = bottom;
    }

    /**
     * A null or empty middle label hides the middle row when the view is built.
     */
    public void setTitle(String top, String middle,String bottom){
        this.topDes = top;
        this.middleDes = middle;
        this.bottomDes = bottom;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_report_content, container,false);
        tvTop = (TextView) mView.findViewById(R.id.tv_choose_one);
        // The middle row is bound to tv_choose_three and the bottom row to tv_choose_two.
        tvMiddle = (TextView) mView.findViewById(R.id.tv_choose_three);
        tvBottom = (TextView) mView.findViewById(R.id.tv_choose_two);
        tvCancle = (TextView) mView.findViewById(R.id.tv_cancel);
        // Labels go straight to setText, so a null label shows an empty row, not the layout's own
        // text.
        tvTop.setText(topDes);
        tvMiddle.setText(middleDes);
        tvBottom.setText(bottomDes);
        // Example: setTitle("A", "B") on a fresh dialog leaves middleDes null, so isEmpty is true,
        // the middle row becomes GONE and only the top and bottom rows show.
        if (TextUtils.isEmpty(middleDes)){
            tvMiddle.setVisibility(View.GONE);
        }else {
            tvMiddle.setVisibility(View.VISIBLE);
        }
        initListener();
        return mView;
    }

    private void initListener() {
        tvTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null){
                    mListener.OnTopClick();
                }
            }
        });
        // A GONE middle row cannot be tapped, so onMiddleClick only fires when a middle label was
        // given.
        tvMiddle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null){
                    mListener.onMiddleClick();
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
        // Unlike the choice rows, cancel never touches the listener.
        tvCancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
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
        void onMiddleClick();
        void OnBottomClick();
    }
    public void setOnReportClickListener(OnReportClickLintener listener) {
        this.mListener = listener;
    }
}
