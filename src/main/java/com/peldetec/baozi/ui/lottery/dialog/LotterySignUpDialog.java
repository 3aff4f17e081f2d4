/*
 * Collects a shipping address and a payment token for a lottery entry in a bottom sheet, then
 * hands both to a callback. The address and payment rows open routed activities with request codes
 * 1000 and 1001, and onActivityResult stores the returned ids and updates the labels. Submit is
 * enabled only when both ids are set and the switch is checked. Costs are pushed in separately
 * through setGoodsCost.
 */
package com.peldetec.baozi.ui.lottery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.personal.AddressListBean;

import java.util.Objects;

public class LotterySignUpDialog extends DialogFragment {

    /**
     * These views and the price views below are written by setGoodsCost and onActivityResult after
     * the view is built.
     */
    private TextView mTvCount;
    private TextView mTvAddress;
    private TextView mTvPayInfo;

    private TextView mTvLogisticPrice;
    private TextView mTvTaxPrice;
    private TextView mTvTotalPrice;

    private SwitchButton mSwitchButton;
    private TextView mTvSubmit;

    /**
     * Both ids are null until a matching result arrives; they are held only in these fields, not
     * in arguments or saved state.
     */
    private String mAddressId;
    private String mStripeId;

    /**
     * The argument bundle is empty: no data is passed at creation.
     */
    public static LotterySignUpDialog newInstance() {
        LotterySignUpDialog fragment = new LotterySignUpDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_sign_up, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCount = view.findViewById(R.id.tv_count);
        FrameLayout flAddress = view.findViewById(R.id.fl_address);
        mTvAddress = view.findViewById(R.id.tv_address);
        FrameLayout flPayInfo = view.findViewById(R.id.fl_pay_info);
        mTvPayInfo = view.findViewById(R.id.tv_pay_info);
        mTvLogisticPrice = view.findViewById(R.id.tv_logistic_price);
        mTvTaxPrice = view.findViewById(R.id.tv_tax_price);
        mTvTotalPrice = view.findViewById(R.id.tv_total_price);
        mSwitchButton = view.findViewById(R.id.iv_switch);
        mTvSubmit = view.findViewById(R.id.tv_submit);

        flAddress.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChose", true);
                // 1000 is the request code that onActivityResult matches for the chosen address.
                ARouterUtil.goActivity("/personal/address_manager_activity", bundle, getActivity(), 1000);
            }
        });
        flPayInfo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("is_lottery", 1);
                // 1001 is the request code that onActivityResult matches for the stripe_id result.
                ARouterUtil.goActivity("/personal/stripe_pay_activity", bundle, getActivity(), 1001);
            }
        });
        // Toggling the switch re-evaluates the submit rule on every change.
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> setSubmitViewEnable());

        mTvSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each missing id gets its own message before the callback runs; the switch state
                // is not checked here.
                if (TextUtils.isEmpty(mAddressId)) {
                    ReminderUtils.showMessage(getString(R.string.lottery_sign_up_empty_address_tip));
                    return;
                }

                if (TextUtils.isEmpty(mStripeId)) {
                    ReminderUtils.showMessage(getString(R.string.lottery_sign_up_empty_pay_info_tip));
                    return;
                }

                // With no callback set, the click does nothing and the sheet stays open; the sheet
                // is dismissed only after onSubmit has run.
                if (mOnLotterySignUpCallback != null) {
                    mOnLotterySignUpCallback.onSubmit(mAddressId, mStripeId);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(getDialog());
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度高度设置子dialog净占父dialog，直接限制宽度和高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM; // 对齐方式，子布局设置子Dialog显示位置
        window.setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled, so a cancelled pick keeps the previous selection.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                AddressListBean.AddressBean mAddressBean = data.getParcelableExtra("order_choose_address");
                mAddressId = mAddressBean.getAddress_id();
                String address1 = mAddressBean.getAddress1();
                String zipcode = mAddressBean.getZipcode();
                // Example: "123 Long Street Name" (20 characters) is shown as "123 Long S..."
                // followed by a full-width space and the zipcode. Text of 10 characters or fewer
                // is kept whole.
                if (!TextUtils.isEmpty(address1) && address1.length() > 10) {
                    address1 = address1.substring(0, 10) + "...";
                }
                mTvAddress.setText(address1 + "　" + zipcode);

                setSubmitViewEnable();
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mStripeId = data.getStringExtra("stripe_id");
                // The label becomes a fixed string; the token itself is never shown.
                mTvPayInfo.setText(getString(R.string.lottery_sign_up_pay_info_select));

                setSubmitViewEnable();
            }
        }
    }

    /**
     * Must run after onViewCreated because it writes into the views; a null bean is ignored. Each
     * amount follows a "$ " span drawn at 9sp, while the amount keeps the view's own text size.
     */
    public void setGoodsCost(LotteryGoodsCostBean bean) {
        if (bean != null) {
            mTvCount.setText(String.valueOf(bean.getGoods_num()));
            mTvLogisticPrice.setText(new SpanUtils().append("$ ").setFontSize(9, true).append(bean.getExpress_amount()).create());
            mTvTaxPrice.setText(new SpanUtils().append("$ ").setFontSize(9, true).append(bean.getTax_amount()).create());
            mTvTotalPrice.setText(new SpanUtils().append("$ ").setFontSize(9, true).append(bean.getTotal_amount()).create());
        }
    }

    private void setSubmitViewEnable() {
        // Enabled only when the address id is non-empty, the payment id is non-empty and the
        // switch is checked.
        mTvSubmit.setEnabled(!TextUtils.isEmpty(mAddressId) && !TextUtils.isEmpty(mStripeId) && mSwitchButton.isChecked());
    }

    /**
     * Receives the address id and the stripe id, in that order, when submit passes its checks.
     */
    private OnLotterySignUpCallback mOnLotterySignUpCallback;

    public void setOnLotterySignUpCallback(OnLotterySignUpCallback mOnLotterySignUpCallback) {
        this.mOnLotterySignUpCallback = mOnLotterySignUpCallback;
    }

    public interface OnLotterySignUpCallback {
        void onSubmit(String addressId, String payTokenId);
    }
}
