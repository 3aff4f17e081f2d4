/*
 * Runs the withdraw screen: on start it checks connectivity and asks DepositModel for withdraw
 * info, and update() receives the result, keeping the balance as the cap and the first returned
 * card as the target. The amount field warns when typed input exceeds that balance, the
 * all-deposit handler fills in the whole balance, and the bank-list route lets the user pick
 * another card, whose id comes back through onActivityResult. The confirm handler needs a known
 * card number and a non-blank amount before DepositModel.requestWithdraw sends the type, amount
 * and card id; its success path closes this screen.
 */
package com.peldetec.modulepersonal.ui.deposit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.CashierInputFilter;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.WithdrawInfoBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityDepositBinding;

import java.util.List;

public class DepositActivity extends BaseActivity<PersonalActivityDepositBinding> {

    /**
     * Must be set before start() runs, since start() calls it directly; its results come back
     * through update().
     */
    @Inject
    DepositModel mDepositModel;
    private SimpleToolBar toolbarHead;
    private EditText etNumber;
    private StateView stateView;
    private TextView tvCardNum;
    private TextView tvDespistMax;
    /**
     * Full number of the first card from the last successful load; the confirm handler checks it
     * before withdrawing.
     */
    private String cardNumber;
    /**
     * Id sent with the withdraw request, set by update() from the first card and overwritten by a
     * card picked in the bank list.
     */
    private String cardId;
    /**
     * Balance from the last successful load; it is 0 until then, so any positive amount typed
     * earlier triggers the over-limit warning.
     */
    private double depositNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_deposit;
    }

    @Override
    protected void start() {
        toolbarHead = mDataBinding.toolbarHead;
        // Binding the activity lets the layout call the listener factory methods below.
        mDataBinding.setDeposit(this);
        etNumber = mDataBinding.getRoot().findViewById(R.id.et_number);
        stateView = mDataBinding.getRoot().findViewById(R.id.stateView);
        tvCardNum = mDataBinding.getRoot().findViewById(R.id.tv_card_num);
        tvDespistMax = mDataBinding.getRoot().findViewById(R.id.tv_deposit_max);
        // Must follow the view lookups, because initListener dereferences toolbarHead, etNumber
        // and stateView.
        initListener();
        // When offline, the retry state is shown instead of loading; the retry listener later
        // requests again without a new connectivity check.
        if (NetworkUtils.isConnected(this)) {
            stateView.showLoading();
            mDepositModel.requestGetWithdrawInfo();
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    private void initListener() {
        toolbarHead.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
            }
        });
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                DepositActivity.this.onBackPressed();
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numberStr = s.toString();
                // Blank text returns early so clearing the field does not reach the number parse.
                if (StringUtils.isSpace(numberStr)) {
                    return;
                }
                // Only shows a message with the balance formatted by keep2money; the typed text is
                // left unchanged.
                if (Double.parseDouble(numberStr) > depositNumber) {
                    ReminderUtils.showMessage("最大可提现金额为" + NumberUtils.keep2money(depositNumber));
                }
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mDepositModel.requestGetWithdrawInfo();
            }
        });

        // Android applies input filters to each edit before the TextWatcher sees the resulting
        // text.
        etNumber.setFilters(new InputFilter[]{new CashierInputFilter(etNumber)});
    }

    @Override
    public void update(int flag, Object object) {
        // Other flags are ignored.
        if (flag == DepositModel.GET_DATA_SUCCESS) {
            stateView.showContent();
            WithdrawInfoBean infoBean = (WithdrawInfoBean) object;
            WithdrawInfoBean.InfoBean info = infoBean.getInfo();
            // The balance becomes the cap checked by the watcher and the value filled in by the
            // all-deposit handler.
            depositNumber = info.getBalance();
            tvDespistMax.setText("可提现金额:$" + depositNumber);
            List<WithdrawInfoBean.InfoBean.CardBean> card = info.getCard();
            // Only the first card is used; with no cards the label prompts for a card and
            // cardNumber and cardId keep their previous values.
            if (card != null && card.size() > 0) {
                WithdrawInfoBean.InfoBean.CardBean cardBean = card.get(0);
                cardNumber = cardBean.getNumber();
                cardId = cardBean.getCard_id();
                // Shows the last four characters, e.g. 6222001234 gives 1234; a number of four or
                // fewer characters leaves the label unchanged.
                if (!FormatUtil.isNull(cardNumber) && cardNumber.length() > 4) {
                    String substring = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                    tvCardNum.setText("尾号(" + substring + ")");
                    tvCardNum.setTextColor(Color.parseColor("#343434"));
                }
            } else {
                tvCardNum.setText("请选择信用卡");
                tvCardNum.setTextColor(Color.parseColor("#999999"));
            }
        }

    }

    public View.OnClickListener onAllDepositListener() {
        return v -> {
            // Concatenating a double uses Java's default form, e.g. 100 becomes "100.0" and 100.5
            // becomes "100.5".
            String deposit = depositNumber + "";
            etNumber.setText(deposit);
            // The cursor moves to the end only for strings of up to 10 characters.
            if (deposit.length() <= 10) {
                etNumber.setSelection(deposit.length());
            }
        };
    }

    public View.OnClickListener onSelectedBankListener() {
        return v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show_add_button", true);
            // Started for a result with request code 102, so the chosen card returns through
            // onActivityResult.
            ARouter.getInstance().build("/personal/my_bank_list").with(bundle)
                    .navigation(DepositActivity.this, 102);
        };
    }

    public View.OnClickListener onSureDepositListener() {
        return v -> {
            if (FormatUtil.isNull(cardNumber)) {
                ReminderUtils.showMessage("请选择信用卡");
                return;
            }
            // Passed through unchanged as the withdraw type.
            String type = AppConstants.T;
            String deposit = etNumber.getText().toString().trim();
            if (FormatUtil.isNull(deposit)) {
                ReminderUtils.showMessage("请输入提现金额");
                return;
            }
            // The trimmed text is sent, not depositNumber.
            mDepositModel.requestWithdraw(type, deposit, cardId);
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card id is stored in a field; the returned number just updates the label.
        if (resultCode == RESULT_OK && data != null) {
            cardId = data.getStringExtra("cardId");
            String cardNumber = data.getStringExtra("cardNum");
            // Needs more than five characters here, e.g. a five-character number leaves the label
            // unchanged.
            if (!FormatUtil.isNull(cardNumber) && cardNumber.length() > 5) {
                String substring = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                if (tvCardNum != null) {
                    tvCardNum.setText("尾号(" + substring + ")");
                }
            }
        }
    }
}
