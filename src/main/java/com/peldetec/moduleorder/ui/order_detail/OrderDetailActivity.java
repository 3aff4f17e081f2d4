/*
 * Shows one order's detail screen. It loads either the unpaid-order detail or the placed-order
 * detail through the presenter and pushes the response into three vlayout sections (address, goods
 * content, order totals) stacked in one RecyclerView. It then relabels two bottom buttons, or a
 * separate pre-sale button bar, to match the order state. Button clicks branch on order_state,
 * which the placed-order response overwrites, so the same two buttons can cancel, pay, track,
 * confirm receipt, review, rebuy or delete. Callbacks that change the order post an EventBus
 * OrderEvent and close the screen, and an incoming OrderEvent either reloads the data or closes
 * it.
 */
package com.peldetec.moduleorder.ui.order_detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.Unicorn.UnicornManager;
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
import com.peldetec.moduleorder.OrderUtils;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_detail.adapter.OrderAddressAdapte;
import com.peldetec.moduleorder.ui.order_detail.adapter.OrderContentAdapte;
import com.peldetec.moduleorder.ui.order_detail.adapter.OrderStateAdapte;
import com.peldetec.moduleorder.ui.order_list.dialog.CancelPreSaleOrderDialog;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderContract;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and as click listener for the state and content sections; the
 * presenter answers each request through one show method, and many of those are left empty here.
 */
