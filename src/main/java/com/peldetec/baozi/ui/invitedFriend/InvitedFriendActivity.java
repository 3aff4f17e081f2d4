package com.peldetec.baozi.ui.invitedFriend;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.second_mall.AndroidBug5497Workaround;
import com.peldetec.baozi.ui.web.WebContract;
import com.peldetec.baozi.ui.web.WebPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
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

/**
 * 邀请好友
 */
public class InvitedFriendActivity extends BaseActivity<WebPresenter> implements WebContract.View {

    private SimpleToolBar simpleToolBar;
    private StateView stateView;
    private WebView webView;
    private ProgressBar pb_bar;
    private String languageType;
    private ShareDialog mShareDialog;
    private String linkUrl;
    private String userId;
    private String userName;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private String shareImage;
    private LinearLayout mLinearLayout;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited_friend;
    }

    @Override
    protected void initView() {
        simpleToolBar = findViewById(R.id.tb_web);
        stateView = findViewById(R.id.stateView);
        mLinearLayout = findViewById(R.id.ll_content);
        webView = findViewById(R.id.webView);
        pb_bar = findViewById(R.id.pb_bar);
        ImmersionBar.with(this).titleBar(simpleToolBar).statusBarDarkFont(true).init();
        AndroidBug5497Workaround.assistActivity(this);
        languageType = GlobalUtils.getLanguageType();
        userId = GlobalUtils.get("userId", "");
        userName = GlobalUtils.get("userName", "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            linkUrl = bundle.getString("urlLink");
            String toolbartitle = bundle.getString("toolbartitle");
            if (FormatUtil.isNull(toolbartitle)) {
                simpleToolBar.setTitle(getResources().getString(R.string.home_invited_p));
            } else {
                simpleToolBar.setTitle(toolbartitle);
            }
            shareTitle=bundle.getString("share_title");
            shareUrl=bundle.getString("share_url");
            shareDesc=bundle.getString("share_desc");
            shareImage=bundle.getString("share_image");
        }
        // 自适应手机分辨率 放大缩小
        iniX5Web();
        initNet();
    }

    private void iniX5Web() {
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        if(width > 650)    {
            webView.setInitialScale(190);
        }else if(width > 520){
            webView.setInitialScale(160);
        }else if(width > 450){
            webView.setInitialScale(140);
        }else if(width > 300){
            webView.setInitialScale(120);
        }else{
            webView.setInitialScale(100);
        }
        AndroidBug5497Workaround.assistActivity(this);
        WebViewUtils.webSet(webView,null,null,pb_bar);
        webView.addJavascriptInterface(this, "jsfunction");
    }

    private void initNet() {
        if (NetWorkUtils.isNetConnected(this)){
            stateView.showContent();
            webView.loadUrl(linkUrl);
        }else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }


    @Override
    public void showShareInfo(InitBean initBean) {

    }

    @Override
    public void showSignCardInfo(Object initBean) {
    }

    @JavascriptInterface
    public void shareMessage() {
        if(FormatUtil.isNull(shareUrl)){
            return;
        }
        ShareDialog mShareDialog = new ShareDialog();
        mShareDialog.setShareType(0,this);
        ShareGoodsBean shareBean = new ShareGoodsBean();
        shareBean.setShare_desc(shareDesc);
        shareBean.setShare_image(shareImage);
        if (!FormatUtil.isNull(shareUrl)) {
            if(shareUrl.contains("?")){
                shareBean.setUrl(shareUrl+"&lang="+languageType+"&pid="+userId);
            }else{
                shareBean.setUrl(shareUrl+"?lang="+languageType+"&pid="+userId);
            }
        }
        shareBean.setShare_title(shareTitle);
        mShareDialog.setShareBean(shareBean);
        mShareDialog.show(getSupportFragmentManager(), "1");
    }

    @Override
    protected void initListener() {
        simpleToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if (!webView.canGoBack()) {
                    onBackPressed();
                } else {
                    webView.goBack();
                }
            }
        });
        simpleToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if(FormatUtil.isNull(shareUrl)){
                    return;
                }
                ShareDialog shareDialog=new ShareDialog();
                shareDialog.setShareType(0,InvitedFriendActivity.this);
                ShareGoodsBean shareBean=new ShareGoodsBean();
                shareBean.setShare_desc(shareDesc);
                shareBean.setShare_image(shareImage);
                shareBean.setUrl(shareUrl + (shareUrl.contains("?") ? "&" : "?") + "customer_id=" +userId+"&name="+Uri.encode(userName) +"&lang=" + languageType);
                shareBean.setShare_title(shareTitle);
                shareDialog.setShareBean(shareBean);
                shareDialog.show(getSupportFragmentManager(),"1");
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initNet();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void showError(String message, boolean isTryagain) {

    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo merchantNewInfo) {

    }

    @JavascriptInterface
    public void share(String pos) {
        if(FormatUtil.isNull(shareUrl)){
            return;
        }
        mShareDialog = new ShareDialog();
        ShareGoodsBean shareBean = new ShareGoodsBean();
        shareBean.setShare_desc(shareDesc);
        mShareDialog.setShareType(0,this);
        shareBean.setShare_image(shareImage);
        shareBean.setUrl(shareUrl + (shareUrl.contains("?") ? "&" : "?") + "customer_id=" +userId+"&name="+Uri.encode(userName) +"&lang=" + languageType);
        shareBean.setShare_title(shareTitle);
        mShareDialog.setShareBean(shareBean);
        mShareDialog.show(getSupportFragmentManager(), "1");
    }

    @JavascriptInterface
    public void allPush(int action_id,int need_login,String contentId,String pid,
                        String action_img,String content,String name,String share_url,String link) {
        KLog.info("HomeRankingInfo", "action_id :" + action_id);
        KLog.info("HomeRankingInfo", "need_login :" + need_login);
        KLog.info("HomeRankingInfo", "contentId :" + contentId);
        if (action_id == 2){
            String  token = GlobalUtils.getToken();
            String languageType = GlobalUtils.getLanguageType();
            Bundle bundle=new Bundle();
            bundle.putString("share_title",name);
            bundle.putString("share_desc",content);
            boolean sameHost = isSameHost(link);
            if(!FormatUtil.isNull(link) && link.contains("?")){
                link=link + "&lang="+languageType;
            }else{
                link=link + "?lang="+languageType;
            }
            if (sameHost) {
                link = link + "&token="+token;
            }
            bundle.putString("urlLink",link);
            bundle.putString("share_url",share_url);
            bundle.putString("share_image",action_img);
            ARouterUtil.goActivity("/base/invited_activity", bundle);
        }else {
            H5RouterUtils.jumpType(action_id,link,contentId,pid);
        }
    }

    private boolean isSameHost(String url) {
        if (FormatUtil.isNull(url) || FormatUtil.isNull(linkUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(linkUrl);
        String host = target.getHost();
        return host != null && host.equalsIgnoreCase(base.getHost())
                && TextUtils.equals(target.getScheme(), base.getScheme());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

}
