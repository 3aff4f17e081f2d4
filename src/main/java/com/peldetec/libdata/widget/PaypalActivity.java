/*
 * Hosts a payment web page and the PayPal SDK flow for one order, then routes the user onward.
 * start() copies the order extras into fields, starts the PayPal service through PayPalHelper and
 * loads web_url with JavaScript enabled; the page can call tohome, toorder and payFaild through
 * the "jsfunction" bridge. A PayPal result arrives in onActivityResult, where confirmSuccess leads
 * to Onrebate, which forwards the stored extras to the pay order detail page. The helper set in
 * start() is used again by onActivityResult and onDestroy, so start() must run first.
 */
package com.peldetec.libdata.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.StringUtils;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.databinding.ActivityWebBinding;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.libdata.pay.paypal.PayPalHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 加载web
 */
public class PaypalActivity extends BaseActivity<ActivityWebBinding> {

    private final CompositeDisposable mComposite = new CompositeDisposable();
    protected NetRequest mNetRequest;

    private WebView webView;
    private SimpleToolBar toolbarHead;
    private String titel;
    private PayPalHelper mPayPalHelper;
    /**
     * Order extras read from the launching intent in start() and forwarded unchanged by Onrebate;
     * is_collage == 1 also switches every exit route to the join-group page.
     */
    private String rebateId;
    private PayBean2.MemberDayBean memberDay;
    private int is_collage;
    /**
     * When true, both the toolbar back button and the hardware back key open an order list before
     * leaving.
     */
    private boolean isFirstPay;
    private int is_reserve;
    private int is_final_price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean useImmersion() {
        return true;
    }

    @Override
    public void start() {
        toolbarHead = mDataBinding.toolbarHead;
        ImmersionBar.with(PaypalActivity.this)
                .titleBar(toolbarHead)
                .statusBarDarkFont(true)
                .init();
        mPayPalHelper = PayPalHelper.getInstance();
        mPayPalHelper.startPayPalService(this);
        // A missing or whitespace-only title shows an empty toolbar title and leaves titel null.
        if (StringUtils.isSpace(getIntent().getStringExtra("title"))) {
            toolbarHead.setTitle("");
        } else {
            titel = getIntent().getStringExtra("title");
            toolbarHead.setTitle(titel);
        }
        // A missing extra yields null, which Onrebate puts into its bundle as is.
        memberDay = (PayBean2.MemberDayBean) getIntent().getSerializableExtra("memberDay");
        rebateId = getIntent().getStringExtra("rebateId");
        is_collage = getIntent().getIntExtra("is_collage", 0);
        is_reserve = getIntent().getIntExtra("is_reserve", 0);
        is_final_price = getIntent().getIntExtra("is_final_price",0);
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        isFirstPay = getIntent().getBooleanExtra("isFirstPay", false);
        webView = mDataBinding.web;
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Exposes this activity to page scripts as window.jsfunction; only the
        // @JavascriptInterface methods (tohome, toorder, payFaild) are callable from the page, so
        // Onrebate is not.
        webView.addJavascriptInterface(this, "jsfunction");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView, and returning true stops the system
                // from opening it in another app.
                view.loadUrl(url);
                return true;
            }
        });
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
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
        // Loaded after both clients are set, so the first navigation already goes through them.
        webView.loadUrl(getIntent().getStringExtra("web_url"));
        // With isFirstPay false this only goes back; e.g. isFirstPay true and is_collage 0 first
        // opens the order page with INT_ORDER_PAGE 1, while is_collage 1 opens the join-group page
        // at position 0.
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if (isFirstPay) {
                    Bundle bundle = new Bundle();
                    if (is_collage == 1) {
                        bundle.putInt("position", 0);
                        ARouterUtil.goActivity("/order/join_group_activity", bundle);
                    } else {
                        bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);
                        ARouterUtil.goActivity("/order/order_activity", bundle);
                    }
                }
                onBackPressed();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the toolbar back action for the hardware back key, then still passes the event
        // to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isFirstPay) {
                Bundle bundle = new Bundle();
                if (is_collage == 1) {
                    bundle.putInt("position", 0);
                    ARouterUtil.goActivity("/order/join_group_activity", bundle);
                } else {
                    bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);
                    ARouterUtil.goActivity("/order/order_activity", bundle);
                }
            }
            onBackPressed();//按下的如果是BACK
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the new intent; fields already read in start() are not
        // refreshed here.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the WebView's saved form autofill data each time the activity stops.
        mDataBinding.web.clearFormData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed payment acts; the cancel, configuration and network callbacks leave the
        // user on this page.
        mPayPalHelper.confirmPayResult(PaypalActivity.this, requestCode, resultCode, data, new PayPalHelper.DoResult() {

            @Override
            public void confirmFuturePayment() {
            }

            @Override
            public void customerCanceled() {
            }

            @Override
            public void invalidPaymentConfiguration() {
            }

            @Override
            public void confirmNetWorkError() {
            }

            @Override
            public void confirmSuccess(String tradeID) {
                // tradeID is not used; the order is identified by the extras stored in start().
                Onrebate();
            }

        });
    }

    @JavascriptInterface
    public void tohome(String s) {
        // Closes every activity tracked by AppManager; the argument from the page is ignored.
        AppManager.finishAllActivity();

    }

    @JavascriptInterface
    public void toorder(String s) {
        // Order listeners are notified before navigating; non-group orders open order page 2,
        // whereas payFaild and the back actions use page 1.
        EventBus.getDefault().post(new ScuessEvent(2));
        EventBus.getDefault().post(new OrderEvent(1));
        Bundle bundle = new Bundle();
        if (is_collage == 1) {
            bundle.putInt("position", 0);
            ARouterUtil.goActivity("/order/join_group_activity", bundle);
        } else {
            bundle.putInt(OrderParams.INT_ORDER_PAGE, 2);
            ARouterUtil.goActivity("/order/order_activity", bundle);
        }
        finish();
    }

    /**
     * Builds the pay order detail request from the fields filled in start(), with isPayscu set to
     * true, then finishes so back does not return to the payment page.
     */
    public void Onrebate() {

        Bundle bundle = new Bundle();
        bundle.putString("rebate_id", rebateId);
        bundle.putBoolean("isPayscu", true);
        bundle.putSerializable("memberDay", memberDay);
        bundle.putInt("is_collage", is_collage);
        bundle.putInt("is_reserve", is_reserve);
        bundle.putInt("is_final_price", is_final_price);
        ARouterUtil.goActivity("/personal/pay_orderdetail_activity", bundle);
        finish();
    }

    @JavascriptInterface
    public void payFaild(String s) {
        // Same as toorder except that non-group orders land on order page 1.
        EventBus.getDefault().post(new ScuessEvent(2));
        EventBus.getDefault().post(new OrderEvent(1));
        Bundle bundle = new Bundle();
        if (is_collage == 1) {
            bundle.putInt("position", 0);
            ARouterUtil.goActivity("/order/join_group_activity", bundle);
        } else {
            bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);
            ARouterUtil.goActivity("/order/order_activity", bundle);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy(), and the PayPal service started in start() is
        // stopped last.
        mDataBinding.web.removeAllViews();
        mDataBinding.web.destroy();
        mPayPalHelper.stopPayPalService(this);
    }
}
