/*
 * Lets the user request and submit an SMS verification code for a phone number, starting from a
 * number passed in the launching Intent. getLayoutId reads the Intent extras, and initView shows
 * the number masked except for its last four digits. sendCode and commit each swap the masked text
 * back for the real number, validate it and pass a parameter map to the presenter. The presenter
 * calls back getSendCodeResult, which starts a 60-second resend countdown, or getVerifyCodeResult,
 * which returns RESULT_OK and closes the screen; onDestroy cancels any running countdown.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.account_manager.mvp.AccountPhoneContract;
import com.peldetec.modulepersonal.ui.account_manager.mvp.AccountPhonePresenter;

import java.util.HashMap;
import java.util.Map;

public class AccountPhoneActivity extends BaseActivity<AccountPhonePresenter> implements View.OnClickListener, AccountPhoneContract.View {
    private SimpleToolBar mToolBar;
    private EditText mEtPhone, mEtCode;
    private TextView mTvCode, mTvCommit, mTvErrorTip;
    private String mPhone;
    /**
     * Text shown in mEtPhone in place of the real number; it stays null when the number is missing
     * or four characters or shorter.
     */
    private String mMaskedPhone;
    private String mLanguageType;
    /**
     * Drives the resend countdown; it is created in getSendCodeResult and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    private String mIsVerifyPhone;

    @Override
    protected AccountPhonePresenter createPresenter() {
        return new AccountPhonePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // The number is read here so initView can mask it, which relies on this method running
        // before initView.
        mPhone = getIntent().getStringExtra("phone");
        mIsVerifyPhone = getIntent().getStringExtra("is_verify_phone");
        return R.layout.activity_account_phone;
    }

    @Override
    protected void initView() {

        mToolBar = findViewById(R.id.tb_phone);
        ImmersionBar.with(this).titleBar(mToolBar).statusBarDarkFont(true).init();
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvCode = findViewById(R.id.tv_code);
        mTvErrorTip = findViewById(R.id.tv_error_tip);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCode.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mLanguageType = GlobalUtils.getLanguageType();
        // Only numbers longer than four characters are masked, so at least one star is shown; for
        // example "5551234567" becomes "******4567".
        if (!FormatUtil.isNull(mPhone) && mPhone.length() > 4) {
            String s = mPhone.substring(mPhone.length() - 4);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mPhone.length() - 4; i++) {
                sb.append("*");
            }
            mMaskedPhone = sb.toString() + s;
            mEtPhone.setText(mMaskedPhone);

        }
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from updating mTvCode after the activity is
        // destroyed.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String msg, boolean b) {
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_code) {
            sendCode();
        } else if (v.getId() == R.id.tv_commit) {
            commit();
        }
    }

    private void sendCode() {
        String phone = mEtPhone.getText().toString().trim();
        // If the user left the masked text unchanged, the real number is sent; any edited text is
        // sent exactly as typed.
        if (phone.equals(mMaskedPhone)) {
            phone = mPhone;
        }
        if (TextUtils.isEmpty(phone)) {
            // The empty-number message is shown in Chinese when the saved language type contains
            // "zh", and in English otherwise.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                ReminderUtils.showMessage("手机号不能为空");
            } else {
                ReminderUtils.showMessage("Please enter your phone number");
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("t", AppConstants.T);
        map.put("phone", phone);
        // The area code is always sent as "1".
        map.put("area_code", "1");
        mPresenter.sendCode(map);
    }

    private void commit() {
        String phone = mEtPhone.getText().toString().trim();
        // Uses the same masked-text substitution and empty check as sendCode, then also requires a
        // non-empty code before calling verifyCode.
        if (phone.equals(mMaskedPhone)) {
            phone = mPhone;
        }
        if (TextUtils.isEmpty(phone)) {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                ReminderUtils.showMessage("手机号不能为空");
            } else {
                ReminderUtils.showMessage("Please enter your phone number");
            }
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                ReminderUtils.showMessage("验证码不能为空");
            } else {
                ReminderUtils.showMessage("Please enter verification code");
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("t", AppConstants.T);
        map.put("phone", phone);
        map.put("code", code);
        map.put("area_code", "1");
        mPresenter.verifyCode(map);
    }

    @Override
    public void getSendCodeResult() {
        // The button is disabled and greyed out so no second code can be requested while the
        // countdown runs.
        mTvCode.setEnabled(false);
        mTvCode.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, so 59500 ms remaining is shown as "59s".
                mTvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the 60 seconds are up, the button text, enabled state and colour are
                // restored so another code can be requested.
                mTvCode.setText(getString(R.string.code_send_code));
                mTvCode.setEnabled(true);
                mTvCode.setTextColor(Color.parseColor("#EC410D"));
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void getVerifyCodeResult(String message) {
        ReminderUtils.showMessage(message);
        // RESULT_OK tells the calling screen that the phone number was verified.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorTip() {
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

}
