/*
 * Shows a bottom-anchored panel that lists the applied platform coupon codes, with an input box
 * for a new code and a label showing the discount total. The caller passes the codes, discount and
 * language through setPostageBean before showing and through notifyList afterwards; initData then
 * refreshes the list and the label from those fields. A submitted code is only checked and passed
 * to the listener, not added to the list here. Removing a row edits the list and reports the
 * remaining codes as one comma-joined string. Closing through dismiss or cancel hands the current
 * list back to the listener.
 */
package com.peldetec.libdata.dialog.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the remove-row callback through OnCancleClick.
 */
public class PlatformCodeDialog extends DialogFragment implements PlatfromCodeAdapter.OnCouponClickLintener {

    private RelativeLayout rlColse;
    private TextView tvCodeDes;
    private RecyclerView rvShopCode;
    /**
     * Starts empty; setPostageBean and notifyList replace it with the caller's list object, which
     * this class then changes in place through clear and remove.
     */
    private List<String> codeBeanList = new ArrayList<>();
    private PlatfromCodeAdapter unPostageAdapter;
    private StateView stateView;
    private OnCodeClickLintener mListener;
    private EditText et_content;
    private TextView tvCommit;
    public Context mContext;
    private String mLanguageType;
    /**
     * Discount already applied; when it is zero, initData empties the code list.
     */
    private double mplatformCodeMoney;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    /**
     * Must run before the view is created, because the fields are read only when onCreateView
     * calls initData.
     */
    public void setPostageBean(List<String> codeBeanList, double money, String language) {
        this.codeBeanList = codeBeanList;
        this.mLanguageType = language;
        this.mplatformCodeMoney = money;
    }

    /**
     * Calls initData directly, so the view must already exist when this is called.
     */
    public void notifyList(List<String> list, double money) {
        this.codeBeanList = list;
        this.mplatformCodeMoney = money;
        initData();

    }

    /**
     * The stored context supplies the screen height in onStart and the list layout manager in
     * initData.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_platform_code, container);
        rlColse = (RelativeLayout) view.findViewById(R.id.rl_close);
        tvCodeDes = (TextView) view.findViewById(R.id.tv_code_des);
        rvShopCode = (RecyclerView) view.findViewById(R.id.rv_shop_code);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        et_content = (EditText) view.findViewById(R.id.et_content);
        stateView = (StateView) view.findViewById(R.id.stateView);
        initRecyclerView();
        initData();
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The code is trimmed, and an empty code or one containing a comma is rejected,
                // because commas separate codes in the string sent after a removal.
                String code = et_content.getText().toString().trim();
                if (FormatUtil.isNull(code) || code.contains(",")) {
                    ReminderUtils.showMessage(getResources().getString(R.string.coupon_code_input));
                } else {
                    StringBuffer sb = new StringBuffer();
                    if (codeBeanList != null && codeBeanList.size() > 0) {
                        // Exact duplicates are rejected; for example "ABC" is refused when the
                        // list holds "ABC", but "abc" passes because contains is case-sensitive.
                        if (codeBeanList.contains(code)) {
                            ReminderUtils.showMessage(getResources().getString(R.string.coupon_code_repeat));
                            return;
                        } else {
                            for (int i = 0; i < codeBeanList.size(); i++) {
                                String m = codeBeanList.get(i) + ",";
                                sb.append(m);
                            }
                            // The new code goes only to the listener; the list on screen changes
                            // only through notifyList or setPostageBean.
                            if (mListener != null) {
                                mListener.OnCodeCommitClick(code);
                            }
                        }
                    } else {
                        if (mListener != null) {
                            mListener.OnCodeCommitClick(code);
                        }
                    }
                }
            }
        });
        rlColse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Two-column grid; initData replaces it with a vertical list the first time it creates the
     * adapter, so with an empty list the grid stays.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvShopCode.setLayoutManager(layoutManager);
    }

    private void initData() {
        if (codeBeanList != null && codeBeanList.size() > 0) {
            // A zero discount clears the list in place before it is bound, so the adapter receives
            // an empty list.
            if (mplatformCodeMoney == 0){
                codeBeanList.clear();
            }
            stateView.showContent();
            // The adapter is created once; later calls give it the new list instead of rebuilding
            // it.
            if (unPostageAdapter ==null){
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvShopCode.setLayoutManager(layoutManager);
                unPostageAdapter = new PlatfromCodeAdapter(getActivity(), codeBeanList);
                rvShopCode.setAdapter(unPostageAdapter);
                unPostageAdapter.setOnCouponClickListener(this);
            }else {
                //列表关联
                unPostageAdapter.setData(codeBeanList);
            }

        } else {
            stateView.showEmpty(R.drawable.bg_no_coupon, getResources().getString(R.string.coupon_no_code));
        }
        // A null or empty language and "zh" both give the Chinese label through keep2money; any
        // other language puts the amount first, through doubleToMoney, followed by a localized
        // suffix.
        if (FormatUtil.isNull(mLanguageType)){
            tvCodeDes.setText("已优惠：$" + NumberUtils.keep2money(mplatformCodeMoney));
        }else {
            if (TextUtils.equals("zh",mLanguageType)){
                tvCodeDes.setText("已优惠：$" + NumberUtils.keep2money(mplatformCodeMoney));
            }else {
                tvCodeDes.setText("$"+NumberUtils.doubleToMoney(mplatformCodeMoney)+" "+ getResources().getString(R.string.shop_car_discount_off));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a screen 2000 pixels tall gives a full-width window 1400 pixels high, pinned to
        // the bottom.
        double height = mContext.getResources().getDisplayMetrics().heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.7 * height));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // With outside touches turned off, the panel closes through the close button, which calls
        // dismiss, or the back key, which reaches onCancel.
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Hides the keyboard and reports the current list before closing; with no listener set, the
     * keyboard is left as it is.
     */
    @Override
    public void dismiss() {
        if (mListener != null) {
            KeyboardUtils.hideSoftInput(et_content);
            mListener.OnCodeClsoseClick(codeBeanList);
        }
        super.dismiss();
    }

