/*
 * Collects a bank account number and a card holder name, checks that both are filled, and submits
 * them as a new debit card through BankCardPresenter. On success, showAddBankInfo confirms to the
 * user, hides the keyboard, posts a BankCardEvent of type ADD_BANK_CARD on RxBus and closes the
 * screen. BankCardActivity listens for that event and reloads its card list. Failures arrive in
 * showError and leave the form open for another try.
 */
package com.peldetec.modulepersonal.ui.mine_team.BankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.modulepersonal.R;

import java.util.Map;

public class AddDrawCardActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View {

    private SimpleToolBar toolBar;
    private EditText etBankAccount, etCardName;
    private TextView tvCommit;

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_draw_card;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        etBankAccount = findViewById(R.id.et_bank_account);
        etCardName = findViewById(R.id.et_card_name);
        tvCommit = findViewById(R.id.tv_commit);
        toolBar.setTitle(getResources().getString(R.string.personal_add_bank_card));
        //提交
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkEt();
            }
        });
    }

    /**
     * Reads both fields trimmed, so whitespace-only input counts as empty. It stops at the first
     * empty field and shows a prompt for it, checking the account number first, and only sends the
     * request when both fields pass.
     */
    private void checkEt() {
        String bankAcount = etBankAccount.getText().toString().trim();
        String cardName = etCardName.getText().toString().trim();
        if (FormatUtil.isNull(bankAcount)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_input_bank_number));
            return;
        }
        if (FormatUtil.isNull(cardName)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_input_bank_person));
            return;
        }
        // The holder name goes under net_config and the account number under number; type is the
        // debit card constant converted to text.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("net_config", cardName);
        map.put("number", bankAcount);
        map.put("type", AppConstants.CARD_TYPE_DEBIT+"");
        mPresenter.requestAddBankInfo(map);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the server or network message and keeps the entered values, so the user can submit
     * again.
     */
    @Override
    public void showError(String msg, boolean isNet) {
        ReminderUtils.showMessage(msg);
    }


    /**
     * The list, delete and default callbacks do nothing here, since this screen only adds a card.
     */
    @Override
    public void showBankcardInfo(BankCardInfo response) {

    }

    @Override
    public void showBankDelInfo(Object response) {

    }

    @Override
    public void showBankDefInfo(Object response) {

    }

    @Override
    public void showAddBankInfo(Object response) {
        ReminderUtils.showMessage(getResources().getString(R.string.personal_add_cuccess));
        // Hides the soft keyboard before finishing, so it does not stay over the card list screen.
        KeyboardUtils.hideSoftInput(this);
        // BankCardActivity's subscription picks this up and reloads the card list when the type
        // equals ADD_BANK_CARD.
        RxBus.getDefault().post(new BankCardEvent(AppConstants.ADD_BANK_CARD));
        finish();
    }
}