public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderContract.View, OrderStateAdapte.OnTopClickLintener, OrderContentAdapte.OnOrderDetailClickListener {

    private SimpleToolBar toolBar;
    private RecyclerView rv_order_detail;
    /**
     * Hosts the three section adapters; vlayout lays them out in the order they are added, one
     * after another in a single scrolling list.
     */
    private DelegateAdapter delegateAdapter;


    /**
     * order_state = 1    待付款  order_unpay_data unpay_order_info 有值
     * order_state = 2    待发货
     * order_state = 3    待用户收货
     * order_state = 4    待评價
     * order_state = 5    待追加付款
     * order_state = 6    已完成
     * order_state = 7    待追加付款
     * order_state = 8    待用户收货
     * order_state = 9    待用户收货
     */
    private int order_state;
    private OrderAddressAdapte orderAddressAdapte;
    private OrderContentAdapte orderContentAdapte;
    private OrderStateAdapte orderStateAdapte;
    /**
     * Address from the placed-order response, while newAddress holds the one from the unpaid-order
     * response; both go to the address section, which gets whichever values the responses so far
     * have set.
     */
    private OrderDetailInfo.AddressBean oldAddress;
    private OrderNewDetailInfo.AddressBean newAddress;
    /**
     * Goods rows of a placed order; order_unpay_data holds the order data of an unpaid order, and
     * each list is filled only by its own response.
     */
    private List<OrderDetailInfo.OrderGoodsBean> orderListData;
    private List<OrderNewDetailInfo.OrderDataBean> order_unpay_data;

    /**
     * order_sn names the single order for the placed-order request and most actions; orserSn holds
     * the unified order number from the launch extras and is only sent with the unpaid-detail
     * request.
     */
    private String order_sn;
    private String orserSn;
    /**
     * totalOrderInfo and pay_order_info both receive the same totals object from the placed-order
     * response; totalOrderInfo is only read when the state section is first built.
     */
    private OrderDetailInfo.TotalOrderInfoBean totalOrderInfo;
    private OrderDetailInfo.TotalOrderInfoBean pay_order_info;


    private OrderNewDetailInfo.TotalOrderInfoBean unpay_order_info;


    private TextView tv_order_left;
    private TextView tv_order_right;

    private SmartRefreshLayout refreshLayout;

    /**
     * orderAmount and unified_order_sn are copied from whichever detail response arrived last and
     * feed the pre-sale pay button.
     */
    private String orderAmount;
    private String unified_order_sn;
    private String shop_name;
    private String startTime;

    private StateView stateView;
    /**
     * True until a detail response arrives; while it is true, loading and failures use the
     * full-screen state view, afterwards failures only show a message.
     */
    private boolean isFirst;
    /**
     * 0 means no refund exists for a placed order; together with refund_id and refund_order_sn it
     * decides which refund screen the right button opens in state 2.
     */
    private int refund_state;
    private String refund_id;
    /**
     * Rebuilt from each detail response with the unified order number and total price; pay,
     * delete, review and several confirm-receipt actions read it, so those actions rely on a
     * response having arrived first.
     */
    private OrderPayBean orderPayBean;
    private List<OrderListInfo.OrderListBean.OrderBean> orderPicList;

    //订单编号
    private String order_id;
    private String languageType;

    private String refund_order_sn;

    /**
     * rl_bottom holds the two normal buttons; ll_pre_sale_container takes its place for unpaid
     * pre-sale orders.
     */
    private LinearLayout rl_bottom; // 底部标签
    private LinearLayout ll_pre_sale_container;
    private TextView tv_cancel_pre_sale_order;
    private TextView tv_pre_sale_order_pay;
    private Double need_return_amount;
    private Double express_amount;
    private String international_express;
    /**
     * Set to 1 only when a pre-sale order is waiting for its final payment and to 0 for the other
     * handled statuses; sent to the payment screen along with is_reserve.
     */
    private int is_final_price;
    /**
     * Tracking number text from the placed-order response; a comma in it selects the multi-parcel
     * logistics page.
     */
    private String express_sn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail2;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        // The toolbar is looked up before the status-bar setup because ImmersionBar uses it as the
        // title bar to pad under the status bar.
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        rv_order_detail = findViewById(R.id.rv_order_detail);
        tv_order_left = findViewById(R.id.tv_order_left);
        tv_order_right = findViewById(R.id.tv_order_right);
        refreshLayout = findViewById(R.id.refreshLayout);
        rl_bottom = findViewById(R.id.rl_bottom);

        ll_pre_sale_container = findViewById(R.id.ll_pre_sale_container);
        tv_cancel_pre_sale_order = findViewById(R.id.tv_cancel_pre_sale_order);
        tv_pre_sale_order_pay = findViewById(R.id.tv_pre_sale_order_pay);

        stateView = findViewById(R.id.stateview);
        // Starts in first-load mode so initNet shows the full loading view and errors show the
        // retry view.
        isFirst = true;

        languageType = GlobalUtils.getLanguageType();
        // Registered here and unregistered in onDestroy; in between, onOrderEvent receives every
        // OrderEvent posted on the default bus.
        EventBus.getDefault().register(this);

        initRecyclerView();

        // The sections are created before any data exists, so they start with null or default
        // values; responses later hand data to them through setData, which is why the show methods
        // check each adapter for null.
        setDelegateAdapter();
    }

    /**
     * A vertical VirtualLayoutManager is needed so the DelegateAdapter can join several adapters
     * into one list.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rv_order_detail.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rv_order_detail.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // Without extras the fields keep their defaults, so order_state 0 sends initNet down the
        // placed-order branch.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orserSn = bundle.getString("unified_order_sn");
            order_sn = bundle.getString("order_sn");
            order_state = bundle.getInt("order_state");
            orderPicList = bundle.getParcelableArrayList("pic_list");
            startTime = bundle.getString("startTime");
            order_id = bundle.getString("order_id");
        }
        KLog.info("test", "order_state: " + order_state);
        KLog.info("test", "order_sn: " + order_sn);
        KLog.info("test", "orserSn: " + orserSn);
        initNet();
    }

    /**
     * Picks the endpoint from order_state: 1 requests the unpaid detail by unified order number,
     * any other value requests the placed-order detail by order_sn. When offline, nothing is sent
     * and the retry view appears. The "" + prefix turns a null number into text before it goes
     * into the map.
     */
    private void initNet() {
        if (NetworkUtils.isConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            if (order_state == 1) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("unified_order_sn", "" + orserSn);
                mPresenter.requestUnpayOrderDeatilInfo(map);
            } else {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("order_sn", "" + order_sn);
                mPresenter.requestOrderDetailInfo(map);
            }
        } else {
            stateView.showRetry(false);
        }
    }

    /**
     * Adds the address, content and state sections in that order, which is their order on screen;
     * only the content and state sections get click callbacks pointing back at this activity.
     */
    private void setDelegateAdapter() {
        orderAddressAdapte = new OrderAddressAdapte(this, oldAddress, newAddress, order_state, 0, 0, languageType);
        delegateAdapter.addAdapter(orderAddressAdapte);

        orderContentAdapte = new OrderContentAdapte(this, orderListData, order_unpay_data, order_state, unpay_order_info, pay_order_info, refund_state, refund_id, refund_order_sn);
        delegateAdapter.addAdapter(orderContentAdapte);
        orderContentAdapte.setOnOrderDetailClickListener(this);

        orderStateAdapte = new OrderStateAdapte(this, totalOrderInfo, unpay_order_info, order_state, languageType);
        delegateAdapter.addAdapter(orderStateAdapte);
        orderStateAdapte.setOnTopClickListener(this);
    }

    @Override
    protected void initListener() {
        // The spinner is closed at once and initData runs again; because initData rereads the
        // launch extras, order_state returns to its launch value before initNet picks the
        // endpoint, even if a response had changed it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                initData();
            }
        });
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // Left button action per state: 1 cancels after a confirmation dialog, 6 deletes by
        // unified number, 3 opens the logistics page, 4 sends the add-order request; other states
        // do nothing here.
        tv_order_left.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (order_state == 1) {
                    final EvaluateDialog evaluateDialog = new EvaluateDialog(OrderDetailActivity.this);
                    evaluateDialog.setTitle("");
                    evaluateDialog.setContent(getResources().getString(R.string.order_confirm_cancle));
                    // The cancel request is sent only from onOk; both choices dismiss the dialog.
                    evaluateDialog.show(new EvaluateDialog.onClick() {
                        @Override
                        public void onOk(EvaluateDialog dialog) {
                            Map<String, String> map = new ArrayMap<>();
                            map.put("t", "2");
                            map.put("order_sn", "" + order_sn);
                            mPresenter.requestCancleOrder(map);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(EvaluateDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else if (order_state == 6) {  // 删除订单
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("unified_order_sn", "" + orderPayBean.getUnified_order_sn());
                    mPresenter.requestDelOrder(map);
                } else if (order_state == 3) {
                    //查看物流
                    Bundle bundle = new Bundle();
                    // For example, express_sn "A1,B2" opens the multi-parcel list page, while "A1"
                    // or an empty value opens the single-parcel page with the same parameters.
                    if (!FormatUtil.isNull(express_sn) && express_sn.contains(",")) {
                        //多个查看物流
                        bundle.putString("urlLink", "https://wap.shop.example/" + languageType + "/logistics/list?express_sn=" + express_sn + "&order_sn=" + order_sn);
                    } else {
                        //单个查看物流
                        bundle.putString("urlLink", "https://wap.shop.example/" + languageType + "/logistics?express_sn=" + express_sn + "&order_sn=" + order_sn);
                    }
                    bundle.putString("title", getResources().getString(R.string.order_order_detail_express_name));
                    bundle.putBoolean("untoken", true);
                    bundle.putBoolean("isAdvertising", false);
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                } else if (order_state == 4) {//继续付款
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", order_sn);
                    mPresenter.requestAddOrder(map);
                }
            }
        });
        // Right button action per state, matching the label setOrderState gave it; most branches
        // read orderPayBean, which only exists after a detail response.
        tv_order_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (order_state == 1) {  //去付款
                    // The total string is parsed each click: "0.00" becomes 0.0, which equals 0
                    // after unboxing, so the order is paid at once with code "account"; "12.50"
                    // opens the payment screen with 12.5. Text that is not a number makes
                    // parseDouble throw NumberFormatException.
                    Double total_price = Double.parseDouble(orderPayBean.getTotal_price());
                    if (total_price == 0) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("unified_order_sn", orderPayBean.getUnified_order_sn());
                        map.put("order_type", "buy");
                        map.put("code", "account");
                        mPresenter.requestOrderPay(map);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("unified_order_sn", orderPayBean.getUnified_order_sn());
                        bundle.putDouble("total_price", total_price);
                        ARouterUtil.goActivity("/order/payment_platform_act", bundle);
                    }
                } else if (order_state == 2) {  //申请退款/查看申请记录
                    // With no refund yet, the apply screen gets the whole last placed-order
                    // response as a parcel; otherwise the existing record opens by refund_id and
                    // refund number.
                    if (refund_state == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("refund_id", refund_id);
                        bundle.putParcelable("order_goods", orderDetailInfo);
                        ARouterUtil.goActivity("/order/order_apply_befor", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("refund_id", refund_id);
                        bundle.putString("refund_sn", refund_order_sn);
                        ARouterUtil.goActivity("/order/order_result_before", bundle);
                    }
                } else if (order_state == 3) { //确认收货
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", "" + order_sn);
                    mPresenter.requestReceviceOrder(map);
                } else if (order_state == 4) { //去评价
                    Bundle bundle = new Bundle();
                    bundle.putString("unified_order_sn", orderPayBean.getUnified_order_sn());
                    bundle.putString("order_sn", order_sn);
                    ARouterUtil.goActivity("/order/evaluate_order_detail", bundle);
                } else if (order_state == 5) { //去追加付款
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", order_sn);
                    mPresenter.requestAddOrder(map);
                } else if (order_state == 6) { //再次购买
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", order_sn);
                    mPresenter.requestAddOrder(map);
                } else if (order_state == 7) {  //去付款
                    Double total_price = Double.parseDouble(orderPayBean.getTotal_price());
                    if (total_price == 0) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("unified_order_sn", orderPayBean.getUnified_order_sn());
                        map.put("order_type", "buy");
                        map.put("code", "account");
                        mPresenter.requestOrderPay(map);
                    } else {
                        OrderUtils.payOrderType(OrderDetailActivity.this, orderPayBean, true);
                    }
                } else if (order_state == 8) {  //确认收货
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("unified_order_sn", "" + orderPayBean.getUnified_order_sn());
                    mPresenter.requestReceviceOrder(map);
                } else if (order_state == 9) {//确认收货
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("unified_order_sn", "" + orderPayBean.getUnified_order_sn());
                    mPresenter.requestReceviceOrder(map);
                }
            }
        });


        // The cancel request is sent only from the dialog's confirm callback; success arrives in
        // showCancelScheduledOrder, which closes this screen.
        tv_cancel_pre_sale_order.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                CancelPreSaleOrderDialog cancelPreSaleOrderDialog = CancelPreSaleOrderDialog.newInstance();
                cancelPreSaleOrderDialog.setOnConfirmPreSaleCallback(() -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("order_sn", order_sn);
                    mPresenter.requestCancelScheduledOrder(params);
                });
                cancelPreSaleOrderDialog.show(getSupportFragmentManager(), "");
            }
        });

        // Uses the amount and unified number from the last response and the is_final_price chosen
        // in showUnpayOrderDeatil; for example scheduled_status 3 and amount "30.00" send
        // total_price 30.0 with is_final_price 1.
        tv_pre_sale_order_pay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //预售订单支付定金或尾款
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", unified_order_sn);
                bundle.putDouble("total_price", Double.parseDouble(orderAmount));
                bundle.putInt("is_reserve", 1);
                bundle.putInt("is_final_price", is_final_price);
                ARouterUtil.goActivity("/order/payment_platform_act", bundle);

            }
        });
    }

    /**
     * Before the first response the retry view replaces the page; later failures keep the shown
     * content, and every failure shows the message.
     */
    @Override
    public void showError(String message, boolean flag) {
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(message);
    }


    private OrderDetailInfo orderDetailInfo;

    @Override
    public void showMineOrderDetail(OrderDetailInfo orderDetailInfo) {
        stateView.showContent();
        isFirst = false;
        if (null != orderDetailInfo) {
            this.orderDetailInfo = orderDetailInfo;
            oldAddress = orderDetailInfo.getAddress();
            orderListData = orderDetailInfo.getOrder_goods();
            totalOrderInfo = orderDetailInfo.getTotal_order_info();
            shop_name = orderDetailInfo.getShop_name();

            pay_order_info = orderDetailInfo.getTotal_order_info();
            orderAmount = pay_order_info.getOrder_amount();
            unified_order_sn = pay_order_info.getUnified_order_sn();
            order_state = pay_order_info.getOrder_state();

            refund_order_sn = orderDetailInfo.getRefund_sn();
            refund_state = orderDetailInfo.getRefund_state();
            refund_id = orderDetailInfo.getRefund_id();

            orderPayBean = new OrderPayBean();
            orderPayBean.setUnified_order_sn(unified_order_sn);
            orderPayBean.setOrder_sn(order_sn);
            orderPayBean.setTotal_price(orderAmount);


            // Remaining time is date_end minus time_now, later multiplied by 1000 for the address
            // section; for example date_end 5000 and time_now 4400 give 600, sent as 600000. A
            // pre-sale order (is_scheduled 1) uses scheduled_final_time instead, also multiplied
            // by 1000.
            int order_ttl = pay_order_info.getDate_end();
            int time_now = pay_order_info.getTime_now();
            long needTime = order_ttl - time_now;
            express_sn = pay_order_info.getExpress_sn();
            if (pay_order_info.getIs_scheduled() == 1) {
                //预售订单使用尾款剩余时间
                needTime = pay_order_info.getScheduled_final_time();
            }

            if (null != orderAddressAdapte) {
                // This path passes the real order_state and the scaled time, together with the
                // pre-sale flag and status for the countdown display.
                orderAddressAdapte.setData(oldAddress, newAddress, order_state, needTime * 1000, order_ttl, pay_order_info.getIs_scheduled(), pay_order_info.getScheduled_status());
            }
            if (null != orderContentAdapte) {
                orderContentAdapte.setData(orderListData, order_unpay_data, order_state, unpay_order_info, pay_order_info, shop_name, refund_state, refund_id, refund_order_sn);
            }
            if (null != orderStateAdapte) {
                orderStateAdapte.setData(pay_order_info, unpay_order_info, order_state);
            }

            // Labels follow the refund info of the response; is_scheduled 1 hides the rebuy button
            // for completed orders.
            setOrderState(refund_order_sn, refund_state, pay_order_info.getIs_scheduled());
        }
    }

    @Override
    public void showUnpayOrderDeatil(OrderNewDetailInfo orderNewDetailInfo) {
        stateView.showContent();
        isFirst = false;
        if (null != orderNewDetailInfo) {
            newAddress = orderNewDetailInfo.getAddress();
            order_unpay_data = orderNewDetailInfo.getOrder_data();
            unpay_order_info = orderNewDetailInfo.getTotal_order_info();
            orderAmount = unpay_order_info.getOrder_amount();
            unified_order_sn = unpay_order_info.getUnified_order_sn();
            orderPayBean = new OrderPayBean();
            orderPayBean.setUnified_order_sn(unified_order_sn);
            orderPayBean.setTotal_price(orderAmount);



            int order_ttl = unpay_order_info.getDate_add();
            unpay_order_info.getTime_now();
            long needTime;
            // Both branches take auto_time as is, so unlike showMineOrderDetail this time is not
            // multiplied by 1000; the branches differ only in which bottom bar is shown.
            if (unpay_order_info.getIs_scheduled() == 1) {
                //如果订单为预售订单，需要获取时间为orderNewDetailInfo.getAuto_time();
                needTime = orderNewDetailInfo.getAuto_time();
                rl_bottom.setVisibility(View.GONE);
                ll_pre_sale_container.setVisibility(View.VISIBLE);
                // Status 1 shows cancel plus deposit payment, 2 shows only cancel, 3 shows cancel
                // plus final payment with is_final_price 1; any other status leaves both pre-sale
                // buttons as they were.
                if (unpay_order_info.getScheduled_status() == 1) {
                    is_final_price = 0;
                    //支付定金
                    tv_cancel_pre_sale_order.setVisibility(View.VISIBLE);
                    tv_pre_sale_order_pay.setVisibility(View.VISIBLE);
                    tv_pre_sale_order_pay.setText(getString(R.string.goods_pre_sale_pay_deposit));
                } else if (unpay_order_info.getScheduled_status() == 2) {
                    is_final_price = 0;
                    tv_cancel_pre_sale_order.setVisibility(View.VISIBLE);
                    tv_pre_sale_order_pay.setVisibility(View.GONE);
                } else if (unpay_order_info.getScheduled_status() == 3) {
                    //支付尾款
                    is_final_price = 1;
                    tv_cancel_pre_sale_order.setVisibility(View.VISIBLE);
                    tv_pre_sale_order_pay.setVisibility(View.VISIBLE);
                    tv_pre_sale_order_pay.setText(getString(R.string.goods_pre_sale_pay_final));
                }
            } else {
                //如果订单不是预售订单，需要获取时间为orderNewDetailInfo.getAuto_time();
                needTime = orderNewDetailInfo.getAuto_time();
                rl_bottom.setVisibility(View.VISIBLE);
                ll_pre_sale_container.setVisibility(View.GONE);
            }

            if (null != orderAddressAdapte) {
                // Sections get literal state 1, and the address section gets order_ttl offset by a
                // fixed 800000 along with the unscaled time.
                orderAddressAdapte.setData(oldAddress, newAddress, 1, needTime, order_ttl + 800000, unpay_order_info.getIs_scheduled(), unpay_order_info.getScheduled_status());
            }
            if (null != orderContentAdapte) {
                orderContentAdapte.setData(orderListData, order_unpay_data, 1, unpay_order_info, pay_order_info, shop_name, refund_state, refund_id, refund_order_sn);
            }
            if (null != orderStateAdapte) {
                orderStateAdapte.setData(pay_order_info, unpay_order_info, 1);
            }
            // An unpaid order has no refund here, so empty refund data and no pre-sale flag are
            // passed; with order_state 1 this labels the buttons as cancel and pay now.
            setOrderState("", 0,0);
        }
    }

    /**
     * Each branch changes only the properties it names, so any view property a branch leaves out
     * keeps whatever the layout or an earlier call set; the refund_state parameter shadows the
     * field and only the state 2 branch reads it.
     */
    private void setOrderState(String refund_sn, int refund_state,int is_scheduled) {
        //申请售后的状态 refund_state
        if (order_state == 1) {  //待付款
            tv_order_left.setText(getResources().getString(R.string.order_order_detail_cancel));
            tv_order_right.setText(getResources().getString(R.string.order_order_detail_pay_now));

            tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);

            tv_order_left.setTextColor(Color.parseColor("#666666"));
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 2) {//待发货
            tv_order_left.setVisibility(View.GONE);
            if (refund_state == 0) {//没有退款交易
                tv_order_right.setText(getResources().getString(R.string.order_order_apply_refund));
                tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);

                tv_order_right.setTextColor(Color.parseColor("#E7392A"));
            } else {
                tv_order_right.setText(getResources().getString(R.string.order_order_application_record));
                tv_order_right.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);

                tv_order_right.setTextColor(Color.parseColor("#666666"));
            }
        } else if (order_state == 3) {  //待收货
            tv_order_left.setVisibility(View.VISIBLE);
            tv_order_right.setText(getResources().getString(R.string.order_order_sure_order));
            tv_order_left.setText(getResources().getString(R.string.order_order_look_express));
            tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);

            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
            tv_order_left.setTextColor(Color.parseColor("#666666"));
        } else if (order_state == 4) {//待评价
            tv_order_left.setVisibility(View.VISIBLE);
            tv_order_left.setText(getResources().getString(R.string.order_add_pay));
            tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);

            tv_order_right.setText(getResources().getString(R.string.order_evaluate_go));
            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 5) {//待追加付款
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_add_pay));
            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 6) {//已完成
            //预售订单不显示再次购买
            if (is_scheduled == 1) {
                tv_order_right.setVisibility(View.GONE);

            }else {

                tv_order_right.setVisibility(View.VISIBLE);

            }
            tv_order_left.setText(getResources().getString(R.string.order_order_delete_order));
            tv_order_right.setText(getResources().getString(R.string.order_rebuy));

            tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);

            tv_order_left.setTextColor(Color.parseColor("#666666"));
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 7) {  //待付款
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_add_pay));
            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 8) {  // 待用户收货
            tv_order_left.setVisibility(View.GONE);

            tv_order_right.setText(getResources().getString(R.string.order_order_sure_order));


            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 9) {  // 待用户收货
            tv_order_left.setVisibility(View.GONE);

            tv_order_right.setText(getResources().getString(R.string.order_order_sure_order));


            tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        }
    }

    @Override
    public void showtCancelOrder(Object object) {
        EventBus.getDefault().post(new OrderEvent(order_state));
        finish();
    }

    @Override
    public void OnServiceClick() {
        UnicornManager.setUiCustomization();
        UnicornManager.inToUnicorn(this);
    }

    @Override
    public void OnCopyClick(String orderNumber) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(orderNumber + "");
        ReminderUtils.showMessage(getResources().getString(R.string.shop_order_copy));
    }

    @Override
    public void showOrderRecive(Object object) {
        EventBus.getDefault().post(new OrderEvent(order_state));
        finish();
    }

    @Override
    public void showRefundDetail(RefundDetailInfo refundDetailInfo) {

    }

    @Override
    public void showRefundPrice(RefundPriceInfo priceInfo) {

    }

    @Override
    public void showAddOrder(Object object) {
        EventBus.getDefault().post(new CarNumEvent());
        RxBus.getDefault().post(new ShopCarEvent(1));
        ARouterUtil.goActivity("/base/act_shopcar");
    }

    @Override
    public void showDelOrder(Object object) {
        EventBus.getDefault().post(new OrderEvent(0));
        finish();
    }

    @Override
    public void showRefreshOrder(Object object) {

    }

    @Override
    public void showOrderPay(PayBean2 payBean2) {

    }

    @Override
    public void showCancelRefund(Object object) {

    }

    @Override
    public void showCancelScheduledOrder(Object content) {
        //取消预售订单以后，需要返回上一级页面。
        finish();
    }

    @Override
    public void showMineOrderList(OrderListInfo orderListInfo) {

    }


    @Override
    public void showRefundBefor(Object content) {

    }

    @Override
    public void showRefundAgain(RefundDataInfo dataInfo) {

    }

    @Override
    public void showReturnExpress(Object content) {

    }

    @Override
    public void showCloseOrderStateTwo(Object object) {
        EventBus.getDefault().post(new OrderEvent(order_state));
        finish();
    }

    @Override
    public void showsubmitRefund(Object content) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOrderEvent(OrderEvent orderEvent) {
        if (orderEvent.getOrderType() == 10) {
            initNet();
        } else {
            finish();
        }
    }
}
