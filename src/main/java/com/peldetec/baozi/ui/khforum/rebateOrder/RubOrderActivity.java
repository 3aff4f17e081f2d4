/*
 * Shows a rebate-order screen with one vertical RecyclerView that stacks a title row, a list of
 * claimable orders and a paged list of all orders, each fed by its own adapter inside a vlayout
 * DelegateAdapter. initData asks the presenter for the claimable list and page 1 of the full list,
 * and the presenter answers through showRebateListInfo and showRebateAllInfo. A click on either
 * list requests money data, and showCustomerRebateInfo then reloads the claimable list. The flags
 * isLine, isGetMoney and isLoadMore carry the click source and paging mode from each request to
 * its callback, so the next list result knows whether to open the result dialog or append rows.
 */
package com.peldetec.baozi.ui.khforum.rebateOrder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumTitleAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.RubOrderAllAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.RubOrderTrainAdapte;
import com.peldetec.baozi.ui.khforum.rebateOrder.mvp.RebateOrderContract;
import com.peldetec.baozi.ui.khforum.rebateOrder.mvp.RebateOrderPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.RebateScuDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the click listener for the title adapter and both order
 * adapters, so every user action and every response passes through this one object.
 */
public class RubOrderActivity extends BaseActivity<RebateOrderPresenter> implements RebateOrderContract.View, RubOrderTrainAdapte.OnRebateOrderClickListener, ForumTitleAdapte.OnTitleClickLintener, RubOrderAllAdapte.onRebateAllClickLintener {

