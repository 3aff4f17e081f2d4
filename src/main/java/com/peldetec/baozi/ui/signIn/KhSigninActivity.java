/*
 * Sign-in center screen: a vertical RecyclerView hosts a delegate adapter that stacks a header
 * section above a coupon grid section, both built in initView and filled later. initData, which
 * also runs on retry and on each ExchangeMallEvent, asks the presenter for the customer's sign
 * data. showCusSignInfo caches that response in fields and pushes it into both sections. Clicks
 * from the sections come back through the listener interfaces this class implements and become
 * presenter requests or routed screens. A sign-in result reloads the data and opens a reward
 * dialog, and the EventBus registration made in initView is released in onDestroy.
 */
package com.peldetec.baozi.ui.signIn;

import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.signIn.adapter.SignCouponAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignDesAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignReceiveAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignTopAdapte;
import com.peldetec.baozi.ui.signIn.mvp.SignContract;
import com.peldetec.baozi.ui.signIn.mvp.SignPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;
import com.peldetec.libdata.dialog.signCenter.ExchangeCoinDialog;
import com.peldetec.libdata.dialog.signCenter.SingCenterCouponDialog;
import com.peldetec.libdata.dialog.signCenter.SingCenterDialog;
import com.peldetec.libdata.event.ExchangeMallEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签到页
 */
