/*
 * Shows a consent screen whose terms text is in Chinese or English, chosen from the stored
 * language, with two tappable phrases that open the user agreement or privacy policy as web pages
 * through a router route. Tapping agree, or confirming in the dialog that the disagree button
 * opens, stores the consent flag, starts the analytics, Facebook and push SDKs, returns RESULT_OK
 * and closes the screen. Cancelling that dialog exits the app instead. Back and volume key presses
 * are swallowed, so the screen cannot be left without making a choice.
 */
package com.peldetec.baozi.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.AppManager;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.dialog.okorCancleDialog.EmterAppDialog;
import com.peldetec.libdata.widget.AutoLinkStyleTextView;

/**
 * purpose: 隐私协议界面
 */
public class ConcealActivity extends BaseActivity {

    private TextView tvUnagree, tv_agree, tv_bottom_content;
    private AutoLinkStyleTextView tv_content;
    private String languageType;

    @Override
    protected void initView() {
        tvUnagree = findViewById(R.id.tv_unagree);
        tv_content = findViewById(R.id.tv_content);
        tv_agree = findViewById(R.id.tv_agree);
        tv_bottom_content = findViewById(R.id.tv_bottom_content);
        // Read once here; both setContent and the link URLs depend on it, so it must be set before
        // setContent runs below.
        languageType = GlobalUtils.getLanguageType();
        // Registers with the same AppManager whose AppExit is called when the user cancels the
        // decline dialog.
        AppManager.getInstance().addActivity(this);
        tvUnagree.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Disagree does not exit directly; it opens a confirmation dialog, and that
                // dialog's OK still counts as agreeing.
                showDialog();
            }
        });
        tv_agree.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The consent flag is stored before initOther, so the SDKs start only after
                // agreement; showDialog's onOk repeats these same four steps.
                GlobalUtils.putUserConceal(true);
                initOther();
                // Tells the activity that launched this screen that consent was given.
                setResult(RESULT_OK);
                finish();
            }
        });
        setContent();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conceal;
    }

    /**
     * Called only from the two consent paths, so none of these SDKs is initialized on this screen
     * until the user agrees.
     */
    private void initOther() {
        FirebaseAnalytics.getInstance(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        JPushInterface.init(getApplicationContext());
        JPushInterface.setDebugMode(false);
    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled, so back cannot close the screen; every other
        // key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP://屏蔽返回键，音量键
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }


    private void showDialog() {
        new EmterAppDialog(this).show(new EmterAppDialog.onClick() {
            @Override
            public void onOk(EmterAppDialog dialog) {
                GlobalUtils.putUserConceal(true);
                initOther();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancel(EmterAppDialog dialog) {
                // Cancelling here is a final refusal, so the whole app exits rather than only this
                // screen.
                AppManager.getInstance().AppExit();
            }
        });
    }

    private void setContent() {
        // Any language string containing "zh", such as zh-CN or zh-TW, gets Chinese text; a value
        // FormatUtil.isNull rejects, or any other language, falls to English.
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            tv_bottom_content.setText("1.为给您提供发布服务，我们可能会申请手机存储权限、摄像头权限；\n" +
                    "2.为了信息推送和账号安全，我们会申请系统设备权限收集设备信息、日志信息；\n" +
                    "3.我们会努力采取各种安全技术保护您的个人信息、未经您同意，我们不会从第三方获取，共享或对外提供您的信息；");
            tv_content.setText("您可以阅读完整版《示例网用户协议》和《隐私政策》");
            // The comma-separated phrases must match the text set above exactly, and their order
            // fixes the index given to the click callback: 0 for the user agreement and 1 for the
            // privacy policy.
            tv_content.addStyle("《示例网用户协议》,《隐私政策》");
        } else {
            tv_bottom_content.setText("1.To provide services we may request users to allow us to " +
                    "access your camera and photos;\n" +
                    "2.For information push and account security, we will apply for system device " +
                    "permissions to collect device information and log information;\n" +
                    "3.In terms of sharing your information, exampleapp states the app won't rent or " +
                    "sell your information to third parties without your consent, except for wha" +
                    "t you agree to when you accept the privacy policy;");
            tv_content.setText("Users could access《Exampleapp User Agreement》 and 《Privacy Policy》for more information");
            tv_content.addStyle("《Exampleapp User Agreement》,《Privacy Policy》");
        }
        tv_content.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int index) {
                // Index 0 opens the user agreement, and any other index opens the privacy policy;
                // languageType is appended as the lang query parameter so the page matches the
                // screen's language.
                if (index == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("urlLink", "https" +
                            "://wap.exampleapp.example/rule/UserRule.html#/UserRule.html?lang=" + languageType);
                    bundle.putString("title", getResources().getString(R.string.login_register_agreement));
                    bundle.putBoolean("isAdvertising", false);
                    // Both branches send urlLink, a localized title and isAdvertising false to the
                    // same web route and differ only in URL and title.
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("urlLink", "https" +
                            "://wap.exampleapp.example/rule/Privacy.html?lang=" + languageType);
                    bundle.putString("title", getResources().getString(R.string.login_register_privacy));
                    bundle.putBoolean("isAdvertising", false);
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                }
            }
        });
    }


}