    /**
     * Cancelling with the back key does not go through the dismiss override above, so the list is
     * reported here as well.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            KeyboardUtils.hideSoftInput(et_content);
            mListener.OnCodeClsoseClick(codeBeanList);
        }
    }

    /**
     * 集成接口
     *
     */
    public interface OnCodeClickLintener {
        void OnCodeClsoseClick(List<String> list);

        void OnCodeCommitClick(String code);

        void OnCodeReCommitClick(String code);

        void OnCodeEmptyClick(double discountMoney, int shop2, String code);
    }

    public void setOnCodeClickListener(OnCodeClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Removes the tapped row and refreshes the adapter. Then it either reports that no codes
     * remain or resends the rest as one comma-joined string.
     */
    @Override
    public void OnCancleClick(String code, int position) {
        StringBuffer sb = new StringBuffer();
        if (codeBeanList != null && codeBeanList.size() > 0){
            if (unPostageAdapter != null){
                codeBeanList.remove(position);
                // notifyItemRangeChanged covers the rows that shifted up, and notifyDataSetChanged
                // then redraws every row.
                unPostageAdapter.notifyItemRangeChanged(position,codeBeanList.size());
                unPostageAdapter.notifyDataSetChanged();
                KLog.info("HomeRankingInfo", "codeBeanList "+codeBeanList.toString());
                // When the last code is removed, the message and the zero label appear only if a
                // listener is set; the listener then gets OnCodeEmptyClick with 0, 0 and an empty
                // string.
                if (codeBeanList.size() == 0){
                    if (mListener != null) {
                        ReminderUtils.showMessage(getResources().getString(R.string.coupon_code_input));
                        if (FormatUtil.isNull(mLanguageType)){
                            tvCodeDes.setText("已优惠：$" +  "0.0");
                        }else {
                            if (TextUtils.equals("zh",mLanguageType)){
                                tvCodeDes.setText("已优惠：$" +  "0.0");
                            }else {
                                tvCodeDes.setText("$ 0.0"+ getResources().getString(R.string.shop_car_discount_off));
                            }
                        }
                        mListener.OnCodeEmptyClick(0,0,"");
                    }
                }else {
                    for (int i = 0; i < codeBeanList.size(); i++) {
                        String m = codeBeanList.get(i) + ",";
                        sb.append(m);
                    }
                    // Drops the trailing comma: for remaining ["A", "B"] the buffer holds "A,B,"
                    // and the result is "A,B". The list is not empty here, so there is always a
                    // comma to drop.
                    String condition = sb.substring(0, sb.length() - 1);
                    if (mListener != null) {
                        mListener.OnCodeReCommitClick(condition);
                    }
                }

            }
        }

    }
}
