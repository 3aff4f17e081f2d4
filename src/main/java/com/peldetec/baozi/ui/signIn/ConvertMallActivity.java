/*
 * Shows an exchange mall in which goods and then coupons share one RecyclerView. Data is requested
 * through SignPresenter and comes back through SignContract.View callbacks. Initial load,
 * pull-to-refresh and load-more all go through getData. The isLoadMore and pageIndex fields,
 * shared between the listeners and showPlatformExchangeInfo, decide whether a response replaces
 * both lists or appends coupons. Tapping exchange on a goods or coupon row opens a confirm dialog,
 * and a successful exchange is announced on EventBus. Apart from showError,
 * showPlatformExchangeInfo and showPlatformCusExchange, the SignContract.View callbacks are empty
 * here.
 */
package com.peldetec.baozi.ui.signIn;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.signIn.mvp.SignContract;
import com.peldetec.baozi.ui.signIn.mvp.SignPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;
import com.peldetec.libdata.dialog.signCenter.ExchangeCoinDialog;
import com.peldetec.libdata.event.ExchangeMallEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both adapters' click interfaces, so goods and coupon taps both end in exchangeMall.
 */
public class ConvertMallActivity extends BaseActivity<SignPresenter> implements SignContract.View, SignMallAdapte.OnExchangeClickLintener, SignMallGoodsAdapte.OnExchangeGoodsClickLintener {
    private RecyclerView rv_convert_mall;
    private DelegateAdapter delegateAdapter;
    private SignMallAdapte signCouponAdapte;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set before each request and read by showPlatformExchangeInfo and setDatas: false replaces
     * both lists, true appends coupons to couponList.
     */
    private boolean isLoadMore;
    /**
     * One-based page number sent as "page"; on load-more it is raised only once a page has
     * actually arrived.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<KhExchangeGoodsInfo.GoodsBean> goodsList;
    /**
     * Null until the first response; load-more pages are appended to this list.
     */
    private List<KhExchangeGoodsInfo.CouponBean> couponList;
    private SimpleToolBar toolBar;
    private StateView stateView;
    /**
     * True until the first response arrives; while true, the loading and retry states cover the
     * whole screen.
     */
    private boolean isFirst;
    private String languageType;
    private SignMallGoodsAdapte signMallGoodsAdapte;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convert_mall;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(ConvertMallActivity.this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        rv_convert_mall = findViewById(R.id.rv_convert_mall);
        // Must run before setDelegateAdapter, which adds to the delegateAdapter created there.
        initRecyclerView();
        setDelegateAdapter();
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(ConvertMallActivity.this)) {
            // The loading state is shown only on the first load, so later reloads keep the current
            // content visible.
            if (isFirst)
                stateView.showLoading();
            // A full load always restarts at page 1 in replace mode.
            pageIndex = 1;
            isLoadMore = false;
            getData();
        } else {
            // With no network nothing is requested; the retry state and a message are shown
            // instead.
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(ConvertMallActivity.this, 1);
        rv_convert_mall.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rv_convert_mall.setAdapter(delegateAdapter);
    }

