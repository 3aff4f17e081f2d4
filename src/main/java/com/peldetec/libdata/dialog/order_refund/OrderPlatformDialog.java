/*
 * Shows a centered dialog with a text box for the return reason. A non-blank entry is passed to
 * OnRefoundReasonListener and the dialog closes. The listener must be set through
 * setOnContentClickListener before the user submits; otherwise the text is not reported and the
 * dialog still closes.
 */
package com.peldetec.libdata.dialog.order_refund;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.R;

/**
 * 平台方式退货理由
 */
public class OrderPlatformDialog extends DialogFragment {
    private Context mContext;
    private View rootview;
    private TextView tvCancle;
    private TextView tvOk;
    private OnRefoundReasonListener mListener;
    private int logistics_type = 1;
    private int comPanyPos;
    private EditText et_refund_content;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);


    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog fitted to its
        // content and centered, which a tap outside closes.
        dialogWindow.setLayout(-1, -2);//宽，高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_order_platform, null);
        tvCancle = (TextView) rootview.findViewById(R.id.tv_cancle);
        et_refund_content = (EditText) rootview.findViewById(R.id.et_refund_content);
        tvOk = (TextView) rootview.findViewById(R.id.tv_ok);
        // The tvCancle text size depends on the app language: 18 when the language string contains
        // zh, 12 otherwise.
        String language_type = GlobalUtils.getLanguageType();
        if (!FormatUtil.isNull(language_type) && language_type.contains("zh")) {
            tvCancle.setTextSize(18);
        } else {
            tvCancle.setTextSize(12);
        }
        // tvCancle runs the validation and submit path in checkData, while tvOk only closes the
        // dialog without reporting anything.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkData();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootview;
    }

    private void checkData() {
        String refund_content = et_refund_content.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as blank: a prompt from
        // string resources is shown and the dialog stays open. mContext comes from onAttach, so
        // this needs the dialog to be attached.
        if (FormatUtil.isNull(refund_content)) {
            ReminderUtils.showMessage(mContext.getResources().getString(R.string.after_sales_apply_reasons_help_));
            return;
        }
        if (mListener != null) {
            mListener.onRefoundReasonListener(refund_content);
        }
        dismiss();
    }

    public void setOnContentClickListener(OnRefoundReasonListener l) {
        this.mListener = l;
    }

    public interface OnRefoundReasonListener {
        void onRefoundReasonListener(String content);
    }


}
