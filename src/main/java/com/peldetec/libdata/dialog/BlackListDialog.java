/*
 * Offers a bottom sheet with one action, either block or unblock, plus a cancel entry, and reports
 * the action through OnReportClickListener. newInstance puts the mode tag into the fragment
 * arguments. onCreate reads that tag together with the current language type, and onViewCreated
 * uses both to pick the action label before wiring the taps. Chinese or English text is chosen by
 * whether the language type contains "zh".
 */
package com.peldetec.libdata.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

/**
 * 拉黑或取消拉黑弹窗Dialog
 */
public class BlackListDialog extends BottomSheetDialogFragment {

    private String mLanguageType;
    private TextView tvTop, tvCancel;
    /**
     * 0 selects block and 1 selects unblock; without arguments the field keeps its default of 0.
     */
    private int mTag; //判断是拉黑还是取消拉黑

    private OnReportClickListener mListener;

    //构造BottomSheetDialogFragment实例
    public static BlackListDialog newInstance(int tag) {
        BlackListDialog fragment = new BlackListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the base class build the dialog, then adds FLAG_TRANSLUCENT_STATUS to its window before
     * returning it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Create the Dialog here
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //设置沉浸式状态栏，避免菜单栏覆盖问题
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate, before the dialog is created, so the custom bottom sheet
        // theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        mLanguageType = GlobalUtils.getLanguageType();
        if (getArguments() != null) {
            mTag = getArguments().getInt("tag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_black_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTop = (TextView) view.findViewById(R.id.tv_choose_one);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        //加入黑名单,取消黑名单判断
        if (mTag == 0) {
            // Tag 0 gets the block label and tag 1 the unblock label. Any other tag leaves the
            // text from the layout unchanged.
            if (mLanguageType.contains("zh")) {
                tvTop.setText("加入黑名单");
            } else {
                tvTop.setText("Block");
            }
        } else if (mTag == 1) {
            if (mLanguageType.contains("zh")) {
                tvTop.setText("移除黑名单");
            } else {
                tvTop.setText("unblock");
            }
        }
        initListener();
    }

    private void initListener() {
        tvTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The sheet is dismissed before the callback runs, so the listener is called while
                // the sheet is already closing.
                dismiss();
                if (mListener != null) {
                    mListener.OnTopClick();
                }
            }
        });

        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Cancel only dismisses the sheet; the listener is not told.
                dismiss();
            }
        });
    }


    /**
     * 拉黑或取消拉黑弹窗Dialog回调接口函数
     */
    public interface OnReportClickListener {
        void OnTopClick();
    }

    /**
     * 设置回调接口
     */
    public void setOnReportClickListener (OnReportClickListener mListener) {
        // With no listener set, tapping the top entry just closes the sheet.
        this.mListener = mListener;
    }
}
