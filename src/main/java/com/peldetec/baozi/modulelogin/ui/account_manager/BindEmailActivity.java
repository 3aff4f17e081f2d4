/*
 * Either verifies an email already bound to the account or binds a new email with a password,
 * chosen by the "hasEmail" intent extra. In verify mode the address is prefilled and locked, the
 * password fields are hidden, and tvChange lets the user clear the field and type another address.
 * In bind mode tvChange is hidden and both passwords are required and must match. On commit the
 * input is validated, the network is checked, and one of two presenter requests is sent. The
 * matching success callback shows a message, returns RESULT_OK and finishes; a bind success also
 * posts a BindEmaiEvent on EventBus.
 */
package com.peldetec.baozi.modulelogin.ui.account_manager;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.ui.account_manager.mvp.AccountContract;
import com.peldetec.baozi.modulelogin.ui.account_manager.mvp.AccountPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.event.BindEmaiEvent;
import com.peldetec.libdata.widget.CodeTextView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity<AccountPresenter>
        implements View.OnClickListener, AccountContract.View {

    private SimpleToolBar toolBar;
    private EditText etAccount;
    private EditText etCode;
    private TextView tvCommit, tvChange;
    private EditText etPassword;
    private EditText etPasswordAgin;
    private CodeTextView tvCode;
    private String email;
    /**
     * Read once in initData with a default of false. It picks the mode for the layout, the
     * validation and the request.
     */
    private boolean hasEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();

        etAccount = findViewById(R.id.et_account);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgin = findViewById(R.id.et_password_again);
        tvCommit = findViewById(R.id.tv_commit);
        tvChange = findViewById(R.id.tv_change);
        tvCode = findViewById(R.id.tv_code);

        tvCommit.setOnClickListener(this);
        tvChange.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        email = getIntent().getStringExtra("email");
        hasEmail = getIntent().getBooleanExtra("hasEmail", false);
        toolBar.setTitle(title);
        if (hasEmail) {
            // A null key listener blocks keyboard editing. The tvChange branch of onClick calls
            // setInputType, which installs a text key listener again.
            etAccount.setKeyListener(null);
            tvCode.setEmail(email);
            etAccount.setText(email);
            tvCode.setType("8");
            etPassword.setVisibility(View.GONE);
            etPasswordAgin.setVisibility(View.GONE);
        } else {
            tvChange.setVisibility(View.GONE);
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

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the trimmed text to the code widget with type "8", so a code
                // is always requested for the address currently typed. In bind mode the type is
                // only set here, on the first edit.
                if (s != null) {
                    String emailText = s.toString().trim();
                    tvCode.setType("8");
                    tvCode.setEmail(emailText);
                }
            }
        });


    }


    @Override
    public void showError(String errorMsg, boolean isLoadMore) {
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            checkCanChangePassword();
        } else if (id == R.id.tv_change) {
            // Hiding the link, focusing the field and then clearing it lets the user type a new
            // address. Clearing fires the watcher, which sets the widget's email to "".
            tvChange.setVisibility(View.GONE);
            etAccount.requestFocus();
            //这里设置inputType为text，在弹出键盘后切换为文字键盘
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            etAccount.setText("");
        }
    }

    /**
     * 检测是否可以修改账号密码
     */
    private void checkCanChangePassword() {
        String account = etAccount.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgin = etPasswordAgin.getText().toString().trim();
        if (FormatUtil.isNull(account)) {
            etAccount.requestFocus();
            etAccount.setError(getString(R.string.login_register_email_hint));
            return;
        }
        if (FormatUtil.isNull(code)) {
            etCode.requestFocus();
            etCode.setError(getString(R.string.login_register_code_hint));
            return;
        }
        // The password fields are checked only in bind mode; in verify mode they are hidden and
        // ignored. For example "abc12" (5 characters) is rejected, and "abc123" in both fields
        // passes.
        if (!hasEmail) {
            if (FormatUtil.isNull(password) || password.length() < 6) {
                etPassword.requestFocus();
                etPassword.setError(getString(R.string.login_register_password_hint));
                return;
            }
            if (FormatUtil.isNull(passwordAgin) || passwordAgin.length() < 6) {
                etPasswordAgin.requestFocus();
                etPasswordAgin.setError(getString(R.string.login_register_password_hint));
                return;
            }
            // Reached only when both entries have at least 6 characters, so a mismatch shows the
            // same-password hint on the second field.
            if (!password.equals(passwordAgin)) {
                etPasswordAgin.setError(getString(R.string.login_register_password_same_hint));
                return;
            }
        }
        KeyboardUtils.hideSoftInput(this);
        // With no connection nothing is sent and only the no-network message appears.
        if (NetWorkUtils.isNetConnected(this)) {
            if (hasEmail) {
                // 邮箱验证
                Map<String, String> map = new ArrayMap<>();
                // Verify mode sends only the address and code, not the password fields.
                map.put("t", AppConstants.T);
                map.put("email", account);
                map.put("verify_code", code);
                mPresenter.requestVerifyEmailData(map);
            } else {
                // 绑定邮箱
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("email", account);
                // Both password keys carry passwordAgin, which the check above has already made
                // equal to password.
                map.put("password", passwordAgin);
                map.put("ppassword", passwordAgin);
                map.put("verify_code", code);
                mPresenter.requestOauthBindEmailData(map);
            }
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void showUnBindOauth(Object data) {

    }

    @Override
    public void showBindEmail(Object data) {

    }

    @Override
    public void showVerifyEmail(Object data) {
        ReminderUtils.showMessage(getResources().getString(R.string.bind_email_verify_suc));
        // An empty Intent with RESULT_OK tells a caller waiting for a result that verification
        // succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showOauthBindEmail(ThirdLoginInfo data) {
        ReminderUtils.showMessage(getString(R.string.login_bind_email_suc));
        setResult(RESULT_OK, new Intent());
        // Only a bind success broadcasts BindEmaiEvent; verify success relies on the activity
        // result alone.
        EventBus.getDefault().post(new BindEmaiEvent());
        finish();
    }

    @Override
    public void showEmailBindOauth(ThirdLoginInfo data) {

    }

    @Override
    public void showchangePwd(Object data) {

    }
}