    /**
     * Builds the query from the current pageIndex and pageSize; for example page 2 gives page=2,
     * limit=10. The result arrives later in showPlatformExchangeInfo or showError.
     */
    private void getData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        mPresenter.requestKhExchangeGoodsData(map);
    }

    private void setDelegateAdapter() {
        // Goods are added before coupons, so they render above them; both adapters start with
        // lists that are still null and are filled by showPlatformExchangeInfo.
        signMallGoodsAdapte = new SignMallGoodsAdapte(ConvertMallActivity.this, goodsList, languageType);
        delegateAdapter.addAdapter(signMallGoodsAdapte);
        signMallGoodsAdapte.setOnGoodsClickListener(this);

        signCouponAdapte = new SignMallAdapte(ConvertMallActivity.this, couponList, languageType);
        delegateAdapter.addAdapter(signCouponAdapte);
        signCouponAdapte.setOnExchangeClickListener(this);
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The query string is built from pageIndex+1, and pageIndex is then restored. The
                // callback advances it only when a page arrives: at page 1 this requests page 2,
                // pageIndex drops back to 1, and a successful response sets it to 2.
                pageIndex++;
                isLoadMore = true;
                getData();
                pageIndex--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always returns to page 1 in replace mode.
                isLoadMore = false;
                pageIndex = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String e, boolean isNet) {
        // Before any successful load the retry state replaces the screen; after that only the
        // message is shown.
        if (isFirst)
            stateView.showRetry(false);
        ReminderUtils.showMessage(e);
    }

    @Override
    public void showsignData(SignInfo signInfo) {

    }

    @Override
    public void showSignCouponList(SignCouponList signCouponList) {

    }

    @Override
    public void showAddShareNumInfo(Object data) {

    }

    @Override
    public void showCusSignInfo(SignCusInfo data) {

    }

    @Override
    public void showcustomerSign(SignDayInfo signInfo) {

    }

    @Override
    public void showSignexchangeCoupon(Object info) {

    }

    @Override
    public void showPlatformCurrencyInfo(KhSignDetailInfo signInfo) {

    }

    @Override
    public void showAddedReward(Object info) {

    }

    @Override
    public void showPlatformExchangeInfo(KhExchangeGoodsInfo data) {
        // Any response, even a null one, clears isFirst, so later errors only show a message.
        isFirst = false;
        stateView.showContent();
        if (data != null) {
            // A fresh response replaces both lists. The empty state is shown only when both are
            // empty.
            if (!isLoadMore) {
                // Goods are taken only from replace-mode responses; load-more pages contribute
                // coupons only.
                goodsList = data.getGoods();
                if (signMallGoodsAdapte != null)
                    signMallGoodsAdapte.setData(goodsList);

                couponList = data.getCoupon();
                // The empty state needs both lists empty; goods alone keep the content view.
                if (couponList != null && couponList.size() > 0) {
                    setDatas(couponList);
                    refreshLayout.finishRefresh();
                } else {
                    setDatas(couponList);
                    if (goodsList == null || goodsList.isEmpty())
                        stateView.showEmpty();
                }
            } else {
                // Advancing here makes pageIndex match the page that just arrived.
                pageIndex++;
                setDatas(data.getCoupon());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response shows the empty state in both replace and load-more mode.
            stateView.showEmpty();
        }
    }

    /**
     * Broadcasts ExchangeMallEvent so subscribers can react to the exchange; this screen does not
     * reload its own lists.
     */
    @Override
    public void showPlatformCusExchange(SignKhCoinInfo data) {
        //兑换成功
        EventBus.getDefault().post(new ExchangeMallEvent());
    }

    @Override
    public void showCustomerExchangeDetail(KhGoodsRecordInfo data) {

    }

    /**
     * The parameter shadows the field. In replace mode the list goes to the coupon adapter, which
     * is created if absent. In append mode a non-empty page is added to the field this.couponList
     * and the merged list is re-sent; an empty page only shows the "no more" message.
     */
    private void setDatas(List<KhExchangeGoodsInfo.CouponBean> couponList) {
        if (!isLoadMore) {
            if (signCouponAdapte == null) {
                signCouponAdapte = new SignMallAdapte(ConvertMallActivity.this, couponList, languageType);
                delegateAdapter.addAdapter(signCouponAdapte);
            } else {
                signCouponAdapte.setData(couponList);
            }
        } else {
            if (couponList != null && couponList.size() > 0) {
                if (this.couponList != null)
                    this.couponList.addAll(couponList);
                signCouponAdapte.setData(this.couponList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void onExchangeGoodsClick(String id, String type) {
        //兑换商品
        exchangeMall(id, type);
    }

    /**
     * Shared by goods and coupon taps. The exchange request is sent only after the user confirms.
     * id and type are sent as strings through concatenation, so a null becomes the text "null".
     * The outcome arrives in showPlatformCusExchange or showError.
     */
    private void exchangeMall(String id, String type) {
        new ExchangeCoinDialog(ConvertMallActivity.this).show(new ExchangeCoinDialog.onClick() {
            @Override
            public void onOk(ExchangeCoinDialog dialog) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("type", "" + type);
                map.put("object_id", "" + id);
                mPresenter.requestKhExchangeCusData(map);
                // The dialog is dismissed after the request is handed to the presenter; cancelling
                // only dismisses it.
                dialog.dismiss();
            }

            @Override
            public void onCancel(ExchangeCoinDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Coupon taps go through the same confirm-and-request path as goods.
     */
    @Override
    public void onExchangeCouponClick(String id, String type) {
        //兑换优惠券
        exchangeMall(id, type);
    }
}
