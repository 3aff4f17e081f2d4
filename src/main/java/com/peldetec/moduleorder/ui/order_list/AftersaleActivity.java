/*
 * Shows a paged, pull-to-refresh list of after-sale orders in its own screen. getOrderData sends
 * the current page to the shared OrderPresenter, and the answer comes back through
 * showMineOrderList or showError. The fields pageIndex, isLoadMore and isFirst carry state between
 * the two: they decide whether a page replaces or extends the list and whether a failure shows the
 * retry view. Any ApplyStateEvent, and several action results, reset to page 1 and reload; tapping
 * a row opens the refund detail screen.
 */
package com.peldetec.moduleorder.ui.order_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.event.ApplyStateEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_list.adapter.OrderAfterdapter;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderContract;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退货/退款
 */
public class AftersaleActivity extends BaseActivity<OrderPresenter> implements OrderContract.View, OrderAfterdapter.OnImgClickLintener {
    private String languageType;
    private int orderState = 8;
    private StateView stateView;
    private RecyclerView rv_goods;
    private SmartRefreshLayout refreshLayout;
    private SimpleToolBar toolBar;
    /**
     * True while the pending request is a load-more, so its answer is appended; false means the
     * answer replaces the list.
     */
    private boolean isLoadMore;
    /**
     * 1-based page sent as "page"; load-more raises it before sending, and showError lowers it
     * again when the layout is still loading.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * List from the last replace-mode answer; appended pages are added into this same object,
     * which is then handed to the adapter.
     */
    private List<OrderListInfo.OrderListBean> orderList;
    private OrderAfterdapter orderListAdapter;
    /**
     * Stays true until a list answer arrives; while true, an error shows the retry view.
     */
    private boolean isFirst;
    private int testState = 0;
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; onOrderEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        stateView = (StateView) findViewById(R.id.stateview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_goods = (RecyclerView) findViewById(R.id.rv_goods);
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)                   //状态栏字体是深色
                .init();
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initOrderData(true,pageIndex);
            }
        });
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
        isFirst = true;
    }

    @Override
    public void initData() {
        // First load: shows the loading view and requests the current page, which is 1 on a fresh
        // screen.
        initOrderData(true,pageIndex);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
    }
    /**
     * Offline, nothing is sent and the retry view is shown; online, the request reads the
     * pageIndex field.
     */
    private void initOrderData(boolean showLoading, int pageIndex) {
        if (NetworkUtils.isConnected(this)) {
            if (showLoading){
                stateView.showLoading();
            }
            getOrderData();
        } else {
            stateView.showRetry(false);
        }
    }

    /**
     * Callers set pageIndex and isLoadMore before calling, since the answer is handled by those
     * values; e.g. pageIndex 3 sends page 3 with limit 10.
     */
    private void getOrderData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t","2");
        map.put("page", pageIndex + "");
        map.put("limit", pageSize+ "");
        map.put("order_state", "8");
        mPresenter.requestMineOrderInfo(map);
    }


    /**
     * Every ApplyStateEvent reloads, whatever its order type, from page 1 in replace mode, under
     * the loading view as a first load.
     */
    @Subscribe
    public void onOrderEvent(ApplyStateEvent event){
        int refundState1 = event.getOrderType();
        pageIndex = 1;
        isLoadMore = false;
        isFirst = true;
        initData();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                AftersaleActivity.this.onBackPressed();
            }
        });
        //下拉刷新、加载监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                // Moves to the next page first, e.g. from 2 to 3; a failed request brings it back
                // to 2 in showError, so the next load-more asks for page 3 again.
                pageIndex++;
                isLoadMore = true;
                getOrderData();
                // The load-more indicator itself is closed when the answer or the error arrives.
                refreshLayout1.finishRefresh();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Pull-to-refresh restarts at page 1 in replace mode without the loading view.
                pageIndex = 1;
                isLoadMore = false;
                getOrderData();

            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst=true;
                initData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean showState) {
        ReminderUtils.showMessage(errorMsg);
        // Loading is the layout's load-more state, so only a failed load-more undoes its page
        // step; a failed refresh leaves pageIndex at 1.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Before any list answer the retry view replaces the screen; afterwards only the message
        // is shown.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showMineOrderList(OrderListInfo mineOrderList) {
        stateView.showContent();
        // Any list answer, even an empty one, ends first-load mode, so later errors leave the
        // state view as it is.
        isFirst=false;
        if (mineOrderList != null){
            stateView.showContent();
            if (!isLoadMore){
                orderList = mineOrderList.getOrder_list();
                // A null or empty first page shows the empty view instead of touching the adapter.
                if (orderList !=null && orderList.size() >0){
                    setDatas(orderList);
                    refreshLayout.finishRefresh();
                }else {
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }
            }else {
                // The appended page goes through setDatas, which reports the end of the list when
                // the page is empty.
                setDatas(mineOrderList.getOrder_list());
                refreshLayout.finishLoadMore();
            }
        }else {
            // A null answer shows the empty view in either mode.
            stateView.showEmpty();
        }
    }
    /**
     * Replace mode creates the adapter on first use and registers this activity for row clicks, or
     * gives the existing adapter the new list. Append mode adds the page to the stored list and
     * gives the adapter the whole list.
     */
    private void setDatas(List<OrderListInfo.OrderListBean> orderList) {
        if (!isLoadMore) {
            if (orderListAdapter == null) {
                orderListAdapter = new OrderAfterdapter(this, orderList, languageType);
                rv_goods.setAdapter(orderListAdapter);
                orderListAdapter.setOnTopClickListener(this);
            } else {
                orderListAdapter.setData(orderList);
            }
        } else {
            // An empty or null page means nothing more is left; pageIndex keeps its raised value.
            if (orderList != null && orderList.size() > 0) {
                if (this.orderList != null) {
                    this.orderList.addAll(orderList);
                }
                orderListAdapter.setData(this.orderList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    /**
     * This screen ignores detail and refund answers; it reacts only to the list and to the action
     * results that reload it.
     */
    @Override
    public void showUnpayOrderDeatil(OrderNewDetailInfo orderNewDetailInfo) {

    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo orderDetailInfo) {

    }

    @Override
    public void showRefundDetail(RefundDetailInfo refundDetailInfo) {

    }

    @Override
    public void showRefundPrice(RefundPriceInfo refundPriceInfo) {

    }

    @Override
    public void showRefundBefor(Object object) {

    }

    @Override
    public void showRefundAgain(RefundDataInfo refundDataInfo) {

    }

    /**
     * A deleted order changes the list, so page 1 is reloaded in replace mode without the loading
     * view.
     */
    @Override
    public void showDelOrder(Object object) {
        pageIndex=1;
        isLoadMore=false;
        getOrderData();
    }

    @Override
    public void showRefreshOrder(Object object) {

    }

    @Override
    public void showOrderPay(PayBean2 object) {
        pageIndex=1;
        isLoadMore=false;
        getOrderData();
    }

    @Override
    public void showAddOrder(Object object) {
        ARouterUtil.goActivity("/base/act_shopcar");

    }

    @Override
    public void showOrderRecive(Object object) {
        pageIndex=1;
        isLoadMore=false;
        getOrderData();
    }

    @Override
    public void showCancelScheduledOrder(Object object) {

    }

    @Override
    public void showCloseOrderStateTwo(Object object) {
        pageIndex=1;
        isLoadMore=false;
        getOrderData();
    }

    @Override
    public void showtCancelOrder(Object object) {

    }

    /**
     * Confirms the cancelled refund with a message, then reloads from page 1.
     */
    @Override
    public void showCancelRefund(Object object) {
        ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_cancle_suc));
        isLoadMore=false;
        pageIndex=1;
        getOrderData();

    }

    @Override
    public void showReturnExpress(Object object) {

    }

    @Override
    public void showsubmitRefund(Object object) {

    }

    /**
     * Opens the refund detail route with the row's refund number in the bundle.
     */
    @Override
    public void OnOrderClick(String refundSn,int refund_state) {
        Bundle b = new Bundle();
        b.putString("refund_sn", refundSn);
        ARouterUtil.goActivity("/order/refund_detail", b);

    }
}
