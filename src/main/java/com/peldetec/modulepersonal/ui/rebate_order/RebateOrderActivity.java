/*
 * Shows the user's rebate orders as a paged, pull-to-refresh list. initData asks the presenter for
 * a page, and the presenter answers through showMineRebateListInfo or showError, which feed
 * setDatas and RebateOrderAdapter. The refresh and load-more callbacks set pageIndex and
 * isLoadMore before each request, and the response handlers read and clear them. Row buttons call
 * back into OnDeleteClick and OnRebateDetailClick. A confirmed delete goes to the presenter, and
 * its reply in showDeleteRebateInfo reloads the list from page 1.
 */
package com.peldetec.modulepersonal.ui.rebate_order;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebatePayInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.OkorCancleDialog;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.rebate_order.adapter.RebateOrderAdapter;
import com.peldetec.modulepersonal.ui.rebate_order.mvp.RebateOrderContract;
import com.peldetec.modulepersonal.ui.rebate_order.mvp.RebateOrderPresenter;

import java.util.List;
import java.util.Map;

public class RebateOrderActivity extends BaseActivity<RebateOrderPresenter> implements RebateOrderContract.View, RebateOrderAdapter.OnRebataOrderClickLintener {
    private StateView stateView;
    private SimpleToolBar toolbar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_rebate_order;
    /**
     * True until the first list response arrives. While it is set, initData shows the loading view
     * and showError swaps to the retry view.
     */
    private boolean isFirst;
    private String languageType;
    private RebateOrderAdapter rebateOrderAdapter;
    /**
     * Starts at 1. A refresh or a finished delete resets it to 1 and each load-more adds 1 before
     * the request is sent; a failed load-more takes it back.
     */
    private int pageIndex = 1;
    /**
     * Sent as the limit parameter, so each page asks for 10 rows.
     */
    private int pageSize = 10;
    /**
     * Decides whether the next response replaces the list (false) or is appended to it (true).
     * It is cleared once that response or its failure arrives.
     */
    private boolean isLoadMore;
    /**
     * The rows shown so far. Each first-page response replaces it and each load-more grows it in
     * place, and the same list is handed to the adapter.
     */
    private List<MineRebateOrderInfo.RebateListBean> rebateList;

    @Override
    protected RebateOrderPresenter createPresenter() {
        return new RebateOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_order;
    }