public class KhSigninActivity extends BaseActivity<SignPresenter> implements SignReceiveAdapte.onSignClickLintener, SignTopAdapte.OnGiftSignClickListener, SignContract.View, SignCouponAdapte.OnExchangeClickLintener {
    private SimpleToolBar toolBar;
    private DelegateAdapter delegateAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Header section; showcustomerSign, showPlatformCusExchange and showCusSignInfo push new
     * values into it.
     */
    private SignTopAdapte sininTopAdapte;
    private RecyclerView rvSign;
    /**
     * Set in initView after setDelegateAdapter has run; used for the share and rule URLs and for
     * choosing the dialog language.
     */
    private String languageType;
    /**
     * True until the first showCusSignInfo call. While true, loading and error states cover the
     * whole screen; afterwards errors only show a toast.
     */
    private boolean isFirst;
    private ShareDialog mShareDialog;
    /**
     * Read once in initView and appended to the share URL as both customer_id and pid.
     */
    private String userId;
    private SignCouponAdapte signCouponAdapte;
    /**
     * Stays null until the first data load, and shareData does nothing while it is null.
     */
    private SignCusInfo.ShareBean shareInfo;
    private String userName;
    private StateView stateView;
    private SignCusInfo signCusInfo;
    private List<SignCusInfo.ProductBean> productList;
    private SignDesAdapte signDesAdapte;
    /**
     * These four fields merge values from the three responses that carry them. Each header refresh
     * passes all four, so a response that updates only some of them keeps the rest from earlier
     * loads.
     */
    private String platform_currency;
    private double expired_platform_currency;
    private int continuous_sign_day;
    private String expired_platform_currency_time;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kh_signin;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        rvSign = findViewById(R.id.rv_sign);
        // initRecyclerView must run first because it creates delegateAdapter, which
        // setDelegateAdapter adds the sections to.
        initRecyclerView();
        setDelegateAdapter();
        // Makes the first initData call show the loading state.
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        userId = GlobalUtils.get("userId", "");
        userName = GlobalUtils.get("userName", "");
        // Needed for exchangeMallEvent to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // When online, requests the customer sign data, and showCusSignInfo or showError receives
        // the answer. When offline, the retry state is shown whether or not content was loaded
        // before.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            mPresenter.requestSignCusData(map);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        // Each section added to the DelegateAdapter supplies its own LayoutHelper, and the
        // VirtualLayoutManager lays the sections out one after another in the order they were
        // added.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvSign.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvSign.setAdapter(delegateAdapter);
    }

    private void setDelegateAdapter() {
        // Reads the language into a local because initView calls this method before it sets the
        // languageType field.
        String languageType = GlobalUtils.getLanguageType();
        // At this point the currency fields, the day count and signCusInfo still hold their
        // defaults (null or 0). Real values arrive later through setData in showCusSignInfo.
        sininTopAdapte = new SignTopAdapte(this, languageType, platform_currency, expired_platform_currency, continuous_sign_day, expired_platform_currency_time, signCusInfo);
        // The header is added before the coupon grid, so it sits at the top of the list.
        delegateAdapter.addAdapter(sininTopAdapte);
        sininTopAdapte.setOnGiftSignClickListener(this);
        signCouponAdapte = new SignCouponAdapte(this, productList, languageType);
        delegateAdapter.addAdapter(signCouponAdapte);
        signCouponAdapte.setOnExchangeClickListener(this);
    }


    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                shareData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posts the reload onto the layout's view queue. finishRefresh runs right after
                // the request is issued, so the pull indicator closes without waiting for the
                // response.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        ArrayMap<String, String> map = new ArrayMap<>();
                        // This reload sends the literal "2" as t, where every other request here
                        // sends AppConstants.T.
                        map.put("t", "2");
                        mPresenter.requestSignCusData(map);
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Because isFirst stays true until data arrives, a retry before the first success
                // shows the loading state again.
                initData();
            }
        });
    }

    /**
     * Copies the share texts and images from the last loaded shareInfo into a ShareGoodsBean. The
     * URL is added only when FormatUtil.isNull says it is present.
     */
    private void shareData() {
        if (shareInfo == null) {
            return;
        }
        String share_desc = shareInfo.getShare_desc(); //描述
        String share_image = shareInfo.getShare_image();  //图片链接
        String share_title = shareInfo.getShare_title();//title
        String share_url = shareInfo.getShare_url();  //分享地址
        String share_logo = shareInfo.getShare_logo();//logo
        String share_big_image = shareInfo.getShare_big_image();
        ShareGoodsBean bean = new ShareGoodsBean();
        bean.setShare_desc(share_desc);
        bean.setShare_title(share_title);
        bean.setShare_image(share_image);
        bean.setShare_big_image(share_big_image);
        bean.setShare_logo(share_logo);
        // Appends the user to the link, using & when the link already has a query and ? otherwise.
        // Only the name is URI-encoded. Example: link "p?x=1", userId "7", userName "A B",
        // language "en" gives "p?x=1&customer_id=7&name=A%20B&lang=en&pid=7".
        if (!FormatUtil.isNull(share_url)) {
            String newUrl;
            if (share_url.contains("?")) {
                newUrl = share_url + "&customer_id=" + userId + "&" + "name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId;
            } else {
                newUrl = share_url + "?customer_id=" + userId + "&" + "name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId;
            }
            bean.setUrl(newUrl);
        }
        ShareUtil.share(this, 5, bean);
    }


    /**
     * Before the first success the retry view replaces the screen; after that, content already
     * shown stays and only the message appears.
     */
    @Override
    public void showError(String message, boolean isNetworkError) {
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(message);
    }

    @Override
    public void OnSignInClick(int signStatus, int total_sign, boolean isSign) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        mPresenter.requestCusSingData(map);
    }

    @Override
    public void onReceviedClick(int status) {

    }

    @Override
    public void OnHistoryClick() {
        ARouterUtil.goActivity("/app/kh_signdetail_activity");

    }

    @Override
    public void OnSignRecordClick() {
        ARouterUtil.goActivity("/base/kg_record_activity");
    }

    @Override
    public void OnSignRuleClick() {
        // Reads the user id from GlobalUtils again rather than the field. The rule page gets lang
        // and pid in its query and opens in the web screen with sharing turned off.
        String pid = GlobalUtils.get("userId", "");
        Bundle bd = new Bundle();
        bd.putString("urlLink", "https://wap.shop.example/rule/SignRule.html" + "?lang=" + languageType + "&pid=" + pid);
        bd.putString("title", getResources().getString(R.string.sign_center_rule));
        bd.putBoolean("isAdvertising", false);
        bd.putBoolean("showShare", false);
        ARouterUtil.goActivity("/base/web_activity", bd);
    }

    @Override
    public void OnRedemptionCentereClick() {
        ARouterUtil.goActivity("/base/kg_mall_activity");
    }

    @Override
    public void showsignData(SignInfo signDay) {

    }

    //签到
    @Override
    public void showcustomerSign(SignDayInfo signDayInfo) {
        // Reloads the customer sign data first, so the header and grid update from the server
        // whatever the user does with the dialog.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        mPresenter.requestSignCusData(map);
        if (signDayInfo != null) {
            String reward = signDayInfo.getReward();//赠送商币
            String sign_id = signDayInfo.getSign_id();
            int continuous_sign_day = signDayInfo.getContinuous_sign_day();//连续签到天数
            String additional_reward = signDayInfo.getAdditional_reward();//附加奖励
            int additional_reward_type = signDayInfo.getAdditional_reward_type();//附加奖励类型  3=积分  2 优惠券 1 商币
            String expired_platform_currency_time = signDayInfo.getExpired_platform_currency_time();//商币过期时间
            String platform_currency = signDayInfo.getPlatform_currency();
            // Only the day count and balance are stored in fields. The expiry time from this
            // response goes to the header but not into expired_platform_currency_time, so the next
            // refresh uses the stored value.
            this.continuous_sign_day = continuous_sign_day;
            this.platform_currency = platform_currency;
            if (sininTopAdapte != null) {
                sininTopAdapte.refreshData(platform_currency, expired_platform_currency, continuous_sign_day, expired_platform_currency_time);
            }
            // On day seven of a streak, a coupon-style dialog describes the extra reward. The
            // Chinese text is chosen when languageType is non-empty and contains "zh"; otherwise
            // the English text is used. Any reward type other than 1, 2 or 3 leaves the content
            // unset.
            if (continuous_sign_day == 7) {
                SingCenterCouponDialog centerDialog = new SingCenterCouponDialog(this);
                if (additional_reward_type == 1) {
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        centerDialog.setContent("获得" + additional_reward + "资产");
                    } else {
                        centerDialog.setContent("You get " + additional_reward + "dollor");
                    }
                } else if (additional_reward_type == 2) {
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        centerDialog.setContent("获得优惠券");
                    } else {
                        centerDialog.setContent("You get a Coupon Inside");
                    }
                } else if (additional_reward_type == 3) {
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        centerDialog.setContent("获得" + additional_reward + "乐享币");
                    } else {
                        centerDialog.setContent("You get " + additional_reward + "points");
                    }
                }
                // Confirming opens the share sheet, then reports the share together with this
                // sign-in's sign_id, which is captured from the response.
                centerDialog.show(new SingCenterCouponDialog.onClick() {
                    @Override
                    public void onOk(SingCenterCouponDialog singCenterCouponDialog) {
                        shareData();
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("sign_id", sign_id);
                        mPresenter.requestSharePlatformCData(map);
                        singCenterCouponDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SingCenterCouponDialog singCenterCouponDialog) {
                        singCenterCouponDialog.dismiss();
                    }
                });
            } else {
                // Any other day shows the plain reward dialog; string concatenation turns a null
                // reward into the text "null".
                SingCenterDialog centerDialog = new SingCenterDialog(this, languageType);
                centerDialog.setContent("" + reward);
                centerDialog.show(new SingCenterDialog.onClick() {
                    @Override
                    public void onOk(SingCenterDialog singCenterDialog) {
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("sign_id", sign_id);
                        // Same share report as the seven-day branch, but here the request is sent
                        // before the share sheet opens.
                        mPresenter.requestSharePlatformCData(map);
                        shareData();
                        singCenterDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SingCenterDialog singCenterDialog) {
                        singCenterDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void showAddShareNumInfo(Object object) {

    }

    @Override
    public void showPlatformCurrencyInfo(KhSignDetailInfo signMallInfo) {

    }

    @Override
    public void showPlatformCusExchange(SignKhCoinInfo signKhCoinInfo) {
        // An exchange result updates the balance and expiring amount, while the day count and
        // expiry time come from the fields. The success toast is shown even when the result is
        // null.
        if (signKhCoinInfo != null) {
            double expired_platform_currency = signKhCoinInfo.getExpired_platform_currency();
            String platform_currency = signKhCoinInfo.getPlatform_currency();
            this.expired_platform_currency = expired_platform_currency;
            this.platform_currency = platform_currency;
            if (sininTopAdapte != null) {
                sininTopAdapte.refreshData(platform_currency, expired_platform_currency, continuous_sign_day, expired_platform_currency_time);
            }
        }
        ReminderUtils.showMessage(getResources().getString(R.string.sign_kh_point_successful));
    }

    @Override
    public void showPlatformExchangeInfo(KhExchangeGoodsInfo mallInfo) {

    }

    @Override
    public void showCustomerExchangeDetail(KhGoodsRecordInfo khGoodsRecordInfo) {

    }

    @Override
    public void showCusSignInfo(SignCusInfo signCusInfo) {
        // Shows content and clears isFirst even for a null response. In that case the cached
        // fields and both sections keep their previous data.
        stateView.showContent();
        isFirst = false;
        if (signCusInfo != null) {
            this.signCusInfo = signCusInfo;
            // Caches the share data for shareData and the products for the grid before handing
            // them to the sections.
            shareInfo = signCusInfo.getShare();
            productList = signCusInfo.getProduct();
            int continuous_sign_day = signCusInfo.getContinuous_sign_day();
            String platform_currency = signCusInfo.getPlatform_currency();
            double expired_platform_currency = signCusInfo.getExpired_platform_currency();
            String expired_platform_currency_time = signCusInfo.getExpired_platform_currency_time();
            this.continuous_sign_day = continuous_sign_day;
            this.platform_currency = platform_currency;
            this.expired_platform_currency = expired_platform_currency;
            this.expired_platform_currency_time = expired_platform_currency_time;
            if (signCouponAdapte != null) {
                signCouponAdapte.setData(productList);
            }
            if (sininTopAdapte != null) {
                sininTopAdapte.setData(signCusInfo, platform_currency, expired_platform_currency, continuous_sign_day, expired_platform_currency_time);
            }
        }
    }

    @Override
    public void showSignexchangeCoupon(Object object) {

    }

    @Override
    public void showSignCouponList(SignCouponList couponList) {

    }

    @Override
    public void showAddedReward(Object object) {

    }

    @Override
    public void onExchangeClick(String object_id, String type) {
        // Asks for confirmation first; only onOk sends the exchange request, with the grid's type
        // and object_id. Concatenation turns a null id or type into "null".
        if (NetWorkUtils.isNetConnected(this)) {
            new ExchangeCoinDialog(this).show(new ExchangeCoinDialog.onClick() {
                @Override
                public void onOk(ExchangeCoinDialog exchangeDialog) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("type", "" + type);
                    map.put("object_id", "" + object_id);
                    mPresenter.requestKhExchangeCusData(map);
                    exchangeDialog.dismiss();
                }

                @Override
                public void onCancel(ExchangeCoinDialog exchangeDialog) {
                    exchangeDialog.dismiss();
                }
            });
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }


    //商城兑换
    @Subscribe
    public void exchangeMallEvent(ExchangeMallEvent mallEvent) {
        // A mall exchange made elsewhere reloads this screen; once content has loaded, isFirst is
        // false and no loading overlay appears.
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer delivers exchangeMallEvent to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
