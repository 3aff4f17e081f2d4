/*
 * Lists the user's publishable rebate orders and submits the checked ones. initData checks
 * connectivity, shows a full-page loading state on first entry and asks the presenter for one
 * page. showPublishableRebInfo then replaces the list or appends to it and creates the adapter
 * once. The adapter's onChoose callback rebuilds a comma-joined id string from the checked rows,
 * and the commit button sends that string. A success response shows a message and closes the
 * screen, while isFirst decides whether errors replace the page with a retry view.
 */
package com.peldetec.moduleorder.ui.rebate_order;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.PubRebOrdersInfo;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.rebate_order.adapter.RebOrderAdapter;
import com.peldetec.moduleorder.ui.rebate_order.mvp.RebOrderContract;
import com.peldetec.moduleorder.ui.rebate_order.mvp.RebOrderPresenter;

import java.util.List;
import java.util.Map;

public class AddRebateOrderActivity extends BaseActivity<RebOrderPresenter> implements RebOrderContract.View, RebOrderAdapter.OnShopChooseListener {
    private SimpleToolBar toolBar;
    private RecyclerView rvRebateAdd;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_rebate_des;
    private TextView tv_rebate_commit;
    private StateView stateView;
    /**
     * Sent as the page parameter and starts at 1; pagesize is sent as limit.
     */
    private int pageIndex = 1;
    private int pagesize = 10;
    /**
     * Chooses between replacing the list and appending to it in showPublishableRebInfo.
     */
    private boolean isLoadMore;
    /**
     * Stays true until the first list response arrives; while it is true, loading and retry states
     * cover the whole page.
     */
    private boolean isFirst;
    private RebOrderAdapter rebOrderAdapter;
    /**
     * The list most recently given to the adapter; onChoose scans it for checked rows, and
     * load-more appends to it.
     */
    private List<PubRebOrdersInfo.RebateListBean> rebateOrderlist;
    /**选中的商品id */
    private String mgoodsIds;

    @Override
    protected RebOrderPresenter createPresenter() {
        return new RebOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_rebate_order;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this,R.color.colorffffff);
        toolBar = findViewById(R.id.tool_bar);
        rvRebateAdd = findViewById(R.id.rv_rebate_add);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_rebate_des = findViewById(R.id.tv_rebate_des);
        tv_rebate_commit = findViewById(R.id.tv_rebate_commit);
        toolBar.setTitle(getResources().getString(R.string.forum_shared_orders));
        stateView = findViewById(R.id.stateView);
        // Set before the first initData so that the request shows the full-page loading state.
        isFirst = true;
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without a network no request is sent; a message is shown and the page switches to its
        // retry view.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> params = new ArrayMap<>();
            // The map carries the shared T constant plus paging values as strings, for example
            // page "1" and limit "10".
            params.put("t", AppConstants.T);
            params.put("page", ""+pageIndex);
            params.put("limit", ""+pagesize);
            mPresenter.requestPublishableRebData(params);
            isLoadMore = false;
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvRebateAdd.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        tv_rebate_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // mgoodsIds is null or empty until onChoose finds at least one checked row, so a
                // commit before that only shows a selection prompt.
                if (FormatUtil.isNull(mgoodsIds)){
                    ReminderUtils.showMessage(getResources().getString(R.string.forum_shared_select));
                } else {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    // The ids go as one string in the form built by onChoose, for example "12,15".
                    params.put("rebate_ids", "" + mgoodsIds);
                    mPresenter.requestAddRebData(params);
                }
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
    public void showError(String msg, boolean isSessionInvalidate) {
        ReminderUtils.showMessage(msg);
        // Only a failure before any list has loaded swaps the page to retry; later failures show
        // the message and keep the current list.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showPublishableRebInfo(PubRebOrdersInfo pubRebOrdersInfo) {
        // Cleared on any response, even a null one, so later errors no longer replace the page.
        isFirst = false;
        if (pubRebOrdersInfo != null) {
            stateView.showContent();
            // On a fresh load the returned page replaces the list, and the adapter is created once
            // and then refreshed with setData.
            if (!isLoadMore) {
                rebateOrderlist = pubRebOrdersInfo.getRebate_list();
                if (rebateOrderlist != null && rebateOrderlist.size() > 0) {
                    refreshLayout.finishRefresh();
                    if (rebOrderAdapter == null){
                        rebOrderAdapter = new RebOrderAdapter(this, rebateOrderlist);
                        rvRebateAdd.setAdapter(rebOrderAdapter);
                        rebOrderAdapter.setShopChooseListener(this);
                    } else {
                        rebOrderAdapter.setData(rebateOrderlist);
                    }
                } else {
                    // An empty page shows the empty state; finishRefresh is only called when rows
                    // exist.
                    stateView.showEmpty();
                }
            } else {
                // On load-more the page is appended to the current list and the adapter is
                // refreshed; an empty page only shows a no-more toast.
                List<PubRebOrdersInfo.RebateListBean> rebateOrderlist1 = pubRebOrdersInfo.getRebate_list();
                refreshLayout.finishLoadMore();
                if (rebateOrderlist1 != null && rebateOrderlist1.size() > 0){
                    if (rebateOrderlist != null){
                        rebateOrderlist.addAll(rebateOrderlist1);
                    }
                    rebOrderAdapter.setData(rebateOrderlist);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.load_normore));
                }
            }
        } else {
            stateView.showEmpty();
        }
    }

    @Override
    public void showAddRebateInfo(Object o) {
        ReminderUtils.showMessage(getResources().getString(R.string.forum_add_success));
        finish();//添加成功则关闭此页面
    }

    @Override
    public void onChoose() {
        // Rebuilds the selection from scratch by scanning every row on each callback, so
        // unchecking a row is handled the same way as checking one.
        int mchooseTimes=0;
        StringBuilder mgoodsIds01 = new StringBuilder();
        for (int i = 0; i < rebateOrderlist.size(); i++) {
            PubRebOrdersInfo.RebateListBean bean = rebateOrderlist.get(i);
            String goodsId = bean.getRebate_id();
            if (bean.isChecked()){
                mgoodsIds01.append(goodsId + ",");
                mchooseTimes ++;
            }
        }
        if (mgoodsIds01.length() == 0) {
            mgoodsIds = "";
        } else {
            // Drops the trailing comma: rows 12 and 15 checked give "12,15," and then "12,15".
            // With nothing checked the id string is empty.
            mgoodsIds = mgoodsIds01.substring(0, mgoodsIds01.length() - 1);
        }
        KLog.info("HomeRankingInfo", "mgoodsIds " + mgoodsIds);
        // The label shows the localized prefix followed by the count of checked rows, for example
        // the prefix then 2.
        tv_rebate_des.setText(getResources().getString(R.string.goods_goods_spec_choose) + mchooseTimes);
    }
}
