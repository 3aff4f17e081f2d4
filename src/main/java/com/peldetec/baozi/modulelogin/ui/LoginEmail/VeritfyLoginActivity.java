/*
 * Completes a third-party sign-in by confirming the account's email with a verification code, and
 * sets a password when the account has none. initData copies the provider identity from the intent
 * extras into fields, shows the email, and shows the password row only when is_havePassword is 0.
 * checkData validates the input, turns those fields into a request map, disables the commit button
 * and hands the map to the presenter. showError and showIsOauthRegister re-enable the button. On a
 * successful login the latter stores the session, posts login events and calls disposeSkip, which
 * routes onward and finishes.
 */
package com.peldetec.baozi.modulelogin.ui.LoginEmail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.ui.login.mvp.LoginContract;
import com.peldetec.baozi.modulelogin.ui.login.mvp.LoginPresenter;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.RouterInfo;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.widget.CodeTextView;

import java.util.Map;

/**
 * 邮箱验证登陆界面
 */
public class VeritfyLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    private TextView tv_account;
    private EditText et_code, et_password, et_invited_code;
    private TextView tv_commit;
    private LinearLayout ll_close;

    private String nickname, portrait, unionid, openid;
    /**
     * Any value other than 1, 2 or 3, including the 0 default when the extra is missing, makes
     * checkData send no oauth, openid or unionid keys.
     */
    private int oauthTag;   //1:facebook;  2:wx;  3:weibo
    private int oauthType;
    private String oauthEmail;
    /**
     * 0 means the password row is shown, required to be at least 6 characters and sent. Any other
     * value hides the row and leaves the password out of the request.
     */
    private int is_havePassword;
    private CodeTextView tv_code;
    private FrameLayout fl_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_veritfy_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);

        tv_commit = findViewById(R.id.tv_commit);
        ll_close = findViewById(R.id.ll_close);

        tv_account = findViewById(R.id.tv_account);
        et_code = findViewById(R.id.et_code);
        et_password = findViewById(R.id.et_password);
        et_invited_code = findViewById(R.id.et_invited_code);
        tv_code = findViewById(R.id.tv_code);
        fl_password = findViewById(R.id.fl_password);
    }

    @Override
    protected void initData() {
        // Without extras every field keeps its default (null strings, zero ints), so checkData
        // still treats is_havePassword as 0 and requires a password, while the password row keeps
        // its layout visibility.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nickname = extras.getString("nickname");
            portrait = extras.getString("portrait");
            unionid = extras.getString("unionid");
            openid = extras.getString("openid");
            oauthTag = extras.getInt("oauthTag");
            oauthType = extras.getInt("oauthType");
            is_havePassword = extras.getInt("is_havePassword");
            oauthEmail = extras.getString("oauthEmail");

            //设置邮箱账号
            tv_account.setText(oauthEmail);

            // The code widget gets type "9" and the email before any click; BindEmailActivity uses
            // type "8" for its own flow.
            tv_code.setType("9");
            tv_code.setEmail(oauthEmail);

            if(is_havePassword == 0){
                fl_password.setVisibility(View.VISIBLE);
            }else{
                fl_password.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {

        //点击关闭
        ll_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });

        //点击登陆
        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyboardUtils.hideSoftInput(VeritfyLoginActivity.this);
                checkData();
            }
        });
    }

    /**
     * 检测数据
     */
    private void checkData() {
        // The code is not trimmed, unlike the other two inputs, so spaces count toward its length:
        // "12 3" has length 4 and passes the check below.
        String code = et_code.getText().toString();
        final String password = et_password.getText().toString().trim();
        String invitedCode = et_invited_code.getText().toString().trim();


        // A code needs at least 4 characters: "123" shows the code hint and stops, "1234"
        // continues.
        if (FormatUtil.isNull(code) || code.length() < 4) {
            ReminderUtils.showMessage(getResources().getString(R.string.login_pwd_code_des));
            return;
        }
        // The password is checked after trimming, so " abcde " becomes "abcde", length 5, and is
        // rejected.
        if (is_havePassword == 0 && (FormatUtil.isNull(password) || password.length() < 6)) {
            ReminderUtils.showMessage(getResources().getString(R.string.login_pwd_limit_des));
            return;
        }

        // Prefixing with "" turns a null nickname, portrait or invite code into the text "null".
        // Email, openid and unionid are put as they are and may be null values.
        Map<String, String> map = new ArrayMap<>();
        // This flow sends a fixed "2", whereas BindEmailActivity sends AppConstants.T.
        map.put("t", "2");
        map.put("email", oauthEmail);
        map.put("nickname", "" + nickname);
        map.put("portrait", "" + portrait);
        map.put("code", "" + code);
        if(!FormatUtil.isNull(invitedCode)){
            map.put("invite_code", "" + invitedCode);
        }
        if (is_havePassword == 0) {
            map.put("password", "" + password);
        }
        if (oauthTag == 1) {
            map.put("oauth", "facebook");
            map.put("openid", openid);
        } else if (oauthTag == 2) {
            map.put("oauth", "weixin");
            map.put("openid", openid);
            map.put("unionid", unionid);
        } else if (oauthTag == 3) {
            map.put("oauth", "weibo");
            map.put("openid", openid);
        }
        map.put("jpush_token", JPushInterface.getRegistrationID(this));

        // The button stays disabled until showError or showIsOauthRegister runs, so repeated taps
        // cannot send the request twice meanwhile.
        tv_commit.setEnabled(false);
        mPresenter.requestIsRegisterData(map);
    }

    /**
     * 请求网络错误
     */
    @Override
    public void showError(String errorMsg, boolean isLoadMore) {
        // Re-enabling lets the user correct the input and submit again.
        tv_commit.setEnabled(true);
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showregister(ThirdLoginInfo thirdLoginInfo) {
    }

    @Override
    public void sendCodeSuccess() {
    }

    @Override
    public void showVerifyEmail(Object data) {

    }

    @Override
    public void showOauthLogin(ThirdLoginInfo data) {

    }

    @Override
    public void showOauthRegisterEmailVerify(OauthVeritfyInfo data) {

    }

    @Override
    public void showLoginInfo(ThirdLoginInfo data) {

    }

    @Override
    public void showIsOauthRegister(OauthRegisterInfo data) {
        // is_first_login must be a numeric string for Integer.parseInt. Only 0 logs in; any other
        // value, or null data, just re-enables the button and keeps the screen open.
        tv_commit.setEnabled(true);
        if (data != null) {
            if (Integer.parseInt(data.getIs_first_login()) == 0) {
                OauthRegisterInfo.CustomerBean info = data.getCustomer();

                GlobalUtils.putLoginState(true);
                GlobalUtils.putToken(info.getToken());
                // "portrait" and "userImg" both receive the same customer portrait.
                GlobalUtils.put("userName", info.getNickname());
                GlobalUtils.put("portrait", data.getCustomer().getPortrait());
                GlobalUtils.put("userId", info.getCustomer_id());
                GlobalUtils.put("userImg", info.getPortrait());

                // The events are posted after the GlobalUtils writes, so subscribers reading the
                // stored state see the new login.
                RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
                RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
                RxBus.getDefault().post(new ShopCarEvent(1));
                disposeSkip();
            }
        }
    }

    @Override
    public void changeViewStatus() {

    }

    /**
     * 登录跳转
     */
    public void disposeSkip() {
        // The optional RouterInfo decides the next screen. An explicit Intent wins; otherwise its
        // ARouter name is opened, with its bundle when there is one.
        RouterInfo routerInfo = getIntent().getParcelableExtra("login_skip_info");
        if (routerInfo != null) {
            Intent intent = routerInfo.getIntent();
            if (intent != null) {
                startActivity(intent);
            } else {
                Bundle bundle = routerInfo.getBundle();
                if (bundle != null) {
                    ARouterUtil.goActivity(routerInfo.getArouterName(), bundle);
                } else {
                    ARouterUtil.goActivity(routerInfo.getArouterName());
                }
            }
        }
        // If this activity is alone on the AppManager stack (for example when the login screen was
        // the entry point), the home activity is opened so finishing does not leave the app
        // without a screen.
        if (AppManager.getActivityStack().size() == 1) {
            ARouterUtil.goActivity("/app/home_activity");
        }
        // Finishes in every case, whether or not a route was followed.
        finish();
    }
}
