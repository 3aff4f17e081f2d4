/*
 * Hosts a festival web page in a WebView, passing the user's language and login token as query
 * parameters, and offers sharing when the launching intent turns it on. initData reads the views,
 * session values and share extras, builds the URL, then calls iniX5Web, which sizes, configures
 * and loads the WebView. Sharing can start from the toolbar's right button or from page script
 * through the "jsfunction" bridge. Both paths build the same share bean and send users without a
 * token to the login screen first. When offline, the page falls back to a retry view whose button
 * reloads through initNet.
 */
package com.peldetec.baozi.ui.web;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.second_mall.AndroidBug5497Workaround;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.TUtil;
import com.peldetec.lib.utils.WebViewUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.dialog.share.ShareDialog;

public class KouhiDayActivity extends BaseActivity {

    private SimpleToolBar simpleToolBar;
    private StateView stateView;
    private String urlLink;
    private LinearLayout mLinearLayout;

    private String token,deviceId;
    /**
     * A value of 1 shows the share icon; it stays 0 when the intent carries no extras.
     */
    private int is_open;
    private String share_title,share_desc,share_image,share_url;
    private String languageType;
    private ShareDialog mShareDialog;


    private WebView webView;
    private ProgressBar pb_bar;

    @Override
    protected void initView() {

    }

    /**
     * No presenter: the screen's work happens in the WebView and its script bridge, not in an MVP
     * model.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        simpleToolBar = findViewById(R.id.tb_web);
        stateView = findViewById(R.id.stateView);
        mLinearLayout = findViewById(R.id.ll_content);
        webView = findViewById(R.id.webView);
        pb_bar = findViewById(R.id.pb_bar);
        ImmersionBar.with(this).titleBar(simpleToolBar).statusBarDarkFont(true).init();
        token = GlobalUtils.getToken();
        deviceId = TUtil.getUniquePsuedoID();
        simpleToolBar.setTitle(getResources().getString(R.string.home_web_kh_day));
        languageType = GlobalUtils.getLanguageType();

        Bundle extras = getIntent().getExtras();
        // Extras are read only when the intent has a non-empty bundle; otherwise is_open keeps 0
        // and the share fields stay null.
        if(extras != null&&extras.size()>0){
            is_open = getIntent().getIntExtra("is_open",0);
            share_desc = getIntent().getStringExtra("share_desc");
            share_image = getIntent().getStringExtra("share_image");
            share_title = getIntent().getStringExtra("share_title");
            share_url = getIntent().getStringExtra("share_url");
        }

        if(is_open==1){
            simpleToolBar.setRightImg(getResources().getDrawable(R.drawable.icon_share_black));
        }

        // initNet reuses this same string on retry, so lang and token keep the values read here.
        urlLink = "https://wap.mall.example/Festival/Christmas/index.html"+"?lang="+languageType+"&token="+token;
        KLog.info("HomeRankingInfo","share_url"+share_url);
        // the token is left out of the log
        KLog.info("HomeRankingInfo","linkUrl"+"https://wap.mall.example/Festival/Christmas/index.html"+"?lang="+languageType);

        iniX5Web();
    }

    /**
     * 初始化webView
     */
    private void iniX5Web() {
        // The initial zoom percentage is picked from the display width in pixels: 720 gives 190,
        // 600 gives 160, 480 gives 140, 400 gives 120, and 300 or less gives 100 because each
        // bound is strict.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        if (width > 650) {
            webView.setInitialScale(190);
        } else if (width > 520) {
            webView.setInitialScale(160);
        } else if (width > 450) {
            webView.setInitialScale(140);
        } else if (width > 300) {
            webView.setInitialScale(120);
        } else {
            webView.setInitialScale(100);
        }
        AndroidBug5497Workaround.assistActivity(this);

        WebViewUtils.webSet(webView, null, null, pb_bar);
        // Exposes this activity's @JavascriptInterface methods, sureClickGoBack and shareKHDay, to
        // page script under the name jsfunction.
        webView.addJavascriptInterface(this, "jsfunction");

        if (NetWorkUtils.isNetConnected(this)) {
            webView.loadUrl(urlLink);
        } else {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showError(String msg, boolean isNetError) {

    }

    @Override
    protected void initListener() {
        simpleToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
               KouhiDayActivity.this.onBackPressed();
            }
        });
        simpleToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                KouhiDayActivity.this.onBackPressed();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initNet();
            }
        });
        // Share handler: it builds a new dialog and bean on each click. If the user has no token,
        // it routes to login and shows nothing.
        simpleToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if(!FormatUtil.isNull(share_url)){
                    mShareDialog = new ShareDialog();
                    ShareGoodsBean bean = new ShareGoodsBean();
                    bean.setShare_desc(share_desc);
                    mShareDialog.setShareType(0, KouhiDayActivity.this);
                    bean.setShare_image(share_image);
                    String token = GlobalUtils.getToken();
                    if(FormatUtil.isNull(token)){
                        ARouterUtil.goActivity("/login/login_activity");
                        return;
                    }
                    if(!FormatUtil.isNull(share_url)){
                        // Appends lang without breaking an existing query: "share/a?id=3" becomes
                        // "share/a?id=3&lang=X", while "share/a" becomes "share/a?lang=X".
                        if(share_url.contains("?")){
                            bean.setUrl(share_url+"&lang="+languageType);
                        }else {
                            bean.setUrl(share_url+"?lang="+languageType);
                        }
                    }
                    bean.setShare_title(share_title);
                    mShareDialog.setShareBean(bean);
                    mShareDialog.show(getSupportFragmentManager(), "1");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen outright instead of stepping back through the WebView's
        // page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from page script to close the screen.
     */
    @JavascriptInterface
    public void sureClickGoBack() {

        finish();

    }
    //分享
    @JavascriptInterface
    public void shareKHDay() {
        // Matches the toolbar share handler except for the setShareType call: nothing happens
        // without share_url, and a user without a token goes to login first.
        if(!FormatUtil.isNull(share_url)){
            ShareDialog mShareDialog = new ShareDialog();
            ShareGoodsBean bean = new ShareGoodsBean();
            bean.setShare_desc(share_desc);
            bean.setShare_image(share_image);
            String token = GlobalUtils.getToken();
            if(FormatUtil.isNull(token)){
                ARouterUtil.goActivity("/login/login_activity");
                return;
            }
            if(!FormatUtil.isNull(share_url)){
                if(share_url.contains("?")){
                    bean.setUrl(share_url+"&lang="+languageType);
                }else {
                    bean.setUrl(share_url+"?lang="+languageType);
                }
            }
            bean.setShare_title(share_title);
            mShareDialog.setShareBean(bean);
            mShareDialog.show(getSupportFragmentManager(), "1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kouhi_day;
    }


    /**
     * Retry path: when online it shows content and reloads urlLink; when offline it shows a
     * no-network message and keeps the retry view.
     */
    private void initNet() {
        if (NetWorkUtils.isNetConnected(this)) {
            stateView.showContent();
            webView.loadUrl(urlLink);
        }else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }
}
