/*
 * Shows the user's withdrawable and frozen balances, lets them pick a payout method and a card or
 * account, and submits a withdrawal through IntegralPresenter. On load, initData requests the
 * asset balances and the user profile. showCustomerAssets stores the withdrawable balance that the
 * amount watcher and the take-all button reuse, and showPersonInfo stores the verify flag that
 * gates submission. The picker and card screens return through onActivityResult, which sets
 * drawType and card_id so onClick can build the request map. RxBus and EventBus events trigger
 * reloads or mark the e-mail as bound, and onDestroy tears those subscriptions down.
 */
package com.peldetec.modulepersonal.ui.mine_team.WithDraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.CashierInputFilter;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.event.BindEmaiEvent;
import com.peldetec.libdata.event.DrawMoneyEvent;
import com.peldetec.modulepersonal.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithDrawActivity extends BaseActivity<IntegralPresenter> implements View.OnClickListener, IntegralContract.View {
    /**
     * Request codes for the screens this activity starts; onActivityResult does not check them, so
     * any OK result with data is read the same way.
     */
    public static final int REQUEST_CODE_BIND = 2;
    public static final int REQUEST_CODE_CARD_NUM = 1;
    public static final int REQUEST_CODE_CARDTYPE = 3;
    /**
     * Payout method: 0 means none has been picked, 1 uses a saved card, and 2 and 3 need a typed
     * account.
     */
    private int drawType;
    private SimpleToolBar toolBar;
    private TextView tvCommit;
    private EditText etDrawCurrency;
    private TextView tvCardNum;
    private TextView tvKouhighCurrency;
    private TextView tv_kouhigh_limit;
    private RelativeLayout rlDrawRecording;
    private TextView tvTakeAll;
    private RelativeLayout rlBankCard;
    private Disposable disposable;
    private StateView stateView;
    /**
     * True until the first asset load succeeds, and again while retrying; while it is true, errors
     * show the retry page rather than only a message.
     */
    private boolean isFirst;
    /**
     * Withdrawable balance as the server's string; the amount watcher treats null or empty as 0.0.
     */
    private String withdrawal_balance;
    /**
     * Read from the profile; a value of 0 sends submit to e-mail binding instead of withdrawing.
     */
    private int is_verify;
    /**
     * Card selected on the card screen; 0 means no card, which blocks a card withdrawal.
     */
    private int card_id;
    private String languageType;
    /**
     * Created on the first BankCardEvent and cleared of callbacks in onDestroy.
     */
    private Handler handler;
    private TextView tv_draw_type;
    private RelativeLayout rl_draw_type;
    private EditText et_draw_account;
    private LinearLayout ll_et_account;


    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        tvCommit = findViewById(R.id.tv_commit);
        etDrawCurrency = findViewById(R.id.et_draw_currency);
        et_draw_account = findViewById(R.id.et_draw_account);
        tvCardNum = findViewById(R.id.tv_card_num);
        tv_draw_type = findViewById(R.id.tv_draw_type);
        tvKouhighCurrency = findViewById(R.id.tv_kouhigh_currency);
        tv_kouhigh_limit = findViewById(R.id.tv_kouhigh_limit);
        rlDrawRecording = findViewById(R.id.rl_draw_recording);
        tvTakeAll = findViewById(R.id.tv_take_all);
        rlBankCard = findViewById(R.id.rl_bank_card);
        rl_draw_type = findViewById(R.id.rl_draw_type);
        ll_et_account = findViewById(R.id.ll_et_account);

        tvCommit.setOnClickListener(this);
        tvTakeAll.setOnClickListener(this);
        rlBankCard.setOnClickListener(this);
        rlDrawRecording.setOnClickListener(this);
        rl_draw_type.setOnClickListener(this);

        stateView = findViewById(R.id.stateView);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        isFirst = true;
        toolBar.setTitle(getResources().getString(R.string.personal_team_take_money));

        toolBar.setRightText(getResources().getString(R.string.personal_rule_rule));
        // This registration pairs with the unregister in onDestroy and enables the two @Subscribe
        // handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        this.languageType = GlobalUtils.getLanguageType();
        if (NetworkUtils.isConnected(WithDrawActivity.this)) {
            // The loading page appears only on a first or retried load, so background reloads keep
            // the content visible.
            if (isFirst)
                stateView.showLoading();
            Map<String, String> map = new ArrayMap<>();
            // Both requests are sent without waiting on each other, so their replies can arrive in
            // either order.
            map.put("t", "2");
            mPresenter.requestAssetsUserData(map);
            mPresenter.requestPersonalData(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            // With no connection, nothing is requested and the retry page is shown at once.
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // The rule page address carries the language captured in initData.
                bundle.putString("urlLink", "https://wap.app.example/rule/Assets.html?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.personal_account_rule));
                bundle.putBoolean("isAdvertising", false);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });
        etDrawCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String drawCurrency = s.toString();
                // Blank input is ignored, so clearing the field shows no message.
                if (StringUtils.isSpace(drawCurrency)) {
                    return;
                }
                double money = Double.parseDouble(drawCurrency);
                if (FormatUtil.isNull(withdrawal_balance))
                    withdrawal_balance = "0.0";

                // This only shows a message and keeps the typed value. For example, 150 against a
                // balance of "100.00" parses to 150 > 100.0 and triggers the maximum message.
                if (money > Double.parseDouble(withdrawal_balance)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.take_money_maximum) + withdrawal_balance);
                }
            }
        });
        disposable = RxBus.getDefault().toObservable(BankCardEvent.class)
                .subscribe(new Consumer<BankCardEvent>() {
                    @Override
                    public void accept(BankCardEvent event) {
                        // The handler is bound to the looper of the thread that delivers the first
                        // event, and later events post their checks through it.
                        if (handler == null)
                            handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String type = event.getType();
                                if (FormatUtil.isNull(type))
                                    return;
                                // Only a successful card-take event with a live connection
                                // reloads; other event types are ignored.
                                if (type.equals(AppConstants.SUC_TAKE_CARD) && NetworkUtils.isConnected(WithDrawActivity.this)) {
                                    initData();
                                }
                            }
                        });
                    }
                });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry resets isFirst so the loading page shows and any further error returns to
                // the retry page.
                isFirst = true;
                initData();
            }
        });

        etDrawCurrency.setFilters(new InputFilter[]{new CashierInputFilter(etDrawCurrency)});

    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {
        ReminderUtils.showMessage(msg);
        // After the first successful asset load, errors only show a message and leave the content
        // in place.
        if (isFirst)
            stateView.showRetry(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            String integarlMoney = etDrawCurrency.getText().toString().trim();
            String account = et_draw_account.getText().toString().trim();
            // No method picked yet: open the method picker instead of submitting.
            if (this.drawType == 0) {
                onClick(rl_draw_type);
                return;
            }
            // Methods 2 and 3 both require a non-empty account and stop with the same message
            // otherwise.
            if (this.drawType == 2) {
                if (FormatUtil.isNull(account)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.take_no_account));
                    return;
                }
            } else if (this.drawType == 3) {
                if (FormatUtil.isNull(account)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.take_no_account));
                    return;
                }
            }

            KLog.info("test", "integarlMoney" + integarlMoney);
            // An empty amount returns silently, with no message.
            if (FormatUtil.isNull(integarlMoney))
                return;
            // Until the profile reports verification, submit opens e-mail binding instead. Because
            // is_verify starts at 0, a submit made before the profile loads is routed there too;
            // onBindEmailEvent later sets the flag to 1.
            if (is_verify == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.personal_bind_email));
                bundle.putBoolean("hasEmail", false);
                ARouter.getInstance().build("/login/account_email_bind").
                        with(bundle).
                        navigation(this, REQUEST_CODE_BIND);
                return;
            }
            double money = Double.parseDouble(integarlMoney);
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            // The amount is re-serialised from a double, so "100" is sent as "100.0" and "12.5"
            // stays "12.5".
            map.put("withdraw_amount", money + "");
            map.put("currency", "1");
            map.put("withdraw_way", this.drawType + "");
            // A card payout needs the card_id from the card screen; other methods send the typed
            // account instead.
            if (this.drawType == 1) {
                if (card_id == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_card_hint));
                    return;
                }
                map.put("card_id", card_id + "");
            } else {
                // PayPal / QuickPay need an account
                map.put("withdraw_account", account);
            }
            KLog.info("test", "drawType" + this.drawType);
            KLog.info("test", "withdraw_account" + account);
            mPresenter.requestDrawMoneyInfo(map);
        } else if (id == R.id.rl_draw_recording) {
            ARouterUtil.goActivity("/team/drawrecording_activity");
        } else if (id == R.id.tv_take_all) {
            // Fills the field with the full withdrawable balance; the watcher then compares the
            // value with itself and shows no warning.
            etDrawCurrency.setText("" + withdrawal_balance);
            // The cursor is moved to the end only for a non-empty balance of at most 10
            // characters.
            if (!FormatUtil.isNull(withdrawal_balance) && withdrawal_balance.length() <= 10) {
                etDrawCurrency.setSelection(withdrawal_balance.length());
            }
        } else if (id == R.id.rl_bank_card) {
            ARouter.getInstance().build("/team/bankcard_activity")
                    .navigation(this, REQUEST_CODE_CARD_NUM);
        } else if (id == R.id.rl_draw_type) {
            Bundle bundle = new Bundle();
            // The current method goes to the picker screen, and its choice comes back under
            // REQUEST_CODE_CARDTYPE to onActivityResult.
            bundle.putInt("drawType", this.drawType);
            ARouter.getInstance().build("/team/bank_type_activity")
                    .with(bundle)
                    .navigation(this, REQUEST_CODE_CARDTYPE);
        }
    }


    @Override
    public void showTakeInfo(Object tInfo) {

    }

    @Override
    public void showGroupInfo(MineTeamInfo mInfo) {

    }

    @Override
    public void showBankcardInfo(BankCardInfo mInfo) {

    }

    @Override
    public void showCustomerAssets(AssetsUserInfo mInfo) {
        // The content page shows and isFirst clears even when the reply has no balance data.
        stateView.showContent();
        isFirst = false;
        if (mInfo == null)
            return;
        AssetsUserInfo.BalanceInfoBean balance_info = mInfo.getBalance_info();
        if (balance_info == null)
            return;
        double freeze_balance = balance_info.getFreeze_balance();
        // Kept as a string for display and for the watcher and take-all button; the frozen amount
        // is formatted with keep2money.
        withdrawal_balance = balance_info.getWithdrawal_balance();
        tvKouhighCurrency.setText("$" + withdrawal_balance);
        tv_kouhigh_limit.setText("$" + NumberUtils.keep2money(freeze_balance));
    }

    @Override
    public void showPersonInfo(PersonInfo pInfo) {
        if (pInfo != null) {
            // Stores the verify flag that onClick checks before submitting.
            is_verify = Integer.parseInt(pInfo.getCustomer().getIs_verify());
        }
    }

    @Override
    public void showDrawMoneyInfo(Object mInfo) {
        // Clears the amount and opens the success screen; the reply content itself is not read.
        etDrawCurrency.setText("");
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.personal_team_take_money));
        bundle.putInt("sucType", 1);
        bundle.putString("content", getResources().getString(R.string.personal_Withdrawal_take_suc));
        ARouterUtil.goActivity("/team/success_activity", bundle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
        EventBus.getDefault().unregister(this);
        // Disposing the RxBus subscription and clearing queued handler posts stops reloads from
        // reaching a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Any OK result overwrites card_id, using 0 when the extra is missing.
            card_id = data.getIntExtra("cardId", 0);
            String card_num = data.getStringExtra("cardNum");
            // Shows the last four digits: a 16-character number gives substring(12, 16), and
            // numbers of 5 characters or fewer leave the label unchanged.
            if (!FormatUtil.isNull(card_num) && card_num.length() > 5) {
                int len = card_num.length();
                String cardNum = card_num.substring(len - 4, len);
                tvCardNum.setText("(" + cardNum + ")");
            }
            // drawType is read only when no card came back, so a card selection keeps the method
            // already chosen.
            if (card_id == 0) {
                this.drawType = data.getIntExtra("drawType", 0);
            }

            KLog.info("test", "drawType: " + this.drawType);
            // Method 1 shows the card row and hides the account field; methods 2 and 3 do the
            // reverse and differ only in their label.
            if (this.drawType > 0) {
                if (this.drawType == 1) {
                    tv_draw_type.setText(getResources().getString(R.string.personal_bank_card));
                    ll_et_account.setVisibility(View.GONE);
                    rlBankCard.setVisibility(View.VISIBLE);
                } else if (this.drawType == 2) {
                    tv_draw_type.setText("PayPal");
                    ll_et_account.setVisibility(View.VISIBLE);
                    rlBankCard.setVisibility(View.GONE);
                } else if (this.drawType == 3) {
                    ll_et_account.setVisibility(View.VISIBLE);
                    rlBankCard.setVisibility(View.GONE);
                    tv_draw_type.setText("QuickPay");
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
    }


    /**
     * Withdrawal succeeded; reload the balance.
     */
    @Subscribe
    public void onDrawEvent(DrawMoneyEvent event) {
        // Reloads balances without the loading page, and later errors only show a message.
        isFirst = false;
        initData();
    }

    /**
     * E-mail bound successfully.
     */
    @Subscribe
    public void onBindEmailEvent(BindEmaiEvent event) {
        // Lets the next submit proceed without reopening e-mail binding.
        is_verify = 1;
    }
}
