/*
 * Hosts a web page in a WebView and links it to native screens. initData reads the launching
 * intent's extras (link, title, share fields, flags). iniX5Web sizes and configures the view and
 * registers this object for page scripts under the name "jsfunction". initNet then loads the link,
 * adding the stored token when there is one, and asks the presenter for share data. Page scripts
 * call the @JavascriptInterface methods to open routed screens, show share dialogs, request
 * merchant settlement status or close the page. Presenter results return through
 * showMerchantsSettled, showShareInfo and showError, and an EventBus string message can finish the
 * activity.
 */
package com.peldetec.baozi.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.second_mall.AndroidBug5497Workaround;
import com.peldetec.baozi.ui.special.GoodsTopicActivity;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.WebViewUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.router.H5RouterUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebIndexActivity extends BaseActivity<WebPresenter> implements WebContract.View {
    private SimpleToolBar simpleToolBar;
    private WebView webView;
    private StateView stateView;
    private ProgressBar pb_bar;

    public static final int REQUEST_CODE_HOME = 100;
    /**
     * Page address from the intent extras; initNet loads it, with the token added when one is
     * stored.
     */
    private String urlLink;
    /**
     * 当前用户token
     */
    private String token;
    /**
     * Share text, images and link from the intent. The toolbar share button and shareMessage build
     * a ShareDialog from these only when share_url is set.
     */
    private String share_desc;
    private String share_image;
    private String share_big_image;
    private String share_title;
    private String share_url;
    private String share_logo;
    private ShareDialog mShareDialog;
    /**
     * Decides only whether the share icon is drawn; the right-button listener is attached either
     * way.
     */
    private boolean showShare;
    /**
     * Passed by shareActive to onShareActive; the value 1 adds the user's id and name to the
     * shared link.
     */
    private int shareType;
    /**
     * When true, both the toolbar back button and the back key go to the home route and finish,
     * instead of stepping back through web history.
     */
    private boolean isAdvertising;
    /**
     * When true, iniX5Web skips AndroidBug5497Workaround.
     */
    private boolean isMerch;
    /**
     * Read from GlobalUtils in initData; used only when shareType is 1, to tag the shared link.
     */
    private String userId;
    private String userName;
    /**
     * Set in initView and appended as the lang parameter to every shared link built in this class.
     */
    private String languageType;
    /**
     * Taken from the intent and forwarded to both settlement screens.
     */
    private String email;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void initView() {
        simpleToolBar = findViewById(R.id.tb_web);
        stateView = findViewById(R.id.stateView);
        pb_bar = findViewById(R.id.pb_bar);
        webView = findViewById(R.id.webView);
        hideBottomUIMenu();
        ImmersionBar.with(this).titleBar(simpleToolBar).statusBarDarkFont(true).init();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        languageType = GlobalUtils.getLanguageType();
        // Registration is needed for onEvent to receive messages; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_index;
    }

    /**
     * 隐藏底部虚拟键盘
     */
    protected void hideBottomUIMenu() {
        // API 12 to 18 hides only the navigation bar. API 19 and later also hides the status bar
        // and uses sticky immersive mode, so bars swiped into view hide again by themselves. API
        // 11 and lower are left unchanged.
        if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; //for new api versions.
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void iniX5Web() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The initial zoom rises with the display width in pixels. For example, 720 gives 190, 600
        // gives 160, 480 gives 140, 320 gives 120, and 300 or less gives 100, because each test is
        // a strict greater-than.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        if (screenWidth > 650) {
            webView.setInitialScale(190);
        } else if (screenWidth > 520) {
            webView.setInitialScale(160);
        } else if (screenWidth > 450) {
            webView.setInitialScale(140);
        } else if (screenWidth > 300) {
            webView.setInitialScale(120);
        } else {
            webView.setInitialScale(100);
        }
        if (!isMerch) {
            AndroidBug5497Workaround.assistActivity(this);
        }
        WebViewUtils.webSet(webView, null, null, pb_bar);
        // Exposes every @JavascriptInterface method of this activity to page scripts. Injected
        // objects appear only on pages loaded after this call, so initData runs this before
        // initNet.
        webView.addJavascriptInterface(this, "jsfunction");
    }

    private void initNet() {
        // Without a connection the retry view is shown; its click listener calls initNet again,
        // which repeats both the load and the share request.
        if (NetWorkUtils.isNetConnected(this)) {
            // The token is joined with '&', so a link 'a?x=1' with token 't' loads as
            // 'a?x=1&token=t'.
            if (!FormatUtil.isNull(token)) {
                webView.loadUrl(urlLink + "&token=" + token);
            } else {
                webView.loadUrl(urlLink);
            }
            // The share-info reply arrives in showShareInfo, and a failure arrives in showError.
            mPresenter.requestShareData(AppConstants.T);
        } else {
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initNet();
            }
        });
        simpleToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Same logic as onKeyDown. When the page has history it steps back; otherwise the
                // activity's normal back handling runs.
                if (isAdvertising) {
                    ARouterUtil.goActivity("/app/home_activity");
                    finish();
                } else {
                    if (!webView.canGoBack()) {
                        onBackPressed();
                    } else {
                        webView.goBack();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras none of the fields are read and the right button gets no listener;
        // iniX5Web and initNet still run below.
        if (extras != null && extras.size() > 0) {
            // User id and name come from global storage, not the intent, and are used for
            // shareType 1 links.
            userId = (String) GlobalUtils.get("userId");
            userName = GlobalUtils.get("userName", "");
            email = getIntent().getStringExtra("email");
            String title = getIntent().getStringExtra("title");
            urlLink = getIntent().getStringExtra("urlLink");
            share_desc = getIntent().getStringExtra("share_desc");
            share_image = getIntent().getStringExtra("share_image");
            share_title = getIntent().getStringExtra("share_title");
            share_url = getIntent().getStringExtra("share_url");
            share_logo = getIntent().getStringExtra("share_logo");
            share_big_image = getIntent().getStringExtra("share_big_image");
            showShare = getIntent().getBooleanExtra("showShare", false);
            isMerch = getIntent().getBooleanExtra("isMerch", false);
            shareType = getIntent().getIntExtra("shareType", 0);
            isAdvertising = getIntent().getBooleanExtra("isAdvertising", false);
            // Concatenating with an empty string turns a missing title into the text "null"
            // instead of passing null.
            simpleToolBar.setTitle("" + title);
            token = GlobalUtils.getToken();
            KLog.info("HomeRankingInfo", "urlLink :" + urlLink);
            if (showShare) {
                // The icon appears only when showShare is true, but the listener below is
                // installed regardless.
                simpleToolBar.setRightImg(getDrawable(R.drawable.icon_share_black));
            }
            simpleToolBar.setRightClickListener(new SimpleFuncListener() {
                @Override
                public void run() {
                    // A new dialog is built on each click from the current share fields.
                    if (!FormatUtil.isNull(share_url)) {
                        ShareDialog mShareDialog = new ShareDialog();
                        ShareGoodsBean mShareGoodsBean = new ShareGoodsBean();
                        mShareGoodsBean.setShare_desc(share_desc);
                        // Without a logo the code view is hidden. With a logo, the logo and big
                        // image go into the bean and the dialog gets share type 3 with this
                        // activity.
                        if (FormatUtil.isNull(share_logo)) {
                            mShareDialog.setShowCode(false);
                        } else {
                            mShareGoodsBean.setShare_logo(share_logo);
                            mShareGoodsBean.setShare_big_image(share_big_image);
                            mShareDialog.setShowCode(true);
                            mShareDialog.setShareType(3, WebIndexActivity.this);
                            mShareDialog.setShowCode(true);
                        }
                        mShareGoodsBean.setShare_image(share_image);
                        // lang is joined with '&' when the link already has a query, otherwise it
                        // starts one. For example, 'p?id=5' becomes 'p?id=5&lang=xx' and 'p'
                        // becomes 'p?lang=xx'.
                        if (share_url.contains("?")) {
                            mShareGoodsBean.setUrl(share_url + "&lang=" + languageType);
                        } else {
                            mShareGoodsBean.setUrl(share_url + "?lang=" + languageType);
                        }
                        mShareGoodsBean.setShare_title(share_title);
                        mShareDialog.setShareBean(mShareGoodsBean);
                        mShareDialog.show(getSupportFragmentManager(), "1");
                    }
                }
            });
        }
        // Configuration comes before loading so the first page already has the script interface
        // and zoom.
        iniX5Web();
        initNet();
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            // Releases the WebView's resources along with the activity.
            webView.destroy();
        }
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ---------------------------------------- webView交互事件-----------------------------
     **/
    //签到抽奖
    @JavascriptInterface
    public void signTask() {
        Bundle bundle = new Bundle();
        // Opens the sign-in page through the router, with the current token as its first query
        // parameter.
        bundle.putString("urlLink", "https://wap.shop.example/qd_app/qd_app.html" + "?token=" + token);
        ARouterUtil.goActivity("/base/signin_activity", bundle);
    }

    @JavascriptInterface
    public void shoppingCar() {
        Bundle b = new Bundle();
        b.putString("page", "3");
        // Posts a LoginEvent carrying AppConstants.GO_HOME_CAR on RxBus for its subscribers.
        RxBus.getDefault().post(new LoginEvent(AppConstants.GO_HOME_CAR));
    }

    /**
     * 场次活动分享界面
     */
    @JavascriptInterface
    public void shareActive(String url, String share_title, String share_desc, String share_img) {
        // The share mode comes from the intent's shareType, not from the page.
        onShareActive(shareType, url, share_title, share_desc, share_img);
    }


    //发现论坛广场 针对app
    @JavascriptInterface
    public void shareMessage() {
        // Builds the same dialog as the toolbar share button, except that share_big_image is not
        // set.
        if (!FormatUtil.isNull(share_url)) {
            ShareDialog mShareDialog = new ShareDialog();
            ShareGoodsBean mShareGoodsBean = new ShareGoodsBean();
            mShareGoodsBean.setShare_desc(share_desc);
            if (FormatUtil.isNull(share_logo)) {
                mShareDialog.setShowCode(false);
            } else {
                mShareGoodsBean.setShare_logo(share_logo);
                mShareDialog.setShowCode(true);
                mShareDialog.setShareType(3, WebIndexActivity.this);
                mShareDialog.setShowCode(true);
            }
            mShareGoodsBean.setShare_image(share_image);
            if (!FormatUtil.isNull(share_url)) {
                if (share_url.contains("?")) {
                    mShareGoodsBean.setUrl(share_url + "&lang=" + languageType);
                } else {
                    mShareGoodsBean.setUrl(share_url + "?lang=" + languageType);
                }
            }
            mShareGoodsBean.setShare_title(share_title);
            mShareDialog.setShareBean(mShareGoodsBean);
            mShareDialog.show(getSupportFragmentManager(), "1");
        }
    }

    //论坛详情
    @JavascriptInterface
    public void forumDetail(int postID) {
        Bundle bundle = new Bundle();
        // The numeric id is sent as a string extra, for example 42 becomes "42".
        bundle.putString("postId", "" + postID);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }

    //同意关联销售条款
    @JavascriptInterface
    public void agreeAgreement(String agreement) {
        // Sends fixed flags, is_select "0" and is_read "1", with AppConstants.T. The reply reaches
        // showMerchantsSettled, which routes by status.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("is_select", "0");
        map.put("is_read", "1");
        mPresenter.requestMerchantData(map);
    }

    //开团页面
    @JavascriptInterface
    public void ToGroupDetail() {
        ARouterUtil.goActivity("/team/mine_activity");
    }

    @JavascriptInterface
    public void allPush(int push_type, int push_id, String keyword, String title, String share_image,
                        String share_desc, String share_title, String share_url, String url) {
        // Type 2 opens the invite screen with the share fields. Every other type is handed to
        // H5RouterUtils.jumpType.
        if (push_type == 2) {
            // These locals hide the fields of the same name and are read fresh from GlobalUtils.
            String token = GlobalUtils.getToken();
            String languageType = GlobalUtils.getLanguageType();
            Bundle bundleInvited = new Bundle();
            bundleInvited.putString("share_title", share_title);
            bundleInvited.putString("toolbartitle", "" + title);
            bundleInvited.putString("share_desc", share_desc);
            // For example, 'p?id=1' becomes 'p?id=1&lang=xx&token=t', and 'p' becomes
            // 'p?lang=xx&token=t'.
            if (!FormatUtil.isNull(url) && url.contains("?")) {
                bundleInvited.putString("urlLink", url + "&lang=" + languageType + "&token=" + token);
            } else {
                bundleInvited.putString("urlLink", url + "?lang=" + languageType + "&token=" + token);
            }
            bundleInvited.putString("share_url", share_url);
            bundleInvited.putString("share_image", share_image);
            ARouterUtil.goActivity("/base/invited_activity", bundleInvited);
        } else {
            H5RouterUtils.jumpType(push_type, url, keyword, title);
        }
    }

    /**
     * 跳转个人商家结算
     */
    @JavascriptInterface
    public void personSettlement() {
        Bundle bundle = new Bundle();
        // Type 0 with the intent's email goes to the person route; shopSettlement sends type 1 to
        // a different route.
        bundle.putInt("type", 0);
        bundle.putString("email", email);
        ARouterUtil.goActivity("/app/merchants_person_activity", bundle);
    }

    /**
     * 跳转企业商家结算
     */
    @JavascriptInterface
    public void shopSettlement() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("email", email);
        ARouterUtil.goActivity("/app/merchants_home_activity", bundle);
    }

    //提示信息
    @JavascriptInterface
    public void alertMessage(String mes) {
        ReminderUtils.showMessage(mes);
    }

    @JavascriptInterface
    public void Gobackcenter() {
        finish();
    }

    /**
     * 产品详细
     *
     * @param page    页面名称
     * @param proid   产品ID或专题ID
     * @param salesid 专题名称
     */
    @JavascriptInterface
    public void goodsInfo(String page, String proid, String salesid) {
        // A topic page opens GoodsTopicActivity directly, with proid as the topic id, salesid as
        // the name and is_limit_goods set to true. Any page value other than the two handled here
        // does nothing.
        if (TextUtils.equals("/order/topic_detail", page)) {
            Intent intent = new Intent(WebIndexActivity.this, GoodsTopicActivity.class);
            intent.putExtra("special_name", salesid);
            intent.putExtra("special_topic_id", proid);
            intent.putExtra("is_limit_goods", true);
            startActivity(intent);
        } else if (TextUtils.equals("/goods/goods_detail", page)) {
            Bundle bundlef = new Bundle();
            bundlef.putString("from", "htm");
            // Logs a Firebase Analytics event with from set to "htm" before routing to the goods
            // detail with goods_id.
            mFirebaseAnalytics.logEvent("Detail_to_details_from", bundlef);
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", proid);
            ARouterUtil.goActivity("/goods/goods_detail", bundle);
        }
    }

    /**
     * ------------------------接收点击事件的监听tohome-----------------------------------
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, with the same branches as the toolbar back listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAdvertising) {
                ARouterUtil.goActivity("/app/home_activity");
                finish();
            } else {
                if (!webView.canGoBack()) {
                    onBackPressed();
                } else {
                    webView.goBack();
                }

            }
        }
        return false;
    }

    /**
     * 错误信息显示
     */
    @Override
    public void showError(String error, boolean showRetry) {
        // Failures from both presenter requests end here as a message.
        ReminderUtils.showMessage(error);
    }


    /**
     * 请求商家结算
     */
    @Override
    public void showMerchantsSettled(MerchantNewInfo info) {
        // A null result, which can come from a reply with no content, does nothing.
        if (null != info) {
            int status = info.getStatus();
            String reason = info.getReason();
            // This local hides the email field; the email returned by the server is the one
            // forwarded.
            String email = info.getEmail();
            // Status 3 opens the '/base/web_activity' route with isMerch true and isAdvertising
            // false, plus the seller title and the returned email. Every other status opens the
            // result screen with status, email and reason.
            if (status == 3) {
                Bundle mBundle = new Bundle();
                mBundle.putString("email", email);
                mBundle.putString("urlLink", "https://wap.shop.example/app/professional?lang=" + languageType);
                mBundle.putString("title", getResources().getString(R.string.personal_mine_seller));
                mBundle.putBoolean("isAdvertising", false);
                mBundle.putBoolean("isMerch", true);
                ARouterUtil.goActivity("/base/web_activity", mBundle);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putInt("status", status);
                mBundle.putString("email", email);
                mBundle.putString("reason", reason);
                ARouterUtil.goActivity("/app/merchants_finished_activity", mBundle);
            }
        }
    }


    public void onShareActive(int type, String url, String share_title, String share_desc, String share_image) {
        // Unlike the other share paths, this dialog is kept in the field.
        mShareDialog = new ShareDialog();
        ShareGoodsBean mShareGoodsBean = new ShareGoodsBean();
        mShareGoodsBean.setShare_desc(share_desc);
        mShareGoodsBean.setShare_image(share_image);
        if (type == 1) {
            // For type 1, '&' or '?' is picked by whether the url already has a query, and the
            // name is URI-encoded. For example, 'p?a=1' with id 7 and name 'a b' becomes
            // 'p?a=1&customer_id=7&name=a%20b'.
            mShareGoodsBean.setUrl(url + (url != null && url.contains("?") ? "&" : "?") + "customer_id=" + userId + "&name=" + Uri.encode(userName));
        } else {
            mShareGoodsBean.setUrl(url);
        }
        mShareGoodsBean.setShare_title(share_title);
        mShareDialog.setShareBean(mShareGoodsBean);
        mShareDialog.show(getSupportFragmentManager(), "1");
    }

    @Override
    public void showShareInfo(InitBean signCardInfo) {
    }


    @Override
    public void showSignCardInfo(Object object) {

    }

    @Subscribe
    public void onEvent(String message) {
        // Any other string posted on EventBus is ignored.
        if ("finish_merchant_settled".equals(message)) {
            finish();
        }
    }
}
