/*
 * Shows the after-sales (refund) message list page by page in a pull-to-refresh list. initData
 * checks the network, builds the query map from pageIndex and pageSize, and asks the
 * MessagePresenter for refund messages. showOrderApplyMessageInfo handles a refund reply by
 * filling the list through setDatas or showing the empty view, while showError rolls the page
 * back. The refresh, load-more and retry listeners set pageIndex, isLoadMore and isFirst before
 * calling initData. Those three fields decide how the reply or failure is shown.
 */
package com.peldetec.baozi.ui.order_message;

import android.util.ArrayMap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.message.mvp.MessageContract;
import com.peldetec.baozi.ui.message.mvp.MessagePresenter;
import com.peldetec.baozi.ui.order_message.adapter.OrderRefundAdapter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.bean.app.SystemMessageListBean;

import java.util.List;
import java.util.Map;

/**
 * 新消息中心
 * 售后消息
 */
public class RefundMessageActivity2 extends BaseActivity<MessagePresenter> implements MessageContract.View {
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;

    /**
     * 1-based page number sent as "page". Load-more raises it before the request, and the
     * no-network and error paths lower it again. So a failed page 3 request leaves it at 2, and
     * the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Sent as "limit", so each request asks for 10 messages.
     */
    private int pageSize = 10;
    /**
     * True until the first reply arrives, and set again on retry. Only while it is true does
     * initData show the loading view and showError show the retry view, so later failures leave
     * the current list on screen.
     */
    private boolean isFirst;
    /**
     * Tells the reply and error handlers whether the pending request is a follow-up page to append
     * or page 1 to replace the list.
     */
    private boolean isLoadMore;

    /**
     * Holds the page-1 list from the reply. setDatas appends later pages to it, so it is the whole
     * list the adapter shows after a load-more.
     */
    private List<RefundMessageBean.MessageBean> orderMessage;
    private RecyclerView rvTeamConsume;
    private OrderRefundAdapter teamConsumeAdapter;

    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_message2;
    }

    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvTeamConsume = findViewById(R.id.rv_team_consume);
        stateView = findViewById(R.id.stateView);
        // Starts in first-load, page-replace mode.
        isFirst = true;
        isLoadMore = false;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTeamConsume.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        //判断是否有网
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // Query for the presenter: the constant t plus the page number and page size as
            // strings, e.g. page "2" and limit "10".
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", pageIndex + "");
            map.put("limit", pageSize + "");
            mPresenter.requestApplyMessageData(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            // Undo the increment made in onLoadMore so the same page is requested next time.
            if (isLoadMore) {
                pageIndex--;
            }
            stateView.showRetry(false);
        }
    }

    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                RefundMessageActivity2.this.onBackPressed();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                isLoadMore = true;
                initData();
                // Finished as soon as initData returns, not when the reply arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                initData();
                refreshLayout.finishRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Back to a first load, so the loading view shows and page 1 replaces the list.
                isFirst = true;
                pageIndex = 1;
                isLoadMore = false;
                initData();
            }
        });
    }

    private void setDatas(List<RefundMessageBean.MessageBean> messageBeanList) {
        // Page 1: the adapter is created once, and later refreshes reuse it through setData.
        if (!isLoadMore) {
            if (teamConsumeAdapter == null) {
                teamConsumeAdapter = new OrderRefundAdapter(RefundMessageActivity2.this, messageBeanList);
                rvTeamConsume.setAdapter(teamConsumeAdapter);
            } else {
                teamConsumeAdapter.setData(messageBeanList);
            }
        } else {
            // Follow-up page: non-empty results are appended to orderMessage and the whole list is
            // handed back to the adapter. An empty page only shows the no-more toast.
            if (messageBeanList != null && messageBeanList.size() > 0) {
                if (orderMessage != null) {
                    orderMessage.addAll(messageBeanList);
                }
                teamConsumeAdapter.setData(orderMessage);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showOrderApplyMessageInfo(RefundMessageBean bean) {
        // Any reply ends first-load mode, so later errors no longer switch to the retry view.
        isFirst = false;
        stateView.showContent();
        //为null的时候显示无内容
        if (bean != null) {
            if (!isLoadMore) {
                // Kept before setDatas runs so that later pages can be appended to this same list.
                orderMessage = bean.getMessage();
                if (orderMessage == null || orderMessage.size() <= 0) {
                    stateView.showEmpty();
                } else {
                    setDatas(orderMessage);
                }
            } else {
                setDatas(bean.getMessage());
            }
        } else {
            stateView.showEmpty();
        }
    }

    /**
     * Nothing to do here: this screen only requests refund messages.
     */
    @Override
    public void showSystemMessageInfo(SystemMessageListBean bean) {

    }

    @Override
    public void showOrderMessageInfo(OrderMessageBean bean) {

    }

    /**
     * url and isClear are not used; only the paging state and first-load flag matter.
     */
    @Override
    public void showError(String url, boolean isClear) {
        if (isLoadMore) {
            pageIndex--;
        }
        if (isFirst) {
            stateView.showRetry(false);
        }
    }
}
