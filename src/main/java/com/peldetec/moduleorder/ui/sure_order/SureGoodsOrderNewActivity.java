/*
 * Drives the order-confirmation screen for a direct purchase: a balance result parcel and a raw
 * goods JSON string arrive in the intent extras, and the result is shown through four section
 * adapters stacked in one vlayout DelegateAdapter. Coupon, code and address choices update shared
 * state (address_id, shopCouponId, shopCodeIds) and call refreshData, whose presenter response
 * lands in a show* callback that replaces orderSureBean and reruns initData and loadData.
 * Submitting first asks the server to match the address; only a positive match builds the order
 * JSON and requests order generation for the reserve, collage or plain mode. A generated order
 * with a zero total is paid from the account at once, and any other total routes to the payment
 * platform screen.
 */
package com.peldetec.moduleorder.ui.sure_order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.peldetec.libdata.bean.personal.ShopCouponCodeInfo;
import com.peldetec.libdata.bean.personal.ShopCouponGoodsInfo;
import com.peldetec.libdata.dialog.ShopDayDesDialog;
import com.peldetec.libdata.dialog.coupon.PlatformCodeDialog;
import com.peldetec.libdata.dialog.shopCar.ShopCarCodeDialog;
import com.peldetec.libdata.dialog.shopCar.ShopCarCouponDialog;
import com.peldetec.libdata.event.AddressEvent;
import com.peldetec.libdata.event.PayPalResultEvent;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.request_bean.RequestGoodsOrderBean;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureAddressAdapte2;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureGoodsAdapte2;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOfferAdapte2;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOrderDetailedAdapte;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderContract;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives presenter results through the contract's show* methods and user actions from the
 * address, goods and offer adapters, so each network round trip both starts and ends in this
 * class.
 */
