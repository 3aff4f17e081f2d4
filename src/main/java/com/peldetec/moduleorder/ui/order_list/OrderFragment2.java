/*
 * Shows one tab of the order list: the state passed to getFragment is sent as order_state, with
 * page and limit, to the presenter, and showMineOrderList or showError come back to fill the list
 * or roll back paging. Paging lives in pageIndex and isLoadMore. Pull-to-refresh and most
 * presenter success callbacks reset to page 1 and reload, while load-more advances the page and
 * appends to the orderList held here. Row buttons reach this class through the adapter's click
 * interface and become presenter requests or route navigation. OrderEvent posts over EventBus let
 * a cancel reload this tab and, for ALL_ORDER, the other tabs too.
 */
package com.peldetec.moduleorder.ui.order_list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.lib.widget.nineLayout.ScreenTools;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.EvaluateDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_list.adapter.OrderListAdapter2;
import com.peldetec.moduleorder.ui.order_list.dialog.CancelPreSaleOrderDialog;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderContract;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
public class OrderFragment2 extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderListAdapter2.OnImgClickLintener {

    /**
     * Sent as order_state and compared with OrderEvent.getOrderType(). OrderListActivity creates
     * one tab per value, in this order.
     */
    public static final int ALL_ORDER = 0; //全部订单列表
    public static final int WAIT_PAY = 1; // 待支付
    public static final int WAIT_SEND = 2; // 待发货
    public static final int WAIT_RECEIVE = 3; // 待收货
    public static final int WAIT_EVALUATE = 4; // 待评价

    /**
     * Restricts getFragment's argument to these five values at lint time only; SOURCE retention
     * means nothing checks it at runtime.
     */
    @IntDef({ALL_ORDER, WAIT_PAY, WAIT_SEND, WAIT_RECEIVE, WAIT_EVALUATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OderState {
    }

    /**
     * Bundle key for the tab state, written by getFragment and read back in initView.
     */
    private static final String STATE = "state";
    private SmartRefreshLayout refreshLayout;
    /**
     * Stays true until a list response arrives, so only a failure before any data shows the retry
     * view.
     */
    private boolean isFirst; //是否第一次加载
    //请求参数
    private int pageIndex = 1; //页数
    private int pageSize = 10; //一次加载个数
    /**
     * Chooses between replacing the list (false) and appending a page to orderList (true). Every
     * reset to page 1 also sets it false.
     */
    private boolean isLoadMore; //是否加载更多
    /**
     * Rows currently shown: replaced by the response list on a page-1 load and extended in place
     * on load-more.
     */
    private List<OrderListInfo.OrderListBean> orderList;
    private String languageType;
    private StateView stateView;
    //状态
    private int orderState;
    private OrderListAdapter2 orderListAdapter;
    private RecyclerView rv_goods;
    /**
     * Both sizes are computed in initData and handed to the adapter when it is created.
     */
    private int margin;
    private int singleWidth;

    /**
     * Keeps the state in the arguments Bundle, which Android restores when it recreates the
     * fragment, so the tab survives recreation.
     */
    public static OrderFragment2 getFragment(@OderState int state) {
        OrderFragment2 fragment = new OrderFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt(STATE, state);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment_order2;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        stateView = view.findViewById(R.id.stateview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rv_goods = view.findViewById(R.id.rv_goods);
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry starts over from the first page, with the loading view shown.
                pageIndex = 1;
                initOrderData(true);
            }
        });
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
        // getArguments() is null if the fragment was built without getFragment, and this line
        // would then throw.
        orderState = getArguments().getInt(STATE);
        isFirst = true;
    }

