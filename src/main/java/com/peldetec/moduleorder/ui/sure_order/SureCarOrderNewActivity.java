/*
 * Shows the cart checkout confirmation screen and takes it through order creation and payment. A
 * GoodsBalanceInfo3 from the launching Intent fills four stacked list sections: shop goods, price
 * summary, delivery address and balance offer. Choosing a new address requests a fresh summary,
 * which comes back through showNewOrderSure into loadData. Commit first has the presenter check
 * that the address can serve every shop, then submits the order. It then either pays fully from
 * account balance or opens the payment platform screen. initGoodsListener recomputes the balance
 * to apply and the amount still payable whenever the data or the balance choice changes.
 */
package com.peldetec.moduleorder.ui.sure_order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.CheckAddressBean;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.TransportTemplateInfo;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.dialog.ShopDayDesDialog;
import com.peldetec.libdata.event.AddressEvent;
import com.peldetec.libdata.event.PayPalResultEvent;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.request_bean.RequestGoodsOrderBean;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureCarAddressAdapte2;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOfferCarAdapte;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOfferCarAdapte2;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOrderDetailedAdapte;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureShopContentAdapte2;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureShopGoodsAdapte2;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderContract;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单页面
 */
public class SureCarOrderNewActivity extends BaseActivity<SureOrderPresenter> implements SureOrderContract.View,
        SureOfferCarAdapte.OnOfferClickLintener, SureCarAddressAdapte2.OnAddressClickListener
        , SureShopGoodsAdapte2.OnExpreeClickLintener, SureOfferCarAdapte2.OnOfferClickLintener, SureShopContentAdapte2.OnExpreeClickLintener {

    private StateView stateView;
    private TextView tvCommit;
    private TextView tvAllPrice;
    private RecyclerView rvSureOrder;
    /**
     * Tag string kept for logging; it is not used by the visible code paths.
     */
    private String TAG = "SureGoodsOrderActivity";
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private SureOrderDetailedAdapte orderDetailedAdapte;
    private SureCarAddressAdapte2 sureAddressAdapte;
    private SureShopContentAdapte2 sureGoodsAdapte;
    private SureOfferCarAdapte2 sureOfferAdapte;
    private SimpleToolBar toolBar;
    private boolean isFirst;
    private String languageType;
    /**
     * Latest order summary from the server; loadData replaces it and copies its parts into the
     * fields below.
     */
    private GoodsBalanceInfo3 orderSureBean;
    private AddressListBean.AddressBean addressInfo;
    private String shopCouponCodeId;
    private List<String> mplatformCodeList = new ArrayList<>();
    /**
     * Address sent with every request; it is null or empty until an address is known, which blocks
     * commit.
     */
    private String address_id;
    /**
     * Request code for the address picker; onActivityResult matches on it to read the chosen
     * address.
     */
    public static final int REQUEST_CODE_ADDRESS = 0X0001;
    /**
     * Order total from the summary data, before any balance is applied.
     */
    private double total_price;
    /**
     * Whether the user opted to pay with balance; initGoodsListener only caps and overwrites
     * integarlMoney while this is true.
     */
    private boolean mIsCheck;
    /**
     * Balance available to the user, as reported by the summary data.
     */
    private double mIntegarlMoney;
    /**
     * Amount left to pay after the balance deduction, floored at zero and shown in tvAllPrice.
     */
    private double pavMoney;
    /**
     * Balance actually applied to this order; it is sent as the balance parameter when the order
     * is generated.
     */
    private double integarlMoney;
    private List<GoodsBalanceInfo3.GoodsDataBean> goodsInfo;
    private GoodsBalanceInfo3.SummaryDataBean summaryData;
    /**
     * Item count summed over all shops in loadData and passed to the summary section.
     */
    private int shop_goods_count;
    private TextView tv_close, tv_colse_des;
    private LinearLayout ll_des_close;
    private CountDownTimer timerTask;
    /**
     * Raw goods payload and optional coupon code from the launching extras, replayed unchanged in
     * refresh and order requests.
     */
    private String goods_data, coupon_code = "";
    private ProgressDialog loadingDialog;
    /**
     * Sum of each shop's original goods total, passed to the summary section with
     * shop_goods_count.
     */
    private double shop_total_goods_price;
    private String edition_waring;

    @Override
    protected SureOrderPresenter createPresenter() {
        return new SureOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_car_order_new;
    }

    @Override
    protected void initView() {
        // The status bar is styled against the toolbar before any content is bound.
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        rvSureOrder = findViewById(R.id.rv_sure_order);
        stateView = findViewById(R.id.stateView);
        tvCommit = findViewById(R.id.tv_commit);
        tvAllPrice = findViewById(R.id.tv_all_price);
        tv_close = findViewById(R.id.tv_close);
        ll_des_close = findViewById(R.id.ll_des_close);
        tv_colse_des = findViewById(R.id.tv_colse_des);
        // Must run before setDelegateAdapter, because that method adds adapters to the
        // delegateAdapter created here.
        initRecyclerView();
        toolBar.setTitle(getResources().getString(R.string.order_order_sure_title));
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        setDelegateAdapter();
        // Registered here and unregistered in onDestroy, so address events reach onAddEvent only
        // while the screen exists.
        EventBus.getDefault().register(this);
        // Balance payment starts enabled, so the first initGoodsListener pass applies as much
        // balance as the rules allow.
        mIsCheck = true;
        // Starts the five-second countdown that hides the notice banner.
        countDown();
    }

    /**
     * Adapters are added to the DelegateAdapter in the order of the sections on screen: goods,
     * summary, address, balance offer. Each one takes the current field values, and loadData later
     * updates it through setData.
     */
    private void setDelegateAdapter() {
        sureGoodsAdapte = new SureShopContentAdapte2(this, goodsInfo, languageType);
        delegateAdapter.addAdapter(sureGoodsAdapte);
        sureGoodsAdapte.setOnExpreeClickListener(this);
        orderDetailedAdapte = new SureOrderDetailedAdapte(this, summaryData, languageType, 0);
        delegateAdapter.addAdapter(orderDetailedAdapte);
        sureAddressAdapte = new SureCarAddressAdapte2(this, addressInfo);
        delegateAdapter.addAdapter(sureAddressAdapte);
        sureAddressAdapte.setOnAddressClickListener(this);
        sureOfferAdapte = new SureOfferCarAdapte2(this, mIntegarlMoney, languageType);
        delegateAdapter.addAdapter(sureOfferAdapte);
        sureOfferAdapte.setOnOfferClickListener(this);
    }

    private void initRecyclerView() {
        // One vertical VirtualLayoutManager drives every section; DelegateAdapter binds to it.
        virtualLayoutManager = new VirtualLayoutManager(this, 1);
        rvSureOrder.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvSureOrder.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // The parcelable and the bundle come from the same Intent. The order object is read
        // separately from the strings that later requests resend.
        orderSureBean = getIntent().getParcelableExtra("order_car_info");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goods_data = bundle.getString("goods_data");
            coupon_code = bundle.getString("coupon_code");
            edition_waring = bundle.getString("edition_waring");
        }
        // Binds the initial order straight from the Intent, with no server round trip.
        loadData(orderSureBean);
    }


    /**
     * 去修改收货地址后回来刷新页面
     */

    public void refreshData() {
        // Rebuilds the same request that produced the initial summary, changing only the address.
        // The response arrives in showNewOrderSure and rebinds the page.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        // The coupon is only sent when present, so an empty code never reaches the request.
        if (!FormatUtil.isNull(coupon_code)) {
            map.put("coupon_code", coupon_code);
        }
        map.put("address_id", address_id);
        map.put("data", goods_data);
        mPresenter.requestNewOrderSure(map);
    }

    private void countDown() {
        // Five-second timer with one-second ticks; onFinish hides the whole banner.
        timerTask = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long l) {
                // Chinese text is used only when the language type contains "zh"; every other or
                // empty language gets English.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {

                    // l is milliseconds remaining; integer division truncates to whole seconds,
                    // e.g. 3400 ms shows 3S.
                    tv_close.setText("关闭（" + l / 1000 + "S）");
                } else {
                    tv_close.setText("Close（" + l / 1000 + "S）");

                }
            }

            @Override
            public void onFinish() {
                ll_des_close.setVisibility(View.GONE);
            }
        };
        timerTask.start();
    }

    /**
     * Both the first bind and every refresh go through here, so derived fields such as address_id,
     * total_price and mIntegarlMoney always match the latest order.
     */
    private void loadData(GoodsBalanceInfo3 data) {
        orderSureBean = data;
        addressInfo = orderSureBean.getAddress();
        summaryData = orderSureBean.getSummary_data();
        goodsInfo = orderSureBean.getGoods_data();
        // The banner text is replaced only when a warning was passed in; otherwise the layout text
        // stays.
        if (!FormatUtil.isNull(edition_waring)) {
            tv_colse_des.setText(edition_waring);
        }
        // A missing address in the response keeps the previous address_id rather than clearing it.
        if (addressInfo != null) {
            address_id = addressInfo.getAddress_id();
        }
        if (summaryData != null) {
            total_price = summaryData.getTotal_price();
            mIntegarlMoney = summaryData.getBalance();
        }
        if (sureAddressAdapte != null) {
            sureAddressAdapte.setData(addressInfo);
        }
        if (sureGoodsAdapte != null) {
            // Counters are reset before summing, because loadData runs again on every refresh and
            // would otherwise add to the old totals.
            shop_goods_count = 0;
            shop_total_goods_price = 0;
            // Totals across shops: two shops with counts 2 and 3 and original totals 10.0 and 5.5
            // give 5 items and 15.5.
            for (GoodsBalanceInfo3.GoodsDataBean bean : goodsInfo) {
                int spot = bean.getShop_goods_count();
                shop_goods_count += spot;
                shop_total_goods_price += bean.getOriginal_shop_total_goods_price();
            }
            sureGoodsAdapte.setData(goodsInfo);
        }
        if (orderDetailedAdapte != null) {
            if (summaryData != null) {
                List<GoodsBalanceInfo3.SummaryDataBean.CodeBean> code = summaryData.getCode();
                if (code != null && code.size() > 0) {
                    // More than three codes passes 3 to the summary section; one to three codes,
                    // an empty list or null passes 1.
                    if (code.size() > 3) {
                        orderDetailedAdapte.setData(summaryData, shop_goods_count, 3, shop_total_goods_price);
                    } else {
                        orderDetailedAdapte.setData(summaryData, shop_goods_count, 1, shop_total_goods_price);
                    }
                } else {
                    orderDetailedAdapte.setData(summaryData, shop_goods_count, 1, shop_total_goods_price);
                }
            }
        }
        // Balance maths is deferred by 500 ms after binding, so the offer section and total label
        // update after the adapters receive new data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initGoodsListener();
            }
        }, 500);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                SureCarOrderNewActivity.this.onBackPressed();
            }
        });
        // The right toolbar action is set to do nothing.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
            }
        });
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden first, so any text typed into section inputs is out of
                // the way before validation.
                KeyboardUtils.hideSoftInput(SureCarOrderNewActivity.this);
                // Without an address nothing is sent; the user gets the input-address hint
                // instead.
                if (FormatUtil.isNull(address_id)) {
                    ReminderUtils.showMessage(SureCarOrderNewActivity.this.getResources().getString(R.string.order_order_sure_input_address_hint));
                    return;
                }
                // Every shop in the order is sent with the address, so the server can check
                // delivery for each shop. The answer arrives in showMatchAddress.
                List<String> shop_ids = new ArrayList<>();
                if (orderSureBean != null) {
                    for (GoodsBalanceInfo3.GoodsDataBean bean : orderSureBean.getGoods_data()) {
                        shop_ids.add(bean.getShop_id());
                    }
                }
                Map<String, Object> map = new HashMap<>();
                Map<String,Object> childMap = new HashMap<>();
                childMap.put("address_id", address_id);
                childMap.put("shop_id", shop_ids);
                // The address and shop ids are nested as a JSON string under data, not sent as
                // top-level fields.
                map.put("data", new Gson().toJson(childMap));
                map.put("version_current", "4.3.8");
                mPresenter.requestMatchAddress(map);
            }
        });

    }

    /**
     * Turns the order into a JSON array with one entry per shop, each holding its goods. It
     * returns an empty string when there is no order.
     */
    private String commitData() {
        List<RequestGoodsOrderBean> goodsOrderBeanList = new ArrayList<>();
        if (orderSureBean != null) {
            for (GoodsBalanceInfo3.GoodsDataBean bean : orderSureBean.getGoods_data()) {
                RequestGoodsOrderBean goodsOrderBean = new RequestGoodsOrderBean();
                List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> goods = bean.getGoods();
                List<RequestGoodsOrderBean.GoodsBean> goodsBeans = new ArrayList<>();
                // Shop-level fields (remark, coupon, shop id) are copied inside this loop. They
                // are filled only when the shop has at least one item, and the same values are
                // written again on each pass.
                for (GoodsBalanceInfo3.GoodsDataBean.GoodsBean goodsBean : goods) {
                    String shop_id = bean.getShop_id();
                    String buyerSay = bean.getBuyerSay();
                    String customer_coupon_id = bean.getCustomer_coupon_id();
                    goodsOrderBean.setRemark(buyerSay);
                    goodsOrderBean.setCustomer_coupon_id(customer_coupon_id);
                    goodsOrderBean.setShop_id(shop_id);
                    RequestGoodsOrderBean.GoodsBean goodsBean2 = new RequestGoodsOrderBean.GoodsBean();
                    String goods_id = goodsBean.getGoods_id();
                    String cart_id = goodsBean.getCart_id();
                    String option_id = goodsBean.getOption_id();
                    double price = goodsBean.getPrice();
                    int goods_type = goodsBean.getGoods_type();
                    int quantity = goodsBean.getQuantity();
                    goodsBean2.setGoods_id(goods_id);
                    goodsBean2.setCart_id(cart_id);
                    goodsBean2.setOption_id(option_id);
                    // Quantity goes out as a string, while price and goods type keep their numeric
                    // types.
                    goodsBean2.setQuantity("" + quantity);
                    goodsBean2.setPrice(price);
                    goodsBean2.setGoods_type(goods_type);
                    // The shop's buyer remark is copied onto each item as well as onto the shop
                    // entry.
                    goodsBean2.setRemark(buyerSay);
                    goodsBeans.add(goodsBean2);
                }
                goodsOrderBean.setGoods(goodsBeans);
                goodsOrderBeanList.add(goodsOrderBean);
            }
            return new Gson().toJson(goodsOrderBeanList);
        }
        return "";
    }

    @Override
    public void showError(String error, boolean isNull) {
        // The loading dialog is closed before the message, so a failed request never leaves the
        // screen blocked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ReminderUtils.showMessage(error);
    }

    @Override
    public void showOrderGenerate(OrderPayBean bean) {

    }

    @Override
    public void showOrderNewGenerate(OrderPayBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (bean != null) {
            // The server total is a string. Double.parseDouble throws on non-numeric text, and
            // this local shadows the total_price field.
            double total_price = Double.parseDouble(bean.getTotal_price());
            String unified_order_sn = bean.getUnified_order_sn();
            // A total of exactly zero means balance covers everything. Payment is then requested
            // in place with the account code, and the reply arrives in showOrderPay.
            if (total_price == 0) {
                //全部用积分抵扣时的支付请求
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("unified_order_sn", unified_order_sn);
                map.put("order_type", "buy");
                map.put("code", "account");
                mPresenter.requestOrderPay(map);
            } else {
                // Any amount left to pay hands off to the payment platform screen with the order
                // number. This screen closes, so back does not return to a paid order.
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", unified_order_sn);
                bundle.putDouble("total_price", total_price);
                bundle.putBoolean("isFirstPay", true);
                ARouterUtil.goActivity("/order/payment_platform_act", bundle);
                SureCarOrderNewActivity.this.finish();
            }
        }
    }

    @Override
    public void showCollageOrderGenerate(OrderPayBean bean) {

    }

    @Override
    public void showReserveOrderGenerate(OrderPayBean bean) {

    }

    @Override
    public void showOrderPay(PayBean2 bean) {
        //支付完成之后跳转支付完成页面
        if (bean != null) {
            String rebate_id = bean.getRebate_id();
            PayBean2.MemberDayBean memberDay = bean.getMemberDay();
            Bundle bundle = new Bundle();
            bundle.putString("rebate_id", rebate_id);
            bundle.putBoolean("isPayscu", true);
            // The member-day data is passed on only when the server returned it.
            if (memberDay != null) {
                bundle.putSerializable("memberDay", memberDay);
            }
            ARouterUtil.goActivity("/personal/pay_orderdetail_activity", bundle);
            SureCarOrderNewActivity.this.finish();
        }
    }

    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo data) {

    }

    @Override
    public void showTransportOrder(GoodsBalanceInfo2 bean) {

    }

    @Override
    public void showTransportrecalculation(GoodsBalanceInfo2 bean) {

    }

    /**
     * Cancelling the timer stops later ticks from touching views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 bean) {

    }

    /**
     * Refreshed summary, e.g. after an address change. A null response keeps the current data.
     */
    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 bean) {
        if (bean != null) {
            loadData(bean);
        }
    }

    @Override
    public void showExchangeCode(Object data) {

    }

    @Override
    public void showStartCollage(GoodsBalanceInfo3 bean) {

    }

    @Override
    public void showReceiveCouponAction(Object bean) {

    }

    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo data) {

    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo data) {

    }

    @Override
    public void showHomeShopMall(ShopCouponInfo shopInfo) {

    }

    @Override
    public void showCartShopCouponList(CartShopCouponInfo data) {

    }

    @Override
    public void showPlatformCoupon(PlatformCouponData data) {

    }

    @Override
    public void showTransportTemplate(TransportTemplateInfo data) {

    }


    @Override
    public void showVerifyCouponCode(ShopCodeInfo data) {

    }

    @Override
    public void showReserveGoods(GoodsBalanceInfo3 data) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo data) {

    }

    @Override
    public void showSingleGoodsInfo(GoodsBalanceInfo3 data) {

    }

    /**
     * Second step of commit: the order is generated only once the server confirms the address.
     */
    @Override
    public void showMatchAddress(CheckAddressBean data) {
        if (data.isState()) {
            String commitData = commitData();
            // With no network nothing is sent and no message is shown.
            if (NetWorkUtils.isNetConnected(this)) {
                // The dialog is created once and reused, so repeated commits do not stack dialogs.
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(this);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.setMessage("" + getResources().getString(com.peldetec.lib.R.string.dialog_loading));
                }
                loadingDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("t", "2");
                map.put("data", commitData);
                map.put("address_id", address_id);
                // integarlMoney is the balance chosen in initGoodsListener or OnIntegralClick,
                // converted to text with Java's default double formatting.
                map.put("balance", "" + integarlMoney);
                if (!FormatUtil.isNull(coupon_code)) {
                    map.put("coupon_code", coupon_code);
                }
                mPresenter.requestOrderNewGeneratData(map);
            }
        } else {
            // A rejected address shows the server's message through the same path as other errors.
            showError(data.getMsg(), false);
        }
    }

    @Override
    public void OnIntegralClick(double integral, boolean isChose) {
        mIsCheck = isChose;
        integarlMoney = integral;
        initGoodsListener();
    }

    @Override
    public void OnChoseAddListener(String address) {
        //跳转到收获地址选择界面
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChose", true);
        bundle.putString("address_id", address);
        ARouter.getInstance().build("/personal/address_manager_activity")
                .with(bundle)
                .navigation(this, REQUEST_CODE_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with that request code and non-null data is read as a chosen address,
        // whatever the result code.
        if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            AddressListBean.AddressBean address = data.getParcelableExtra("order_choose_address");
            // address_id is updated before refreshData, so the refresh asks for a summary at the
            // new address.
            address_id = address.getAddress_id();
            if (sureAddressAdapte != null) {
                sureAddressAdapte.setData(address);
            }
            //刷新页面数据
            refreshData();
        } else if (requestCode == PayPalHelper.REQUEST_CODE_PAYMENT) {
            EventBus.getDefault().post(new PayPalResultEvent(requestCode, resultCode, data));
        }
    }

    @Subscribe
    public void onAddEvent(AddressEvent addressEvent) {
        // When the event reports an address, only the address section is cleared; address_id keeps
        // its value.
        if (addressEvent != null && addressEvent.isHasAddress()) {
            if (sureAddressAdapte != null) {
                sureAddressAdapte.setData(null);
            }
        }

    }

    @Override
    public void OnLogDesClickLintener() {
        Bundle bundle = new Bundle();
        // The language type is appended, so the rules page can load in the matching language.
        bundle.putString("urlLink", "https://wap.shop.example/rule/TransportRule.html?lang=" + languageType);
        bundle.putString("title", getResources().getString(R.string.order_order_tansport_des));
        bundle.putBoolean("isAdvertising", false);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }

    @Override
    public void OnLogisticsClickLintener(int position) {

    }

    @Override
    public void OnWeightClickLintener() {
        // Shows the server's shipping description, a title plus content lines, in a dialog;
        // nothing happens before order data exists.
        if (orderSureBean != null) {
            GoodsBalanceInfo3.ExpressDescribeBean express_describe = orderSureBean.getExpress_describe();
            String title = express_describe.getTitle();
            List<String> content_list = express_describe.getContent_list();
            ShopDayDesDialog shopDayDesDialog = new ShopDayDesDialog();
            shopDayDesDialog.setShareBean(title, content_list);
            shopDayDesDialog.show(getSupportFragmentManager(), "1");
        }
    }

    /**
     * Works out how much balance to apply and what is left to pay, keeping at least 0.5 payable
     * unless balance covers the whole total.
     */
    private void initGoodsListener() {
        KeyboardUtils.hideSoftInput(SureCarOrderNewActivity.this);
        double totalPrice = total_price;
        if (mIsCheck) {
            KLog.info("HomeRankingInfo", "mIntegarlMoney: " + mIntegarlMoney);
            // Balance covers everything, so the whole total is applied: total 10, balance 12
            // applies 10 and leaves 0.
            if (mIntegarlMoney >= totalPrice) {
                integarlMoney = totalPrice;
            } else if (totalPrice - mIntegarlMoney >= 0.5) {
                integarlMoney = mIntegarlMoney;
            } else {
                // A remainder below 0.5 is raised back to 0.5: total 10, balance 9.8 applies 9.5.
                // With total 0.3 and balance 0.1, max keeps the applied amount at 0, so 0.3 is
                // payable.
                integarlMoney = Math.max(0, totalPrice - 0.5);
            }
        }
        // Subtraction uses NumberUtils rather than a raw minus, and negative results are clamped
        // to zero below.
        pavMoney = NumberUtils.doubleSub(totalPrice, integarlMoney);
        if (pavMoney <= 0) {
            pavMoney = 0;
        }
        if (sureOfferAdapte != null) {
            // The offer section gets the available balance and the total, not the amount applied.
            sureOfferAdapte.setData(mIntegarlMoney, totalPrice);
        }
        tvAllPrice.setText("$" + NumberUtils.keep2money(pavMoney));
    }
}
