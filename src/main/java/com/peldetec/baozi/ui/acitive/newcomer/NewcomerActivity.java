/*
 * Shows a newcomer promotion page as one vertical list built from five section adapters stacked in
 * a DelegateAdapter on a VirtualLayoutManager. initView builds the list and hands each adapter the
 * current field values, which are still null or empty at that point. initData asks the presenter
 * for the page data. showNewComer stores the response, pushes it into the adapters and then asks
 * for the goods of the first category. Taps on a category, coupon, cart, goods item, activity or
 * the share button either send further presenter requests or navigate through ARouter, and most of
 * them need a logged-in user.
 */
package com.peldetec.baozi.ui.acitive.newcomer;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.IndexNewComerAdapte;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.IndexNewTitleAdapte;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.IndexNewsActiveAdapte;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.IndexNewsGoodsAdapte;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.IndexNewsTitleAdapte;
import com.peldetec.baozi.ui.acitive.newcomer.mvp.NewcomerContract;
import com.peldetec.baozi.ui.acitive.newcomer.mvp.NewcomerPresenter;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.app.ShareBean;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.bean.home.NewCategoryInfo;
import com.peldetec.libdata.bean.home.NewsComerInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.router.JumpRouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the click listener for four of the section adapters. Each of
 * those adapters calls back into the matching method below.
 */
