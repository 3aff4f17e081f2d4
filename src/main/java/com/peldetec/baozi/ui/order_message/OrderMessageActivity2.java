/*
 * Shows order messages page by page through MessagePresenter. initData builds the page request
 * from pageIndex and pageSize, and the presenter answers through showOrderMessageInfo or
 * showError. Refresh, load-more and retry listeners adjust the page state before calling initData
 * again. isFirst decides whether the loading and retry states show. isLoadMore decides whether a
 * response replaces or extends the list, and whether a failed page number is rolled back. The
 * refund and system callbacks do nothing here.
 */
package com.peldetec.baozi.ui.order_message;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.message.mvp.MessageContract;
import com.peldetec.baozi.ui.message.mvp.MessagePresenter;
import com.peldetec.baozi.ui.order_message.adapter.OrdermessageAdapter;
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

public class OrderMessageActivity2 extends BaseActivity<MessagePresenter> implements MessageContract.View {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvTeamConsume;
    private SimpleToolBar toolBar;

    /**
     * One-based page number sent as the page parameter; load-more increments it before the
     * request, and failure paths decrement it again.
     */
    private int pageIndex  = 1;
    private int pageSize  = 10;
    /**
     * True until the first successful response, and again after a retry click; while true,
     * requests show the loading state and errors show retry.
     */
    private boolean isFirst;
    private boolean isLoadMore;

    private OrdermessageAdapter teamConsumeAdapter;
    /**
     * The list currently shown; load-more pages are appended into it before it is handed back to
     * the adapter.
     */
    private List<OrderMessageBean.MessageBean>  orderMessage;
    private StateView stateView;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_message2;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvTeamConsume = (RecyclerView) findViewById(R.id.rv_team_consume);
        stateView = (StateView) findViewById(R.id.stateView);
        // Starts in first-load mode so the first initData shows the loading state.
        isFirst = true;
        isLoadMore = false;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeamConsume.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst){
                stateView.showLoading();
            }
            // Numbers are sent as strings; for pageIndex 2 and pageSize 10 the map carries page=2
            // and limit=10 along with t.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page",pageIndex +"");
            map.put("limit",pageSize +"");
            mPresenter.requestOrderMessageData(map);
        }else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            // Undoes the increment from onLoadMore so the next attempt asks for the same page,
            // e.g. 3 goes back to 2 and the next load-more requests 3 again.
            if (isLoadMore) {
                pageIndex--;
            }
            stateView.showRetry(false);
        }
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                isLoadMore = true;
                initData();
                // Finishes the footer right after the request is sent, without waiting for the
                // response; onRefresh does the same for the header.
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
                // Retry starts over as a first load, so the loading state shows and page one
                // replaces the list.
                isFirst = true;
                pageIndex = 1;
                isLoadMore = false;
                initData();
            }
        });


    }

    @Override
    public void showOrderMessageInfo(OrderMessageBean orderMessage) {
        // Any success ends first-load mode, so later errors no longer switch to the retry state.
        isFirst = false;
        stateView.showContent();
        if (orderMessage != null){
            // A first or refreshed page whose list is null or empty shows the empty state and
            // leaves the adapter untouched.
            if (!isLoadMore) {
                this.orderMessage = orderMessage.getMessage();
                if (this.orderMessage != null && this.orderMessage.size() > 0) {
                    setDatas(this.orderMessage);
                }else {
                    stateView.showEmpty();
                }
            }else {//加载更多
                setDatas(orderMessage.getMessage());
            }
        }else {
            stateView.showEmpty();
        }
    }

    private void setDatas(List<OrderMessageBean.MessageBean> datas) {
        if (!isLoadMore) {
            if (teamConsumeAdapter == null){
                teamConsumeAdapter = new OrdermessageAdapter(this,datas);
                rvTeamConsume.setAdapter(teamConsumeAdapter);
            }else {
                teamConsumeAdapter.setData(datas);
            }
        }else {//加载更多
            // An empty load-more page only shows a no-more message; pageIndex keeps its
            // incremented value.
            if (datas != null && datas.size() > 0) {
                if (orderMessage != null)
                    orderMessage.addAll(datas);
                teamConsumeAdapter.setData(orderMessage);
            }else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showOrderApplyMessageInfo(RefundMessageBean refundMessageBean) {

    }

    @Override
    public void showSystemMessageInfo(SystemMessageListBean systemMessageBean) {

    }

    @Override
    public void showError(String errorMessge, boolean isNetWordError) {
        if (isLoadMore) {
            pageIndex--;
        }
        // Only a failed first load replaces the content with the retry view; later failures keep
        // the current list.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }
}
