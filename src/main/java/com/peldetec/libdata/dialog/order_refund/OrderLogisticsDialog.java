/*
 * Shows a centered dialog where the user picks one of two logistics options, chooses a courier
 * company from a spinner and types a tracking number, then reports the result through
 * OnlogisticsCommitClick. setDataInfo supplies the company list and a default tracking number.
 * initData copies that list into mDoumentList, numbering each entry from 1, and binds it to the
 * spinner. The spinner listener keeps comPanyName, comPanyCode and comPanyPos in step with the
 * current selection, and checkData reads those fields on confirm. Tapping an option row reports
 * the type at once through onlogisticsType, while the full result is sent only on confirm.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物流快递
 */
public class OrderLogisticsDialog extends DialogFragment {
    private Context mContext;
    private View rootview;
    private TextView tvCancle;
    private EditText et_logistics_code;
    private BCheckBox cb_agree_left;
    private BCheckBox cb_agree_right;
    private LinearLayout ll_left_logistics;
    private LinearLayout ll_right_logistics;
    private TextView tvOk;
    private OnlogisticsCommitClick mListener;
    /**
     * Value sent to the listener for the chosen option: 2 for the left row, 1 for the right row.
     * It starts at 2 because the left check box is checked when the view is built.
     */
    private int logistics_type = 2;
    private ArrayAdapter<RefundCompanyInfo> refundCompanyInfoArrayAdapter;
    private Spinner spinner_company;
    private List<RefundCompanyInfo> mCompanyList;
    /**
     * Backing list of the spinner adapter. The spinner listener indexes it by position, so it must
     * hold the same rows in the same order as the adapter.
     */
    private List<RefundCompanyInfo> mDoumentList = new ArrayList<>();
    private String logisticsCode;//默认物流单号
    private String comPanyName;
    private String comPanyCode;
    /**
     * 1-based number (code_pos) of the selected company. It stays 0 until the spinner reports a
     * selection, and initData uses it to restore the selection after rebuilding the list.
     */
    private int comPanyPos;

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
        // The window is sized here because the dialog window exists once the dialog has started.
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog sized to its
        // content and centered on screen.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(-1, -2);//宽，高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_order_logistics, null);
        tvCancle = (TextView) rootview.findViewById(R.id.tv_cancle);
        et_logistics_code = (EditText) rootview.findViewById(R.id.et_logistics_code);
        spinner_company = (Spinner) rootview.findViewById(R.id.spinner_company);
        ll_left_logistics = (LinearLayout) rootview.findViewById(R.id.ll_left_logistics);
        ll_right_logistics = (LinearLayout) rootview.findViewById(R.id.ll_right_logistics);
        cb_agree_left = (BCheckBox) rootview.findViewById(R.id.cb_agree_left);
        cb_agree_right = (BCheckBox) rootview.findViewById(R.id.cb_agree_right);
        tvOk = (TextView) rootview.findViewById(R.id.tv_ok);
        cb_agree_left.setChecked(true);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
            }
        });
        // The left and right rows act as a pair of exclusive choices. Each tap checks its own box,
        // unchecks the other and reports the new type immediately.
        ll_left_logistics.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                cb_agree_left.setChecked(true);
                cb_agree_right.setChecked(false);
                logistics_type = 2;
                if (mListener != null) {
                    mListener.onlogisticsType(logistics_type);
                }

            }
        });
        ll_right_logistics.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                cb_agree_left.setChecked(false);
                cb_agree_right.setChecked(true);
                logistics_type = 1;
                if (mListener != null) {
                    mListener.onlogisticsType(logistics_type);
                }
            }
        });


        // A setDataInfo call made before the view existed returned early on the null spinner, so
        // this call fills the tracking number and the spinner. setDataInfo must have been called
        // before the dialog is shown, because the loop in initData reads mCompanyList's size.
        initData();
        return rootview;
    }

    private void initData() {
        if (spinner_company == null) {
            return;
        }
        if (!FormatUtil.isNull(logisticsCode)) {
            et_logistics_code.setText(logisticsCode);
        }
        // This is true only on a rebuild. Clearing first keeps a second setDataInfo call from
        // appending the new companies after the old ones.
        if (refundCompanyInfoArrayAdapter != null) {
            refundCompanyInfoArrayAdapter.clear();
            mDoumentList.clear();
        }
        for (int index = 0; index < mCompanyList.size(); index++) {
            String name = mCompanyList.get(index).getName();
            String code = mCompanyList.get(index).getCode();
            // Each copy gets code_pos = index + 1, so the first company is 1 and the third is 3.
            RefundCompanyInfo type = new RefundCompanyInfo(name, code, index + 1);
            mDoumentList.add(type);
        }
        refundCompanyInfoArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, mDoumentList);
        refundCompanyInfoArrayAdapter.setDropDownViewResource(R.layout.item_drop_logistics);
        spinner_company.setOnItemSelectedListener(new DocumentSelectedListener(mContext));
        spinner_company.setAdapter(refundCompanyInfoArrayAdapter);
        // The earlier choice is restored by number, not by code. If the third row was picked
        // (comPanyPos 3), the row at index 2 has code_pos 3 and is selected again. On the first
        // build comPanyPos is 0, so no row matches and the spinner keeps its default position.
        int positionCount = refundCompanyInfoArrayAdapter.getCount();
        for (int i = 0; i < positionCount; i++) {
            RefundCompanyInfo item = refundCompanyInfoArrayAdapter.getItem(i);
            int code_pos = item.getCode_pos();
            if (comPanyPos == code_pos) {
                spinner_company.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * Stores the list and the default tracking number, then rebuilds the spinner if the view
     * already exists. Before the view is built, the rebuild happens in onCreateView instead.
     */
    public void setDataInfo(List<RefundCompanyInfo> companyList, String logisticsCode) {
        this.mCompanyList = companyList;
        this.logisticsCode = logisticsCode;
        initData();
    }

    private void checkData() {
        String logistics_code = et_logistics_code.getText().toString().trim();
        // A blank or whitespace-only tracking number shows a prompt and leaves the dialog open
        // without calling the listener.
        if (FormatUtil.isNull(logistics_code)) {
            ReminderUtils.showMessage("请输入快递单号");
            return;
        }
        if (mListener != null) {
            // The company name and code come from the last spinner selection. They are null if no
            // selection has been reported yet.
            mListener.onlogisticsCmmit(logistics_type, comPanyName, comPanyCode, logistics_code);
        }
        dismiss();
    }

    public void setOnContentClickListener(OnlogisticsCommitClick l) {
        this.mListener = l;
    }

    public interface OnlogisticsCommitClick {
        /**
         * @param logistics_no 快递单号
         */
        void onlogisticsCmmit(int type, String comPanyName, String comPanyCode, String logistics_no);

        void onlogisticsType(int type);
    }

    // 物流来源种类(快递下拉列表内容)
    class DocumentSelectedListener implements AdapterView.OnItemSelectedListener {
        Context context;

        public DocumentSelectedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemSelected(AdapterView<?> av, View view, int position,
                                   long id) {
            // position indexes mDoumentList directly. This works because the adapter was built on
            // that same list.
            RefundCompanyInfo type = mDoumentList.get(position);
            comPanyName = type.getName();
            comPanyCode = type.getCode();
            comPanyPos = type.getCode_pos();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }


}