    @Override
    public void initData() {
        // Measures a grid cell width for the adapter: screen width less 40dp, less a margin of
        // 9.6% of the screen width, less 30px, split four ways with integer division. For a 1080px
        // screen at density 3, if both width helpers report 1080: width 960, margin 103 (103.68
        // truncated), cells 827, singleWidth 206.
        ScreenTools instance = ScreenTools.instance(getActivity());
        int width = instance.getScreenWidth() - instance.dip2px(40);
        double rawMargin = MeasureUtil.getScreenWidth(getActivity()) * 0.096d;
        margin = (int) rawMargin;
        int cellsWidth = width - margin - 30;
        singleWidth = cellsWidth / 4;

        // The sizes must be set before this first load, because the adapter is created with them
        // when the first page arrives.
        initOrderData(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        rv_goods.setLayoutManager(llm);
    }

    /**
     * Without a connection no request is made and the retry view shows. With one, the loading view
     * shows only when asked, so event-driven reloads keep the current content on screen.
     */
    private void initOrderData(boolean isShowLoadView) {
        if (NetworkUtils.isConnected(getActivity())) {
            if (isShowLoadView) {
                stateView.showLoading();
            }
            getOrderData();
        } else {
            stateView.showRetry(false);
        }
    }

    /**
     * Sends the current tab and page. The response goes to showMineOrderList or showError, which
     * read isLoadMore, so callers must set pageIndex and isLoadMore first. No connectivity check
     * is made on this path.
     */
    private void getOrderData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pageSize);
        map.put("order_state", "" + orderState);
        mPresenter.requestMineOrderInfo(map);
    }

    /**
     * Any OrderEvent resets paging, even one meant for another tab. A matching tab reloads without
     * the loading view. An ALL_ORDER event also reloads every tab, each keeping its own
     * orderState.
     */
    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        int orderType = event.getOrderType();
        KLog.info("test", "orderType: " + orderType + "|    orderState: " + orderState);
        pageIndex = 1;
        isLoadMore = false;
        if (orderType == orderState) {
            initOrderData(false);
        } else if (orderType == ALL_ORDER) {
            initOrderData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before asking. If the request fails, showError sees the
                // Loading state and takes the page back. Example: on page 2, load-more asks for
                // page 3, and on failure pageIndex returns to 2.
                pageIndex += 1;
                isLoadMore = true;
                getOrderData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets paging so the response replaces the whole list.
                pageIndex = 1;
                isLoadMore = false;
                getOrderData();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Redoes the whole first load, including the cell measuring in initData. isFirst
                // is set again so a further failure shows the retry view again.
                isFirst = true;
                initData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isShowErrorState) {
        // Errors show a message, close the refresh indicators and roll back a failed load-more page.
        // A failed first load shows the retry view.
        ReminderUtils.showMessage(errorMsg);
        // Loading is the layout's load-more state, so only a failed load-more undoes the page
        // increment made in onLoadMore.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex -= 1;
            isLoadMore = false;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showMineOrderList(OrderListInfo mineOrderList) {
        // Any response, even an empty one, ends first-load mode, so later errors only show a
        // message.
        isFirst = false;
        if (mineOrderList != null) {
            stateView.showContent();
            if (!isLoadMore) {
                // A page-1 response replaces the kept list. An empty or missing list shows the
                // empty view and leaves the adapter as it was.
                orderList = mineOrderList.getOrder_list();
                if (orderList == null || orderList.size() <= 0) {
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                } else {
                    setDatas(orderList);
                    refreshLayout.finishRefresh();
                }
            } else {
                // A load-more page goes to setDatas, which appends it to orderList.
                List<OrderListInfo.OrderListBean> order_list = mineOrderList.getOrder_list();
                setDatas(order_list);
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response shows the empty view whatever the paging mode.
            stateView.showEmpty();
        }
    }

    /**
     * The parameter shadows the field: in load-more it is the new page, appended to this.orderList
     * before the whole field list goes to the adapter. The adapter is made once, on the first
     * page-1 load, with this fragment as its click listener; later loads only swap its data. An
     * empty load-more page shows the no-more message instead.
     */
    private void setDatas(List<OrderListInfo.OrderListBean> orderList) {
        if (!isLoadMore) {
            if (orderListAdapter == null) {
                orderListAdapter = new OrderListAdapter2(getActivity(), orderList, languageType, margin, singleWidth);
                orderListAdapter.setOnTopClickListener(this);
                rv_goods.setAdapter(orderListAdapter);
            } else {
                orderListAdapter.setData(orderList);
            }
        } else {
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

    @Override
    public void showDelOrder(Object loadInfo) {
        // After a delete succeeds, the list reloads from page 1 without the loading view, as do
        // the other success callbacks below that reset paging.
        pageIndex = 1;
        isLoadMore = false;
        getOrderData();
    }

    @Override
    public void showtCancelOrder(Object loadInfo) {
        // With EventBus's default POSTING delivery, onOrderEvent runs in this fragment on this
        // thread before the next line, so paging is already reset. If this tab's state is
        // ALL_ORDER, every tab receiving the event reloads its own list.
        EventBus.getDefault().post(new OrderEvent(orderState));
        getOrderData();
    }

    @Override
    public void showOrderPay(PayBean2 loadInfo) {
        pageIndex = 1;
        isLoadMore = false;
        getOrderData();
    }

    @Override
    public void showAddOrder(Object loadInfo) {
        // Posts CarNumEvent on EventBus and ShopCarEvent(1) on RxBus before opening the shop car
        // route. This list is not reloaded.
        EventBus.getDefault().post(new CarNumEvent());
        RxBus.getDefault().post(new ShopCarEvent(1));
        ARouterUtil.goActivity("/base/act_shopcar");
    }

    @Override
    public void showOrderRecive(Object loadInfo) {
        pageIndex = 1;
        isLoadMore = false;
        getOrderData();
    }

    @Override
    public void showCloseOrderStateTwo(Object loadInfo) {
        pageIndex = 1;
        isLoadMore = false;
        getOrderData();
    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo loadInfo) {

    }

    @Override
    public void showRefundBefor(Object loadInfo) {

    }

    @Override
    public void showRefundDetail(RefundDetailInfo loadInfo) {

    }

    @Override
    public void showRefundPrice(RefundPriceInfo loadInfo) {

    }

    @Override
    public void showReturnExpress(Object loadInfo) {

    }

    @Override
    public void showRefundAgain(RefundDataInfo loadInfo) {

    }

    @Override
    public void showRefreshOrder(Object loadInfo) {

    }

    @Override
    public void showCancelRefund(Object loadInfo) {

    }

    @Override
    public void showUnpayOrderDeatil(OrderNewDetailInfo loadInfo) {

    }

    @Override
    public void showsubmitRefund(Object loadInfo) {

    }

    @Override
    public void showCancelScheduledOrder(Object loadInfo) {
        pageIndex = 1;
        isLoadMore = false;
        getOrderData();
    }

    @Override
    public void OnOrderClick(int state, List<OrderListInfo.OrderListBean.OrderBean> orderBeans, String startTime, String amount, String order_sn, String order_id, String unified_order_sn) {
        // Opens order detail with the row's identifiers and items. orderBeans must really be an
        // ArrayList, or the cast below throws ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", state);
        bundle.putString("startTime", startTime);
        bundle.putString("order_amount", amount);
        bundle.putString("unified_order_sn", unified_order_sn);
        bundle.putString("order_sn", order_sn);
        bundle.putString("order_id", order_id);
        ArrayList<OrderListInfo.OrderListBean.OrderBean> orderBeans1 = (ArrayList<OrderListInfo.OrderListBean.OrderBean>) orderBeans;
        bundle.putParcelableArrayList("pic_list", orderBeans1);
        ARouterUtil.goActivity("/order/order_detail", bundle);
    }

    @Override
    public void OnOrderStateClick(int state, OrderPayBean bean, List<OrderListInfo.OrderListBean.OrderBean> orderBeans
            , String startTime, String order_amount, String order_sn, String order_id) {
        // Each state number from the adapter picks one action; any value not listed does nothing.
        if (state == 1) {
            // total_price must parse as a number: null or non-numeric text throws here. A zero
            // total is settled directly with an account payment request, whose success reloads the
            // list through showOrderPay. Any other total opens the payment screen with the parsed
            // amount.
            double totalPrice = Double.parseDouble(bean.getTotal_price());
            if (totalPrice == 0) {
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("unified_order_sn", bean.getUnified_order_sn());
                params.put("order_type", "buy");
                params.put("code", "account");
                mPresenter.requestOrderPay(params);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", bean.getUnified_order_sn());
                bundle.putDouble("total_price", totalPrice);
                ARouterUtil.goActivity("/order/payment_platform_act", bundle);
            }
            //跳转到支付界面
        } else if (state == 3) {
            // States 3, 8 and 9 all send the receive request; its success reloads the list through
            // showOrderRecive.
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", "" + bean.getOrder_sn());
            mPresenter.requestReceviceOrder(params);
        } else if (state == 4) {
            //跳到评价详情
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", "" + bean.getOrder_sn());
            ARouterUtil.goActivity("/order/evaluate_order_detail", bundle);
        } else if (state == 5) {
            // States 5 and 6 send the same add request; its success goes to showAddOrder, which
            // opens the cart route.
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", "" + bean.getOrder_sn());
            mPresenter.requestAddOrder(params);
        } else if (state == 6) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", "" + bean.getOrder_sn());
            mPresenter.requestAddOrder(params);
        } else if (state == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", bean.getOrder_sn());
            bundle.putInt("orderState", state);
            ARouterUtil.goActivity("/order/order_detail", bundle);
        } else if (state == 8) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", "" + bean.getOrder_sn());
            mPresenter.requestReceviceOrder(params);
        } else if (state == 9) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", "" + bean.getOrder_sn());
            mPresenter.requestReceviceOrder(params);
        }
    }

    @Override
    public void OnOrderLeftStateClick(int leftState, OrderPayBean orderPayBean, String order_id) {
        // Left-button states map to cancel after confirmation (1), the evaluate-add route (5), the
        // logistics page (3), the add request (4), delete (6) and detail (8, 9). Any other value
        // does nothing.
        if (leftState == 1) {
            final EvaluateDialog successDialog = new EvaluateDialog(getActivity());
            successDialog.setTitle("");
            successDialog.setContent(getResources().getString(R.string.order_confirm_cancle));
            successDialog.show(new EvaluateDialog.onClick() {
                @Override
                public void onOk(EvaluateDialog dialog) {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("order_sn", orderPayBean.getOrder_sn());
                    // Cancel success arrives in showtCancelOrder, which posts an OrderEvent and
                    // reloads.
                    mPresenter.requestCancleOrder(params);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(EvaluateDialog dialog) {
                    dialog.dismiss();
                }
            });

        } else if (leftState == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", orderPayBean.getOrder_sn());
            bundle.putString("unified_order_sn", orderPayBean.getUnified_order_sn());
            ARouterUtil.goActivity("/order/evaluate_add_detail", bundle);
        } else if (leftState == 3) {
            Bundle bundle = new Bundle();
            String order_sn = orderPayBean.getOrder_sn();
            String express_sn = orderPayBean.getExpress_sn();
            // An express_sn containing a comma opens the list form of the logistics page,
            // otherwise the single form. A null express_sn takes the single form and is written
            // into the link as the text null.
            if (!FormatUtil.isNull(express_sn) && express_sn.contains(",")) {
                bundle.putString("urlLink", "https://wap.mall.example/" + languageType + "/logistics/list?express_sn=" + express_sn + "&order_sn=" + order_sn);
            } else {
                bundle.putString("urlLink", "https://wap.mall.example/" + languageType + "/logistics?express_sn=" + express_sn + "&order_sn=" + order_sn);
            }
            bundle.putString("title", getResources().getString(R.string.order_order_detail_express_name));
            bundle.putBoolean("untoken", true);
            bundle.putBoolean("isAdvertising", false);
            ARouterUtil.goActivity("/base/web_activity", bundle);
        } else if (leftState == 4) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", "" + orderPayBean.getOrder_sn());
            mPresenter.requestAddOrder(params);
        } else if (leftState == 6) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            // Delete goes by unified_order_sn, not order_sn; its success reloads the list through
            // showDelOrder.
            params.put("unified_order_sn", "" + orderPayBean.getUnified_order_sn());
            mPresenter.requestDelOrder(params);
        } else if (leftState == 8) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", orderPayBean.getOrder_sn());
            bundle.putInt("orderState", leftState);
            bundle.putString("order_id", order_id);
            ARouterUtil.goActivity("/order/order_detail", bundle);
        } else if (leftState == 9) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", orderPayBean.getOrder_sn());
            bundle.putInt("orderState", leftState);
            ARouterUtil.goActivity("/order/order_detail", bundle);
        }

    }

    @Override
    public void onPreSaleOrderCancelClick(String orderSn) {
        CancelPreSaleOrderDialog cancelPreSaleOrderDialog = CancelPreSaleOrderDialog.newInstance();
        // The request is sent only from the dialog's confirm callback; its success reloads the
        // list through showCancelScheduledOrder.
        cancelPreSaleOrderDialog.setOnConfirmPreSaleCallback(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("order_sn", orderSn);
            mPresenter.requestCancelScheduledOrder(params);
        });
        cancelPreSaleOrderDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void onPreSaleOrderPayClick(String unifiedOrderSn, double totalPrice, int isNeedPrepay) {
        Bundle bundle = new Bundle();
        bundle.putString("unified_order_sn", unifiedOrderSn);
        bundle.putDouble("total_price", totalPrice);
        // Passes is_reserve as 1 and the adapter's isNeedPrepay as is_final_price, keys the
        // ordinary payment path in OnOrderStateClick does not send.
        bundle.putInt("is_reserve", 1);
        bundle.putInt("is_final_price", isNeedPrepay);
        ARouterUtil.goActivity("/order/payment_platform_act", bundle);
    }

    @Override
    public void onRefreshList() {
        // Called by the adapter to reload from page 1.
        pageIndex = 1;
        isLoadMore = false;
        getOrderData();
    }


}