public class NewcomerActivity extends BaseActivity<NewcomerPresenter> implements IndexNewComerAdapte.ItemOnClickLintener,
        NewcomerContract.View , IndexNewTitleAdapte.ItemOnClickLintener ,  IndexNewsGoodsAdapte.onHotClickLintener
        ,IndexNewsActiveAdapte.onHotClickLintener{
    /**
     * True from initView until the first successful showNewComer. While it is true, initData shows
     * the loading state and showError shows the retry state; after that, errors only appear as a
     * toast.
     */
    private boolean isFirst;
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvNewComer;
    private DelegateAdapter delegateAdapter;
    private IndexNewComerAdapte indexNewComerAdapte;
    private IndexNewsGoodsAdapte indexNewsGoodsAdapte;
    private IndexNewTitleAdapte indexNewTitleAdapte;
    private IndexNewsTitleAdapte indexNewsTitleAdapte;
    private IndexNewsActiveAdapte indexNewsActiveAdapte;
    private StateView stateView;
    private boolean isLoadMore;

    /**
     * Stays null until a response carries a share block, and the share button does nothing while
     * it is null.
     */
    private ShareBean shareInfo;

    private FirebaseAnalytics mFirebaseAnalytics;
    //分享
    private ShareDialog mShareDialog;

    @Override
    protected NewcomerPresenter createPresenter() {
        return new NewcomerPresenter();
    }

    @Override
    protected void initView() {

        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, R.color.white);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvNewComer = findViewById(R.id.rv_new_comer);
        stateView = findViewById(R.id.stateView);
        isFirst = true;
        toolBar.setTitle(getResources().getString(R.string.home_new_person));
        //当前语言
        languageType = GlobalUtils.getLanguageType();
        //设置adapter
        initRecyclerView();
        //多Adapter
        setDelegateAdapter();
        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * The order of addAdapter calls sets the order of the sections on screen: header, category
     * strip, goods, section title, hot activities. The objects passed in here are the initial
     * nulls and empty lists, and showNewComer later assigns new objects to the fields, so the
     * adapters only see new data through their setData calls.
     */
    private void setDelegateAdapter() {
        indexNewComerAdapte = new IndexNewComerAdapte(this, activityInfo, couponsInfo,
                giftGackageList, gift_package_background);
        delegateAdapter.addAdapter(indexNewComerAdapte);
        indexNewComerAdapte.setOnHomeNewsClickListener(this);

        // mSelectId is "0" and is never reassigned here; later selections go straight to setData.
        indexNewTitleAdapte = new IndexNewTitleAdapte(this, xinCategoryList, mSelectId);
        delegateAdapter.addAdapter(indexNewTitleAdapte);
        indexNewTitleAdapte.setOnHomeNewsClickListener(this);

        // goodsBeanList is the initial empty list; showNewRecruitsExclusiveGoods replaces it and
        // hands the new list over through setData.
        indexNewsGoodsAdapte = new IndexNewsGoodsAdapte(this, goodsBeanList, languageType);
        delegateAdapter.addAdapter(indexNewsGoodsAdapte);
        indexNewsGoodsAdapte.setOnHotClickListener(this);

        // This title section gets no data and no listener from the activity.
        indexNewsTitleAdapte = new IndexNewsTitleAdapte(this);
        delegateAdapter.addAdapter(indexNewsTitleAdapte);

        indexNewsActiveAdapte = new IndexNewsActiveAdapte(this, hotActivityList);
        delegateAdapter.addAdapter(indexNewsActiveAdapte);
        indexNewsActiveAdapte.setOnHotClickListener(this);

    }


    /**
     * 列表
     */
    private void initRecyclerView() {
        //ALibabaCard
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvNewComer.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvNewComer.setAdapter(delegateAdapter);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Gives the list its own pool and keeps up to 10 recycled views of view type 0.
        rvNewComer.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
    }

    //初始化数据
    @Override
    protected void initData() {
        // Without a connection no request is sent, and the retry state is shown even when content
        // is already on screen.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            // Every request in this screen sends the same "t" entry from AppConstants.T.
            map.put("t", AppConstants.T);
            mPresenter.requestNewcomerData(map);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * pageIndex and pageSize are not read anywhere in this class.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private NewsComerInfo.ActivityBean activityInfo;
    private NewsComerInfo.CouponsBeanX couponsInfo;
    private NewsComerInfo.GiftPackageBackgroundBean gift_package_background;
    /**
     * Initial selected category handed to the title adapter before any categories exist.
     */
    private String mSelectId = "0";
    private String languageType;
    /**
     * These lists start empty so the adapters get non-null lists at construction; showNewComer
     * replaces them with whatever the response getters return.
     */
    private List<NewsComerInfo.GiftPackageBean> giftGackageList = new ArrayList<>();
    private List<NewsComerInfo.HotActivityBean> hotActivityList = new ArrayList<>();
    private List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> xinCategoryList = new ArrayList<>();

    private List<NewCategoryInfo.GoodsBean> goodsBeanList = new ArrayList<>();

    /**
     * 监听器
     */
    @Override
    protected void initListener() {
        //ToolBack
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The indicator is finished at once, before the response arrives. A refresh does
                // not check the network and does not touch isFirst, so a failed refresh after the
                // first load only shows a toast.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        mPresenter.requestNewcomerData(map);
                    }
                });
            }
        });
        //分享按钮
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // A tap before the data has loaded is ignored.
                if (shareInfo == null) return;
                String token = GlobalUtils.getToken();
                // With no stored token the user goes to login and no dialog is built.
                if (FormatUtil.isNull(token)) {
                   ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                String share_desc = shareInfo.getShare_desc();
                String share_image = shareInfo.getShare_image();
                String share_title = shareInfo.getShare_title();
                String share_url = shareInfo.getShare_url();
                // A new dialog is created on every tap and filled from the current shareInfo.
                mShareDialog = new ShareDialog();
                ShareGoodsBean shareGoodsInfo = new ShareGoodsBean();
                shareGoodsInfo.setShare_desc(share_desc);
                //商品无二维码
                mShareDialog.setShowCode(false);
                mShareDialog.setShareType(0, NewcomerActivity.this);
                shareGoodsInfo.setShare_image(share_image);
                //拼接语言
                if (!FormatUtil.isNull(share_url)) {
                    if (share_url.contains("?")) {
                        shareGoodsInfo.setUrl(share_url + "&lang=" + languageType);
                    } else {
                        shareGoodsInfo.setUrl(share_url + "?lang=" + languageType);
                    }
                }
                shareGoodsInfo.setShare_title(share_title);
                mShareDialog.setShareBean(shareGoodsInfo);
                mShareDialog.show(getSupportFragmentManager(), "1");
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean moreNews) {
        // Retry replaces the page only before the first success; the message is always shown.
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void OnNewsReceiveClick() {
        // Claiming the coupons needs a login and a connection. On success showReceveManyCoupon
        // redraws the header.
        if (GlobalUtils.isLogin()) {
            if (NetWorkUtils.isNetConnected(this)) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                mPresenter.requestReciveCouponData(map);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            }
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void showNewComer(NewsComerInfo newsComerInfo) {
        // Cleared even when the response is null, so later failures no longer switch to the retry
        // state.
        isFirst = false;
        stateView.showContent();
        if (newsComerInfo != null) {
            activityInfo = newsComerInfo.getActivity();
            couponsInfo = newsComerInfo.getCoupons();
            shareInfo = newsComerInfo.getShare();
            giftGackageList = newsComerInfo.getGift_package();
            hotActivityList = newsComerInfo.getHot_activity();
            xinCategoryList = newsComerInfo.getXin_recruits_exclusive_category();
            gift_package_background = newsComerInfo.getGift_package_background();

            //固定
            if (indexNewComerAdapte != null) {
                indexNewComerAdapte.setData(activityInfo, couponsInfo, giftGackageList, gift_package_background);
            }
            //热销
            if (indexNewsActiveAdapte != null) {
                indexNewsActiveAdapte.setData(hotActivityList);
            }
            //title
            if (indexNewTitleAdapte != null && xinCategoryList != null && !xinCategoryList.isEmpty()) {
                String newId = xinCategoryList.get(0).getXin_recruits_category_id();
                indexNewTitleAdapte.setData(xinCategoryList, newId);
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("new_recruits_category_id", newId);
                mPresenter.requestNewGoodsData(map);
            }
        }
    }

    @Override
    public void showNewRecruitsExclusiveGoods(NewCategoryInfo newCategoryInfo) {
        if (newCategoryInfo != null) {
            // Replaces the goods list as a whole; the response has no paging, and a null response
            // changes nothing.
            goodsBeanList = newCategoryInfo.getGoods();
            if (indexNewsGoodsAdapte != null) {
                indexNewsGoodsAdapte.setData(goodsBeanList);
            }
        }
    }

    @Override
    public void showReceveManyCoupon(Object object) {
        ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_suc));
        if (indexNewComerAdapte != null) {
            // Redraws only position 0 of the header adapter, with a payload, instead of requesting
            // the page again.
            indexNewComerAdapte.notifyItemChanged(0, 1);
        }
    }

    @Override
    public void showJoinCar(Object object) {
        ReminderUtils.showMessage(getResources().getString(R.string.goods_goods_add_car_success));
        // Sends a ShopCarEvent on the RxBus so subscribers elsewhere can react to the added item.
        RxBus.getDefault().post(new ShopCarEvent(1));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newcomer;
    }

    /**
     * 跳转详情
     *
     * @param goodsId
     */
    @Override
    public void onGoodsDetailClick(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    /**
     * 加入购物车
     *
     * @param optionId
     * @param goodsId
     */
    @Override
    public void onJoinCarClick(String goodsId, String optionId) {
        // Adds exactly one unit of the chosen option. The user sees the result through showJoinCar
        // or showError.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("goods_id", goodsId);
            map.put("option_id", optionId);
            map.put("quantity", "1");
            mPresenter.requesJoinCar(map);
        }
    }


    /**
     * 商品Point
     *
     * @param goodsId
     */
    @Override
    public void OnNewsGoodsClick(String goodsId) {
        // Logs a Firebase event with from=new before opening the same detail route as
        // onGoodsDetailClick.
        Bundle countryeName = new Bundle();
        countryeName.putString("from", "new");
        mFirebaseAnalytics.logEvent("Detail_to_details_from", countryeName);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    /**
     * 切换NewTitle
     *
     * @param newId
     */
    @Override
    public void OnNewTitleClick(String newId) {
        // Highlights the tapped category right away, before its goods arrive. There is no network
        // check here, so a failure only reaches showError, and the old goods stay visible until a
        // response arrives.
        if (indexNewTitleAdapte != null) {
            indexNewTitleAdapte.setData(xinCategoryList, newId);
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("new_recruits_category_id", newId);
        mPresenter.requestNewGoodsData(map);
    }


    @Override
    public void onActiveClick(int jumpType, JumpValueBean jumpValueBean) {
        // Activity jumps need a login. Otherwise jumpType and jumpValueBean go unchanged to
        // JumpRouterUtils, which chooses the destination.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            JumpRouterUtils.jumpType(jumpType, jumpValueBean);
        }
    }

}
