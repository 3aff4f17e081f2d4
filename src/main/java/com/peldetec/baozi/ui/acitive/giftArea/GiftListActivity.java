/*
 * Shows a vertical list of gift activities fetched through GiftAreaPresenter, with a StateView
 * switching between the loading, retry, empty and content states. initData checks connectivity and
 * sends the request, and the presenter answers through showGiftBoxInfo or showError. The isFirst
 * flag is set in initView and cleared on the first successful response. It decides whether the
 * loading and retry screens cover the list, so a later refresh that fails only shows a message.
 * Clicks in the adapter come back to this activity, which opens goods or gift detail screens by
 * route path.
 */
package com.peldetec.baozi.ui.acitive.giftArea;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.GiftListAdapter;
import com.peldetec.baozi.ui.acitive.giftArea.mvp.GiftAreaContract;
import com.peldetec.baozi.ui.acitive.giftArea.mvp.GiftAreaPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;

import java.util.List;
import java.util.Map;

public class GiftListActivity extends BaseActivity<GiftAreaPresenter> implements GiftAreaContract.View, GiftListAdapter.OnGiftDetailClickListener{

    private StateView stateView;
    /**
     * True until a gift list response arrives; it gates the full-screen loading and retry states.
     */
    private boolean isFirst;

    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvKhGift;

    /**
     * Holds the activity list from the latest non-empty response; the adapter is built on this
     * list.
     */
    private List<GiftBoxListInfo.ActivityBean> activityList;


    @Override
    protected GiftAreaPresenter createPresenter() {
        return new GiftAreaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_list;
    }

    @Override
    protected void initView() {

        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, R.color.white);

        refreshLayout = findViewById(R.id.refreshLayout);
        rvKhGift = findViewById(R.id.rv_kh_gift);

        stateView = findViewById(R.id.stateView);

        isFirst = true;

        initRecyclerView();

    }

    @Override
    protected void initData() {

        // With no connection, no request is sent, and the retry view is shown whatever isFirst is,
        // together with a message.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            mPresenter.requestGiftListData(map );
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net ));
        }
    }

    private void initRecyclerView() {

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKhGift.setLayoutManager(gridLayoutManager);

    }



    @Override
    protected void initListener() {

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed straight away rather than when the response
                // arrives; the reload itself goes through initData.
                refreshLayout.finishRefresh();
                initData();
            }
        });


        // Retry reruns initData; because isFirst stays true after a failed first load, the loading
        // state shows again.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

    }

    /**
     * Shows the message. A failed first request replaces the loading state with the retry view.
     */
    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
        if (isFirst) {
            stateView.showRetry(false);
        }
    }


    /**
     * These callbacks are required by the view contract; this screen only acts on showGiftBoxInfo,
     * so the other results are ignored.
     */
    @Override
    public void showCarGoodsDetail(GoodsMainInfo goodsMainInfo) {


    }

    @Override
    public void showGiftBoxInfo(GiftBoxListInfo giftBoxInfo) {

        // Content is shown and isFirst is cleared before the null check, so even a null response
        // ends the loading state and later failures no longer bring up the retry view.
        stateView.showContent();
        isFirst = false;

        if (giftBoxInfo == null) {
            return;
        }

        activityList = giftBoxInfo.getActivity();
        // A null or empty activity list switches to the empty state and leaves any earlier adapter
        // on the RecyclerView.
        if (activityList == null || activityList.size() <= 0) {
            stateView.showEmpty();
            return;
        }

        // A new adapter is built for each response, replacing the whole list instead of updating
        // it, and this activity registers for its item clicks.
        GiftListAdapter mAdapter = new GiftListAdapter(this,activityList);
        rvKhGift.setAdapter(mAdapter);
        mAdapter.setOnGiftDetailClickListener(this);

    }

    @Override
    public void showGiftBoxCategory(GiftBoxCategoryInfo giftBoxCategoryInfo) {

    }

    @Override
    public void showGiftBoxGoods(GiftBoxGoodsInfo GiftBoxGoodsInfo) {


    }

    @Override
    public void showGiftBoxShops(GiftBoxShopsInfo giftBoxShopsInfo) {

    }


    /**
     * Opens the goods detail route with the clicked goods id.
     */
    @Override
    public void OnGiftDetailClick(String goodsId) {

        Bundle mBundle = new Bundle();
        mBundle.putString("goods_id", goodsId);  //商品ID
        ARouterUtil.goActivity("/goods/goods_detail", mBundle);

    }

    @Override
    public void OnGiftBannerClick(String activityId,String activityName) {

        Bundle mBundle = new Bundle();
        // The gift detail route receives the new-gift type constant together with the activity id
        // and title.
        mBundle.putInt("gifttype", AppConstants.GIFT_TYPE_NEW);
        mBundle.putString("activity_id", activityId);  //活动ID
        mBundle.putString("activity_title", activityName);  //活动标题
        ARouterUtil.goActivity("/app/home_giftdetail_activity", mBundle);

    }



}
