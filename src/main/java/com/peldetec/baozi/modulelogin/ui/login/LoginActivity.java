/*
 * Runs one screen that switches between email-and-password login and email registration, and also
 * starts third-party sign-in. Every click goes through the shared onClick switch. checkEdit
 * validates the form and hands a parameter map to the presenter, whose callbacks store the session
 * through GlobalUtils, post login events and leave through disposeSkip. The mode lives in
 * loginType and inputType, which the tv_login_type handler always changes together. Third-party
 * flows save the provider tag, ids, nickname and portrait in fields so that showIsOauthRegister
 * can forward them to the verify screen once the server answers.
 */
package com.peldetec.baozi.modulelogin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.fm.openinstall.OpenInstall;
import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.ui.login.mvp.LoginContract;
import com.peldetec.baozi.modulelogin.ui.login.mvp.LoginPresenter;
import com.peldetec.lib.ThirdPartUtils;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.AbstractThirdLogin;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.LoginFactory;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.libdata.bean.RouterInfo;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.event.CarNumEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the single click listener for every control wired up in
 * initView.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private static int REQUEST_CODE = 1;
    private EditText etAccount;
    private EditText etPssword;
    private TextView tvForgetPwd;
    private TextView tvCommit;
    private ImageView ivClose;
    private EditText etEmailCode;
    private EditText et_invited_code;
    private TextView tvEmailCode;
    private ImageView ivFaceBook;
    private ImageView ivWx;
    private ImageView ivWb;
    private ImageView ivLine;
    private CountDownTimer mCountDownTimer;
    private LinearLayout llEyes;
    private ImageView ivEyes;
    /**
     * Form mode used by checkInputData and checkEdit: 1 is the login form and 2 is the
     * registration form.
     */
    private int inputType = 1;
    /**
     * Password visibility state toggled by the eye button: 1 masked, 2 shown in clear text.
     */
    private int pwdType = 1;
    private TextView tv_agreement,tv_privacy;
    private LoadingDialog loadingDialog;
    /**
     * Emptiness flags kept current by the text watchers in initListener; they only feed the button
     * brightness in checkInputData.
     */
    private boolean haspassword;
    private boolean hasaccout;

    private LinearLayout ll_check;
    private ImageView iv_agree;
    /**
     * Agreement checkbox state, checked at start. While it is false, the commit, Facebook, Weibo
     * and WeChat buttons show a warning and stop.
     */
    private boolean isChecked = true;
    private String languageType;
    private String channelCode;
    private AbstractThirdLogin mAbstractThirdLogin;
    /**
     * Provider tag of the current third-party attempt, read by oauthName and showIsOauthRegister
     * when the server reply arrives.
     */
    private int oauthTag;

    /**
     * Set just before requestIsRegisterData so they are still available in showIsOauthRegister.
     * oauthUnionid is only written on the WX paths.
     */
    private String oauthOpenid;
    private String oauthUnionid;
    private String oauthNickName, oauthPortrait;
    private TextView tv_login_type;
    /**
     * Visible mode with numbering opposite to inputType: 2 means the login view (inputType 1) and
     * 1 means the register view (inputType 2).
     */
    private int loginType = 2;
    private FrameLayout fl_email_code;
    private FrameLayout fl_invited_code;
    private String versionName;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    private String mEmail;

    @Override
    protected int getLayoutId() {
        // Keeps the optional "email" extra; initData uses it to open the screen in registration
        // mode with the account prefilled.
        mEmail = getIntent().getStringExtra("email");
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        LinearLayout titleBarLL = findViewById(R.id.ll_close);
        ImmersionBar.with(this)
                .titleBar(titleBarLL)
                .statusBarDarkFont(true)
                .init();
        tvCommit = findViewById(R.id.tv_commit);
        ivClose = findViewById(R.id.iv_close);
        tvForgetPwd = findViewById(R.id.tv_forget_pwd);
        etAccount = findViewById(R.id.et_account);
        tvEmailCode = findViewById(R.id.tv_email_code);
        etEmailCode = findViewById(R.id.et_email_code);
        etPssword = findViewById(R.id.et_password);
        et_invited_code = findViewById(R.id.et_invited_code);
        ivLine = findViewById(R.id.iv_line);
        ivFaceBook = findViewById(R.id.iv_facebook);
        iv_agree = findViewById(R.id.iv_agree);
        ivWx = findViewById(R.id.iv_wx);
        ivWb = findViewById(R.id.iv_wb);
        ll_check = findViewById(R.id.ll_check);
        llEyes = findViewById(R.id.ll_eyes);
        ivEyes = findViewById(R.id.iv_eyes);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_login_type = findViewById(R.id.tv_login_type);
        fl_email_code = findViewById(R.id.fl_email_code);
        fl_invited_code = findViewById(R.id.fl_invited_code);


        tvEmailCode.setOnClickListener(this);
        tv_login_type.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);

        ivFaceBook.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        ivWb.setOnClickListener(this);
        ivLine.setOnClickListener(this);
        llEyes.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        ll_check.setOnClickListener(this);


        // Posts a CarNumEvent on the EventBus when the screen is built; the same event is posted
        // again before this screen leaves.
        EventBus.getDefault().post(new CarNumEvent());


    }

    @Override
    protected void initData() {
        versionName = "4.3.8";
        // Read once. languageType becomes the lang query of the agreement and privacy pages, and
        // channelCode is added to requests only when FormatUtil.isNull does not reject it.
        languageType = GlobalUtils.getLanguageType();
        channelCode = GlobalUtils.getChannelCode();

        // Both input flags are still false here, so in login mode the commit button starts dimmed
        // at alpha 100.
        checkInputData();
        // Because loginType starts at 2, the simulated click switches to register mode. The
        // account is filled afterwards, so its text watcher sets hasaccout and refreshes the
        // button.
        if (mEmail != null) {
            onClick(tv_login_type);
            etAccount.setText(mEmail);
        }

    }

    @Override
    protected void initListener() {
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Brightness is recomputed on every keystroke, so clearing the field dims the
                // button at once.
                if (s.length() == 0) {
                    hasaccout = false;
                } else {
                    hasaccout = true;
                }
                checkInputData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPssword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    haspassword = false;
                } else {
                    haspassword = true;
                }
                checkInputData();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its onTick and onFinish no longer update views after
        // destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Only changes the commit button's background alpha and never disables it; the real checks
     * happen in checkEdit. In login mode the button is opaque only when account and password are
     * non-empty and the agreement is checked, otherwise alpha 100. In register mode it is always
     * opaque.
     */
    private void checkInputData() {
        if (inputType == 1) {
            if (hasaccout && haspassword && isChecked) {
                tvCommit.getBackground().setAlpha(255);
            } else {
                tvCommit.getBackground().setAlpha(100);
            }
        } else {
            tvCommit.getBackground().setAlpha(255);
        }

    }

    @Override
    public void showError(String errorMsg, boolean isNetWorkError) {
        // The dialog is created lazily in checkEdit, so errors from code sending or third-party
        // requests can arrive while it is still null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ReminderUtils.showMessage(errorMsg);

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            onBackPressed();

        } else if (i == R.id.tv_email_code) {
            // Uses the account field as the email. If FormatUtil.isNull rejects the trimmed text,
            // nothing is sent and the button stays enabled.
            String email = etAccount.getText().toString().trim();
            if (FormatUtil.isNull(email)) {
                return;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("email", email);
            params.put("type", "8");
            params.put("t", "2");
            mPresenter.sendCode(params);
            // Disabled as soon as the request goes out; it becomes enabled again when a countdown
            // finishes or when changeViewStatus runs.
            tvEmailCode.setEnabled(false);

        } else if (i == R.id.tv_forget_pwd) {
            ARouterUtil.goActivity("/login/foget_password");

        } else if (i == R.id.tv_commit) {
            // With no connection the tap silently does nothing: no message, and the keyboard stays
            // open.
            if (NetworkUtils.isConnected(this)) {
                if (!isChecked) {
                    ReminderUtils.showWarnMessage(R.string.login_register_agreement_hint);
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                checkEdit();
            }

        } else if (i == R.id.iv_facebook) {
            if (!isChecked) {
                ReminderUtils.showWarnMessage(R.string.login_register_agreement_hint);
                return;
            }
            // Facebook goes through a LoginFactory login object, while Weibo and WeChat below use
            // ThirdPartUtils callbacks that lead into inintLoog. All three end in
            // requestIsRegisterData.
            initLogin(LoginFactory.FACEBOOK_LOGIN);
        } else if (i == R.id.iv_wb) {
            if (!isChecked) {
                ReminderUtils.showWarnMessage(R.string.login_register_agreement_hint);
                return;
            }
            ThirdPartUtils.weiboLogin(this, new ThirdPartUtils.OnLoginListener() {
                @Override
                public void onSuccess(Map<String, String> extra) {
                    inintLoog(LoginFactory.WB_LOGIN, extra);
                }

                @Override
                public void onFail(boolean isResponseCancel) {
                    // A cancelled authorisation also lands here and shows the same message;
                    // isResponseCancel is not checked.
                    ReminderUtils.showMessage("failure");

                }
            });

        } else if (i == R.id.iv_wx) {
            if (!isChecked) {
                ReminderUtils.showWarnMessage(R.string.login_register_agreement_hint);
                return;
            }
            ThirdPartUtils.wxLogin(this, new ThirdPartUtils.OnLoginListener() {
                @Override
                public void onSuccess(Map<String, String> extra) {
                    inintLoog(LoginFactory.WX_LOGIN, extra);
                }

                @Override
                public void onFail(boolean isResponseCancel) {
                    ReminderUtils.showMessage("failure");

                }
            });

        } else if (i == R.id.ll_eyes) {
            // The password is revealed only when the field holds non-blank text, while masking it
            // again is always allowed. After each setInputType call the cursor is placed after the
            // trimmed text.
            if (pwdType == 1) {
                if (etPssword != null && etPssword.getText().toString().trim().length() > 0) {
                    pwdType = 2;
                    ivEyes.setBackgroundResource(R.drawable.icon_eye_open);
                    etPssword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    etPssword.setSelection(etPssword.getText().toString().trim().length());
                }
            } else {
                ivEyes.setBackgroundResource(R.drawable.icon_eye_close);
                pwdType = 1;
                etPssword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                etPssword.setSelection(etPssword.getText().toString().trim().length());

            }
        } else if (i == R.id.tv_agreement) {
            // Opens the shared web screen with the user agreement page in the current language;
            // the privacy branch below does the same with its own page and title.
            Bundle agreBundle = new Bundle();
            agreBundle.putString("urlLink", "https://wap.app.example/rule/UserRule.html#/UserRule.html?lang=" + languageType);
            agreBundle.putString("title", getResources().getString(R.string.login_register_agreement));
            agreBundle.putBoolean("isAdvertising", false);
            ARouterUtil.goActivity("/base/web_activity", agreBundle);


        } else if (i == R.id.tv_privacy) {
            Bundle privacyBundle = new Bundle();
            privacyBundle.putString("urlLink", "https://wap.app.example/rule/Privacy.html?lang=" + languageType);
            privacyBundle.putString("title", getResources().getString(R.string.login_register_privacy));
            privacyBundle.putBoolean("isAdvertising", false);
            ARouterUtil.goActivity("/base/web_activity", privacyBundle);


        } else if (i == R.id.tv_login_type) {
            // Toggles the mode. From register (loginType 1) it returns to login, re-masks a
            // non-empty password and hides the code and invite fields. Otherwise it switches to
            // register. Example: from the defaults (2,1), one tap gives (1,2) and a second tap
            // gives (2,1) again.
            if (loginType == 1) {
                //login
                loginType = 2;
                inputType = 1;
                tvCommit.setText(R.string.login_login_login);
                if (etPssword != null && etPssword.getText().toString().trim().length() > 0) {
                    ivEyes.setBackgroundResource(R.drawable.icon_eye_close);
                    pwdType = 1;
                    etPssword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etPssword.setSelection(etPssword.getText().toString().trim().length());
                }
                tvForgetPwd.setText(getResources().getString(R.string.login_login_forget_password));
                tvEmailCode.setVisibility(View.GONE);
                fl_email_code.setVisibility(View.GONE);
                fl_invited_code.setVisibility(View.GONE);

                tv_login_type.setText(getResources().getString(R.string.login_registered_des));


                checkInputData();
                return;
            }
            //register
            tv_login_type.setText(getResources().getString(R.string.login_login_des));
            loginType = 1;
            tvEmailCode.setVisibility(View.VISIBLE);
            fl_email_code.setVisibility(View.VISIBLE);
            fl_invited_code.setVisibility(View.VISIBLE);
            inputType = 2;
            // The forgot-password text is blanked in register mode, but its click listener stays
            // attached.
            tvForgetPwd.setText("");
            tvCommit.setText(R.string.login_now_register);
            checkInputData();

        } else if (i == R.id.ll_check) {
            // Flips the agreement state and its icon, then refreshes the button brightness, since
            // isChecked is part of the login-mode condition.
            if (isChecked) {
                isChecked = false;
                iv_agree.setBackgroundResource(R.drawable.ic_login_unchecked);

            } else {
                //登录开关
                iv_agree.setBackgroundResource(R.drawable.ic_login_checked);
                isChecked = true;
            }
            checkInputData();

        }

    }

    private void checkEdit() {

        String account = etAccount.getText().toString().trim();

        String verifyCode = etEmailCode.getText().toString().trim();

        String password = etPssword.getText().toString().trim();
        String invite_Code = et_invited_code.getText().toString().trim();
        if (!RegexUtils.isEmail(account)) {
            etAccount.requestFocus();
            etAccount.setError(getString(R.string.login_register_email_hint));
            return;
        }
        if (inputType == 2 && TextUtils.isEmpty(verifyCode)) {
            etEmailCode.requestFocus();
            etEmailCode.setError(getString(R.string.login_register_code_hint));
            return;
        }
        if (FormatUtil.isNull(password) || password.length() < 6) {
            etPssword.requestFocus();
            etPssword.setError(getString(R.string.login_register_password_hint));
            return;
        }
        // One dialog is created on the first submission and reused by later submissions and by the
        // callbacks that dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (inputType == 1) {
            // The login request carries the account, password, AppConstants.T, the device's JPush
            // registration ID and the version, plus channelCode when present.
            Map<String, String> params = new ArrayMap<String, String>();
            if (account.contains("@")) {
                params.put("oauth", "email");
            } else {
                params.put("oauth", "net_config");
            }
            params.put("t", AppConstants.T);
            params.put("account", account);
            params.put("password", password);
            if (!FormatUtil.isNull(channelCode)) {
                params.put("channelCode", channelCode);
            }
            params.put("jpush_token", cn.jpush.android.api.JPushInterface.getRegistrationID(this));
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            params.put("version",versionName);

            mPresenter.requestLoginData(params);
        } else {
            // The registration request additionally sends verify_code and an optional invite_code,
            // and uses "2" for "t" in place of AppConstants.T.
            Map<String, String> params = new ArrayMap<>();
            if (account.contains("@")) {
                params.put("oauth", "email");
            } else {
                params.put("oauth", "net_config");
            }
            if (!FormatUtil.isNull(invite_Code)) {
                params.put("invite_code", invite_Code);
            }
            params.put("t", "2");
            params.put("account", account);
            params.put("password", password);

            if (!FormatUtil.isNull(channelCode)) {
                params.put("channelCode", channelCode);
            }
            params.put("jpush_token", JPushInterface.getRegistrationID(this));
            params.put("version",versionName);


            params.put("verify_code", verifyCode);
            mPresenter.requestRegistetData(params);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }


    }


    /**
     * Turns the key map from ThirdPartUtils into an is-registered request. For WX it reads
     * "openid" and "unionid"; for WB the "uid" key becomes the openid. For any other tag no oauth
     * or openid entry is added. The nickname and portrait are read for every tag and stored in
     * fields together with oauthTag.
     */
    private void inintLoog(int tag, Map<String, String> extra) {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("jpush_token", JPushInterface.getRegistrationID(this));
        String uid;
        String openid;
        String nickname = extra.get("nickname");
        String portrait = extra.get("portrait");
        if (tag == LoginFactory.WX_LOGIN) {
            openid = extra.get("openid");
            uid = extra.get("unionid");
            params.put("oauth", "weixin");
            params.put("unionid", uid);
            params.put("openid", openid);
            oauthUnionid = uid;
            oauthOpenid = openid;
        } else if (tag == LoginFactory.WB_LOGIN) {
            openid = extra.get("uid");
            params.put("oauth", "weibo");
            params.put("openid", openid);
            oauthOpenid = openid;
        }
        if (!FormatUtil.isNull(channelCode)) {
            params.put("channelCode", channelCode);
        }
        params.put("version",versionName);

        oauthTag = tag;
        oauthNickName = nickname;
        oauthPortrait = portrait;
        mPresenter.requestIsRegisterData(params);//押第三方数据上传并反擦写用户情况
    }


    /**
     * Builds the provider's login object through LoginFactory, keeps it in mAbstractThirdLogin and
     * starts it. On success the callback builds the same request as inintLoog from its arguments:
     * the id argument is the openid for Facebook and WB, but the unionid for WX, where openId
     * carries the openid.
     */
    private void initLogin(int tag) {
        mAbstractThirdLogin = LoginFactory.createLogin(tag, this, new AbstractThirdLogin.OnLoginSuccessListener() {
            @Override
            public void onSuccess(String extra, String id, String openId, String nickName, String portrait) {

                //授权成功回调
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("jpush_token", cn.jpush.android.api.JPushInterface.getRegistrationID(LoginActivity.this));
                if (tag == LoginFactory.FACEBOOK_LOGIN) {
                    params.put("oauth", "facebook");
                    params.put("openid", id);
                    oauthOpenid = id;

                } else if (tag == LoginFactory.WX_LOGIN) {
                    params.put("oauth", "weixin");
                    params.put("unionid", id);
                    params.put("openid", openId);
                    oauthUnionid = id;
                    oauthOpenid = openId;
                } else if (tag == LoginFactory.WB_LOGIN) {
                    params.put("oauth", "weibo");
                    params.put("openid", id);
                    oauthOpenid = id;
                }

                if (!FormatUtil.isNull(channelCode)) {
                    params.put("channelCode", channelCode);
                }
                params.put("version",versionName);

                oauthTag = tag;
                oauthNickName = nickName;
                oauthPortrait = portrait;
                mPresenter.requestIsRegisterData(params);//押第三方数据上传并反擦写用户情况

            }
        });
        mAbstractThirdLogin.login();
    }

    @Override
    public void showVerifyEmail(Object data) {
        // Runs a 60-second countdown that ticks once per second and shows the whole seconds left,
        // for example 59000 ms shows "59s". When it finishes, the button is enabled again with the
        // send-code text. The button itself is disabled by the click handler, not here.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvEmailCode.setText(millisUntilFinished / 1000 + "s");

            }

            @Override
            public void onFinish() {
                tvEmailCode.setEnabled(true);
                tvEmailCode.setText(getResources().getString(R.string.code_send_code));
            }
        }.start();

    }

    @Override
    public void showLoginInfo(ThirdLoginInfo data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        GlobalUtils.putLoginState(true);
        GlobalUtils.putToken(data.getCustomer().getToken());
        GlobalUtils.put("userName", data.getCustomer().getNickname());
        GlobalUtils.put("portrait", data.getCustomer().getPortrait());
        GlobalUtils.put("userId", data.getCustomer().getCustomer_id());
        GlobalUtils.put("userImg", data.getCustomer().getPortrait());
        RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
        RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
        RxBus.getDefault().post(new ShopCarEvent(1));

        disposeSkip();
    }

    @Override
    public void showOauthLogin(ThirdLoginInfo data) {
        // A null response is ignored. Otherwise any non-empty alert message is shown first, then
        // the session is saved and the same three events are posted as in showLoginInfo.
        if (data != null) {

            if (data.getAlert_info() != null && !FormatUtil.isNull(data.getAlert_info().getMessage())) {
                ReminderUtils.showMessage(data.getAlert_info().getMessage());
            }
            ThirdLoginInfo.CustomerBean customer = data.getCustomer();
            GlobalUtils.putLoginState(true);
            GlobalUtils.putToken(customer.getToken());
            GlobalUtils.put("userName", customer.getNickname());
            GlobalUtils.put("portrait", data.getCustomer().getPortrait());
            GlobalUtils.put("userId", customer.getCustomer_id());
            GlobalUtils.put("userImg", customer.getPortrait());
            RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
            RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
            RxBus.getDefault().post(new ShopCarEvent(1));

            disposeSkip();
            /*安装使用量统计*/
            OpenInstall.reportRegister();
            tvCommit.setEnabled(true);
        }

    }

    @Override
    public void showregister(ThirdLoginInfo data) {
        tvCommit.setEnabled(true);
    }

    @Override
    public void showOauthRegisterEmailVerify(OauthVeritfyInfo info) {

    }

    @Override
    public void showIsOauthRegister(OauthRegisterInfo data) {


        if (data != null) {
            // Integer.parseInt throws NumberFormatException if is_first_login is null or not
            // numeric. Only the value 0 logs the user in directly; any other value sends them to
            // the verify screen.
            int isOldUser = Integer.parseInt(data.getIs_first_login());
            OauthRegisterInfo.CustomerBean customer = data.getCustomer();
            if (customer != null) {
                int isHavePassword = customer.getIs_havePassword();
                if (isOldUser == 0) {
                    //登陆
                    GlobalUtils.putLoginState(true);
                    GlobalUtils.putToken(customer.getToken());
                    GlobalUtils.put("userName", customer.getNickname());
                    GlobalUtils.put("portrait", data.getCustomer().getPortrait());
                    GlobalUtils.put("userId", customer.getCustomer_id());
                    GlobalUtils.put("userImg", customer.getPortrait());
                    RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
                    RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
                    RxBus.getDefault().post(new ShopCarEvent(1));

                    disposeSkip();
                } else {
                    //应该走验证页面，然后验证成功-》登录-》业务完成
                    Bundle verifyBundle = new Bundle();
                    // Passes the saved third-party identity to the verify screen. unionid is added
                    // only for WX, and is_havePassword comes from the server's customer record.
                    verifyBundle.putString("nickname", oauthNickName);
                    verifyBundle.putString("portrait", oauthPortrait);
                    if (oauthTag == LoginFactory.WX_LOGIN) {
                        verifyBundle.putString("unionid", oauthUnionid);
                    }
                    verifyBundle.putString("openid", oauthOpenid);
                    verifyBundle.putString("oauth", oauthName());
                    verifyBundle.putInt("oauthTag", oauthTag);
                    verifyBundle.putInt("is_havePassword", isHavePassword);
                    ARouterUtil.goActivity("/login/veritfy_activity", verifyBundle);
                    EventBus.getDefault().post(new CarNumEvent());
                    finish();

                }
                // Returns so the fallback below runs only when the response has no customer.
                return;

            }
            // Without a customer object the verify screen is still opened, with is_havePassword
            // forced to 0.
            Bundle verifyBundle = new Bundle();
            verifyBundle.putString("nickname", oauthNickName);
            verifyBundle.putString("portrait", oauthPortrait);
            if (oauthTag == LoginFactory.WX_LOGIN) {
                verifyBundle.putString("unionid", oauthUnionid);
            }
            verifyBundle.putString("openid", oauthOpenid);
            verifyBundle.putString("oauth", oauthName());
            verifyBundle.putInt("oauthTag", oauthTag);
            verifyBundle.putInt("is_havePassword", 0);
            ARouterUtil.goActivity("/login/veritfy_activity", verifyBundle);
            EventBus.getDefault().post(new CarNumEvent());
            finish();

        }

    }

    /**
     * Maps oauthTag to the same provider names sent in the requests. An unknown tag gives null,
     * which is then stored in the bundle as-is.
     */
    private String oauthName() {
        if (oauthTag == LoginFactory.FACEBOOK_LOGIN) {
            return "facebook";
        } else if (oauthTag == LoginFactory.WX_LOGIN) {
            return "weixin";
        } else if (oauthTag == LoginFactory.WB_LOGIN) {
            return "weibo";
        }
        return null;
    }

    @Override
    public void sendCodeSuccess() {
        tvEmailCode.setEnabled(false);
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvEmailCode.setText(getString(com.peldetec.libdata.R.string.code_wait, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvEmailCode.setEnabled(true);
                tvEmailCode.setText(getResources().getString(com.peldetec.libdata.R.string.code_send_code));
            }
        }.start();

    }

    @Override
    public void changeViewStatus() {
        tvEmailCode.setEnabled(true);
        tvEmailCode.setText(getResources().getString(com.peldetec.libdata.R.string.code_send_code));
    }

    /**
     * Leaves the screen after a successful login. If the caller passed a "login_skip_info"
     * RouterInfo, its stored Intent is started if present; otherwise its router path is opened,
     * with its bundle when it has one.
     */
    public void disposeSkip() {
        EventBus.getDefault().post(new CarNumEvent());
        RouterInfo destinationInfo = getIntent().getParcelableExtra("login_skip_info");

        if (destinationInfo != null) {
            Intent intent = destinationInfo.getIntent();
            if (intent != null) {
                startActivity(intent);
            } else {
                Bundle bundle = destinationInfo.getBundle();
                if (bundle != null) {
                    ARouterUtil.goActivity(destinationInfo.getArouterName(), bundle);
                } else {
                    ARouterUtil.goActivity(destinationInfo.getArouterName());
                }
            }
        }

        // If this activity is the only one on the AppManager stack, the home screen is opened, so
        // finishing does not leave the task with no activity.
        if (AppManager.getActivityStack().size() == 1) {
            ARouterUtil.goActivity("/app/home_activity");
        }
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartUtils.onActivityResult(requestCode, resultCode, data);
    }
}
