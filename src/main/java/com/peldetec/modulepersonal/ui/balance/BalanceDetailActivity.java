/*
 * Shows a paged list of balance records, driven by BalancePresenter. initData loads page 1.
 * Pull-to-refresh resets to page 1, and load-more asks for the next page, always with 15 rows and
 * "t" and "type" fixed at "2". Responses come back through showAssetsDetail or showError. Those
 * methods read the shared flags isFirst and isLoadMore to choose between replacing and appending
 * rows, and to decide which refresh gesture to finish. The StateView moves between loading, retry,
 * empty and content around these requests.
 */
package com.peldetec.modulepersonal.ui.balance;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.balance.mvp.BalanceContract;
import com.peldetec.modulepersonal.ui.balance.mvp.BalancePresenter;

import java.util.List;
import java.util.Map;

/**
 * 账户明细界面
 *
 */
public class BalanceDetailActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {

    private SimpleToolBar toolBar;
    private StateView stateView;
    /**
     * One-based page number sent as "page". Load-more raises it before the request, and showError
     * lowers it again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private RecyclerView rv_balance;
    private List<AssetsDetailInfo.BalanceListBean> balance_list;
    private BalanceListAdapter balanceListAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * True until a response reaches showAssetsDetail. While it is true, a request shows the
     * loading view and a failure shows the retry view instead of keeping the current content.
     */
    private boolean isFirst;
    /**
     * Set by the refresh listener before each request and read by the response handlers. True
     * means the response is appended to balance_list; false means it replaces the list.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_balance = findViewById(R.id.rv_balance);
        stateView = findViewById(R.id.stateView);
        toolBar.setTitle(getResources().getString(R.string.personal_KHcash_details));
        toolBar.setRightText(getResources().getString(R.string.personal_rule_rule));
        // Set before any request so the first load shows the loading view rather than an empty
        // screen.
        isFirst = true;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_balance.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // When offline, no request is sent and the retry view appears. isFirst is left unchanged,
        // so the retry goes through the loading view again.
        if (NetworkUtils.isConnected(this)) {
            if(isFirst) {
                stateView.showLoading();
            }
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("page", pageIndex + "");
            params.put("limit", pageSize + "");
            params.put("type", "2");
            mPresenter.requestAssetsDetailData(params);
        } else {
            stateView.showRetry(false);
        }
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                BalanceDetailActivity.this.onBackPressed();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, showError steps
                // it back, so the next attempt asks for the same page. Example: loading page 3
                // fails, the index returns to 2, and the next load-more asks for 3 again.
                pageIndex += 1;
                isLoadMore = true;
                Map<String, String> params = new ArrayMap<>();
                params.put("t", "2");
                params.put("page", pageIndex + "");
                params.put("limit", pageSize + "");
                params.put("type", "2");
                mPresenter.requestAssetsDetailData(params);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears isLoadMore, so the response replaces the
                // whole list instead of being appended.
                pageIndex = 1;
                isLoadMore = false;
                Map<String, String> params = new ArrayMap<>();
                params.put("t", "2");
                params.put("page", pageIndex + "");
                params.put("limit", pageSize + "");
                params.put("type", "2");
                mPresenter.requestAssetsDetailData(params);
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // isFirst is re-armed so the retry shows the loading view and, if it fails again,
                // the retry view.
                isFirst = true;
                initData();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean fail) {
        ReminderUtils.showMessage(errorMsg);
        // After the first success, a failure only shows the message and keeps the current content
        // on screen.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // Finishes whichever gesture started the request. Passing false marks it as failed.
        if (isLoadMore) {
            pageIndex -= 1;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showAssetsDetail(AssetsDetailInfo info) {
        // Cleared on any response, even a null one, so later failures no longer switch to the
        // retry view.
        isFirst = false;
        if(info != null) {
            stateView.showContent();
            if(!isLoadMore) {
                // In the replace path, the returned list becomes balance_list. Later load-more
                // pages are appended into this same list.
                balance_list = info.getBalance_list();
                if(balance_list != null && balance_list.size() > 0) {
                    setDatas(balance_list);
                    refreshLayout.finishRefresh();
                }else {
                    // An empty first page shows the empty state, but the adapter keeps whatever
                    // rows it already had.
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }
            } else {
                // The raw page is handed over here; setDatas does the appending into balance_list.
                setDatas(info.getBalance_list());
                refreshLayout.finishLoadMore();
            }
        }else {
            stateView.showEmpty();
        }
    }

    @Override
    public void showCustomerAssets(AssetsUserInfo info) {

    }

    /**
     * When replacing, the first call creates the adapter over balance_list and later calls give it
     * the new list. When appending, a non-empty page is added to balance_list and the adapter is
     * pointed back at that list. An empty page only shows the no-more toast.
     */
    private void setDatas(List<AssetsDetailInfo.BalanceListBean> balanceall) {
        if(!isLoadMore) {
            if (balanceListAdapter == null) {
                balanceListAdapter = new BalanceListAdapter(this, balance_list);
                rv_balance.setAdapter(balanceListAdapter);
            } else {
                balanceListAdapter.setData(balanceall);
            }
        }else {
            if (balanceall != null && balanceall.size() > 0) {
                if(balance_list != null) {
                    // balance_list is the list the adapter holds, so addAll grows the shown data
                    // in place before setData refreshes it.
                    balance_list.addAll(balanceall);
                }
                balanceListAdapter.setData(balance_list);
            }else {
                ToastUtils.showShort(getResources().getString(R.string.load_normore));
            }
        }
    }
}
