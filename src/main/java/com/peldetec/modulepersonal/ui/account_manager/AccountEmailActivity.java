/*
 * Shows the signed-in account's email verification state, password action, masked phone number and
 * the linked WeChat, Weibo, Facebook and Line accounts, and lets the user change each of them.
 * initView binds the views and reads the "userEmail" extra, initData asks the presenter for
 * personal data, and showPersonInfo caches the server flags in fields and redraws every row from
 * them. onClick decides from those cached fields: linking or unlinking a provider needs is_verify
 * 1; an unlink goes through the confirmBind dialog to getUnBindemail with bindType 1, while a link
 * calls getUnBindemail with bindType 0, which runs the provider's authorization and sends the
 * result to the presenter. The presenter's bind and unbind success callbacks, and returns from the
 * email-bind and phone screens, call initData again, so the page is redrawn from fresh server
 * data.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peldetec.lib.ThirdPartUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.AbstractThirdLogin;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.LoginFactory;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.dialog.bindOauth.ConfirmBindDialog;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonContract;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonPresenter;

import java.util.Map;

public class AccountEmailActivity extends BaseActivity<PersonPresenter> implements PersonContract.View, View.OnClickListener {
    /**
     * Request code for the phone screen; onActivityResult only reloads the data when it comes
     * back.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Request code for the email bind screen; on return onActivityResult also sets hasEmail before
     * it reloads.
     */
    public static final int REQUEST_CODE_BIND = 2;
    private StateView stateView;
    private SimpleToolBar toolbar;
    private TextView tv_user_email;
    private RelativeLayout rl_user_eamil;
    private TextView tvBinwx, tvBindwb, tvBindfb, tvBindline;
    private ImageView ivEmailwx, ivEmailwb, ivEmailfb, ivEmailline;
    private ImageView ivEmailType;
    private TextView tv_pwd_des, tv_phone_des;
    private TextView tvBindType;
    private TextView tv_phone;
    private String email;
    private String phone;
    private String isVerifyPhone;
    /**
     * Flags parsed from the server strings in showPersonInfo; the code treats 1 as verified or
     * linked and any other value as not.
     */
    private int is_verify, is_bind_facebook, is_bind_line, is_bind_weibo, is_bind_weixin;
    private String is_havePassword;
    /**
     * Email passed in by the caller under "userEmail"; an empty value selects the "set password"
     * wording instead of "edit password".
     */
    private String userEmail;
    /**
     * Set from is_havePassword in showPersonInfo and also forced to true after the email bind
     * screen returns; passed on to the email-bind and password screens.
     */
    private boolean hasEmail;
    /**
     * True until the first successful load, so the loading spinner and the fallback to content in
     * showError only happen for the initial request.
     */
    private boolean isFirst;
    /**
     * Held so that onActivityResult can forward results to the Facebook or Line login flow started
     * in initLogin.
     */
    private AbstractThirdLogin mAbstractThirdLogin;

    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_email;
    }

    @Override
    protected void initView() {
        stateView = findViewById(R.id.stateView);
        toolbar = findViewById(R.id.tb_accout);
        tv_user_email = findViewById(R.id.tv_user_email);
        rl_user_eamil = findViewById(R.id.rl_user_eamil);
        ivEmailwx = findViewById(R.id.iv_email_wx);
        tvBinwx = findViewById(R.id.tv_bind_wx);
        ivEmailwb = findViewById(R.id.iv_email_wb);
        tvBindwb = findViewById(R.id.tv_bind_wb);
        ivEmailfb = findViewById(R.id.iv_email_fb);
        tvBindfb = findViewById(R.id.tv_bind_fb);
        ivEmailline = findViewById(R.id.iv_email_line);
        ivEmailType = findViewById(R.id.iv_email_type);
        tvBindType = findViewById(R.id.tv_bind_type);
        tvBindline = findViewById(R.id.tv_bind_line);
        tv_pwd_des = findViewById(R.id.tv_pwd_des);
        tv_phone = findViewById(R.id.tv_phone);
        tv_phone_des = findViewById(R.id.tv_phone_des);

        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        rl_user_eamil.setOnClickListener(this);
        tvBinwx.setOnClickListener(this);
        tvBindwb.setOnClickListener(this);
        tvBindfb.setOnClickListener(this);
        tvBindline.setOnClickListener(this);
        tv_pwd_des.setOnClickListener(this);
        tv_phone_des.setOnClickListener(this);
        isFirst = true;
        // getExtras() is null when the Intent carries no extras, so this line throws unless the
        // caller always supplies a Bundle.
        userEmail = getIntent().getExtras().getString("userEmail");
        if (FormatUtil.isNull(userEmail)) {
            tv_pwd_des.setText(getResources().getString(R.string.personal_account_set_password));
        } else {
            tv_pwd_des.setText(getResources().getString(R.string.personal_account_edit_password));
        }
    }

    @Override
    protected void initData() {
        // With no connection no request is sent, only a message is shown, and the state view keeps
        // whatever it was showing.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // The reply arrives in showPersonInfo on success or showError on failure.
            mPresenter.requestPersonalData(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_account_modified));
        }
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showRetry(false);
            }
        });
    }

    @Override
    public void showSex(Object result) {

    }

    @Override
    public void showNickName(Object result) {

    }

    @Override
    public void showBirthday(Object result) {

    }

    @Override
    public void showCounty(Object result) {

    }

    @Override
    public void showSuggestionFeedBack(Object result) {

    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
        // Only the first load hides the spinner here; later refreshes keep the current content and
        // just show the message.
        if (isFirst) {
            stateView.showContent();
        }
    }

    @Override
    public void showPortrait(Object result) {

    }

    @Override
    public void showPersonInfo(PersonInfo result) {
        // A null result leaves the spinner visible and isFirst unchanged.
        if (result == null) return;
        stateView.showContent();
        isFirst = false;
        PersonInfo.CustomerBean info = result.getCustomer();
        email = info.getEmail();
        phone = info.getPhone();
        isVerifyPhone = info.getIs_phone_verify();
        is_havePassword = info.getIs_havePassword();
        // Integer.parseInt throws NumberFormatException if any of these flags is null or not a
        // number, so the server must send each one as a digit string.
        is_verify = Integer.parseInt(info.getIs_verify());
        is_bind_facebook = Integer.parseInt(info.getIs_bind_facebook());
        is_bind_line = Integer.parseInt(info.getIs_bind_line());
        is_bind_weibo = Integer.parseInt(info.getIs_bind_weibo());
        is_bind_weixin = Integer.parseInt(info.getIs_bind_weixin());
        // The email is shown only when is_havePassword is non-empty and has no "0" in it: "1"
        // shows it, while "0" or "10" hides it and clears hasEmail.
        if (!FormatUtil.isNull(is_havePassword) && !is_havePassword.contains("0")) {
            tv_user_email.setText(email + "");
            tv_user_email.setVisibility(View.VISIBLE);
            hasEmail = true;
        } else {
            hasEmail = false;
            tv_user_email.setVisibility(View.GONE);
        }
        // Verified gets the grey color and no arrow; unverified gets the red color, a "+ " prefix
        // and a right arrow to invite linking.
        tvBindType.setTextColor(ContextCompat.getColor(this, is_verify == 1 ? R.color.color_69 : R.color.color_D81D40));
        if (is_verify == 1) {
            ivEmailType.setBackgroundResource(R.drawable.ic_bind_email);
            tvBindType.setText(getResources().getString(R.string.personal_account_verified));
            tvBindType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            ivEmailType.setBackgroundResource(R.drawable.ic_unbind_email);
            tvBindType.setText("+ " + getResources().getString(R.string.personal_account_link));
            tvBindType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrows_gray_right, 0);
        }
        // A phone counts as bound only when it is non-empty and is_phone_verify is exactly "1";
        // otherwise the link label is shown and tv_phone is left as it was.
        if (!TextUtils.isEmpty(phone) && TextUtils.equals("1", isVerifyPhone)) {
            tv_phone_des.setText(getString(R.string.personal_account_edit_phone));
            if (phone.length() > 4) {
                // Only the last four digits are shown, e.g. "13812345678" becomes "****5678"; a
                // phone of four characters or fewer leaves tv_phone unchanged.
                tv_phone.setText("****" + phone.substring(phone.length() - 4));
            }
        } else {
            tv_phone_des.setText(getString(R.string.personal_account_link));
        }
        // Each provider row follows the same pattern: a linked one shows the colored icon and a
        // red "Unlink" button, an unlinked one shows the grey icon and a grey "+ link" button.
        if (is_bind_weixin == 1) {
            ivEmailwx.setBackgroundResource(R.drawable.ic_login_wx);
            tvBinwx.setText(getResources().getString(R.string.personal_account_Unlink));
            tvBinwx.setBackgroundResource(R.drawable.shape_d81d40_13_only);
            tvBinwx.setTextColor(Color.parseColor("#D81D40"));
        } else {
            ivEmailwx.setBackgroundResource(R.drawable.ic_unlogin_wx);
            tvBinwx.setText("+ " + getResources().getString(R.string.personal_account_link_account));
            tvBinwx.setBackgroundResource(R.drawable.shape_dedede_13_only);
            tvBinwx.setTextColor(Color.parseColor("#333333"));
        }
        if (is_bind_weibo == 1) {
            ivEmailwb.setBackgroundResource(R.drawable.ic_login_weibo);
            tvBindwb.setText(getResources().getString(R.string.personal_account_Unlink));
            tvBindwb.setBackgroundResource(R.drawable.shape_d81d40_13_only);
            tvBindwb.setTextColor(Color.parseColor("#D81D40"));
        } else {
            ivEmailwb.setBackgroundResource(R.drawable.ic_unlogin_weibo);
            tvBindwb.setText("+ " + getResources().getString(R.string.personal_account_link_account));
            tvBindwb.setBackgroundResource(R.drawable.shape_dedede_13_only);
            tvBindwb.setTextColor(Color.parseColor("#333333"));
        }
        if (is_bind_facebook == 1) {
            ivEmailfb.setBackgroundResource(R.drawable.ic_login_facebook);
            tvBindfb.setText(getResources().getString(R.string.personal_account_Unlink));
            tvBindfb.setBackgroundResource(R.drawable.shape_d81d40_13_only);
            tvBindfb.setTextColor(Color.parseColor("#D81D40"));
        } else {
            ivEmailfb.setBackgroundResource(R.drawable.ic_unlogin_facebook);
            tvBindfb.setText("+ " + getResources().getString(R.string.personal_account_link_account));
            tvBindfb.setBackgroundResource(R.drawable.shape_dedede_13_only);
            tvBindfb.setTextColor(Color.parseColor("#333333"));
        }
        if (is_bind_line == 1) {
            ivEmailline.setBackgroundResource(R.drawable.ic_login_line);
            tvBindline.setText(getResources().getString(R.string.personal_account_Unlink));
            tvBindline.setBackgroundResource(R.drawable.shape_d81d40_13_only);
            tvBindline.setTextColor(Color.parseColor("#D81D40"));
        } else {
            ivEmailline.setBackgroundResource(R.drawable.ic_unlogin_line);
            tvBindline.setText("+ " + getResources().getString(R.string.personal_account_link_account));
            tvBindline.setBackgroundResource(R.drawable.shape_dedede_13_only);
            tvBindline.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void showEmailBindOauth(ThirdLoginInfo result) {
        // Reloads the data so the provider row switches to the linked style, then confirms with a
        // toast.
        initData();
        ReminderUtils.showMessage(getResources().getString(R.string.personal_bind_link_suc) + "");
    }

    @Override
    public void showUnBindOauth(Object result) {
        // Reloads the data so the provider row switches back to the unlinked style.
        initData();
        ReminderUtils.showMessage(getResources().getString(R.string.personal_bind_unlink_suc) + "");
    }

    @Override
    public void onClick(View v) {
        // Once the email is verified the row does nothing; otherwise the bind screen opens with a
        // title chosen by the same is_havePassword test as showPersonInfo, and the current email
        // is passed only when that test finds a password.
        if (R.id.rl_user_eamil == v.getId()) {//编辑邮箱
            if (is_verify == 1) {
                return;
            }
            Bundle mBundle = new Bundle();
            if (FormatUtil.isNull(is_havePassword) || is_havePassword.contains("0")) {
                mBundle.putString("title", getResources().getString(R.string.personal_bind_email));
            } else {
                mBundle.putString("email", email);
                mBundle.putString("title", getResources().getString(R.string.personal_verify_mail));
            }
            mBundle.putBoolean("hasEmail", hasEmail);
            // Started for a result so that onActivityResult sees REQUEST_CODE_BIND and refreshes
            // the page.
            ARouter.getInstance().build("/login/account_email_bind").with(mBundle).navigation(this, REQUEST_CODE_BIND);
        } else if (R.id.tv_bind_wx == v.getId()) {
            // Both linking and unlinking are blocked with a message until the email is verified
            // (is_verify 0); a linked provider asks for confirmation before unlinking, an unlinked
            // one starts authorization straight away.
            if (is_bind_weixin == 1) {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_unbind_email_des) + "");
                } else {
                    confirmBind("weixin", 1, 2, getResources().getString(R.string.personal_account_Wechat));
                }
            } else {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_bind_email_des) + "");
                } else {
                    // bindType 0 with loginType 2 leads getUnBindemail to the WeChat login in
                    // ThirdPartUtils.
                    getUnBindemail("weixin", 0, 2);
                }
            }
        } else if (R.id.tv_bind_wb == v.getId()) {
            if (is_bind_weibo == 1) {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_unbind_email_des) + "");
                } else {
                    confirmBind("weibo", 1, 3, getResources().getString(R.string.personal_account_Weibo));
                }
            } else {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_bind_email_des) + "");
                } else {
                    // loginType 3 is not 1, 2 or 4, so getUnBindemail falls through to the Weibo
                    // login.
                    getUnBindemail("weibo", 0, 3);
                }
            }
        } else if (R.id.tv_bind_fb == v.getId()) {
            if (is_bind_facebook == 1) {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_unbind_email_des) + "");
                } else {
                    // The loginType passed here is not read, because bindType 1 only sends the
                    // unbind request.
                    confirmBind("facebook", 1, 1, "Facebook");
                }
            } else {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_bind_email_des) + "");
                } else {
                    getUnBindemail("facebook", 0, 1);
                }
            }
        } else if (R.id.tv_bind_line == v.getId()) {
            if (is_bind_line == 1) {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_unbind_email_des) + "");
                } else {
                    confirmBind("line", 1, 1, "Line");
                }
            } else {
                if (is_verify == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_bind_email_des) + "");
                } else {
                    // loginType 4 makes getUnBindemail call initLogin(4), which tags the request
                    // with oauth "line".
                    getUnBindemail("line", 0, 4);
                }
            }
        } else if (R.id.tv_pwd_des == v.getId()) {//修改密码
            Bundle bundle1 = new Bundle();
            // When no email was passed in, the server-derived hasEmail picks between "edit" and
            // "set" wording; a non-empty userEmail extra always gives "edit" with hasEmail true.
            if (FormatUtil.isNull(userEmail)) {
                if (hasEmail) {
                    bundle1.putBoolean("hasEmail", true);
                    bundle1.putString("title", getResources().getString(R.string.personal_account_edit_password) + "");
                } else {
                    bundle1.putString("title", getResources().getString(R.string.personal_account_set_password) + "");
                    bundle1.putBoolean("hasEmail", false);
                }
            } else {
                bundle1.putBoolean("hasEmail", true);
                bundle1.putString("title", getResources().getString(R.string.personal_account_edit_password) + "");
            }
            ARouterUtil.goActivity("/login/change_password", bundle1);
        } else if (v.getId() == R.id.tv_phone_des) {//手机号
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("is_verify_phone", isVerifyPhone);
            // Passes the current phone and its verify flag; onActivityResult reloads the data when
            // it returns with REQUEST_CODE.
            ARouter.getInstance().build("/personal/account_phone_activity").with(bundle).navigation(this, REQUEST_CODE);
        }
    }

    /*
     * 解绑第三方账号，或通过第三方登录授权后绑定
     * */
    private void getUnBindemail(final String oauth, final int bindType, final int loginType) {
        // bindType 1 sends only the unbind request, and loginType is not read. Any other value
        // starts authorization: loginType 1 and 4 go through LoginFactory, 2 through the WeChat
        // login, every other value through the Weibo login.
        if (bindType == 1) {
            // An unbind request carries only "t" and the provider name under "oauth"; the
            // presenter answers through showUnBindOauth.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("oauth", oauth);
            mPresenter.requestUnBindOauthData(map);
        } else {
            if (loginType == 1 || loginType == 4) {
                initLogin(loginType);
            } else if (loginType == 2) {
                // On success the WeChat "openid" and "unionid" values are sent to the presenter
                // with oauth "weixin"; a failure or cancel is ignored, so the page stays as it
                // was.
                ThirdPartUtils.wxLogin(this, new ThirdPartUtils.OnLoginListener() {
                    @Override
                    public void onSuccess(Map<String, String> info) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        String openId = info.get("openid");
                        String unionId = info.get("unionid");
                        map.put("unionid", unionId);
                        map.put("oauth", "weixin");
                        map.put("openid", openId);
                        mPresenter.requestEmailBindOauthData(map);
                    }

                    @Override
                    public void onFail(boolean isCancel) {

                    }
                });
            } else {
                // Weibo supplies its user id under "uid", which is sent as the openid; no unionid
                // is added.
                ThirdPartUtils.weiboLogin(this, new ThirdPartUtils.OnLoginListener() {
                    @Override
                    public void onSuccess(Map<String, String> info) {
                        Map<String, String> map = new ArrayMap<>();
                        String openId = info.get("uid");
                        map.put("t", AppConstants.T);
                        map.put("oauth", "weibo");
                        map.put("openid", openId);
                        mPresenter.requestEmailBindOauthData(map);
                    }

                    @Override
                    public void onFail(boolean isCancel) {

                    }
                });
            }
        }
    }

    /**
     * Builds the Facebook or Line login through LoginFactory and starts it; on success the
     * callback sends a bind request to the presenter. From getUnBindemail only tags 1 and 4
     * arrive, so the oauth is "facebook" or "line" and the openid is taken from the callback's
     * second string argument.
     */
    private void initLogin(final int tag) {
        mAbstractThirdLogin = LoginFactory.createLogin(tag, AccountEmailActivity.this, new AbstractThirdLogin.OnLoginSuccessListener() {
            @Override
            public void onSuccess(String nickName, String headImgUrl, String unionId, String gender, String birthday) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                if (tag == 2) {
                    map.put("oauth", "weixin");
                    map.put("openid", unionId);
                    map.put("unionid", headImgUrl);
                } else if (tag == 3) {
                    map.put("oauth", "weibo");
                    map.put("openid", headImgUrl);
                } else {
                    map.put("oauth", tag == 4 ? "line" : "facebook");
                    map.put("openid", headImgUrl);
                }
                mPresenter.requestEmailBindOauthData(map);
            }
        });

        // Stored in a field before and after login() so that onActivityResult can hand the login
        // result back to this flow.
        mAbstractThirdLogin.login();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Third-party login results are passed on first, before the page refresh that the request
        // codes trigger.
        ThirdPartUtils.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BIND) {
            // Set before the reload; showPersonInfo then recomputes it from is_havePassword once
            // the new data arrives.
            hasEmail = true;
            initData();
        } else if (requestCode == REQUEST_CODE) {
            initData();
        }
        // Non-null only after initLogin has run, so Facebook and Line results are forwarded only
        // once one of those flows has been started.
        if (null != mAbstractThirdLogin) {
            mAbstractThirdLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    //解绑第三方账号弹框确认
    public void confirmBind(String oauth, int bindType, int loginType, String bind) {
        // The question is the left text, the provider's display name and the right text joined
        // together, e.g. left + "Facebook" + right.
        StringBuilder stringBuilder = new StringBuilder();
        String left = getResources().getString(R.string.personal_sure_unlink_left);
        String right = getResources().getString(R.string.personal_sure_unlink_right);
        stringBuilder.append(left).append(bind + "").append(right);
        String message = stringBuilder.toString();
        String cancelText = getResources().getString(R.string.personal_sure_unlink_no) + "";
        ConfirmBindDialog dialog = new ConfirmBindDialog(this, message, cancelText);
        dialog.show(new ConfirmBindDialog.onClick() {
            @Override
            public void commit(ConfirmBindDialog bindDialog) {
                // Runs the unbind first and then closes the dialog; the result arrives later in
                // showUnBindOauth or showError.
                getUnBindemail(oauth, bindType, loginType);
                bindDialog.cancel();
            }

            @Override
            public void cancel(ConfirmBindDialog bindDialog) {
                // Cancel only closes the dialog, so nothing is sent and the provider stays linked.
                bindDialog.cancel();
            }
        });
    }
}
