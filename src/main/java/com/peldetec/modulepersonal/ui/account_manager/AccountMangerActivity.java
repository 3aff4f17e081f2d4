/*
 * Shows and manages the signed-in user's account screen: profile fields, password, email, bank
 * cards, app language, cache size, feedback, block list and sign-out. Profile data comes from the
 * launching intent's extras or, when those lack a user name, from PersonPresenter, whose results
 * arrive through PersonContract.View callbacks such as showPersonInfo and showError. The isFirst
 * flag is shared by initNet, showPersonInfo and showError to decide whether a failed load replaces
 * the screen with a retry view. Most row clicks open other screens by router path, and sign-out
 * resets stored preferences and posts RxBus events before opening the login screen. A LoginEvent
 * subscription reloads the profile, and it and the Handler are released in onDestroy.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterAnimUtil;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataCleanManager;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.event.LanguageEvent;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonContract;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * mPresenter, inherited from BaseActivity, is the PersonPresenter returned by createPresenter and
 * carries both profile requests made here, the full profile load and the nickname update.
 */
public class AccountMangerActivity extends BaseActivity<PersonPresenter> implements PersonContract.View {
    /**
     * Request code matched in onActivityResult for a nickname result; being public, code outside
     * this class can use the same value.
     */
    public static final int NICKNAME_REQUEST = 10;
    /**
     * Passed to startActivityForResult for the language screen so onActivityResult can tell its
     * result apart.
     */
    private static final int LANGUAGE_REQUEST = 11;
    private Handler handler;
    private LinearLayout ll_about_us;
    private LinearLayout ll_app_language;
    private StateView stateView;
    private CircleImageView ivPortrait;
    private TextView tvNickName;
    private TextView tvBirthday;
    private TextView tvGender;
    private LinearLayout llUserEmail;
    private TextView tv_user_pwd;
    private LinearLayout ll_cus_img;
    private SimpleToolBar toolbar;
    private LinearLayout llPassword;
    private LinearLayout llbankcard;
    private TextView tvExit;
    private TextView tvUerCounty;
    private LinearLayout llUerCounty;
    private String userName;
    private NetRequest netRequest;
    private String userBirthday;
    private TimePickerView mBirthdayPicker;
    private ChoosePicDialog mChoosePicDialog;
    private String userEmail;
    private String userImg;
    private String userGender;
    private String cacheSize;
    private TextView tv_user_name;
    private TextView tv_cearl_cache;
    private LinearLayout ll_feed_back;
    private LinearLayout ll_black_list;
    /**
     * True while the first profile load is still pending; only then does showError swap the
     * content for a retry view.
     */
    private boolean isFirst;
    private String country;
    private String countryType;
    private Disposable subscribe;
    /**
     * Gender codes are matched with contains, so "1" reads as male, while "2", an empty string or
     * null all read as female.
     */
    private static final String TYPE_MAN = "1";
    private static final String TYPE_WOMAN = "2";
    /**
     * Read only by the password row, and only when no email is known, to pick between the set and
     * edit titles.
     */
    private boolean hasPwd;
    private FirebaseAnalytics firebaseAnalytics;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_maccount_manger;
    }

    @Override
    protected void initView()
    {
        stateView = findViewById(R.id.stateView);
        ivPortrait = findViewById(R.id.iv_portrait);
        tvNickName = findViewById(R.id.sv_nickname);
        tvBirthday = findViewById(R.id.sv_birthday);
        tvGender = findViewById(R.id.sv_gender);
        llUserEmail = findViewById(R.id.ll_user_email);
        tv_user_pwd = findViewById(R.id.tv_user_pwd);
        toolbar = findViewById(R.id.tb_accout);
        llPassword = findViewById(R.id.ll_pass_word);
        llbankcard = findViewById(R.id.ll_bank_card);
        tvExit = findViewById(R.id.tv_exit);
        llUerCounty = findViewById(R.id.ll_user_country);
        tvUerCounty = findViewById(R.id.tv_user_country);
        ll_app_language = findViewById(R.id.ll_app_language);
        ll_about_us = findViewById(R.id.ll_about_us);
        tv_user_name = findViewById(R.id.tv_user_name);
        ll_cus_img = findViewById(R.id.ll_cus_img);
        ll_feed_back = findViewById(R.id.ll_feed_back);
        ll_black_list = findViewById(R.id.ll_black_list);
        TextView tv_vername = findViewById(R.id.tv_vername);
        tv_cearl_cache = findViewById(R.id.tv_cearl_cache);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();

        handler = new Handler();

        // The package's version name fills the version label; if the lookup throws, the label
        // keeps its layout text.
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            tv_vername.setText(getString(R.string.ver_code, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Called last, once tv_cearl_cache is bound, because getCache writes into it.
        getCache();
    }

    @Override
    protected void initListener()
    {
        // Every LoginEvent reloads the profile; handler.post runs the request on the Handler's
        // looper rather than the emitting thread, so handler must already be set when an event
        // arrives.
        subscribe = RxBus.getDefault().toObservable(LoginEvent.class).subscribe(loginEvent -> handler.post(() -> {
            mPresenter.requestPersonalData(AppConstants.T);
        }));
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the same full profile request used on first load.
                mPresenter.requestPersonalData(AppConstants.T);
            }
        });
        ll_cus_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Logs a Firebase "Mine_event" with event_name "portrait" before leaving for the
                // profile editor.
                Bundle bundle = new Bundle();
                bundle.putString("event_name", "portrait");
                firebaseAnalytics.logEvent("Mine_event",bundle);

                // The portrait view is paired with the transition name "portrait" for a
                // shared-element animation, and the profile fields held in this activity are
                // passed along in the bundle.
                Pair<View, String> pair = new Pair<>(ivPortrait,"portrait");
                Bundle bundle1 = new Bundle();
                bundle1.putString("userImg",userImg);
                bundle1.putString("userName",userName);
                bundle1.putString("userGender",userGender);
                bundle1.putString("userBirthday",userBirthday);
                bundle1.putString("country",country);
                ARouterAnimUtil.goActivity("/personal/account_cus_activity",ActivityOptionsCompat.makeSceneTransitionAnimation(AccountMangerActivity.this,pair),bundle1, AccountMangerActivity.this);

            }
        });
        tvExit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sign-out is offered only with a connection; offline, the tap does nothing.
                if (NetworkUtils.isConnected(AccountMangerActivity.this)) {
                    loginout();
                }
            }
        });

        llbankcard.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/personal/my_bank_list");
            }
        });

        llPassword.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                if (FormatUtil.isNull(userEmail)) {
                    if (hasPwd) {
                        bundle.putBoolean("hasEmail", true);
                        bundle.putString("title", getResources().getString(R.string.personal_account_edit_password) + "");
                    }
                    else {
                        bundle.putString("title", getResources().getString(R.string.personal_account_set_password) + "");
                        bundle.putBoolean("hasEmail", false);
                    }
                } else {
                    bundle.putBoolean("hasEmail", true);
                    bundle.putString("title", getResources().getString(R.string.personal_account_edit_password) + "");
                }
                ARouterUtil.goActivity("/login/change_password", bundle);
            }
        });

        llUserEmail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userEmail", userEmail);
                ARouterUtil.goActivity("/personal/account_email_activity", bundle);
            }
        });
        //app语言
        ll_app_language.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(AccountMangerActivity.this, SwitchLanguageActivity.class);
                startActivityForResult(intent, LANGUAGE_REQUEST);
            }
        });
        //关于我们
        ll_about_us.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/personal/about_us_activity");
            }
        });
        tv_cearl_cache.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The label is set to "0KB" directly after clearing instead of measuring the cache
                // again.
                DataCleanManager.clearAllCache(AccountMangerActivity.this);
                ReminderUtils.showMessage(getResources().getString(R.string.personal_clear_suc));
                tv_cearl_cache.setText("0KB");
            }
        });
        ll_feed_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/personal/account_feedback_activity");
            }
        });
        ll_black_list.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/personal/black_list");
            }
        });

    }

    /**
     * Any exception while measuring is only printed, leaving the label as it was.
     */
    public void getCache() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_cearl_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loginout() {
        // Nothing is cleared until the positive button is pressed; the negative button only closes
        // the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.personal_account_manager_exit_message).setPositiveButton(R.string.personal_account_manager_exit_sure, (dialog, which) -> {
            // The language is read before clearAll so it can be written back afterwards.
            String languageType = GlobalUtils.getLanguageType();
            GlobalUtils.clearAll();
            GlobalUtils.put("isShowTip", true);
            GlobalUtils.putFirstTransport(true);
            GlobalUtils.putFirstViewTag(true);
            GlobalUtils.putFirstAddpost(true);
            GlobalUtils.putFirstFishpond(true);
            //重置币种类型
            GlobalUtils.put(AppConstants.CURRENCY_ID, 1);
            GlobalUtils.putLoginState(false);
            GlobalUtils.putUserConceal(true);
            GlobalUtils.putFirstOpen(false);
            //退出后 当前语言不变
            if (FormatUtil.isNull(languageType)) {
                // With no saved language, "zh" is stored.
                GlobalUtils.putLanguageType("zh");
            }else {
                GlobalUtils.putLanguageType(languageType);
            }
            GlobalUtils.put("portrait", "");
            // Listeners are notified of the sign-out, a cart change and a forum login change
            // before this screen closes and the login screen opens.
            RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_OUT));
            RxBus.getDefault().post(new ShopCarEvent(1));
            RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_LOGIN_CHANGE));
            finish();
            ARouterUtil.goActivity("/login/login_activity");
        }).setNegativeButton(R.string.personal_account_manager_exit_cancel, null).show();
    }


    @Override
    protected void initData()
    {
        // Set before initNet, which clears it again when the extras already hold a profile.
        isFirst = true;
        // Released in onDestroy.
        netRequest = new NetRequest(this);
        initNet();
    }

    private void initNet() {
        String token = GlobalUtils.getToken();
        Bundle bundle = getIntent().getExtras();
        // The portrait URL is taken from the extras on both paths, so it shows at once; a null URL
        // falls back to the unlogged-in icon.
        userImg = bundle != null ? bundle.getString("userImg") : null;
        if (bundle != null && bundle.getString("userName") != null) {
            // Filled from the extras, so no first load is pending for showError to replace.
            isFirst = false;
            userName = bundle.getString("userName");
            userGender = bundle.getString("userGender");
            userEmail = bundle.getString("userEmail");
            userBirthday = bundle.getString("userBirthday");
            country = bundle.getString("country");
            tvNickName.setText(userName);
            if (userGender != null && userGender.contains(TYPE_MAN)) {
                tvGender.setText("" + getResources().getString(R.string.personal_account_male));
            } else {
                tvGender.setText("" + getResources().getString(R.string.personal_account_female));
            }
            // Country codes map to names, for example "3" to Canada and "5" to the United Kingdom;
            // any other code leaves countryType as it was, null on a first fill.
            if (!FormatUtil.isNull(country)) {
                if (TextUtils.equals("1", country)) {
                    countryType = "" + getResources().getString(R.string.personal_country_united_tates);
                } else if (TextUtils.equals("2", country)) {
                    countryType = "" + getResources().getString(R.string.personal_country_australia);
                } else if (TextUtils.equals("3", country)) {
                    countryType = "" + getResources().getString(R.string.personal_country_canada);
                } else if (TextUtils.equals("4", country)) {
                    countryType = "" + getResources().getString(R.string.personal_country_eu);
                } else if (TextUtils.equals("5", country)) {
                    countryType = "" + getResources().getString(R.string.personal_country_united_ingdom);
                }
                tvUerCounty.setText(countryType);
            }
            if (!TextUtils.isEmpty(userBirthday)) {
                // The birthday must be a string of digits, since Long.valueOf throws
                // NumberFormatException otherwise; the number is turned back into text and
                // formatted by DataUtils.getTimeBuySecond.
                Long time = Long.valueOf(userBirthday);
                String dataformat = time + "";
                String currentTime = DataUtils.getTimeBuySecond(dataformat);
                tvBirthday.setText(currentTime);
            }
        } else {
            // Offline shows a toast and the retry view; online with a token shows loading and
            // requests the profile; online without a token requests nothing and leaves the state
            // view as it is.
            if (!NetWorkUtils.isNetConnected(this)) {
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                stateView.showRetry(false);
            } else {
                if (!FormatUtil.isNull(token)) {
                    stateView.showLoading();
                    mPresenter.requestPersonalData(AppConstants.T);
                }
            }
        }

        GlideUtils.displaywithErr(this, userImg, ivPortrait, R.drawable.icon_unlogin);
        // The token alone decides whether the exit button shows and whether the name label holds
        // the user name or the login prompt.
        if (!FormatUtil.isNull(token)) {
            tvExit.setVisibility(View.VISIBLE);
            tv_user_name.setText(userName);
        } else {
            tvExit.setVisibility(View.GONE);
            tv_user_name.setText(getResources().getString(R.string.login_login_login));
        }
    }


    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void showError(String msg, boolean isShowToast) {
        ReminderUtils.showMessage(msg);
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showPersonInfo(PersonInfo data) {
        // Content is shown and isFirst cleared even when data is null, so later errors only toast.
        stateView.showContent();
        isFirst = false;
        if (data != null) {
            // getCustomer must return a non-null value whenever data is non-null, or the next line
            // throws.
            PersonInfo.CustomerBean customer = data.getCustomer();
            userName = customer.getNickname();
            String portrait = customer.getPortrait();
            userBirthday = customer.getBirthday();
            userEmail = customer.getEmail();
            String sex = customer.getSex();

            tvNickName.setText(userName);
            // A known email selects the edit-password label; otherwise the set-password label
            // shows.
            if (!FormatUtil.isNull(userEmail)) {
                tv_user_pwd.setText("" + getResources().getString(R.string.personal_account_edit_password));
            } else {
                tv_user_pwd.setText("" + getResources().getString(R.string.personal_account_set_password));
            }
            if (!TextUtils.isEmpty(userBirthday)) {
                Long time = Long.valueOf(userBirthday);
                String dataformat = time + "";
                String currentTime = DataUtils.getTimeBuySecond(dataformat);
                tvBirthday.setText("" + currentTime);
            }

            if (sex != null && sex.contains(TYPE_MAN)) {
                tvGender.setText("" + getResources().getString(R.string.personal_account_male));
            } else {
                tvGender.setText("" + getResources().getString(R.string.personal_account_female));
            }
            tv_user_name.setText(userName);
            // The portrait from the server is drawn square, unlike the error-fallback call in
            // initNet.
            GlideUtils.displaySquare(this, portrait, ivPortrait);
            // A successful load always shows the exit button, whatever the token check in initNet
            // decided.
            tvExit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNickName(Object data) {
    }


    @Override
    public void showUnBindOauth(Object data) {
    }

    @Override
    public void showPortrait(Object data) {
    }

    @Override
    public void showBirthday(Object data) {
    }

    @Override
    public void showSex(Object data) {

    }

    @Override
    public void showCounty(Object data) {
        // Only confirms the country change with a toast; the country label is not touched here.
        ReminderUtils.showMessage("" + getResources().getString(R.string.personal_account_modified));
    }

    @Override
    public void showSuggestionFeedBack(Object data) {

    }

    @Override
    public void showEmailBindOauth(ThirdLoginInfo data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new nickname is stored locally and sent to the presenter, but the nickname label is
        // not changed in this method.
        if (requestCode == NICKNAME_REQUEST) {
            //修改昵称
            if (data != null) {
                userName = data.getExtras().getString("nickname");
                mPresenter.requestNickName(AppConstants.T, userName);
            }
        }else if (requestCode == LANGUAGE_REQUEST){
            // Runs for any result code from the language screen; recreate rebuilds the activity so
            // its views pick up the current language, and LanguageEvent tells EventBus subscribers
            // the switch is done.
            recreate();
            //通知语言切换完成
            EventBus.getDefault().post(new LanguageEvent());
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the network helper, the LoginEvent subscription and pending Handler work in
        // that order.
        super.onDestroy();
        if (netRequest != null) {
            netRequest.onDestroy();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            // Set to null after disposing so the null check above skips it on any later pass.
            subscribe = null;
        }
        if (handler != null) {
            // Drops any queued profile reloads posted by the LoginEvent subscriber so none runs
            // after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