    private SimpleToolBar toolBar;
    private RecyclerView rvForumRub;
    private DelegateAdapter delegateAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * isLine marks a click from the claimable list, isGetMoney marks a money result from the
     * all-orders list that is still waiting for the list reload, and isLoadMore chooses between
     * appending and replacing all-orders rows.
     */
    private boolean isLine, isLoadMore, isFirst, isGetMoney;
    private RubOrderTrainAdapte rubOrderTrainAdapte;
    private RubOrderAllAdapte rubOrderAllAdapte;
    private List<RebateOrderInfo.RebateOrderListBean> rebateOrderList = new ArrayList<>();
    /**
     * Starts null and is handed to the adapter as null; the first non-load-more response replaces
     * it, and appends are skipped while it is still null.
     */
    private List<RebateAllInfo.RebateOrderListBean> rebateAlllist;
    /**
     * One-based page number for the all-orders request; it is raised before each load-more and
     * lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int pagesize = 10;
    private TextView tv_rebate_num;
    /**
     * orderRebatePosition holds the adapter position of the last all-orders click, so the money
     * callback can redraw that row.
     */
    private int rebate_count, orderRebatePosition, followPos;
    private String rebate_help_amount, languageType;
    private RelativeLayout rl_description;
    private ImageView iv_step2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rub_order;
    }

    @Override
    protected RebateOrderPresenter createPresenter() {
        return new RebateOrderPresenter();
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.white);
        toolBar = findViewById(R.id.tool_bar);
        rvForumRub = findViewById(R.id.rv_forum_rub);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_rebate_num = findViewById(R.id.tv_rebate_num);
        rl_description = findViewById(R.id.rl_description);
        iv_step2 = findViewById(R.id.iv_step2);
        languageType = GlobalUtils.getLanguageType();
        // Must run before setDelegateAdapter, because that method adds adapters to the
        // delegateAdapter created here.
        initRecyclerView();
        setDelegateAdapter();
        toolBar.setTitle(getResources().getString(R.string.rebate_order_detail));
        // The tip overlay appears until the user taps it once. An empty language value, or any
        // value without "en", selects the Chinese step image.
        if (!GlobalUtils.get("isRubTip", false)) {
            if (FormatUtil.isNull(languageType)) {
                iv_step2.setBackgroundResource(R.drawable.icon_fishpond_step9zh);
            } else if (languageType.contains("en")) {
                iv_step2.setBackgroundResource(R.drawable.icon_fishpond_step9);
            } else {
                iv_step2.setBackgroundResource(R.drawable.icon_fishpond_step9zh);
            }
            rl_description.setVisibility(View.VISIBLE);
        }
        isFirst = true;
    }

    private void setDelegateAdapter() {
        ForumTitleAdapte forumTitleAdapte = new ForumTitleAdapte(this, getResources().getString(R.string.forum_home_bonus_zone), getResources().getString(R.string.forum_home_others), 1, "#f2f2f2");
        delegateAdapter.addAdapter(forumTitleAdapte);
        forumTitleAdapte.setOnTitleClickListener(this);
        rubOrderTrainAdapte = new RubOrderTrainAdapte(this, rebateOrderList, languageType);
        delegateAdapter.addAdapter(rubOrderTrainAdapte);
        rubOrderTrainAdapte.setOnRebateClickListener(this);
        // rebateAlllist is still null here; rows appear only after showRebateAllInfo calls
        // setData.
        rubOrderAllAdapte = new RubOrderAllAdapte(this, rebateAlllist, languageType);
        delegateAdapter.addAdapter(rubOrderAllAdapte);
        rubOrderAllAdapte.setOnRebateAllClickListener(this);
    }

    @Override
    protected void initData() {
        // Both first requests are sent only when a network is available; otherwise a message is
        // shown and nothing is requested until the user refreshes.
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            mPresenter.requestRebListData(map);

            getRebateData();
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }

    }

    private void getRebateData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        // With pageIndex 3 and pagesize 10 the request carries page=3 and limit=10.
        map.put("page", pageIndex + "");
        map.put("limit", pagesize + "");
        mPresenter.requestRebAllData(map);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isLoadMore = true;
                // The page is raised before the request; showError lowers it if the request fails,
                // so the same page is tried again on the next load-more.
                pageIndex++;
                getRebateData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Load-more is re-enabled and paging is reset to page 1 in non-append mode, so
                // showRebateAllInfo replaces the list. Only the all-orders list is reloaded; the
                // claimable list and count stay as they are.
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        getRebateData();
                    }
                });
            }
        });

        rl_description.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Saving the flag makes initView leave the overlay hidden on later visits.
                GlobalUtils.put("isRubTip", true);
                rl_description.setVisibility(View.GONE);
            }
        });
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvForumRub.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvForumRub.setAdapter(delegateAdapter);
    }

    @Override
    public void showError(String msg, boolean requestFlag) {
        ReminderUtils.showMessage(msg);
        // Rollback happens only during a load-more beyond page 1: if page 3 fails, pageIndex
        // returns to 2.
        if (refreshLayout.getState() == RefreshState.Loading && pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are stopped, because the failing request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showAddRebateInfo(Object value) {

    }

    @Override
    public void showfollowCustomer(Object value) {

    }

    @Override
    public void showRebateListInfo(RebateOrderInfo info) {
        if (info != null) {
            rebateOrderList = info.getRebate_order_list();

            rebate_count = Integer.parseInt(info.getCount().getRebate_count());
            // A positive count shows the remaining chances in dark text; zero or less shows the
            // used-up message in red, using the same language rule as initView.
            if (rebate_count > 0) {
                tv_rebate_num.setTextColor(Color.parseColor("#333333"));
                if (FormatUtil.isNull(languageType)) {
                    tv_rebate_num.setText("还剩" + rebate_count + "次蹭单机会");
                } else if (languageType.contains("en")) {
                    tv_rebate_num.setText("You have " + rebate_count + " more chances to get the Bonus");
                } else {
                    tv_rebate_num.setText("还剩" + rebate_count + "次蹭单机会");
                }
            } else {
                tv_rebate_num.setTextColor(Color.parseColor("#E7392A"));
                if (FormatUtil.isNull(languageType)) {
                    tv_rebate_num.setText("您今天的蹭单机会已用完");
                } else if (languageType.contains("en")) {
                    tv_rebate_num.setText("Today’s opportunity has run out");
                } else {
                    tv_rebate_num.setText("您今天的蹭单机会已用完");
                }
            }

            // After a money result from the all-orders list, the claimable list is not rebound,
            // although the field above already holds the new list.
            if (!isGetMoney) {
                if (rubOrderTrainAdapte != null) {
                    rubOrderTrainAdapte.setData(rebateOrderList);
                }
            }
            // Either click path ends here with the dialog and the fresh count. Both flags are then
            // cleared, so a later reload from the title click shows no dialog.
            if (isGetMoney || isLine) {
                showRebatCus(rebate_count);

            }
            isGetMoney = false;
            isLine = false;

        }
    }

    @Override
    public void showRebateAllInfo(RebateAllInfo info) {
        if (info != null) {
            // Initial loads and pull-to-refresh replace the list and end the refresh; load-more
            // appends and ends the load-more.
            if (!isLoadMore) {
                rebateAlllist = info.getRebate_order_list();
                if (rubOrderAllAdapte != null) {
                    rubOrderAllAdapte.setData(rebateAlllist);
                }
                refreshLayout.finishRefresh();
            } else {
                List<RebateAllInfo.RebateOrderListBean> rebate_order_list = info.getRebate_order_list();
                // An empty page shows the no-more message and leaves pageIndex raised; a page of
                // 10 after 20 loaded rows makes 30.
                if (rebate_order_list != null && rebate_order_list.size() > 0) {
                    if (rebateAlllist != null) {
                        rebateAlllist.addAll(rebate_order_list);
                    }
                    rubOrderAllAdapte.setData(rebateAlllist);
                } else {
                    ReminderUtils.showMessage(getResources().getString(R.string.load_normore));

                }
                refreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void showCustomerRebateInfo(CusRebateMoneyInfo info) {
        if (info != null) {
            // The amount is stored for the dialog, which opens only once the list reload in both
            // branches returns to showRebateListInfo.
            rebate_help_amount = info.getRebate_help_amount();
            if (isLine) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                mPresenter.requestRebListData(map);
            } else {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                mPresenter.requestRebListData(map);
                // This marks the coming list result as coming from the all-orders list, so it
                // opens the dialog without rebinding the claimable list. The clicked row is
                // redrawn with info passed as the change payload.
                isGetMoney = true;
                if (rubOrderAllAdapte != null) {
                    rubOrderAllAdapte.notifyItemChanged(orderRebatePosition, info);
                }
            }
        }

    }

    private void showRebatCus(int rebate_count) {
        RebateScuDialog rebateScuDialog = new RebateScuDialog(this);
        // The dialog content comes from the language setting, the last stored help amount and the
        // current count.
        rebateScuDialog.setContent(languageType, rebate_help_amount, rebate_count);
        rebateScuDialog.show();


    }

    @Override
    public void OnRebateOrder(String id) {
        // Marks a click from the claimable list, so the money callback only reloads the list and
        // the dialog follows.
        isLine = true;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("rebate_id", id);
        mPresenter.requestRebateMoneyData(map);
    }

    @Override
    public void onTitleClick() {
        // Clearing isLine makes the following list result a plain reload with no dialog.
        isLine = false;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        mPresenter.requestRebListData(map);
    }

    @Override
    public void onRebateListener(String id, int pos) {
        // The position is saved before the request because the callback gets only the money info
        // and must know which row to redraw.
        orderRebatePosition = pos;
        isLine = false;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("rebate_id", id);
        mPresenter.requestRebateMoneyData(map);
    }
}
