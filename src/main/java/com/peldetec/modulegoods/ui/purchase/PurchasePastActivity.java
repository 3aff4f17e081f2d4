/*
 * Lists past purchase activities page by page in a RecyclerView inside a SmartRefreshLayout.
 * initData and the refresh, load-more and retry listeners all go through getDta, which asks
 * PurchasePresenter for the page held in pageIndex. The response returns in
 * showFreeShoppingHistorylist or showError. isLoadMore, set by whichever listener started the
 * request, tells both callbacks whether to replace or append the rows and which indicator to
 * finish. setDatas creates the adapter on the first filled refresh and afterwards hands it the
 * current list.
 */
package com.peldetec.modulegoods.ui.purchase;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.purchase.adapter.PurchasePastAdapter;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchaseContract;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 往期活動
 */

public class PurchasePastActivity extends BaseActivity<PurchasePresenter> implements PurchaseContract.View {
    private RecyclerView rv_purchase_past;
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the rows of the last refresh response. Load-more pages are appended to it, and the
     * whole list is given to the adapter.
     */
    private List<PurchaseGoodHistoryInfo.DataBean> dataBeanList;
    private PurchasePastAdapter purchasePastAdapter;
    private StateView stateView;
    private List<String> strings;
    /**
     * Set only in initView, so initData shows the loading view on every online call, including
     * retries.
     */
    private boolean isfirst;
    /**
     * Set by the listener that started the request. showError and showFreeShoppingHistorylist read
     * it to choose refresh or load-more handling.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent as "page". Refresh and retry reset it to 1, and load-more
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Decides whether an error switches to the retry view. Any history response clears it, and a
     * retry click sets it again.
     */
    private boolean isFirst;
    private RecyclerView rvEvaluate;


    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_past;
    }

    @Override
    protected void initView() {
        rv_purchase_past = findViewById(R.id.rv_purchase_past);
        toolBar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        initRecyclerView();
        isfirst = true;
        isFirst = true;
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            if (isfirst) {
                stateView.showLoading();
            }
            getDta();
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 獲取數據
     */
    private void getDta() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", pageIndex + "");
        mPresenter.requestHistorylistData(map);
    }

    /**
     * Uses a vertical linear layout. The adapter is attached later by setDatas, once the first
     * non-empty refresh page arrives.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_purchase_past.setLayoutManager(linearLayoutManager);
    }


    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                PurchasePastActivity.this.onBackPressed();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, and showError steps it back if
                // this load fails.
                pageIndex++;
                isLoadMore = true;
                getDta();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and switches the callbacks to replace
                // mode.
                pageIndex = 1;
                isLoadMore = false;
                getDta();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Resets to the first-load state so that a repeated failure shows the retry view
                // again.
                isFirst = true;
                pageIndex = 1;
                initData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isShowDialog) {
        // Rolls back the increment from onLoadMore. For example, if page 3 fails, pageIndex
        // returns to 2, so the next load-more asks for page 3 again.
        if (isLoadMore) {
            pageIndex--;
        }
        // Both indicators are finished, whichever mode failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }


    @Override
    public void showFreeShoppinglist(List<PurchaseGoodTypeInfo> list) {

    }

    @Override
    public void showFreeShoppingDetail(PurchaseGoodDetailInfo data) {

    }

    @Override
    public void showFreeShoppingHistorylist(PurchaseGoodHistoryInfo data) {
        isFirst = false;
        if (data != null) {
            stateView.showContent();
            // On a refresh response, dataBeanList is replaced. An empty first page disables
            // load-more and shows the empty state instead of rows.
            if (!isLoadMore) {
                refreshLayout.finishRefresh();
                dataBeanList = data.getData();
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    refreshLayout.setEnableLoadMore(true);
                    setDatas(dataBeanList);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    stateView.showEmpty(R.drawable.ic_no_goods, getResources().getString(R.string.goods_search_empty));
                }

            } else {
                // A load-more response is appended through setDatas, which shows a no-more toast
                // when the page is empty.
                refreshLayout.finishLoadMore();
                setDatas(data.getData());
            }

        } else {
            // A null response finishes the refresh or load-more and shows the empty state in either
            // mode.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            stateView.showEmpty(R.drawable.ic_no_goods, getResources().getString(R.string.goods_search_empty));
        }
    }

    @Override
    public void showJoinFreeShoppingAction(PurchaseCodeData data) {

    }

    @Override
    public void showshareFreeShopping(PurchaseCodeShareData data) {

    }

    @Override
    public void showFreeShoppingCodeList(List<PurchaseCodeInfo> list) {

    }

    private void setDatas(List<PurchaseGoodHistoryInfo.DataBean> strings) {
        // The mode comes from isLoadMore, not from the list passed in.
        if (!isLoadMore) {
            //初始化   实际页面为下拉刷新的时候
            if (purchasePastAdapter == null) {
                purchasePastAdapter = new PurchasePastAdapter(this, strings);
                rv_purchase_past.setAdapter(purchasePastAdapter);
            } else {
                purchasePastAdapter.setData(strings);
            }
        } else {
            //加载更多
            if (strings != null && strings.size() > 0) {
                // Rows are appended only to an existing refreshed list. The adapter then receives
                // the accumulated list; for example, 10 refreshed rows plus a 10-row page gives 20
                // rows.
                if (dataBeanList != null) {
                    dataBeanList.addAll(strings);
                }
                purchasePastAdapter.setData(dataBeanList);
            } else {
                // An empty load-more page leaves the rows unchanged and only shows the no-more
                // toast.
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }
}