public class SureGoodsOrderNewActivity extends BaseActivity<SureOrderPresenter> implements
        SureOrderContract.View, SureAddressAdapte2.OnAddressClickListener,
        SureGoodsAdapte2.OnShopCouponClickLintener, SureOfferAdapte2.OnOfferClickLintener {

    /**
     * Latest balance response; the initial one comes from the intent, and later ones from refresh
     * callbacks replace it before initData runs again.
     */
    private GoodsBalanceInfo3 orderSureBean;
    /**
     * First shop's goods list is read from index 0 in several places, so a loaded response is
     * expected to hold at least one shop.
     */
    private List<GoodsBalanceInfo3.GoodsDataBean> goodsInfo;
    private GoodsBalanceInfo3.SummaryDataBean summaryData;
    private RecyclerView rvSureOrder;
    private SimpleToolBar toolBar;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private SureAddressAdapte2 sureAddressAdapte;
    private SureGoodsAdapte2 sureGoodsAdapte;
    private SureOrderDetailedAdapte orderDetailedAdapte;
    private StateView stateView;
    private TextView tvCommit, tvAllPrice;
    private String languageType;
    private AddressListBean.AddressBean addressInfo;
    /**
     * Raw goods payload from the extras, sent unchanged as "data" on every refreshData call.
     */
    private String gooddata;
    private int shop_goods_count;
    /**
     * Set in initView and cleared on the first initGoodsListener run, so the default balance
     * deduction is computed once and later recalculations keep the user's choice.
     */
    private boolean isFirst;
    /**
     * pavMoney is the amount shown as still to pay, integarlMoney the balance applied (sent as
     * "balance" when generating), and total_price the server's order total.
     */
    private double pavMoney, integarlMoney, total_price;
    public static final int REQUEST_CODE_ADDRESS = 1;
    /**
     * Stays empty until a response carries an address or the user picks one; an empty value blocks
     * the coupon-code row and the pre-sale confirm button.
     */
    private String address_id = "";
    private String TAG = "SureGoodsOrderActivity";
    private SureOfferAdapte2 sureOfferAdapte;
    private ProgressDialog loadingDialog;
    /**
     * Balance available to the user, taken from the summary data; integarlMoney is the part of it
     * actually applied.
     */
    private double mIntegarlMoney;
    private boolean mIsCheck;
    private GoodsBalanceInfo3.ExpressDescribeBean express_describe;
    /**
     * Holds the latest shop coupon list response.
     */
    private CartShopCouponInfo shopCouponInfo;
    private String template_logistics_id = "";
    private double original_shop_total_goods_price;
    /**
     * True only between a user tapping the shop coupon entry and the list response, which then
     * opens a new dialog instead of updating the existing one.
     */
    private boolean isOnShopCouponClick;
    private ShopCarCouponDialog shopCarCouponDialog;
    private ShopCarCodeDialog shopCarCodeDialog;
    /**
     * Same role as isOnShopCouponClick for the coupon-code dialog.
     */
    private boolean isOnShopCodeClick;
    /**
     * shopId and shopCouPonContent are cached by OnShopCouponClick so showReceiveCouponAction can
     * request the same coupon list again.
     */
    private String shopId;
    private String shopCouPonContent;
    /**
     * Coupon chosen for the shop; initData resets it to the server's selection after every load.
     */
    private String shopCouponId = "";
    private double integral;
    private LinearLayout ll_des_close;
    private TextView tv_close, tv_close_des;
    private CountDownTimer timerTask;
    /**
     * Length of the notice countdown in seconds.
     */
    private int timeCount = 5;
    private PlatformCodeDialog postageDialog;
    private RelativeLayout rl_coupon_code, rl_bottom;
    private CartShopCouponCodeInfo shopCouponCodeInfo;
    private List<CartShopCouponCodeInfo.AvailableListBean> availableCodelist;
    private List<String> mplatformCodeList = new ArrayList<>();
    /**
     * Codes chosen in the code dialog, sent as coupon_code on refresh and, when non-empty, on
     * order generation.
     */
    private String shopCodeIds = "";
    /**
     * Mode flags from the extras; a value of 1 selects collage or reserve, and reserve takes
     * precedence wherever both are checked.
     */
    private int is_collage = 0, collage_id = 0, is_reserve = 0;
    private FrameLayout fl_pre_sale_container;
    private TextView tv_pre_sale_confirm;

    @Override
    protected SureOrderPresenter createPresenter() {
        return new SureOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_goods_order;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        // The launching intent must carry extras, since getString is called on the bundle
        // directly.
        Bundle arguments = getIntent().getExtras();
        gooddata = arguments.getString("gooddata");
        is_collage = arguments.getInt("is_collage");
        collage_id = arguments.getInt("collage_id");
        is_reserve = arguments.getInt("is_reserve");
        rvSureOrder = findViewById(R.id.rv_sure_order);
        stateView = findViewById(R.id.stateView);
        tvCommit = findViewById(R.id.tv_commit);
        tvAllPrice = findViewById(R.id.tv_all_price);
        ll_des_close = findViewById(R.id.ll_des_close);
        tv_close = findViewById(R.id.tv_close);
        tv_close_des = findViewById(R.id.tv_close_des);
        rl_coupon_code = findViewById(R.id.rl_coupon_code);
        rl_bottom = findViewById(R.id.rl_bottom);
        fl_pre_sale_container = findViewById(R.id.fl_pre_sale_container);
        tv_pre_sale_confirm = findViewById(R.id.tv_pre_sale_confirm);
        // Must run before setDelegateAdapter, which adds section adapters to the DelegateAdapter
        // created here.
        initRecyclerView();
        toolBar.setTitle(getResources().getString(R.string.order_order_sure_title));
        isFirst = true;
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        languageType = GlobalUtils.getLanguageType();
        setDelegateAdapter();
        // Initial balance parcel; initData renders it, and when it is absent nothing is shown
        // until a show* callback supplies one.
        orderSureBean = getIntent().getParcelableExtra("order_goods_info");
        // Starts the auto-hide countdown for the notice bar as soon as the screen is built.
        countDown();
        // Reserve mode hides the coupon-code row and the normal bottom bar and uses the pre-sale
        // container's confirm button instead.
        if (is_reserve == 1) {
            rl_coupon_code.setVisibility(View.GONE);
            fl_pre_sale_container.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_coupon_code.setVisibility(View.VISIBLE);
            fl_pre_sale_container.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapters are added in the order goods, detail, address, offer, which fixes their vertical
     * order in the list; they are built before loadData has filled goodsInfo, summaryData and
     * addressInfo, and loadData later pushes data through their setData methods.
     */
    private void setDelegateAdapter() {
        sureGoodsAdapte = new SureGoodsAdapte2(this, goodsInfo, summaryData, languageType, is_reserve);
        delegateAdapter.addAdapter(sureGoodsAdapte);
        sureGoodsAdapte.setOnCouponClickListener(this);
        orderDetailedAdapte = new SureOrderDetailedAdapte(this, summaryData, languageType, is_reserve);
        delegateAdapter.addAdapter(orderDetailedAdapte);

        sureAddressAdapte = new SureAddressAdapte2(this, addressInfo, languageType);
        delegateAdapter.addAdapter(sureAddressAdapte);
        sureAddressAdapte.setOnAddressClickListener(this);
        sureOfferAdapte = new SureOfferAdapte2(this, mIntegarlMoney, total_price, languageType);
        delegateAdapter.addAdapter(sureOfferAdapte);
        sureOfferAdapte.setOnOfferClickListener(this);
    }

    /**
     * A single VirtualLayoutManager and DelegateAdapter let several section adapters share one
     * RecyclerView.
     */
    private void initRecyclerView() {
        virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvSureOrder.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvSureOrder.setAdapter(delegateAdapter);
    }

    /**
     * Also reached after each refresh response, so the balance, total and selected coupon always
     * follow the latest server result.
     */
    @Override
    protected void initData() {
        if (orderSureBean != null) {
            // Only the first shop is read, both for the preselected coupon and later in
            // commitData.
            GoodsBalanceInfo3.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(0);
            GoodsBalanceInfo3.SummaryDataBean summaryDataInfo = orderSureBean.getSummary_data();
            mIntegarlMoney = summaryDataInfo.getBalance();
            KLog.info("test", "size  " + (summaryDataInfo.getCode() == null ? 0 : summaryDataInfo.getCode().size()));
            total_price = summaryDataInfo.getTotal_price();
            shopCouponId = goodsDataBean.getCustomer_coupon_id();
            loadData(orderSureBean);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                SureGoodsOrderNewActivity.this.onBackPressed();
            }
        });
        // Tapping the notice hides it before the countdown does.
        ll_des_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ll_des_close.setVisibility(View.GONE);
            }
        });
        // Submit collects shop ids from every shop and only asks the server to match the address;
        // the order is generated later in showMatchAddress when the match succeeds, and no local
        // empty-address check is made here.
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                List<String> list = new ArrayList<>();
                if (orderSureBean != null) {
                    List<GoodsBalanceInfo3.GoodsDataBean> shop_cart = orderSureBean.getGoods_data();
                    for (GoodsBalanceInfo3.GoodsDataBean goodsDataBean : shop_cart
                    ) {
                        String shop_id = goodsDataBean.getShop_id();
                        list.add(shop_id);
                    }
                }
                Map<String, Object> map = new HashMap<String, Object>();
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("address_id", address_id);
                dataMap.put("shop_id", list);
                String dataGson = new Gson().toJson(dataMap);
                map.put("data", dataGson);
                map.put("version_current", "4.3.8");
                mPresenter.requestMatchAddress(map);
            }
        });
        // Requires an address, then sets the click flag so showCustomerCodeList opens a fresh
        // dialog; only the first shop's goods are listed, using goods_coupon_preferential, whereas
        // getCodeContent covers all shops and uses the shop code preferential amount.
        rl_coupon_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (FormatUtil.isNull(address_id)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.order_order_sure_choose_address));
                    return;
                }
                isOnShopCodeClick = true;
                List<ShopCouponCodeInfo> postageList = new ArrayList<>();
                GoodsBalanceInfo3.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(0);
                List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> goods = goodsDataBean.getGoods();
                ShopCouponCodeInfo infoShop = new ShopCouponCodeInfo();
                infoShop.setShop_id(goodsDataBean.getShop_id());
                List<ShopCouponCodeInfo.ShopCodeBean> shopCodeBeans = new ArrayList<>();
                for (GoodsBalanceInfo3.GoodsDataBean.GoodsBean goodsBean : goods
                ) {
                    ShopCouponCodeInfo.ShopCodeBean shopCodeBean = new ShopCouponCodeInfo.ShopCodeBean();
                    // Numbers are sent as strings by appending "", so quantity 2 becomes "2" and
                    // price 9.5 becomes "9.5".
                    shopCodeBean.setQuantity(goodsBean.getQuantity() + "");
                    shopCodeBean.setGoods_id(goodsBean.getGoods_id());
                    shopCodeBean.setPrice(goodsBean.getPrice() + "");
                    shopCodeBean.setGoods_coupon_preferential(goodsBean.getGoods_coupon_preferential() + "");
                    shopCodeBean.setGoods_type(goodsBean.getGoods_type() + "");
                    shopCodeBeans.add(shopCodeBean);
                }
                infoShop.setGoods(shopCodeBeans);
                postageList.add(infoShop);
                String shopCouPonCodeContent = new Gson().toJson(postageList);
                KLog.info(TAG, "shopCouPonCodeContent " + shopCouPonCodeContent);
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("data", shopCouPonCodeContent);
                mPresenter.requestCustomerCodeListInfo(map);
            }
        });
        // Pre-sale confirm hides the keyboard, rejects an empty address with a hint, then runs the
        // same address-match request as the normal submit button.
        tv_pre_sale_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyboardUtils.hideSoftInput(SureGoodsOrderNewActivity.this);
                if (FormatUtil.isNull(address_id)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.order_order_sure_input_address_hint));
                    return;
                }
                List<String> list = new ArrayList<>();
                if (orderSureBean != null) {
                    List<GoodsBalanceInfo3.GoodsDataBean> shop_cart = orderSureBean.getGoods_data();
                    for (GoodsBalanceInfo3.GoodsDataBean goodsDataBean : shop_cart
                    ) {
                        String shop_id = goodsDataBean.getShop_id();
                        list.add(shop_id);
                    }
                }
                Map<String, Object> map = new HashMap<String, Object>();
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("address_id", address_id);
                dataMap.put("shop_id", list);
                String dataGson = new Gson().toJson(dataMap);
                map.put("data", dataGson);
                map.put("version_current", "4.3.8");
                mPresenter.requestMatchAddress(map);
            }
        });
    }

    /**
     * Builds the order JSON array from one entry: the first shop with its first goods item, its
     * remark and the selected coupon; it returns an empty string when no balance response is
     * loaded.
     */
    private String commitData() {
        List<RequestGoodsOrderBean> list = new ArrayList<>();
        RequestGoodsOrderBean goodsOrderBean = new RequestGoodsOrderBean();
        if (orderSureBean != null) {
            GoodsBalanceInfo3.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(0);
            GoodsBalanceInfo3.GoodsDataBean.GoodsBean goodsBean = goodsDataBean.getGoods().get(0);
            String shop_id = goodsDataBean.getShop_id();
            String buyerSay = goodsDataBean.getBuyerSay();
            goodsOrderBean.setRemark(buyerSay);
            goodsOrderBean.setCustomer_coupon_id(shopCouponId);
            goodsOrderBean.setShop_id(shop_id);
            RequestGoodsOrderBean.GoodsBean bean = new RequestGoodsOrderBean.GoodsBean();
            String goods_id = goodsBean.getGoods_id();
            String cart_id = goodsBean.getCart_id();
            String option_id = goodsBean.getOption_id();
            double price = goodsBean.getPrice();
            int goods_type = goodsBean.getGoods_type();
            int quantity = goodsBean.getQuantity();//数量
            bean.setGoods_id(goods_id);
            bean.setCart_id(cart_id);
            bean.setOption_id(option_id);
            // Quantity is sent as text, so 3 becomes "3", while price and goods type keep their
            // numeric types.
            bean.setQuantity(quantity + "");
            bean.setPrice(price);
            bean.setGoods_type(goods_type);
            bean.setRemark(buyerSay);
            List<RequestGoodsOrderBean.GoodsBean> goods = new ArrayList<>();
            goods.add(bean);
            goodsOrderBean.setGoods(goods);
            list.add(goodsOrderBean);
            return new Gson().toJson(list);
        }
        return "";
    }

    /**
     * Dismisses a showing loading dialog so a failed generate request does not leave the spinner
     * on screen.
     */
    @Override
    public void showError(String msg, boolean isRefreshData) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showHomeShopMall(ShopCouponInfo shopInfo) {

    }

    /**
     * An is_collar value of 0 shows the success text; any other value shows the alternative
     * message.
     */
    @Override
    public void showcollarCoupon(ShopCollarCouponInfo shopInfo) {
        if (shopInfo != null) {
            if (shopInfo.getIs_collar() == 0) {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_more));
            }
        }
    }

    /**
     * Handles the response of the generate request; the total arrives as text, so "0.00" parses to
     * 0.0 and takes the account path, while a null or non-numeric value throws.
     */
    @Override
    public void showOrderGenerate(OrderPayBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (bean != null) {
            double total_price = Double.parseDouble(bean.getTotal_price());
            String unified_order_sn = bean.getUnified_order_sn();
            // A zero total is paid from the account immediately, which leads to showOrderPay; any
            // other total opens the payment platform and closes this screen.
            if (total_price == 0) {
                Map<String, String> map1 = new ArrayMap<>();
                map1.put("t", AppConstants.T);
                map1.put("unified_order_sn", unified_order_sn);
                map1.put("order_type", "buy");
                map1.put("code", "account");
                mPresenter.requestOrderPay(map1);
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("unified_order_sn", unified_order_sn);
                arguments.putDouble("total_price", total_price);
                arguments.putBoolean("isFirstPay", true);
                ARouterUtil.goActivity("/order/payment_platform_act", arguments);
                finish();
            }
        }
    }

    //倒计时
    private void countDown() {
        // Ticks every second for timeCount seconds; the label shows l / 1000 with integer
        // division, so 4987 ms remaining reads as 4.
        timerTask = new CountDownTimer(timeCount * 1000L, 1000L) {
            @Override
            public void onTick(long l) {
                // Chinese label when the language type contains "zh", otherwise the English label.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    tv_close.setText("关闭（" + (l / 1000) + "S）");
                } else {
                    tv_close.setText("Close（" + (l / 1000) + "S）");
                }
            }

            @Override
            public void onFinish() {
                // The notice bar hides itself when the countdown ends.
                ll_des_close.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Result of the plain (non-collage, non-reserve) generate request, handled like
     * showOrderGenerate.
     */
    @Override
    public void showOrderNewGenerate(OrderPayBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (bean != null) {
            double total_price = Double.parseDouble(bean.getTotal_price());
            String unified_order_sn = bean.getUnified_order_sn();
            if (total_price == 0) {
                Map<String, String> map1 = new ArrayMap<>();
                map1.put("t", AppConstants.T);
                map1.put("unified_order_sn", unified_order_sn);
                map1.put("order_type", "buy");
                map1.put("code", "account");
                mPresenter.requestOrderPay(map1);
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("unified_order_sn", unified_order_sn);
                arguments.putDouble("total_price", total_price);
                arguments.putBoolean("isFirstPay", true);
                ARouterUtil.goActivity("/order/payment_platform_act", arguments);
                finish();
            }
        }
    }

    /**
     * After an account payment, opens the paid-order detail with the rebate id and mode flags;
     * memberDay is added only when present, then this screen closes.
     */
    @Override
    public void showOrderPay(PayBean2 payBean) {
        if (payBean != null) {
            String rebate_id = payBean.getRebate_id();
            PayBean2.MemberDayBean memberDay = payBean.getMemberDay();
            Bundle arguments = new Bundle();
            arguments.putString("rebate_id", rebate_id);
            arguments.putBoolean("isPayscu", true);
            if (memberDay != null) {
                arguments.putSerializable("memberDay", memberDay);
            }
            arguments.putInt("is_collage", is_collage);
            arguments.putInt("is_reserve", is_reserve);
            ARouterUtil.goActivity("/personal/pay_orderdetail_activity", arguments);
            finish();
        }
    }

    @Override
    public void showTransportOrder(GoodsBalanceInfo2 orderSureBean) {

    }

    @Override
    public void showTransportrecalculation(GoodsBalanceInfo2 orderSureBean) {

    }

    /**
     * Result of the plain refresh; a non-null bean replaces the current one and is rendered
     * through initData, while null keeps the old state.
     */
    @Override
    public void showSingleGoodsInfo(GoodsBalanceInfo3 orderSureBean) {
        if (orderSureBean != null) {
            this.orderSureBean = orderSureBean;
            initData();
        }
    }

    /**
     * A user tap opens a new coupon dialog and wires its callbacks; any other response updates the
     * dialog already open, so that branch expects a dialog created by an earlier tap.
     */
    @Override
    public void showCartShopCouponList(CartShopCouponInfo shopCouponInfo) {
        this.shopCouponInfo = shopCouponInfo;
        if (isOnShopCouponClick) {
            isOnShopCouponClick = false;
            shopCarCouponDialog = new ShopCarCouponDialog();
            shopCarCouponDialog.setContentInfo(shopCouponInfo, shopCouponId, languageType, true, true);
            shopCarCouponDialog.show(getSupportFragmentManager(), "goodscoupon");
            shopCarCouponDialog.setOnClickListener(new ShopCarCouponDialog.OnCouponClick() {
                @Override
                public void onCouponReceiveClick(String couponId) {
                    Map<String, String> map = new HashMap<>();
                    map.put("t", "2");
                    map.put("coupon_ids", couponId);
                    mPresenter.requestReceiveCouponActionInfo(map);
                }

                @Override
                public void onCouponCheckClick(String couponId) {
                    // Choosing a coupon recomputes the order through refreshData with the new
                    // coupon id.
                    shopCouponId = couponId;
                    refreshData();
                }

                @Override
                public void onCouponReceiveAllClick(String couponId) {
                    // Same claim request as onCouponReceiveClick, preceded by a message showing
                    // the ids.
                    ReminderUtils.showMessage("" + couponId);
                    Map<String, String> maps = new HashMap<>();
                    maps.put("t", "2");
                    maps.put("coupon_ids", couponId);
                    mPresenter.requestReceiveCouponActionInfo(maps);
                }
            });
        } else {
            shopCarCouponDialog.setData(shopCouponInfo, shopCouponId);
        }
    }

    /**
     * Re-requests the balance with the current coupon, address and codes; customer_coupon_id is
     * sent only when set, while address_id and coupon_code are always sent, even when empty.
     */
    private void refreshData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("data", gooddata);
        if (!FormatUtil.isNull(shopCouponId)) {
            map.put("customer_coupon_id", shopCouponId);
        }
        map.put("address_id", address_id);
        map.put("coupon_code", shopCodeIds);
        // Reserve mode wins over collage; collage_id is added only when positive, and the plain
        // single-order request is the fallback.
        if (is_reserve == 1) {
            mPresenter.requestReserveGoods(map);
        } else {
            if (is_collage == 1) {
                if (collage_id > 0) {
                    map.put("collage_id", collage_id + "");
                }
                mPresenter.requestStartCollage(map);
            } else {
                mPresenter.requestSingleOrderData(map);
            }
        }
    }

    @Override
    public void showExchangeCode(Object code) {
        getCodeContent();
    }

    /**
     * Builds the code-list request from every shop and every goods item; when no balance data or
     * goods data is loaded, no request is sent.
     */
    private void getCodeContent() {
        List<ShopCouponCodeInfo> infoList = new ArrayList<>();
        if (orderSureBean != null) {
            if (orderSureBean.getGoods_data() != null) {
                List<GoodsBalanceInfo3.GoodsDataBean> shop_cart = orderSureBean.getGoods_data();
                for (GoodsBalanceInfo3.GoodsDataBean shopinfo : shop_cart
                ) {
                    ShopCouponCodeInfo infoShop = new ShopCouponCodeInfo();
                    infoShop.setShop_id(shopinfo.getShop_id());
                    List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> goods = shopinfo.getGoods();
                    List<ShopCouponCodeInfo.ShopCodeBean> shopCodeBeans = new ArrayList<>();
                    for (GoodsBalanceInfo3.GoodsDataBean.GoodsBean goodsBean : goods
                    ) {
                        ShopCouponCodeInfo.ShopCodeBean shopCodeBean = new ShopCouponCodeInfo.ShopCodeBean();
                        shopCodeBean.setQuantity(goodsBean.getQuantity() + "");
                        shopCodeBean.setGoods_id(goodsBean.getGoods_id());
                        shopCodeBean.setPrice(goodsBean.getPrice() + "");
                        shopCodeBean.setGoods_coupon_preferential(goodsBean.getShop_coupon_code_preferential_amount() + "");
                        shopCodeBean.setGoods_type(goodsBean.getGoods_type() + "");
                        shopCodeBeans.add(shopCodeBean);
                    }
                    infoShop.setGoods(shopCodeBeans);
                    infoList.add(infoShop);
                }
                String shopCouPonCodeContent = new Gson().toJson(infoList);
                KLog.info(TAG, "shopCouPonCodeContent " + shopCouPonCodeContent);
                Map<String, String> mapCode = new ArrayMap<>();
                mapCode.put("t", AppConstants.T);
                mapCode.put("data", shopCouPonCodeContent);
                mPresenter.requestCustomerCodeListInfo(mapCode);
            }
        }
    }

    @Override
    public void showReceiveCouponAction(Object code) {
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("shop_id", shopId);
        map.put("shop_data", "" + shopCouPonContent);
        mPresenter.requestShopCarCouponInfo(map);
    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo list) {

    }

    @Override
    public void showVerifyCouponCode(ShopCodeInfo list) {

    }

    /**
     * Stores the response and its available list, then opens a new dialog after a user tap or
     * refreshes the existing dialog otherwise.
     */
    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo shopCodeInfo) {
        this.shopCouponCodeInfo = shopCodeInfo;
        if (shopCouponCodeInfo != null) {
            availableCodelist = this.shopCouponCodeInfo.getAvailable_list();
        }
        if (isOnShopCodeClick) {
            shopCarCodeDialog = new ShopCarCodeDialog();
            shopCarCodeDialog.setContentInfo(this.shopCouponCodeInfo, languageType, isOnShopCodeClick, shopCodeIds);
            shopCarCodeDialog.show(getSupportFragmentManager(), "goodscode");
            // The flag is reset once the dialog is opened, so later responses update it until
            // another tap or exchange sets the flag again.
            isOnShopCodeClick = false;
            shopCarCodeDialog.setOnCouponClickListener(new ShopCarCodeDialog.OnCouponCodeClick() {
                @Override
                public void onCouponCodeExchangeClick(String code) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("code", code);
                    mPresenter.requestExchangeCodeInfo(map);
                    isOnShopCodeClick = true;
                }

                @Override
                public void onCouponCodeCommitClick(String codes, boolean isCodeCheck, Map<String, Boolean> ids) {
                    // Confirmed codes replace shopCodeIds and trigger a recalculation.
                    shopCodeIds = codes;
                    refreshData();
                }
            });
        } else {
            shopCarCodeDialog.setCodesData(shopCouponCodeInfo, isOnShopCodeClick, shopCodeIds);
            isOnShopCodeClick = false;
        }
    }

    /**
     * Called with the address-match result, which must be non-null; a positive state builds the
     * order JSON and sends a generate request, and a negative one shows the server message.
     */
    @Override
    public void showMatchAddress(CheckAddressBean addressBean) {
        if (addressBean.isState()) {
            if (is_reserve == 1) {
                String data = commitData();
                // When offline nothing is sent and no message is shown.
                if (NetWorkUtils.isNetConnected(this)) {
                    // The loading dialog is created once and reused by later submits; the generate
                    // callbacks and showError dismiss it.
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialog(this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setMessage("" + getResources().getString(com.peldetec.lib.R.string.dialog_loading));
                    }
                    loadingDialog.show();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("t", "2");
                    map.put("data", data);
                    map.put("address_id", address_id);
                    // The applied balance is sent as text, so 12.5 becomes "12.5"; coupon_code is
                    // added only when codes were chosen.
                    map.put("balance", integarlMoney + "");
                    if (!FormatUtil.isNull(shopCodeIds)) {
                        map.put("coupon_code", shopCodeIds);
                    }
                    mPresenter.requestReserveOrderGenerate(map);
                }
            } else {
                String data = commitData();
                if (NetWorkUtils.isNetConnected(this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialog(this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setMessage("" + getResources().getString(com.peldetec.lib.R.string.dialog_loading));
                    }
                    loadingDialog.show();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("t", "2");
                    map.put("data", data);
                    map.put("address_id", address_id);
                    map.put("balance", integarlMoney + "");
                    if (!FormatUtil.isNull(shopCodeIds)) {
                        map.put("coupon_code", shopCodeIds);
                    }
                    if (is_collage == 1) {
                        if (collage_id > 0) {
                            map.put("collage_id", collage_id + "");
                        }
                        mPresenter.requestCollageOrderGenerate(map);
                    } else {
                        mPresenter.requestOrderNewGeneratData(map);
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(addressBean.getMsg())) {
                showError(addressBean.getMsg(), false);
            }
        }
    }

    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo couponInfo) {

    }

    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 orderSureBean) {

    }

    /**
     * Result of the collage refresh, handled like showSingleGoodsInfo.
     */
    @Override
    public void showStartCollage(GoodsBalanceInfo3 orderSureBean) {
        if (orderSureBean != null) {
            this.orderSureBean = orderSureBean;
            initData();
        }
    }

    /**
     * Result of the reserve refresh, handled like showSingleGoodsInfo.
     */
    @Override
    public void showReserveGoods(GoodsBalanceInfo3 orderSureBean) {
        if (orderSureBean != null) {
            this.orderSureBean = orderSureBean;
            initData();
        }
    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 orderSureBean) {

    }

    @Override
    public void showTransportTemplate(TransportTemplateInfo templateInfo) {

    }

    @Override
    public void showPlatformCoupon(PlatformCouponData couponData) {

    }

    /**
     * Same zero-total and payment branches as showOrderGenerate, with is_collage added to the
     * payment screen arguments.
     */
    @Override
    public void showCollageOrderGenerate(OrderPayBean orderPayBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (orderPayBean != null) {
            double total_price = Double.parseDouble(orderPayBean.getTotal_price());
            String unified_order_sn = orderPayBean.getUnified_order_sn();
            if (total_price == 0) {
                Map<String, String> map1 = new ArrayMap<>();
                map1.put("t", AppConstants.T);
                map1.put("unified_order_sn", unified_order_sn);
                map1.put("order_type", "buy");
                map1.put("code", "account");
                mPresenter.requestOrderPay(map1);
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("unified_order_sn", unified_order_sn);
                arguments.putDouble("total_price", total_price);
                arguments.putBoolean("isFirstPay", true);
                arguments.putInt("is_collage", is_collage);
                ARouterUtil.goActivity("/order/payment_platform_act", arguments);
                finish();
            }
        }
    }

    /**
     * Same zero-total and payment branches as showOrderGenerate, with is_reserve added to the
     * payment screen arguments.
     */
    @Override
    public void showReserveOrderGenerate(OrderPayBean orderPayBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (orderPayBean != null) {
            double total_price = Double.parseDouble(orderPayBean.getTotal_price());
            String unified_order_sn = orderPayBean.getUnified_order_sn();
            if (total_price == 0) {
                Map<String, String> map1 = new ArrayMap<>();
                map1.put("t", AppConstants.T);
                map1.put("unified_order_sn", unified_order_sn);
                map1.put("order_type", "buy");
                map1.put("code", "account");
                mPresenter.requestOrderPay(map1);
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("unified_order_sn", unified_order_sn);
                arguments.putDouble("total_price", total_price);
                arguments.putBoolean("isFirstPay", true);
                arguments.putInt("is_reserve", is_reserve);
                ARouterUtil.goActivity("/order/payment_platform_act", arguments);
                finish();
            }
        }
    }

    /**
     * Copies the response into the fields and pushes it to the adapters; summary data must be
     * present, since its balance is read before the null check further down.
     */
    private void loadData(GoodsBalanceInfo3 orderSureBean) {
        if (orderSureBean != null) {
            this.orderSureBean = orderSureBean;
            addressInfo = orderSureBean.getAddress();
            String edition_waring = orderSureBean.getEdition_waring();
            if (!FormatUtil.isNull(edition_waring)) {
                tv_close_des.setText(edition_waring);
            }
            // address_id is only overwritten when the response has an address, so a previously
            // chosen address id survives a response without one.
            if (addressInfo != null) {
                address_id = addressInfo.getAddress_id();
            }
            summaryData = orderSureBean.getSummary_data();
            integral = summaryData.getBalance();
            express_describe = orderSureBean.getExpress_describe();
            goodsInfo = orderSureBean.getGoods_data();
            if (goodsInfo != null) {
                GoodsBalanceInfo3.GoodsDataBean goodsDataBean = goodsInfo.get(0);
                shop_goods_count = goodsDataBean.getShop_goods_count();
                original_shop_total_goods_price = goodsDataBean.getOriginal_shop_total_goods_price();
            }
            if (sureAddressAdapte != null) {
                sureAddressAdapte.setData(addressInfo);
            }
            if (sureGoodsAdapte != null) {
                sureGoodsAdapte.setData(goodsInfo, summaryData);
            }
            if (orderDetailedAdapte != null) {
                if (summaryData != null) {
                    List<GoodsBalanceInfo3.SummaryDataBean.CodeBean> codes = summaryData.getCode();
                    if (codes != null && codes.size() > 0) {
                        // More than three codes passes 3 to the detail adapter, otherwise 1; five
                        // codes give 3, two give 1, and none also give 1.
                        if (codes.size() > 3) {
                            orderDetailedAdapte.setData(summaryData, shop_goods_count, 3, original_shop_total_goods_price);
                        } else {
                            orderDetailedAdapte.setData(summaryData, shop_goods_count, 1, original_shop_total_goods_price);
                        }
                    } else {
                        orderDetailedAdapte.setData(summaryData, shop_goods_count, 1, original_shop_total_goods_price);
                    }
                }
            }
        }
        // The handler uses the main looper, and after 500 ms initGoodsListener recomputes the
        // payable amount; this runs even when no bean was given.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initGoodsListener();
            }
        }, 500);
    }

    @Override
    public void OnLogDesClickLintener() {
        Bundle arguments = new Bundle();
        arguments.putString("urlLink", "https://wap.shop.example/rule/TransportRule.html?lang=" + languageType);
        arguments.putString("title", getResources().getString(R.string.order_order_tansport_des));
        arguments.putBoolean("isAdvertising", false);
        ARouterUtil.goActivity("/base/web_activity", arguments);
    }

    @Override
    public void OnChoseAddListener(String address_id) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("isChose", true);
        arguments.putString("address_id", address_id);
        ARouter.getInstance().build("/personal/address_manager_activity").with(arguments).navigation(this, REQUEST_CODE_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is returned; the chosen address updates the
        // section and refreshData recomputes the order with it.
        if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            AddressListBean.AddressBean addressBean = data.getParcelableExtra("order_choose_address");
            address_id = addressBean.getAddress_id();
            if (sureAddressAdapte != null) {
                sureAddressAdapte.setData(addressBean);
            }
            refreshData();
        } else if (requestCode == PayPalHelper.REQUEST_CODE_PAYMENT) {
            // PayPal payment result
            EventBus.getDefault().post(new PayPalResultEvent(requestCode, resultCode, data));
        }
    }

    /**
     * Computes the amount to pay as total minus applied balance, clamped at 0; the default
     * deduction is chosen only on the first run.
     */
    private void initGoodsListener() {
        KeyboardUtils.hideSoftInput(this);
        KLog.info("test", "mIntegarlMoney 积分: " + mIntegarlMoney);
        double goodsMoney = total_price;
        if (isFirst) {
            isFirst = false;
            // Balance covering the total takes all of it, so total 20 with balance 25 deducts 20
            // and pay is 0.
            if (mIntegarlMoney >= goodsMoney) {
                integarlMoney = goodsMoney;
            } else {
                // Otherwise at least 0.5 must stay payable: total 20 with balance 10 deducts 10
                // and pays 10; total 20 with balance 19.8 deducts 19.5 and pays 0.5; total 0.3
                // with balance 0.1 deducts max(0, -0.2) = 0 and pays 0.3.
                if (goodsMoney - mIntegarlMoney >= 0.5) {
                    integarlMoney = mIntegarlMoney;
                } else {
                    integarlMoney = Math.max(0, goodsMoney - 0.5);
                }
            }
        }
        pavMoney = NumberUtils.doubleSub(goodsMoney, integarlMoney);
        if (pavMoney <= 0) {
            pavMoney = 0;
        }
        if (sureOfferAdapte != null) {
            // The offer adapter receives the available balance and the total, not the applied
            // deduction.
            sureOfferAdapte.setData(mIntegarlMoney, goodsMoney);
        }
        tvAllPrice.setText("$" + NumberUtils.keep2money(pavMoney));
    }

    @Override
    public void OnIntegralClick(double integralMoney, boolean isCheck) {
        mIsCheck = isCheck;
        integarlMoney = integralMoney;
        initGoodsListener();
    }

    @Subscribe
    public void onAddEvent(AddressEvent event) {
        if (event != null) {
            if (event.isHasAddress()) {
                if (sureAddressAdapte != null) {
                    sureAddressAdapte.setData(null);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from touching views after destroy.
        if (timerTask != null) {
            timerTask.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnWeightClickLintener() {
        if (orderSureBean != null) {
            String title = orderSureBean.getExpress_describe().getTitle();
            List<String> content_list = express_describe.getContent_list();
            ShopDayDesDialog shopDayDesDialog = new ShopDayDesDialog();
            shopDayDesDialog.setShareBean(title, content_list);
            shopDayDesDialog.show(getSupportFragmentManager(), "1");
        }
    }

    @Override
    public void OnShopCouponClick(String shopId, String shopCouponId, GoodsBalanceInfo3.GoodsDataBean.GoodsBean goodsBean) {
        isOnShopCouponClick = true;
        this.shopCouponId = shopCouponId;
        List<ShopCouponGoodsInfo> shopList = new ArrayList<>();
        if (goodsBean != null) {
            ShopCouponGoodsInfo shopCouponGoodsInfo = new ShopCouponGoodsInfo();
            shopCouponGoodsInfo.setShop_id(shopId);
            shopCouponGoodsInfo.setGoods_id(goodsBean.getGoods_id());
            shopCouponGoodsInfo.setQuantity(goodsBean.getQuantity());
            shopCouponGoodsInfo.setPrice(goodsBean.getPrice());
            shopCouponGoodsInfo.setPromotion_price(goodsBean.getPrice());
            shopCouponGoodsInfo.setCart_goods_type(1);
            shopList.add(shopCouponGoodsInfo);
            // shopId and the goods JSON are cached so a later coupon claim can repeat this exact
            // request.
            this.shopId = shopId;
            shopCouPonContent = new Gson().toJson(shopList);
            Map<String, String> map = new HashMap<>();
            map.put("t", AppConstants.T);
            map.put("shop_id", shopId);
            map.put("shop_data", "" + shopCouPonContent);
            KLog.info(TAG, "shopContent: " + shopCouPonContent);
            mPresenter.requestShopCarCouponInfo(map);
        }
    }
}
