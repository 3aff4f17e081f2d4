/*
 * Password step of an email login for a user arriving from a third-party sign-in: the screen shows
 * the nickname and email passed in the launching intent and asks for a password. Submitting builds
 * a parameter map, adds third-party identifiers chosen by oauthTag plus the push registration id,
 * disables the commit button and hands the map to LoginPresenter.requestLoginData. The
 * LoginContract.View callbacks showError and showLoginInfo both re-enable the button. A successful
 * login stores the session in GlobalUtils and posts login, forum and cart events on RxBus, and
 * disposeSkip then routes onward and closes the screen. initData and initListener use the views
 * found in initView, so initView must run first.
 */
package com.peldetec.baozi.modulelogin.ui.LoginEmail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.peldetec.lib.utils.LoginFactory;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.RouterInfo;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;

import java.util.Map;

public class LoginEmailActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    private EditText et_password;
    private TextView tv_commit,tv_forget_pwd, tv_user_name, tv_account;
    private LinearLayout ll_close;
    private String nickname, portrait, unionid, openid, oauthEmail;
    private int oauthType;
    /**
     * Chooses which third-party identifiers checkData sends; a value other than the three
     * LoginFactory constants sends none, and a missing extra reads as 0.
     */
    private int oauthTag;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_email;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        tv_forget_pwd = (TextView) findViewById(R.id.tv_forget_pwd);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_account = (TextView) findViewById(R.id.tv_account);
        et_password = (EditText) findViewById(R.id.et_password);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the strings stay null and both labels keep their layout text.
        if (bundle != null) {
            nickname = bundle.getString("nickname");
            portrait = bundle.getString("portrait");
            unionid = bundle.getString("unionid");
            openid = bundle.getString("openid");
            oauthEmail = bundle.getString("oauthEmail");
            oauthTag = bundle.getInt("oauthTag");
            oauthType = bundle.getInt("oauthType");
            tv_user_name.setText(nickname);
            tv_account.setText(oauthEmail);
        }
    }

    @Override
    protected void initListener() {
        ll_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });

        tv_forget_pwd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/login/foget_password");
            }
        });

        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyboardUtils.hideSoftInput(LoginEmailActivity.this);
                checkData();
            }
        });
    }

    private void checkData() {
        String password = et_password.getText().toString();
        // Example: an empty field or "abc12" (5 characters) shows the password-length message and
        // sends nothing, while "abc123" proceeds.
        if (FormatUtil.isNull(password) || password.length() < 6) {
            ReminderUtils.showMessage(getResources().getString(R.string.login_pwd_limit_des));
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("t", "2");
        params.put("account", oauthEmail);
        params.put("oauth", "email");
        params.put("password", password + "");
        // Facebook and Weibo add only the openid, and WeChat also adds the unionid; any other tag
        // leaves third_party out of the request.
        if (oauthTag == LoginFactory.FACEBOOK_LOGIN) {
            params.put("third_party", "facebook");
            params.put("openid", openid);
        } else if (oauthTag == LoginFactory.WX_LOGIN) {
            params.put("third_party", "weixin");
            params.put("openid", openid);
            params.put("unionid", unionid);
        } else if (oauthTag == LoginFactory.WB_LOGIN) {
            params.put("third_party", "weibo");
            params.put("openid", openid);
        }
        String jPushId = JPushInterface.getRegistrationID(this);
        params.put("jpush_token", jPushId);
        // Stays disabled until showError or showLoginInfo runs, so repeated taps cannot send
        // overlapping requests.
        tv_commit.setEnabled(false);
        mPresenter.requestLoginData(params);
    }

    @Override
    public void showError(String msg, boolean isNetWokError) {
        ReminderUtils.showMessage(msg);
        tv_commit.setEnabled(true);
    }

    @Override
    public void showLoginInfo(ThirdLoginInfo loginInfo) {
        tv_commit.setEnabled(true);
        // A null result re-enables the button but neither logs in nor leaves the screen.
        if (loginInfo != null) {
            ThirdLoginInfo.CustomerBean bean = loginInfo.getCustomer();
            GlobalUtils.putLoginState(true);
            GlobalUtils.putToken(bean.getToken());
            GlobalUtils.put("userName", bean.getNickname());
            GlobalUtils.put("portrait", loginInfo.getCustomer().getPortrait());
            GlobalUtils.put("userId", bean.getCustomer_id());
            GlobalUtils.put("userImg", bean.getPortrait());

            // The events are posted after the session values are stored, so the login state is
            // already saved when they go out.
            RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
            //通知论坛用户登录
            RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
            //通知购物车数量改变
            RxBus.getDefault().post(new ShopCarEvent(1));
            disposeSkip();
        }
    }

    /**
     * This callback and the rest below are left empty; this screen acts only on the login result
     * and on errors.
     */
    @Override
    public void showregister(ThirdLoginInfo registerInfo) {

    }

    @Override
    public void showOauthLogin(ThirdLoginInfo registerInfo) {

    }

    @Override
    public void changeViewStatus() {

    }

    @Override
    public void showVerifyEmail(Object o) {

    }

    @Override
    public void showOauthRegisterEmailVerify(OauthVeritfyInfo oauthVeritfyInfo) {

    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void showIsOauthRegister(OauthRegisterInfo oauthRegisterInfo) {

    }


    public void disposeSkip() {
        Intent intent = getIntent();
        RouterInfo info = intent.getParcelableExtra("login_skip_info");
        //跳转处理，主要是处理未登录前的跳转信息
        if (info != null) {
            Intent skipIntent = info.getIntent();
            if (skipIntent != null) {
                //1.当有Intent优先跳转
                startActivity(skipIntent);
            } else {
                Bundle skipBundle = info.getBundle();
                if (skipBundle != null) {
                    //2.有Bundle信息，携带参数跳转
                    ARouterUtil.goActivity(info.getArouterName(), skipBundle);
                } else {
                    //3.都没有，直接跳转
                    ARouterUtil.goActivity(info.getArouterName());
                }
            }
        }
        // When AppManager's activity stack holds a single entry, the home route is opened as well,
        // so something remains after this screen finishes.
        if (AppManager.getActivityStack().size() == 1) {
            ARouterUtil.goActivity("/app/home_activity");
        }
        // Finishes in every case, whether or not a saved destination was opened.
        finish();
    }


}