    @Override
    protected void initView() {
        stateView = findViewById(R.id.stateView);
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_rebate_order = findViewById(R.id.rv_rebate_order);
        initRecyclerView();
        isFirst = true;
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {
        // With no connection nothing is requested and the state view stays as it is, so only its
        // retry button starts another attempt.
        if (NetworkUtils.isConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            getRebateOrder();
        } else {
            stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                @Override
                public void onRetryClick() {
                    initData();
                }
            });
        }
    }

    /**
     * Builds the query for the page in pageIndex with t fixed at 2. For example, after two
     * load-mores it sends page=3 and limit=10.
     */
    private void getRebateOrder() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        mPresenter.requestMineRebateOrderData(map);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_rebate_order.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // The retry view of a failed first load runs initData again, which asks for page 1.
        stateView.setOnRetryClickListener(this::initData);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes as soon as the request is sent, not when the
                // response comes back.
                refreshLayout.finishRefresh();
                // Re-enables load-more, which setDatas turns off after an empty page.
                refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                isLoadMore = false;
                getRebateOrder();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                pageIndex++;
                isLoadMore = true;
                getRebateOrder();
            }
        });
    }

    @Override
    public void showError(String message, boolean pullToRefresh) {
        ReminderUtils.showMessage(message);
        // Only a failure before any list response swaps the screen to the retry view; later
        // failures just show the message.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // Undoes the step taken in onLoadMore so the next load-more asks for the same page again.
        // For example, a failed request for page 4 leaves pageIndex at 3.
        if (isLoadMore) {
            pageIndex--;
            isLoadMore = false;
        }
    }

    @Override
    public void showMineRebateListInfo(MineRebateOrderInfo info) {
        // Any response, even null, ends the first-load phase, so later errors no longer show the
        // retry view.
        isFirst = false;
        if (info != null) {
            stateView.showContent();
            // An empty first page shows the plain empty view without passing anything to the
            // adapter.
            if (isLoadMore == false) {
                rebateList = info.getRebate_list();
                if (rebateList != null && rebateList.size() > 0) {
                    setDatas(rebateList);
                } else {
                    stateView.showEmpty();
                }
            } else {
                setDatas(info.getRebate_list());
            }
        } else {
            stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
        }
        // Cleared only after setDatas, because setDatas reads isLoadMore to choose between
        // replacing and appending.
        isLoadMore = false;
    }

    private void setDatas(List<MineRebateOrderInfo.RebateListBean> datas) {
        // On the first response the adapter is created and bound to this screen's click callbacks;
        // after that its list is swapped.
        if (isLoadMore == false) {
            if (rebateOrderAdapter == null) {
                rebateOrderAdapter = new RebateOrderAdapter(this, datas, languageType);
                rv_rebate_order.setAdapter(rebateOrderAdapter);
                rebateOrderAdapter.setOnRebateClickListener(this);
            } else {
                rebateOrderAdapter.setData(datas);
            }
        } else {
            if (datas != null && datas.size() > 0) {
                // Appending grows the very list the adapter holds, then setData redraws every row.
                // For example, 10 rows plus a page of 4 gives 14.
                if (rebateList != null) {
                    rebateList.addAll(datas);
                }
                rebateOrderAdapter.setData(rebateList);
            } else {
                // Load-more stays off until the next refresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort(R.string.load_normore);
            }
        }
    }

    /**
     * This screen sends only list and delete requests, so these contract callbacks have empty
     * bodies.
     */
    @Override
    public void showJoinInfo(Object data) {

    }

    @Override
    public void showAppHomeLikeInfo(HomeLike data) {

    }

    @Override
    public void showRebateOrderToForum(Object data) {

    }

    @Override
    public void showGroupLevel(GroupLevelInfo info) {

    }

    @Override
    public void showPayDetailInfo(RebatePayInfo info) {

    }

    @Override
    public void showRebateDetailInfo(RebateOrderDetailInfo info) {

    }

    @Override
    public void showDeleteRebateInfo(Object data) {
        // A finished delete reloads the first page through initData.
        pageIndex = 1;
        isLoadMore = false;
        initData();
    }

    @Override
    public void OnDeleteClick(String rebateId) {
        // Asks for confirmation first. Only OK sends the delete request, with t fixed at 2 and the
        // order's rebate_id.
        OkorCancleDialog dialog = new OkorCancleDialog(this);
        dialog.setContent(getResources().getString(R.string.order_confirm_delete));
        dialog.setTitle("");
        dialog.show(new OkorCancleDialog.onClick() {
            @Override
            public void onOk(OkorCancleDialog dialog) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("rebate_id", rebateId + "");
                mPresenter.requestDeleteRebateOrderData(map);
                dialog.dismiss();
            }

            @Override
            public void onCancel(OkorCancleDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void OnRebateDetailClick(String rebateId, int state, String totalHelpAmount, String balance, String unifiedOrderSn) {
        // Called for card taps in any state and for button taps in state 1. State 1 opens the
        // order detail by rebate_id with isPayscu false, and every other state opens the failure
        // page with the help total, balance and unified order number.
        if (state == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("rebate_id", rebateId);
            bundle.putBoolean("isPayscu", false);
            ARouterUtil.goActivity("/personal/rebate_orderdetail_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("total_help", totalHelpAmount);
            bundle.putString("balance", balance);
            bundle.putString("unified_order_sn", unifiedOrderSn);
            ARouterUtil.goActivity("/personal/rebate_orderfail_activity", bundle);
        }
    }
}
