/*
 * Shows the web page passed in the web_url extra, with an optional toolbar title from the title
 * extra. start() wires the back button, enables JavaScript and wide viewport, keeps all navigation
 * inside the WebView and drives the progress bar from load progress; unlike PaypalActivity it
 * registers no script bridge and no payment handling.
 */
package com.peldetec.libdata.widget;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.R;
import com.peldetec.libdata.databinding.ActivityWebBinding;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 加载web
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private final CompositeDisposable mComposite = new CompositeDisposable();
    protected NetRequest mNetRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void start() {
        String title = getIntent().getStringExtra("title");
        final SimpleToolBar toolbarHead = mDataBinding.toolbarHead;
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // The title is set only when present; otherwise the toolbar keeps the title from the
        // layout.
        if (!FormatUtil.isNull(title)) {
            toolbarHead.setTitle(title);
        }

        final WebView webView = mDataBinding.web;
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every clicked link loads here instead of in an external app; returning true
                // marks it handled.
                view.loadUrl(url);
                return true;
            }
        });
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            // Left empty, so page titles never replace the toolbar title.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                ProgressBar pb = mDataBinding.pb;
                //设置进度值
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else if (newProgress == 0) {
                    pb.setVisibility(View.VISIBLE);
                } else {
                    pb.setProgress(newProgress);
                }
            }
        });
        // Loaded after both clients are set, so the first page and its progress already go through
        // them.
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the new intent; the page already loaded in start() is not
        // reloaded here.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears saved form autofill data each time the activity stops.
        mDataBinding.web.clearFormData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView is destroyed.
        mDataBinding.web.removeAllViews();
        mDataBinding.web.destroy();
    }
}
