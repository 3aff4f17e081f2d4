/*
 * Configures a WebView in one call. It turns on JavaScript and DOM storage, lays pages out at the
 * wide viewport zoomed out to fit, and installs the given clients. A null client falls back to a
 * plain WebViewClient, and a null chromeClient falls back to one that drives the optional progress
 * bar.
 */
package com.peldetec.lib.utils;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView 设置; client 为 null 时用默认的, 默认的 chromeClient 更新进度条
 */
public class WebViewUtils {

    public static void webSet(WebView webView, WebViewClient client, WebChromeClient chromeClient, ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(client != null ? client : new WebViewClient());
        webView.setWebChromeClient(chromeClient != null ? chromeClient : new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides once loading reaches 100 and shows again whenever a later load
                    // reports less.
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
}
