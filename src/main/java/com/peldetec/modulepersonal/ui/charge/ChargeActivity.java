/*
 * Runs the recharge screen: it binds ChargeModel and itself to the layout, lets the user pick
 * Alipay, PayPal or a bank card, and asks the model to charge the bound amount. Picking a card
 * opens a routed screen whose choice comes back as an EventBus SelectedBankDataEvent, and an
 * AliPayEvent closes this screen. PayPal activity results are passed on to the model's
 * AbstractPay. start registers with EventBus and starts the PayPal service, and onDestroy undoes
 * both, so the two must stay paired.
 */
package com.peldetec.modulepersonal.ui.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.CashierInputFilter;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.event.AliPayEvent;
import com.peldetec.libdata.event.PayPalResultEvent;
import com.peldetec.libdata.event.SelectedBankDataEvent;
import com.peldetec.libdata.pay.AbstractPay;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityChargeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity<PersonalActivityChargeBinding> {
    @Inject ChargeModel mChargeModel;

    private static final String TAG = "PayDialog";
    private EditText et_money;
    private PayPalHelper payPalHelper;
    private TextView tvbanknum;
    private String foreign_infos;
    @Override
    protected int getLayoutId() {
        setShowStateView(false);
        return R.layout.personal_activity_charge;
    }

    @Override
    protected void start() {
        foreign_infos = getIntent().getStringExtra("foreign_infos");
        // Registering here, before any click can open the card screen, is what lets the
        // SelectedBankDataEvent posted on return reach OnChooseBankEvent.
        EventBus.getDefault().register(this);
        payPalHelper = PayPalHelper.getInstance();
        payPalHelper.startPayPalService(this);
        SimpleToolBar toolbarHead = mDataBinding.toolbarHead;
        tvbanknum = mDataBinding.getRoot().findViewById(R.id.tv_bank_num);


        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        et_money = mDataBinding.getRoot().findViewById(R.id.et_money);
        mDataBinding.setModel(mChargeModel);
        mDataBinding.setCharge(this);
        // Alipay is the default; its setter clears PayPal and bank, so exactly one method is
        // chosen when the screen first shows.
        mChargeModel.setChooseAli(true);
        et_money.setFilters(new InputFilter[]{new CashierInputFilter(et_money)});
    }

    /**
     * No thread mode is given, so this runs on the posting thread; ChargeModel posts it from its
     * main-looper handler after a successful Alipay payment.
     */
    @Subscribe
    public void AliPayEvent(AliPayEvent event) {
        finish();
    }


    public View.OnClickListener onChooseAliListener() {
        return view -> mChargeModel.setChooseAli(true);
    }

    public View.OnClickListener onChoosePayPalListener() {
        return view -> mChargeModel.setChoosePayPal(true);
    }

    public View.OnClickListener onChooseBankListener() {
        return view -> {
            // The bank option becomes selected before the amount check, so it stays chosen even
            // when the user is told to enter an amount first.
            mChargeModel.setChooseBank(true);
            // The amount is read from the EditText here, while onPayListener checks the model's
            // bound value instead.
            String et_charge = et_money.getText().toString().trim();
            if (FormatUtil.isNull(et_charge)) {
                ReminderUtils.showMessage("请输入充值金额");
                return;
            }

            Bundle bundle = new Bundle();
            // The foreign_infos extra read in start is passed unchanged to the card screen.
            bundle.putString("foreign_infos", foreign_infos);
            //显示添加按钮
            bundle.putBoolean("is_show_add_button", true);
            ARouterUtil.goActivity("/personal/stripe_pay_activity", bundle);
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChooseBankEvent(SelectedBankDataEvent event) {
        // tvbanknum comes from findViewById in start; when it is missing, only the model's card
        // state is updated and the length check below is skipped.
        if (tvbanknum != null) {
            mChargeModel.setChooseBank(true);
            String card_number = event.getCardBean().getNumber();
            // Numbers of five characters or fewer are rejected and setStripeBank is not reached,
            // so an earlier card token stays in place; a longer number such as 1234567890 shows
            // 尾号(7890).
            if (FormatUtil.isNull(card_number) || card_number.length() <= 5) {
                ReminderUtils.showMessage("请添加银行卡");
                return;
            }

            String back4Num = card_number.substring(card_number.length() - 4, card_number.length());
            tvbanknum.setText("尾号(" + back4Num + ")");
        }
        mChargeModel.setStripeBank(event);
    }

    public View.OnClickListener onPayListener() {
        return view -> {
            String inputMoney = mChargeModel.getInputMoney();
            // The check reads the model's amount set through binding, and the negated > 0 test
            // rejects "0", negative values and NaN alike.
            if (TextUtils.isEmpty(inputMoney) || !(Double.parseDouble(inputMoney) > 0)) {
                ReminderUtils.showMessage("请设置充值金额");
                return;
            }

            mChargeModel.requestCharge();
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // PayPal 支付请求码
            case PayPalHelper.REQUEST_CODE_PAYMENT:
                // The result is wrapped in a PayPalResultEvent only to be unwrapped again; the
                // model's AbstractPay receives it only when one is set.
                PayPalResultEvent event = new PayPalResultEvent(requestCode, resultCode, data);
                AbstractPay payModel = mChargeModel.getAbstractPay();
                if (payModel != null) {
                    payModel.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with startPayPalService in start so the service does not outlive this screen.
        payPalHelper.stopPayPalService(this);
    }
}
