/*
 * Shows a static screen with a toolbar and two rows that open the privacy policy and the terms of
 * service in a shared web screen. initView binds the views, styles the status bar and reads the
 * current language type. initListener then wires the back button and both rows. Each row packs a
 * localized title and a page address ending in that language into a Bundle and routes it to the
 * web screen path. No presenter or data loading is used.
 */
package com.peldetec.modulepersonal.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;

public class AboutUsActivity extends BaseActivity {

    private SimpleToolBar toolbar;
    private LinearLayout ll_security_privacyo;
    private LinearLayout ll_terms_service;
    /**
     * Set only in initView and read by both click handlers, so each link carries whatever value it
     * held when the view was set up.
     */
    private String languageType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        ll_security_privacyo = findViewById(R.id.ll_security_privacyo);
        ll_terms_service = findViewById(R.id.ll_terms_service);

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        toolbar.setTitle(getResources().getString(R.string.personal_about_us));

        // Appended as the lang query value of both page addresses built below.
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Each tap builds a fresh Bundle with the keys title and urlLink and hands it to
        // ARouterUtil with the web screen path; the terms row below does the same with its own
        // title and page.
        ll_security_privacyo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title",getResources().getString(R.string.personal_privacy_policy));
                bundle.putString("urlLink","https://wap.shop.example/rule/Privacy.html?lang="+languageType);
                ARouterUtil.goActivity("/base/web_activity",bundle);
            }
        });
        ll_terms_service.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title",getResources().getString(R.string.personal_privacy_service));
                bundle.putString("urlLink","https://wap.shop.example/rule/TermsofService.html?lang="+languageType);
                ARouterUtil.goActivity("/base/web_activity",bundle);
            }
        });

    }

    @Override
    public void showError(String msg, boolean isNetError) {

    }

    /**
     * No presenter is created: the screen makes no requests, and showError does nothing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
