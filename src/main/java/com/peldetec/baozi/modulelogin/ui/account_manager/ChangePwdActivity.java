/*
 * Runs one screen that either changes an existing password or sets a new one with an email and
 * verification code, chosen by the "hasEmail" intent extra. initView binds the views and click
 * targets, initData reads the title and flag and shows one of two input panels, and initListener
 * keeps the code button fed with the typed email. On submit, checkCanChangePassword checks the
 * fields of the active panel, hides the keyboard, checks the network and hands a request map to
 * AccountPresenter. Results come back through the AccountContract.View callbacks, which show a
 * message and close the screen on success. The hasEmail flag is the shared state that picks the
 * panel, the checks and the request.
 */
package com.peldetec.baozi.modulelogin.ui.account_manager;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.ui.account_manager.mvp.AccountContract;
import com.peldetec.baozi.modulelogin.ui.account_manager.mvp.AccountPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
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
 * 描述:更改密码  或者设置密码
 */
public class ChangePwdActivity extends BaseActivity<AccountPresenter> implements View.OnClickListener, AccountContract.View {

    private SimpleToolBar toolBar;
    private EditText etAccount;
    private EditText etCode;
    private EditText etPassword;
    private EditText etPasswordAgin;
    private CodeTextView tvCode;
    private TextView tvCommit;
    private TextView tvForgetPwd;
    /**
     * Set once in initData, default false; it picks the visible panel, the checks in
     * checkCanChangePassword and which presenter request is sent.
     */
    private boolean hasEmail; //判断用户是否有绑定邮箱
    private LinearLayout llHasEmail;
    private LinearLayout llNoEmail;
    private EditText etOldPasword;
    private EditText etNewPassword;
    private LinearLayout ll_eyes_new;
    private LinearLayout ll_eyes_old;
    private ImageView iv_eyes_old;
    private ImageView iv_eyes_new;
    /**
     * 1 means the old-password field is masked and 2 means it is shown; onClick flips it and
     * pwdnewType likewise for the new-password field.
     */
    private int pwdoldType = 1;
    private int pwdnewType = 1;

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    /**
     * initData and initListener dereference toolBar, the panels and the input fields, so these
     * lookups must have run before either of them.
     */
    @Override
    protected void initView() {
        toolBar=findViewById(R.id.tool_bar);
        // Uses the toolbar as the title bar of the immersive status bar and asks for dark
        // status-bar icons.
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        etAccount=findViewById(R.id.et_account);
        etCode=findViewById(R.id.et_code);
        etPassword=findViewById(R.id.et_password);
        etPasswordAgin=findViewById(R.id.et_password_again);
        etOldPasword=findViewById(R.id.et_old_password);
        etNewPassword=findViewById(R.id.et_new_password);
        etNewPassword=findViewById(R.id.et_new_password);
        tvCommit=findViewById(R.id.tv_commit);
        tvCode=findViewById(R.id.tv_code);
        tvForgetPwd = findViewById(R.id.tv_forget_pwd);
        llHasEmail=findViewById(R.id.ll_has_email);
        llNoEmail=findViewById(R.id.ll_no_email);
        ll_eyes_new=findViewById(R.id.ll_eyes_new);
        ll_eyes_old=findViewById(R.id.ll_eyes_old);
        //输入框后面的眼睛按钮
        iv_eyes_old=findViewById(R.id.iv_eyes_old);
        iv_eyes_new=findViewById(R.id.iv_eyes_new);
        // onClick only ever sees these four ids; no other view in the layout reaches it through
        // this activity.
        tvCommit.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        ll_eyes_new.setOnClickListener(this);
        ll_eyes_old.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // A missing extra reads as false, so the screen falls back to the set-password panel with
        // email and code.
        hasEmail = getIntent().getBooleanExtra("hasEmail", false);
        toolBar.setTitle(title);
        // Only one panel is visible, but checkCanChangePassword reads fields from both; only the
        // ones of the visible panel are checked and sent.
        if (hasEmail){
            llHasEmail.setVisibility(View.VISIBLE);
            llNoEmail.setVisibility(View.GONE);
        }else {
            llNoEmail.setVisibility(View.VISIBLE);
            llHasEmail.setVisibility(View.GONE);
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
        // Every edit pushes the trimmed account text and type "8" into tvCode, so the code button
        // always works with the latest email.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String email = s.toString().trim();
                    tvCode.setType("8");
                    tvCode.setEmail(email);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_commit) {
            this.checkCanChangePassword();

        } else if (i == R.id.tv_forget_pwd) {
            // Opens the forgot-password route on top of this screen without finishing it.
            ARouterUtil.goActivity("/login/foget_password");

        } else if (i == R.id.ll_eyes_old) {
            String oldPassword = etOldPasword.getText().toString().trim();

            // Revealing needs a non-empty field: with an empty old-password box a tap leaves it
            // masked and the icon closed, while hiding works at any time.
            if (pwdoldType == 1) {
                if (!FormatUtil.isNull(oldPassword) && oldPassword.length() > 0) {
                    pwdoldType = 2;
                    iv_eyes_old.setBackgroundResource(R.drawable.icon_eye_open);
                    etOldPasword.setInputType(InputType.TYPE_CLASS_TEXT | 0x00000080 | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Setting the input type moves the caret, so it is put back at the end; the
                    // length is of the trimmed text, so for "abc  " (length 5) it lands at 3,
                    // never past the end.
                    etOldPasword.setSelection(oldPassword.length());
                }
            } else {
                iv_eyes_old.setBackgroundResource(R.drawable.icon_eye_close);
                pwdoldType = 1;
                etOldPasword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etOldPasword.setSelection(oldPassword.length());
            }

        } else if (i == R.id.ll_eyes_new){
            // Same toggle as the old-password branch, driven by pwdnewType.
            String newPassword = etNewPassword.getText().toString().trim();
            if (pwdnewType == 1) {
                if (!FormatUtil.isNull(newPassword) && newPassword.length() > 0) {
                    pwdnewType = 2;
                    iv_eyes_new.setBackgroundResource(R.drawable.icon_eye_open);
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | 0x00000080 | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etNewPassword.setSelection(newPassword.length());
                }
            } else {
                iv_eyes_new.setBackgroundResource(R.drawable.icon_eye_close);
                pwdnewType = 1;
                etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etNewPassword.setSelection(newPassword.length());
            }
        }
    }

    /**
     * 检查密码能否修改或者设置
     */
    private void checkCanChangePassword() {
        String account = etAccount.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgin.getText().toString().trim();
        //修改密码
        String oldPassword = etOldPasword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        if (!hasEmail) {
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

            if (FormatUtil.isNull(password) || password.length() < 6) {
                etPassword.requestFocus();
                etPassword.setError(getString(R.string.login_register_password_hint));
                return;
            }
            if (FormatUtil.isNull(passwordAgain) || passwordAgain.length() < 6) {
                etPasswordAgin.requestFocus();
                etPasswordAgin.setError(getString(R.string.login_register_password_hint));
                return;
            }
            // Only reached when both entries passed the length check; a mismatch shows the error
            // without moving focus.
            if (!password.equals(passwordAgain)) {
                etPasswordAgin.setError(getString(R.string.login_register_password_same_hint));
                return;
            }
        }else {
            if (FormatUtil.isNull(oldPassword) || oldPassword.length() < 6) {
                etOldPasword.requestFocus();
                etOldPasword.setError(getString(R.string.login_register_password_hint));
                return;
            }
            if (FormatUtil.isNull(newPassword) || newPassword.length() < 6) {
                etNewPassword.requestFocus();
                etNewPassword.setError(getString(R.string.login_register_password_hint));
                return;
            }
        }
        // The keyboard is hidden once the checks pass, even when the network check then fails.
        KeyboardUtils.hideSoftInput(this);
        if (NetWorkUtils.isNetConnected(this)) {
            if (hasEmail) {//有绑定邮箱的修改密码
                // Change-password request: "password" carries the old value and "npassword" the
                // new one, plus the shared "t" constant.
                Map<String, String> requestData = new ArrayMap<>();
                requestData.put("t", AppConstants.T);
                requestData.put("password", oldPassword);//旧
                requestData.put("npassword", newPassword);//新
                mPresenter.requestChangePwdData(requestData);

            } else {//无绑定邮箱的，设置密码
                // Set-password request: passwordAgain goes under both "password" and "ppassword",
                // which is equal to password after the match check.
                Map<String, String> requestData = new ArrayMap<>();
                requestData.put("t", AppConstants.T);
                requestData.put("email", account);//账号
                requestData.put("password", passwordAgain);//新密码
                requestData.put("ppassword", passwordAgain);//新密码
                requestData.put("verify_code", code);
                mPresenter.requestOauthBindEmailData(requestData);
            }
        } else {
            // Without a connection nothing is sent and the inputs stay as typed.
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }

    }

    //验证邮箱  -- 成功
    @Override
    public void showVerifyEmail(Object content) {
        // Shows the success message, posts BindEmaiEvent for other listeners, then closes the
        // screen.
        ReminderUtils.showMessage(getResources().getString(R.string.bind_email_verify_suc));
        EventBus.getDefault().post(new BindEmaiEvent());

        this.finish();
    }
    //请求失败
    @Override
    public void showError(String errMsg, boolean isNetError) {
        // Shows the message only; isNetError is ignored and the screen stays open with its inputs,
        // so the user can retry.
        ReminderUtils.showMessage(errMsg);
    }
    @Override
    public void showEmailBindOauth(ThirdLoginInfo dataContent) {



    }
    @Override
    public void showOauthBindEmail(ThirdLoginInfo dataContent) {

    }
    //没有用
    @Override
    public void showUnBindOauth(Object content) {

    }
    //绑定邮箱 -- 成功
    @Override
    public void showBindEmail(Object data) {
        // Posts BindEmaiEvent before closing, the same event as showVerifyEmail, with a
        // bind-specific message.
        EventBus.getDefault().post(new BindEmaiEvent());
        ReminderUtils.showMessage(getResources().getString(R.string.login_bind_email_suc));
        finish();
    }
    //更改密码 -- 成功
    @Override
    public void showchangePwd(Object data) {
        // Unlike the bind callbacks, no event is posted; it only confirms and closes.
        ReminderUtils.showMessage(R.string.login_change_password_success);
        this.finish();
    }
}
