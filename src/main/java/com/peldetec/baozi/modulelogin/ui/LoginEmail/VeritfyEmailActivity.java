/*
 * Email step of a third-party sign-in: the user enters an email, and
 * LoginPresenter.requestIsRegisterData asks how that email relates to the third-party identity
 * passed in the launching intent. showIsOauthRegister reads is_first_login, is_verify and
 * is_binding from the reply. A returning user is logged in directly, stored in GlobalUtils and
 * announced on RxBus before disposeSkip routes onward. Otherwise the server's reason is shown, and
 * the flow moves on to the verify-login screen or the password screen with the collected identity
 * in a Bundle. The commit button is disabled while a request is pending and re-enabled by
 * showError or showIsOauthRegister.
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
import com.blankj.utilcode.util.RegexUtils;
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

/**
 * 邮箱输入页面Activity
 */
public class VeritfyEmailActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    private EditText et_account;
    private TextView tvCommit, tv_input_des;
    private LinearLayout ll_close;
    private String nickname, portrait, unionid, openid, account;
    /**
     * is_havePassword is only carried along to the verify-login screen; nothing here reads its
     * value.
     */
    private int oauthTag, is_havePassword;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_veritfy_email;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        tv_input_des = (TextView) findViewById(R.id.tv_input_des);
        et_account = (EditText) findViewById(R.id.et_account);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nickname = bundle.getString("nickname");
            portrait = bundle.getString("portrait");
            unionid = bundle.getString("unionid");
            openid = bundle.getString("openid");
            oauthTag = bundle.getInt("oauthTag");
            is_havePassword = bundle.getInt("is_havePassword");
        }
    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyboardUtils.hideSoftInput(VeritfyEmailActivity.this);
                checkData();
            }
        });
        ll_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    private void checkData() {
        // Trimmed so that surrounding spaces do not fail the email check; the trimmed value is
        // kept in account and later forwarded as oauthEmail.
        account = et_account.getText().toString().trim();
        boolean isEmail = RegexUtils.isEmail(account);
        // An invalid address shows an inline error on the field, moves focus to it and sends no
        // request.
        if (!isEmail) {
            et_account.requestFocus();
            et_account.setError(getString(R.string.login_register_email_hint));
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("t", "2");
        params.put("email", account);
        params.put("nickname", nickname);
        params.put("portrait", portrait);
        params.put("jpush_token", JPushInterface.getRegistrationID(this));
        // Unlike the password screen, the provider goes under the oauth key here; WeChat again
        // also adds the unionid, and any other tag adds no provider.
        if (oauthTag == LoginFactory.FACEBOOK_LOGIN) {
            params.put("oauth", "facebook");
            params.put("openid", openid);
        } else if (oauthTag == LoginFactory.WX_LOGIN) {
            params.put("oauth", "weixin");
            params.put("openid", openid);
            params.put("unionid", unionid);
        } else if (oauthTag == LoginFactory.WB_LOGIN) {
            params.put("oauth", "weibo");
            params.put("openid", openid);
        }

        // Stays disabled until a reply or an error re-enables it, which prevents duplicate
        // requests from repeated taps.
        tvCommit.setEnabled(false);
        mPresenter.requestIsRegisterData(params);

    }

    @Override
    public void showError(String msg, boolean isNetWokError) {
        ReminderUtils.showMessage(msg);
        tvCommit.setEnabled(true);
    }

    @Override
    public void showLoginInfo(ThirdLoginInfo loginInfo) {

    }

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
        tvCommit.setEnabled(true);
        // A null reply only re-enables the button and keeps the user on this screen.
        if (oauthRegisterInfo != null) {
            // The three flags arrive as strings and are parsed to ints; the branches below compare
            // them with 0 and 1.
            int is_first_login = Integer.parseInt(oauthRegisterInfo.getIs_first_login());
            int is_verify = Integer.parseInt(oauthRegisterInfo.getIs_verify());
            int is_binding = Integer.parseInt(oauthRegisterInfo.getIs_binding());
            if (oauthRegisterInfo.getCustomer() != null) {
                // is_first_login 0 with a customer present means a returning user: the session is
                // saved and the user leaves through disposeSkip.
                if (is_first_login == 0) {
                    //非首次登录
                    OauthRegisterInfo.CustomerBean bean = oauthRegisterInfo.getCustomer();
                    GlobalUtils.putLoginState(true);
                    GlobalUtils.putToken(bean.getToken());
                    GlobalUtils.put("userName", bean.getNickname());
                    GlobalUtils.put("portrait", oauthRegisterInfo.getCustomer().getPortrait());
                    GlobalUtils.put("userId", bean.getCustomer_id());
                    GlobalUtils.put("userImg", bean.getPortrait());
                    RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
                    //通知论坛用户登录
                    RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
                    //通知购物车数量改变
                    RxBus.getDefault().post(new ShopCarEvent(1));
                    disposeSkip();
                } else {
                    //首次登录
                    String reason = oauthRegisterInfo.getReason();
                    // The reason stays visible when neither follow-on branch matches, for example
                    // when is_binding is 1, and the screen then stays open for another attempt.
                    tv_input_des.setText("" + reason);

                    // Example: is_binding 0 with is_verify 0 goes to the verify-login screen along
                    // with is_havePassword; is_verify 1 with is_binding 0 goes to the password
                    // screen, which reads oauthEmail as its account; any other pair stays here.
                    if (is_binding == 0 && is_verify == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("nickname", nickname);
                        bundle.putString("portrait", portrait);
                        // The unionid is passed only for WeChat, matching the request parameters
                        // built in checkData.
                        if (oauthTag == LoginFactory.WX_LOGIN) {
                            bundle.putString("unionid", unionid);
                        }
                        bundle.putString("openid", openid);
                        bundle.putInt("oauthTag", oauthTag);
                        bundle.putInt("is_havePassword", is_havePassword);
                        bundle.putString("oauthEmail", account);
                        ARouterUtil.goActivity("/login/veritfy_login_activity", bundle);
                        finish();
                    } else if (is_verify == 1 && is_binding == 0) {
                        //未绑定去输入密码进行绑定并登录
                        Bundle bundle = new Bundle();
                        bundle.putString("nickname", nickname);
                        bundle.putString("portrait", portrait);
                        if (oauthTag == LoginFactory.WX_LOGIN) {
                            bundle.putString("unionid", unionid);
                        }
                        bundle.putString("openid", openid);
                        bundle.putInt("oauthTag", oauthTag);
                        bundle.putString("oauthEmail", account);
                        ARouterUtil.goActivity("/login/email_activity", bundle);
                        finish();
                    }

                }
            } else {
                //首次登录
                String reason = oauthRegisterInfo.getReason();
                // Without a customer object the reply is treated as a first login whatever
                // is_first_login says, and the same two routes apply.
                tv_input_des.setText("" + reason);

                if (is_binding == 0 && is_verify == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nickname", nickname);
                    bundle.putString("portrait", portrait);
                    if (oauthTag == LoginFactory.WX_LOGIN) {
                        bundle.putString("unionid", unionid);
                    }
                    bundle.putString("openid", openid);
                    bundle.putInt("oauthTag", oauthTag);
                    bundle.putInt("is_havePassword", is_havePassword);
                    bundle.putString("oauthEmail", account);
                    ARouterUtil.goActivity("/login/veritfy_login_activity", bundle);
                    finish();
                } else if (is_verify == 1 && is_binding == 0) {
                    //未绑定去输入密码进行绑定并登录
                    Bundle bundle = new Bundle();
                    bundle.putString("nickname", nickname);
                    bundle.putString("portrait", portrait);
                    if (oauthTag == LoginFactory.WX_LOGIN) {
                        bundle.putString("unionid", unionid);
                    }
                    bundle.putString("openid", openid);
                    bundle.putInt("oauthTag", oauthTag);
                    bundle.putString("oauthEmail", account);
                    ARouterUtil.goActivity("/login/email_activity", bundle);
                    finish();
                }

            }


        }
    }

    /**
     * Same routing as the password screen: the saved destination from login_skip_info is opened,
     * the home route is added when AppManager's stack has one entry, and this screen finishes.
     */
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
        if (AppManager.getActivityStack().size() == 1) {
            ARouterUtil.goActivity("/app/home_activity");
        }
        finish();
    }


}
