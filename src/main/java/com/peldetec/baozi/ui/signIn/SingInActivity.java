/*
 * Drives the sign-in screen. It builds a vertical virtual-layout list, asks the presenter for sign
 * data, and on each result refreshes the reward header and requests the first page of coupons.
 * Presenter results come back through the SignContract.View methods. The adapters' click
 * interfaces turn taps into reward or exchange requests. The flags isFirst, isSign and isLoadMore,
 * together with pageIndex, are shared between the request methods and the callbacks: they decide
 * whether a result swaps the state view, skips the coupon reload or appends a page.
 */
package com.peldetec.baozi.ui.signIn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.signIn.adapter.SignCouponAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignDesAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignReceiveAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignTopAdapte;
import com.peldetec.baozi.ui.signIn.mvp.SignContract;
import com.peldetec.baozi.ui.signIn.mvp.SignPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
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

import java.util.List;
import java.util.Map;

/**
 * description: 签到页面
 */
public class SingInActivity extends BaseActivity<SignPresenter> implements SignReceiveAdapte.onSignClickLintener, SignTopAdapte.OnGiftSignClickListener, SignContract.View, SignCouponAdapte.OnExchangeClickLintener {

    private Toolbar toolBar;
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private SignReceiveAdapte signReceiveAdapte;
    private SignDesAdapte signDesAdapte;
    private SignCouponAdapte signCouponAdapte;
    private RecyclerView rvSign;
    private SignInfo mSignInfo;
    private SignTopAdapte sininTopAdapte;
    /**
     * True until the first sign-data response arrives. While true, initData shows the loading view
     * and showError switches to the retry view.
     */
    private boolean isFirst;
    /**
     * Set by showcustomerSign just before it reloads sign data. The next showsignData then clears
     * it and skips the header update and the coupon request.
     */
    private boolean isSign;
    private String topImg, bottomImg, rightImg, leftImg, coupon_pic;
    /**
     * Receive status from the sign data, passed along with the top and bottom images to the
     * receive adapter.
     */
    private int is_receive;
    /**
     * Current coupon page, starting at 1. It is incremented before a load-more request and rolled
     * back by showError if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String languageType;//语言
    private ImageView iv_back, iv_question, iv_share_code;
    private SignInfo.ShareBean shareInfo;
    /**
     * True while a load-more coupon request is pending. showSignCouponList and setDatas use it to
     * append instead of replace, and showError uses it to undo the page increment.
     */
    private boolean isLoadMore;
    /**
     * Coupons gathered across pages: replaced by a fresh first page and extended by setDatas on
     * load-more.
     */
    private List<SignCouponList.CouponsBean> couponsList;
    private String userId;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        iv_back = findViewById(R.id.iv_back);
        iv_question = findViewById(R.id.iv_question);
        iv_share_code = findViewById(R.id.iv_share_code);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        rvSign = findViewById(R.id.rv_sign);
        // The list and its DelegateAdapter must exist before setDelegateAdapter adds the receive
        // adapter to them.
        initRecyclerView();
        setDelegateAdapter();
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        userId = GlobalUtils.get("userId", "");
    }

    @Override
    protected void initData() {
        // Without a network the request is never sent and the retry view is shown. isFirst stays
        // unchanged, so a later successful call still shows loading.
        if (!NetWorkUtils.isNetConnected(this)) {
            stateView.showRetry(false);
            ReminderUtils.showMessage(this.getResources().getString(R.string.no_net));
            return;
        }
        // The loading view appears only on the first load; refreshes and post-sign reloads keep
        // the current content visible.
        if (isFirst) {
            stateView.showLoading();
        }
        Map<String, String> map = new ArrayMap<>();
        // Every request in this activity carries t=2 alongside its own parameters.
        map.put("t", "2");
        mPresenter.requestSingData(map);
    }

    @Override
    protected void initListener() {
        iv_share_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Share data comes from the last sign response, so before one arrives the tap does
                // nothing.
                if (shareInfo == null)
                    return;
                String share_desc = shareInfo.getShare_desc();
                String share_image = shareInfo.getShare_image();
                String share_title = shareInfo.getShare_title();
                String share_url = shareInfo.getShare_url();
                String share_logo = shareInfo.getShare_logo();
                String share_big_image = shareInfo.getShare_big_image();
                ShareDialog shareDialog = new ShareDialog();
                ShareGoodsBean shareBean = new ShareGoodsBean();
                shareDialog.setShareType(5, SingInActivity.this);
                shareBean.setShare_desc(share_desc);
                shareBean.setShare_title(share_title);
                shareDialog.setShowCode(true);
                shareBean.setShare_image(share_image);
                shareBean.setShare_big_image(share_big_image);
                shareBean.setShare_logo(share_logo);
                // Adds language and user id as query parameters, choosing the separator by whether
                // the URL already has a query. A URL without '?' gets '?lang=<lang>&pid=<userId>';
                // one that has it gets '&lang=<lang>&pid=<userId>'. When FormatUtil.isNull reports
                // the URL as null, the bean gets no URL.
                if (!FormatUtil.isNull(share_url)) {
                    if (share_url.contains("?")) {
                        shareBean.setUrl(share_url + "&lang=" + languageType + "&pid=" + userId);
                    } else {
                        shareBean.setUrl(share_url + "?lang=" + languageType + "&pid=" + userId);
                    }
                }
                shareDialog.setShareBean(shareBean);
                shareDialog.show(getSupportFragmentManager(), "1");
            }
        });
        iv_question.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //规则
                Bundle bundle = new Bundle();
                // Opens the rules page in the routed web activity, with the current language in
                // the query string.
                bundle.putString("urlLink", "https://wap.signshop.example/rule/SignRule.html?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.sign_center_rule));
                bundle.putBoolean("isAdvertising", false);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });
        iv_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. If the request fails, showError decrements
                // it: page 2 failing returns pageIndex to 1, so the next pull asks for page 2
                // again.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                mPresenter.requestSignCouponData(map);
                // The load-more indicator closes right away, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The work is posted to the layout's view so it runs later on the main thread. It
                // resets paging, reloads sign data and requests coupon page 1.
                SingInActivity.this.refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing isLoadMore makes the coupon result replace couponsList instead
                        // of appending to it.
                        isLoadMore = false;
                        pageIndex = 1;
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", "2");
                        mPresenter.requestSingData(map);
                        Map<String, String> map1 = new ArrayMap<>();
                        map1.put("t", "2");
                        map1.put("page", pageIndex + "");
                        map1.put("limit", pageSize + "");
                        mPresenter.requestSignCouponData(map1);
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }


    private void setDelegateAdapter() {
        ScreenUtils.getScreenWidth();
        // The adapter is created before any sign data arrives, so the images and receive status
        // are still unset here. showsignData later pushes the real values through setData.
        signReceiveAdapte = new SignReceiveAdapte(this, topImg, bottomImg, is_receive);
        delegateAdapter.addAdapter(signReceiveAdapte);
        signReceiveAdapte.setOnSignClickListener(this);
    }

    private void initRecyclerView() {
        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        //设置布局管理器
        rvSign.setLayoutManager(layoutManager);
        //创建委托Adapter对象
        delegateAdapter = new DelegateAdapter(layoutManager);
        //设置Adapter
        rvSign.setAdapter(delegateAdapter);
    }

    @Override
    public void showError(String errorMsg, boolean isShow) {
        // Only a failure on the first load swaps to the retry view; later failures keep the
        // content and just show the message.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // Undoes the page increment of the failed load-more, so paging stays on the last page that
        // loaded.
        if (isLoadMore) {
            isLoadMore = false;
            pageIndex--;
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void onReceviedClick(int type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("type", type + "");
        // Sends the reward type tapped in the receive header as a reward request.
        mPresenter.requestSignRewardData(map);
    }

    @Override
    public void showcustomerSign(SignDayInfo signDayInfo) {
        // Marks the reload as post-sign so showsignData does not request coupons again, then
        // fetches fresh sign data.
        isSign = true;
        initData();
    }

    @Override
    public void showsignData(SignInfo signInfo) {
        stateView.showContent();
        // isFirst is cleared even for a null result, so later failures no longer show the retry
        // view.
        isFirst = false;
        if (signInfo != null) {
            mSignInfo = signInfo;
            shareInfo = mSignInfo.getShare();
            // A non-null sign result must include the calendar reward block, since its getters are
            // called on it directly.
            final SignInfo.CalendarRewardBean calendarRewardBean = signInfo.getCalendar_reward();
            bottomImg = calendarRewardBean.getBottom();
            leftImg = calendarRewardBean.getLeft();
            topImg = calendarRewardBean.getTop();
            is_receive = mSignInfo.getIs_receive();
            rightImg = calendarRewardBean.getRight();
            coupon_pic = mSignInfo.getCoupon_pic();
            // After a sign action only the stored fields are refreshed. The flag is reset so the
            // next load behaves normally.
            if (isSign) {
                isSign = false;
            } else {
                // On a normal load the header gets the new images and receive status, and coupon
                // page 1 is requested.
                if (signReceiveAdapte != null) {
                    signReceiveAdapte.setData(topImg, bottomImg, is_receive);
                }
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("page", "1");
                map.put("limit", pageSize + "");
                mPresenter.requestSignCouponData(map);
            }
        }
    }

    @Override
    public void showSignCouponList(SignCouponList signCouponList) {
        if (signCouponList != null) {
            // A fresh page replaces the stored list. A load-more page goes through setDatas, after
            // which isLoadMore is cleared. A null result leaves the lists and the indicators
            // untouched.
            if (!isLoadMore) {
                couponsList = signCouponList.getCoupons();
                setDatas(couponsList);
                refreshLayout.finishRefresh();
            } else {
                setDatas(signCouponList.getCoupons());
                refreshLayout.finishLoadMore();
                isLoadMore = false;
            }
        }
    }

    private void setDatas(List<SignCouponList.CouponsBean> couponBeans) {
        // Acts only for load-more pages: a non-empty page is appended to couponsList, and an empty
        // or null one shows the no-more message. For a fresh page nothing happens here, since the
        // caller has already replaced couponsList.
        if (isLoadMore) {
            if (couponBeans != null && couponBeans.size() > 0) {
                if (couponsList != null)
                    couponsList.addAll(couponBeans);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }


    @Override
    public void showSignexchangeCoupon(Object o) {
        // Shows the text of the server's exchange response as it is.
        ReminderUtils.showMessage("" + o.toString());
    }

    @Override
    public void showAddedReward(Object o) {
        // Shows a fixed success message; the payload is not read.
        ReminderUtils.showMessage(this.getResources().getString(R.string.shop_car_coupon_suc));
    }

    @Override
    public void onExchangeClick(String id, String type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        // The coupon id is sent as the exchange request, and its result arrives in
        // showSignexchangeCoupon.
        map.put("coupon_id", id + "");
        mPresenter.requestSignExchangeData(map);
    }

    @Override
    public void OnSignInClick(int day, int rightPrizeDays, boolean todayHas) {

    }

    @Override
    public void OnSignRecordClick() {

    }

    @Override
    public void OnHistoryClick() {

    }

    @Override
    public void OnSignRuleClick() {

    }

    @Override
    public void OnRedemptionCentereClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sing_in;
    }


    @Override
    public void showAddShareNumInfo(Object lnfo) {

    }

    @Override
    public void showCustomerExchangeDetail(KhGoodsRecordInfo info) {

    }

    @Override
    public void showPlatformCurrencyInfo(KhSignDetailInfo info) {

    }

    @Override
    public void showPlatformCusExchange(SignKhCoinInfo info) {

    }

    @Override
    public void showPlatformExchangeInfo(KhExchangeGoodsInfo info) {

    }

    @Override
    public void showCusSignInfo(SignCusInfo info) {

    }
}
