/*
 * Shows the order confirmation screen for a single-goods order and builds the requests that
 * recalculate, convert to transshipment, and submit it. initView builds a vlayout DelegateAdapter
 * with address, goods and offer sections, and initData reads the order bean and the raw goods JSON
 * from the intent. Presenter callbacks store each new GoodsBalanceInfo2 through loadData, which
 * pushes it into the sections and schedules initGoodsListener to recompute totals, discounts and
 * the payable amount. Request builders read only the first goods group, its first shop and that
 * shop's first goods. Submitting either pays a zero total from the account or routes to the
 * payment platform.
 */
package com.peldetec.moduleorder.ui.sure_order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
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
import com.peldetec.libdata.dialog.coupon.PlatformCodeDialog;
import com.peldetec.libdata.dialog.coupon.PlatformCouponDialog;
import com.peldetec.libdata.event.PayPalResultEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.request_bean.RequestGoodsOrderBean;
import com.peldetec.libdata.request_bean.RequestGoodsSureBean;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureAddressAdapte;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureGoodsAdapte;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOfferAdapte;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderContract;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单确认页面
 */
public class SureGoodsOrderActivity extends BaseActivity<SureOrderPresenter> implements SureOrderContract.View,
        SureAddressAdapte.OnAddressClickListener, SureGoodsAdapte.OnExpreeClickLintener,
        SureOfferAdapte.OnOfferClickLintener, PlatformCouponDialog.OnCouponClickLintener{
    private SimpleToolBar toolBar;
    private StateView stateView;
    /**
     * Passed to the ARouter navigation in OnChoseAddListener and matched in onActivityResult to
     * pick up the chosen address.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;

    private TextView tvCommit;
    private TextView tv_close;
    private RecyclerView rvSureOrder;
    /**
     * Holds the three section adapters in the order they are added: address, goods, offer, which
     * is the top-to-bottom order on screen.
     */
    private DelegateAdapter delegateAdapter;
    private SureAddressAdapte sureAddressAdapte;
    private SureGoodsAdapte sureGoodsAdapte;
    private SureOfferAdapte sureOfferAdapte;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Replaced by every order response through loadData or showTransportOrder. commitData,
     * getGoodsLink and initGoodsListener all read from it, so it must be non-null before any of
     * them runs.
     */
    private GoodsBalanceInfo2 orderSureBean;//订单列表
    private LinearLayout ll_des_close;
    private TextView tvAllPrice;
    private ProgressDialog loadingDialog;
    //===== 地址懂够界面参数 =======
    private String transport_region_name;//长期运送地
    private String shipper_country_id;//发货地区域id
    private AddressListBean.AddressBean addressInfo;//默认地址
    private String languageType;//语言类型
    private GoodsBalanceInfo2.ExpressDescribeBean express_describe;//快递描述
    private List<GoodsBalanceInfo2.GoodsDataBean> goodsInfo;
    private String address_id;
    private GoodsBalanceInfo2.SummaryDataBean summaryData;
    /**
     * orderMoney is the sum of shop totals, pavMoney is what remains after code, coupon and
     * integral deductions (floored at 0), and integarlMoney is the deducted integral that is sent
     * as "balance" on submit.
     */
    private double orderMoney, pavMoney, integarlMoney, integral;//实付款 积分
    //优惠券信息
    private double mShopOfferMoney, mplatformCodeMoney, mPlatformCouponMoney;//会员日 平台优惠码,优惠券
    /**
     * Normalised to "" by OnCouponUseClick and sent as customer_coupon_id in transport,
     * single-order, address-change and submit requests.
     */
    private String mPlatformCouponId = "";//平台优惠券
    private String couponShopId;//店铺优惠券id
    /**
     * Raw goods JSON from the intent. It is sent unchanged whenever single order data is
     * requested.
     */
    private String gooddata;
    /**
     * Created in OnPlatFormCodeClick. showVerifyCouponInfo calls notifyList on it after a
     * successful verification.
     */
    private PlatformCodeDialog postageDialog;
    private boolean mIsUsedCoupon = true;
    /**
     * Starts true and is flipped by each showTransportOrder response. While true, commitData sends
     * is_transport "0" and the toolbar button shows the confirm-transshipment text in red. While
     * false, it sends "1", shows the cancel text in grey, and the button requests single order
     * data instead of a transport order.
     */
    private boolean isTransport = true;
    /**
     * Number of platform codes applied. It is set to the list size after a successful
     * verification, or by the dialog's empty callback.
     */
    private int mCodeCount;//优惠券数量
    /**
     * Codes split from the comma-separated code string returned by verification. It stays null
     * until the first successful verification.
     */
    private List<String> mPlatformCouponList;//优惠券兑换码
    /**
     * Integral balance read from summary_data in initData. It caps the default integral deduction
     * in initGoodsListener.
     */
    private double mIntegarlMoney;//赠送金币
    private int is_open;
    /**
     * Sent as logistics_id by commitData. It is refreshed from the transport bean in loadData when
     * one exists, and from the template picker.
     */
    private String template_logistics_id = "";
    /**
     * Last check state reported by the offer section. When true, the toolbar button resets
     * isFirst, so the next recalculation picks a default integral deduction again.
     */
    private boolean mIsCheck;//是否使用积分
    /**
     * While true, the next initGoodsListener run chooses the default integral deduction and then
     * clears this flag.
     */
    private boolean isFirst;//数据显示
    private OptionsPickerView mChooseCountryPicker;//物流配置选择国家框
    /**
     * 1 enables the transport request. initData and showTransportOrder only ever raise it to 1,
     * while getGoodsLink overwrites it from the first shop's ischeck value.
     */
    private int isShopTransport;
    private double mGoodsMoney;
    /**
     * Parsed from the first goods group's is_transport and handed to the address section.
     */
    private int isCountryTransport;//是否国外转运
    private String shop_transport_amount;
    private String TAG = "SureGoodsOrderActivity";
    private boolean isLogist;
    private CountDownTimer timerTask;
    private int timeCount = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_goods_order;
    }

    @Override
    protected SureOrderPresenter createPresenter() {
        return new SureOrderPresenter();
    }

    @Override
    protected void initView() {
        // initRecyclerView must run before setDelegateAdapter, because that method adds sections
        // to delegateAdapter, which is null until then.
        toolBar = findViewById(R.id.toolbar);

        StatusColorUtils.setStatusColor(this, com.peldetec.lib.R.color.colorffffff);//设置头部颜色
        rvSureOrder = findViewById(R.id.rv_sure_order);
        stateView = findViewById(R.id.stateView);
        tvCommit = findViewById(R.id.tv_commit);
        tvAllPrice = findViewById(R.id.tv_all_price);
        tv_close = findViewById(R.id.tv_close);
        ll_des_close = findViewById(R.id.ll_des_close);
        initRecyclerView();

        toolBar.setTitle(getResources().getString(R.string.order_order_sure_title));
        isFirst = true;
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Read before setDelegateAdapter so that each section is created with the language type.
        languageType = GlobalUtils.getLanguageType();
        setDelegateAdapter();
        toolBar.setRightText(getResources().getString(R.string.order_order_sure_transshipment));
        toolBar.setRightColor(Color.parseColor("#E7392A"));
        countDown();

    }

    /**
     * Creates the sections from whatever the fields hold at this point, which before initData are
     * nulls and zeros. Real data reaches them later through setData calls in loadData,
     * onActivityResult and initGoodsListener.
     */
    private void setDelegateAdapter() {
        sureAddressAdapte = new SureAddressAdapte(this, addressInfo, transport_region_name, isShopTransport, shop_transport_amount, languageType);
        delegateAdapter.addAdapter(sureAddressAdapte);
        sureAddressAdapte.setOnAddressClickListener(this);

        sureGoodsAdapte = new SureGoodsAdapte(this, goodsInfo,languageType, isTransport);
        delegateAdapter.addAdapter(sureGoodsAdapte);
        sureGoodsAdapte.setOnExpreeClickListener(this);

        sureOfferAdapte = new SureOfferAdapte(this, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mIntegarlMoney, orderMoney,languageType, mGoodsMoney);
        sureOfferAdapte.setOnOfferClickListener(this);
        delegateAdapter.addAdapter(sureOfferAdapte);
    }

    /**
     * The timer is kept in a field so onDestroy can cancel it, and onFinish does not touch
     * ll_des_close after the screen is gone.
     */
    private void countDown() {
        // A 5 s countdown with 1 s ticks. Each tick logs the remaining milliseconds, and the
        // description bar is hidden when it finishes.
        timerTask = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                KLog.info(TAG, "" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                ll_des_close.setVisibility(View.GONE);
                KLog.info(TAG, "结束");
            }
        };
        timerTask.start();
    }


    private void initRecyclerView() {
        // The same VirtualLayoutManager is set on the RecyclerView and given to DelegateAdapter,
        // so each section's layout helper is laid out by it.
        virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvSureOrder.setLayoutManager(virtualLayoutManager);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvSureOrder.setAdapter(delegateAdapter);
    }


    @Override
    protected void initData() {
        // Expects goods_data and its first shop list to be non-empty and the transport flags to be
        // integer strings. Otherwise the get(0) and parseInt calls throw. Nothing is loaded if the
        // parcelable extra is missing.
        orderSureBean = getIntent().getParcelableExtra("order_goods_info");
        gooddata = getIntent().getExtras().getString("gooddata");
        if (orderSureBean != null) {
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = orderSureBean.getGoods_data().get(0).getShop();
            GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(0);
            int ischeck = Integer.parseInt(ordinaryShopBean.getIs_transport());
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(0);
            isCountryTransport = Integer.parseInt(goodsDataBean.getIs_transport());
            shop_transport_amount = goodsDataBean.getShop_transport_amount();
            // Only a value of 1 changes the field, so the default 0 remains for any other value.
            if (ischeck == 1) {
                isShopTransport = 1;
            }
            // The balance string is parsed directly, for example "12.50" becomes 12.5, and becomes
            // the integral cap.
            mIntegarlMoney = Double.parseDouble(orderSureBean.getSummary_data().getBalance());
            GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean1 = shop.get(0);
            couponShopId = ordinaryShopBean1.getCustomer_coupon_id();
            loadData(orderSureBean);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                SureGoodsOrderActivity.this.onBackPressed();
            }
        });
        tv_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ll_des_close.setVisibility(View.GONE);
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {

                // After the integral was checked, the next response recomputes the default
                // deduction instead of keeping the manual choice.
                if (mIsCheck) {
                    isFirst = true;
                }
                // Offline, nothing happens: no dialog, no message and no request.
                if (NetWorkUtils.isNetConnected(SureGoodsOrderActivity.this)) {
                    // The dialog is created once and reused. showError and the response handlers
                    // dismiss it.
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialog(SureGoodsOrderActivity.this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setMessage(getResources().getString(com.peldetec.lib.R.string.dialog_loading) + "");
                    }
                    loadingDialog.show();
                    if (isTransport) {
                        //运送
                        Map<String, String> paramsB = new ArrayMap<>();
                        paramsB.put("t", AppConstants.T);
                        // getGoodsLink also rewrites isShopTransport from the first shop's ischeck
                        // value, so it must run before the check below.
                        String s = getGoodsLink();
                        // The dialog is dismissed here because no request is sent that would
                        // otherwise dismiss it.
                        if (isShopTransport == 0) {
                            loadingDialog.dismiss();
                            ReminderUtils.showMessage(getResources().getString(R.string.order_order_trasport_des));
                            return;
                        }
                        paramsB.put("address_id", "" + address_id);
                        paramsB.put("data", s);
                        paramsB.put("coupon_code", mplatformCodeId);
                        paramsB.put("customer_coupon_id", mPlatformCouponId);
                        KLog.info("test", "data" + s);
                        mPresenter.requestTransportOrder(paramsB);
                    } else {
                        // This branch sends the original intent JSON rather than JSON rebuilt from
                        // the current bean.
                        Map<String, String> paramsC = new ArrayMap<>();
                        paramsC.put("t", AppConstants.T);
                        paramsC.put("customer_coupon_id", mPlatformCouponId);
                        paramsC.put("coupon_code", mplatformCodeId);
                        paramsC.put("address_id", address_id);
                        paramsC.put("data", gooddata);
                        KLog.info("test", "paramC ：" + gooddata);
                        isLogist = false;
                        mPresenter.requestSingleOrderData(paramsC);
                    }
                }

            }
        });
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                KeyboardUtils.hideSoftInput(SureGoodsOrderActivity.this);
                // Submitting needs an address id, which comes from the order's address in loadData
                // or from the address picker.
                if (FormatUtil.isNull(address_id)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.order_order_sure_input_address_hint));
                    return;
                }
                String s = commitData();
                Map<String, String> paramsA = new ArrayMap<>();
                paramsA.put("t", AppConstants.T);
                // The deducted integral from initGoodsListener or OnIntegralClick is concatenated
                // as a double, for example 3.0 becomes "3.0".
                paramsA.put("balance", integarlMoney + "");
                paramsA.put("address_id", address_id + "");
                paramsA.put("data", s);
                paramsA.put("coupon_code", mplatformCodeId);
                paramsA.put("customer_coupon_id", mPlatformCouponId);
                KLog.info("test", "data" + s);
                // The parameters are built first, but when offline nothing is sent and no message
                // is shown.
                if (NetWorkUtils.isNetConnected(SureGoodsOrderActivity.this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialog(SureGoodsOrderActivity.this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setMessage(getResources().getString(com.peldetec.lib.R.string.dialog_loading) + "");
                    }
                    loadingDialog.show();
                    mPresenter.requestOrderGenerat(paramsA);

                }
            }
        });
    }

    /**
     * Builds a one-element JSON array for the first shop of the first goods group. It holds that
     * shop's id, the shop coupon id and a one-element goods list with goods id, option id and
     * quantity. As a side effect it sets isShopTransport to 1 when the shop's ischeck is 1 and to
     * 0 otherwise, which the toolbar transport request then checks.
     */
    private String getGoodsLink() {
        List<RequestGoodsSureBean> sureBeanArrayList = new ArrayList<>();
        GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = orderSureBean.getGoods_data().get(0).getShop().get(0);
        GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean ordinaryGoodsBean = ordinaryShopBean.getGoods().get(0);
        String shopId = ordinaryGoodsBean.getShop_id();
        String id = ordinaryGoodsBean.getGoods_id();
        String option_id = ordinaryGoodsBean.getOption_id();
        String quantity = ordinaryGoodsBean.getQuantity();
        String price = ordinaryGoodsBean.getPrice();
        RequestGoodsSureBean requestGoodsSureBean = new RequestGoodsSureBean();
        requestGoodsSureBean.setShop_id(shopId);
        requestGoodsSureBean.setCustomer_coupon_id(couponShopId);
        int ischeck = ordinaryShopBean.getIscheck();
        if (ischeck == 1) {
            isShopTransport = 1;
        } else {
            isShopTransport = 0;
        }
        KLog.info("test", "ischeck " + ischeck);
        RequestGoodsSureBean.GoodsBean goodsBean = new RequestGoodsSureBean.GoodsBean();
        goodsBean.setGoods_id(id);
        goodsBean.setOption_id(option_id);
        goodsBean.setQuantity(quantity);
        List<RequestGoodsSureBean.GoodsBean> goodsBeanList = new ArrayList<>();
        goodsBeanList.add(goodsBean);
        requestGoodsSureBean.setGoods(goodsBeanList);
        sureBeanArrayList.add(requestGoodsSureBean);
        return new Gson().toJson(sureBeanArrayList);
    }

    /**
     * Builds a one-element JSON list of RequestGoodsOrderBean for submit, recalculation, template
     * and coupon requests. It returns "" when no order bean is loaded. When the first goods group
     * has a transport bean, the first transport shop and its first goods are used, otherwise the
     * first ordinary shop. Remark, shop coupon id and template_logistics_id are added in both
     * cases, and price is parsed to a double, so a non-numeric price throws.
     */
    private String commitData() {
        List<RequestGoodsOrderBean> requestGoodsBeanList = new ArrayList<>();
        RequestGoodsOrderBean requestGoodsOrderBean = new RequestGoodsOrderBean();
        if (orderSureBean != null) {
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(0);
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shopBeanList = goodsDataBean.getShop();
            GoodsBalanceInfo2.GoodsDataBean.TransportBean transportBean = goodsDataBean.getTransport();

            // The flag sent is the inverse of isTransport: true sends "0" and false sends "1".
            if (isTransport) {
                requestGoodsOrderBean.setIs_transport("0");
            } else {
                requestGoodsOrderBean.setIs_transport("1");
            }
            if (transportBean == null) {
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean shopBean = shopBeanList.get(0);
                String shopId = shopBean.getShop_id();
                String buyerSay = shopBean.getBuyerSay();
                requestGoodsOrderBean.setRemark(buyerSay);
                requestGoodsOrderBean.setCustomer_coupon_id(couponShopId);
                requestGoodsOrderBean.setLogistics_id(template_logistics_id);
                requestGoodsOrderBean.setShop_id(shopId);
                RequestGoodsOrderBean.GoodsBean goodsBean = new RequestGoodsOrderBean.GoodsBean();
                if (goodsDataBean != null) {
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = goodsDataBean.getShop().get(0);//第二层
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean ordinaryGoodsBean = ordinaryShopBean.getGoods().get(0);//第三层
                    String id = ordinaryGoodsBean.getGoods_id();
                    String option_id = ordinaryGoodsBean.getOption_id();
                    String price = ordinaryGoodsBean.getPrice();
                    String quantity = ordinaryGoodsBean.getQuantity();
                    goodsBean.setGoods_id(id);
                    goodsBean.setOption_id(option_id);
                    goodsBean.setQuantity(quantity + "");
                    goodsBean.setPrice(Double.parseDouble(price));
                }
                List<RequestGoodsOrderBean.GoodsBean> goodsBeanList = new ArrayList<>();
                goodsBeanList.add(goodsBean);
                requestGoodsOrderBean.setGoods(goodsBeanList);
                requestGoodsBeanList.add(requestGoodsOrderBean);
            } else {
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = transportBean.getTransport_shop();
                GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean transportShopBean = transport_shop.get(0);
                String shopId = transportShopBean.getShop_id();
                String remark = transportShopBean.getBuyerSay();
                requestGoodsOrderBean.setRemark(remark);
                requestGoodsOrderBean.setCustomer_coupon_id(couponShopId);
                requestGoodsOrderBean.setLogistics_id(template_logistics_id);
                requestGoodsOrderBean.setShop_id(shopId);
                RequestGoodsOrderBean.GoodsBean goodsBean = new RequestGoodsOrderBean.GoodsBean();
                GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean goodsBean1 = transportShopBean.getGoods().get(0);
                String id = goodsBean1.getGoods_id();
                String option_id = goodsBean1.getOption_id();
                String price = goodsBean1.getPrice();
                String quantity = goodsBean1.getQuantity();
                goodsBean.setGoods_id(id);
                goodsBean.setOption_id(option_id);
                goodsBean.setQuantity(quantity + "");
                goodsBean.setPrice(Double.parseDouble(price));
                List<RequestGoodsOrderBean.GoodsBean> goodsBeanList = new ArrayList<>();
                goodsBeanList.add(goodsBean);
                requestGoodsOrderBean.setGoods(goodsBeanList);
                requestGoodsBeanList.add(requestGoodsOrderBean);
            }
            return new Gson().toJson(requestGoodsBeanList);
        }
        return "";
    }

    /**
     * Called from PlatformCouponDialog. A null or empty id becomes "" so the coupon parameter is
     * never null, and totals are recomputed with the new coupon amount.
     */
    @Override
    public void OnCouponUseClick(String rebateId, double mUserCouponPrice, boolean mIsUsed) {
        mPlatformCouponMoney = mUserCouponPrice;
        mPlatformCouponId = FormatUtil.isNull(rebateId) ? "" : rebateId;
        mIsUsedCoupon = mIsUsed;
        initGoodsListener();
    }

    @Override
    public void showError(String message, boolean useClientTip) {
        // The loading dialog is dismissed only if it exists and is showing, so an error also
        // unblocks the screen.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        ReminderUtils.showMessage(message);
    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo shopCollarCouponInfo) {
        if (shopCollarCouponInfo != null) {
            int isColla = shopCollarCouponInfo.getIs_collar();
            if (isColla == 0) {
                ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_suc) + "");
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_more) + "");
            }
        }
    }

    @Override
    public void showOrderGenerate(OrderPayBean orderPayBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (orderPayBean != null) {//总金额
            double total_price = Double.parseDouble(orderPayBean.getTotal_price());
            String totalSN = orderPayBean.getUnified_order_sn();
            if (total_price == 0) {
                Map<String, String> params1 = new ArrayMap<>();
                params1.put("t", AppConstants.T);
                params1.put("unified_order_sn", totalSN);
                params1.put("order_type", "buy");
                params1.put("code", "account");
                mPresenter.requestOrderPay(params1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", totalSN);
                bundle.putDouble("total_price", total_price);
                bundle.putBoolean("isFirstPay", true);
                ARouterUtil.goActivity("/order/payment_platform_act", bundle);
                finish();
            }
        }
    }

    @Override
    public void showOrderPay(PayBean2 payBean2) {
        if (payBean2 != null) {
            String rebate_id = payBean2.getRebate_id();//根据这个id来跳转
            PayBean2.MemberDayBean memberDay = payBean2.getMemberDay();
            Bundle bundle = new Bundle();
            bundle.putString("rebate_id", rebate_id);
            bundle.putBoolean("isPayscu", true);
            if (memberDay != null) {
                bundle.putSerializable("memberDay", memberDay);
            }
            ARouterUtil.goActivity("/personal/pay_orderdetail_activity", bundle);
            finish();
        }
    }

    @Override
    public void showTransportOrder(GoodsBalanceInfo2 goodsBalanceInfo2) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        orderSureBean = goodsBalanceInfo2;

        // The mode flips only when a transport response arrives. A failed request goes through
        // showError and leaves isTransport unchanged.
        isTransport = isTransport ? false : true;
        KLog.info("test", "结算 : " + isTransport);
        List<GoodsBalanceInfo2.GoodsDataBean> goods_data = orderSureBean.getGoods_data();
        for (int i = 0; i < goods_data.size(); i++) {
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = goods_data.get(i);
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> ordinaryShopBeanList = goodsDataBean.getShop();
            for (int j = 0; j < ordinaryShopBeanList.size(); j++) {
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = ordinaryShopBeanList.get(j);
                int ischeck = Integer.parseInt(ordinaryShopBean.getIs_transport());
                if (ischeck == 1) {
                    isShopTransport = 1;
                }
            }
        }
        if (goodsBalanceInfo2 != null) {
            loadData(goodsBalanceInfo2);
        }
        // false shows the cancel text in #333333, and true shows the confirm text in #E7392A,
        // matching the initial label set in initView.
        if (!isTransport) {
            toolBar.setRightText(getResources().getString(R.string.order_order_cancle_transshipment));
            toolBar.setRightColor(Color.parseColor("#333333"));
        } else {
            toolBar.setRightText(getResources().getString(R.string.order_order_sure_transshipment));
            toolBar.setRightColor(Color.parseColor("#E7392A"));
        }

    }

    @Override
    public void showTransportTemplate(TransportTemplateInfo transportTemplateInfo) {
        if (transportTemplateInfo != null) {
            List<TransportTemplateInfo.TransportTemplateListBean> transport_template_list = transportTemplateInfo.getTransport_template_list();
            if (transport_template_list != null && transport_template_list.size() > 0) {
                List<String> countList = new ArrayList<>();
                for (int i = 0; i < transport_template_list.size(); i++) {
                    TransportTemplateInfo.TransportTemplateListBean transportTemplateListBean = transport_template_list.get(i);
                    String name = transportTemplateListBean.getTransport_template_name();
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(name + "   ");
                    List<String> label_list = transportTemplateListBean.getLabel_list();
                    for (int j = 0; j < label_list.size(); j++) {
                        stringBuffer.append(label_list.get(j) + ",");
                    }
                    countList.add(stringBuffer.substring(0, stringBuffer.length() - 1));
                }

                mChooseCountryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        TransportTemplateInfo.TransportTemplateListBean transportTemplateListBean = transport_template_list.get(options1);
                        template_logistics_id = transportTemplateListBean.getTemplate_logistics_id();
                        // commitData runs after template_logistics_id is updated, so the
                        // recalculation request carries the chosen logistics id. Its result comes
                        // back through showTransportrecalculation.
                        sureGoodsAdapte.notifyItemChanged(0, transportTemplateListBean);
                        String data = commitData();
                        Map<String, String> paramsA = new ArrayMap<>();
                        paramsA.put("t", AppConstants.T);
                        paramsA.put("address_id", address_id + "");
                        paramsA.put("data", data);
                        KLog.info("test", "data" + data);
                        mPresenter.requestRecalculation(paramsA);
                    }
                }).build();
                mChooseCountryPicker.setPicker(countList);
                mChooseCountryPicker.show();
            }
        }

    }

    @Override
    public void showTransportrecalculation(GoodsBalanceInfo2 goodsBalanceInfo2) {
        if (goodsBalanceInfo2 != null) {
            loadData(goodsBalanceInfo2);
        }
    }

    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo verifyCouponInfo) {
        if (verifyCouponInfo != null) {
            VerifyCouponInfo.ResultBean result = verifyCouponInfo.getResult();
            mplatformCodeId = result.getCode();
            String msg = result.getMsg();
            mplatformCodeMoney = Double.parseDouble(result.getTotal_discount_amount());
            if (Integer.parseInt(result.getIs_success()) == 1) {//   0=失败  1=成功
                ReminderUtils.showMessage(getResources().getString(R.string.order_order_user_cus));
                mPlatformCouponList = new ArrayList<>();
                if (!FormatUtil.isNull(mplatformCodeId) && mplatformCodeId.contains(",")) {
                    String[] split = mplatformCodeId.split(",");
                    for (String id : split) {
                        mPlatformCouponList.add(id);
                    }
                    KLog.info("test", "mplatformCouponList " + mPlatformCouponList.toString());
                    postageDialog.notifyList(mPlatformCouponList, mplatformCodeMoney);
                } else {
                    mPlatformCouponList.add(mplatformCodeId);
                    postageDialog.notifyList(mPlatformCouponList, mplatformCodeMoney);
                }
                mCodeCount = mPlatformCouponList.size();
            } else {
                ReminderUtils.showMessage(msg);
            }
        }
    }

    @Override
    public void showPlatformCoupon(PlatformCouponData platformCouponData) {
        if (platformCouponData != null) {
            List<PlatformCouponData.PlatformCouponListBean> platform_coupon_list = platformCouponData.getPlatform_coupon_list();
            PlatformCouponDialog postageDialog = new PlatformCouponDialog();
            postageDialog.setPostageBean(platform_coupon_list, mIsUsedCoupon);
            postageDialog.setOnCouponClickListener(this);
            postageDialog.show(getSupportFragmentManager(), "posatge");
        }

    }

    @Override
    public void showSingleGoodsInfo(GoodsBalanceInfo3 goodsBalanceInfo3) {
        if (!isTransport) {
            toolBar.setRightText(getResources().getString(R.string.order_order_cancle_transshipment));
            toolBar.setRightColor(Color.parseColor("#333333"));
        } else {
            toolBar.setRightText(getResources().getString(R.string.order_order_sure_transshipment));
            toolBar.setRightColor(Color.parseColor("#E7392A"));

        }
    }

    /**
     * 订单数据
     *
     * @param orderBean
     */
    private void loadData(GoodsBalanceInfo2 orderBean) {
        // Makes this bean the current order.
        orderSureBean = orderBean;
        addressInfo = orderSureBean.getAddress();
        // When the response has no address, the previous address_id is kept.
        if (addressInfo != null) {
            address_id = addressInfo.getAddress_id();
        }
        summaryData = orderSureBean.getSummary_data();
        // summary_data must be present with a numeric balance, or this line throws.
        integral = Double.parseDouble(summaryData.getBalance());
        express_describe = orderSureBean.getExpress_describe();
        GoodsBalanceInfo2.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(0);
        transport_region_name = goodsDataBean.getTransport_region_name();
        shipper_country_id = goodsDataBean.getShipper_country_id();
        goodsInfo = orderSureBean.getGoods_data();
        GoodsBalanceInfo2.GoodsDataBean.TransportBean transport = orderSureBean.getGoods_data().get(0).getTransport();
        // Without a transport bean, template_logistics_id keeps its previous value.
        if (transport != null) {
            template_logistics_id = transport.getTemplate_logistics_id();
        }
        if (sureAddressAdapte != null) {
            sureAddressAdapte.setData(addressInfo, transport_region_name, isCountryTransport, shop_transport_amount);
        }
        if (sureGoodsAdapte != null) {
            sureGoodsAdapte.setData(goodsInfo, summaryData, isTransport);
        }

        // Totals are recomputed 500 ms later on a Handler bound to the calling thread's looper.
        // Each scheduled run reads orderSureBean as it is when it runs, so back-to-back loads each
        // queue their own recalculation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initGoodsListener();
            }
        }, 500);
    }

    @Override
    public void OnLogDesClickLintener() {
        Bundle bundle = new Bundle();
        bundle.putString("urlLink", "https://wap.mall.example/rule/TransportRule.html?lang=" + languageType);
        bundle.putString("title", getResources().getString(R.string.order_order_tansport_des));
        bundle.putBoolean("isAdvertising", false);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }

    @Override
    public void OnChoseAddListener(String address_id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChose", true);
        bundle.putString("address_id", address_id);
        ARouter.getInstance()
                .build("/personal/address_manager_activity")
                .with(bundle)
                .navigation(this, REQUEST_CODE_ADDRESS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address branch runs for any result code as long as data is present, and it expects
        // an order_choose_address extra. In transport mode the single order data is refetched with
        // the intent JSON. Otherwise a recalculation is requested with getGoodsLink JSON.
        if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            AddressListBean.AddressBean userAddress = data.getParcelableExtra("order_choose_address");
            address_id = userAddress.getAddress_id();
            if (sureAddressAdapte != null) {
                sureAddressAdapte.setData(userAddress, transport_region_name, isCountryTransport, shop_transport_amount);
            }
            if (isTransport) {//是运送 走地址请求和物流
                Map<String, String> paramsOrder = new ArrayMap<>();
                paramsOrder.put("t", AppConstants.T);
                paramsOrder.put("customer_coupon_id", mPlatformCouponId);
                paramsOrder.put("coupon_code", mplatformCodeId);
                paramsOrder.put("data", gooddata);
                paramsOrder.put("address_id", address_id + "");
                KLog.info("test", "paramC ：" + gooddata);
                isLogist = true;
                mPresenter.requestSingleOrderData(paramsOrder);
            } else {
                isLogist = false;
                Map<String, String> paramsA = new ArrayMap<>();
                paramsA.put("t", AppConstants.T);
                String data1 = getGoodsLink();
                paramsA.put("address_id", address_id + "");
                paramsA.put("data", data1);
                paramsA.put("coupon_code", mplatformCodeId);
                paramsA.put("customer_coupon_id", mPlatformCouponId);
                KLog.info("test", "data" + data1);
                mPresenter.requestRecalculation(paramsA);
            }

        } else if (requestCode == PayPalHelper.REQUEST_CODE_PAYMENT) {//PayPal 支付回调
            // PayPal results are forwarded on the EventBus as a PayPalResultEvent instead of being
            // handled here.
            EventBus.getDefault().post(new PayPalResultEvent(requestCode, resultCode, data));
        }
    }


    /**
     * Combined platform code string returned by verification, which may be comma-separated. It is
     * sent as coupon_code and starts as "".
     */
    private String mplatformCodeId = "";

    @Override
    public void OnPlatFormCodeClick() {
        postageDialog = new PlatformCodeDialog();
        postageDialog.setPostageBean(mPlatformCouponList, mplatformCodeMoney, languageType);
        postageDialog.show(getSupportFragmentManager(), "posatge");
        postageDialog.setOnCodeClickListener(new PlatformCodeDialog.OnCodeClickLintener() {
            @Override
            public void OnCodeCommitClick(String text) {
                // Commit sends the codes already applied plus the new one as last_coupon_number
                // with type "2". The server's combined result arrives in showVerifyCouponInfo.
                String data = commitData();
                Map<String, String> paramsA = new ArrayMap<>();
                paramsA.put("t", AppConstants.T);
                paramsA.put("coupon_code", mplatformCodeId + "");
                paramsA.put("last_coupon_type", "2");
                paramsA.put("last_coupon_number", text + "");
                paramsA.put("data", data);
                KLog.info("test", "mplatformCodeId: " + mplatformCodeId);
                KLog.info("test", "data: " + data);
                KLog.info("test", "couponId: " + text);
                mPresenter.requestVerrifyInfo(paramsA);

            }

            @Override
            public void OnCodeReCommitClick(String couponId) {
                String data = commitData();
                Map<String, String> paramsA = new ArrayMap<>();
                paramsA.put("t", AppConstants.T);
                // Re-commit sends an empty coupon_code, so only the given code is verified.
                paramsA.put("coupon_code", "");
                paramsA.put("last_coupon_type", "2");
                paramsA.put("last_coupon_number", couponId + "");
                paramsA.put("data", data);
                KLog.info("test", "mplatformCodeId: " + mplatformCodeId);
                mPresenter.requestVerrifyInfo(paramsA);
            }

            @Override
            public void OnCodeClsoseClick(List<String> countPostageList) {
                // Closing the dialog is what recomputes totals after code changes.
                initGoodsListener();
            }

            @Override
            public void OnCodeEmptyClick(double codeMoney, int codeCount, String id) {
                // Resets the applied codes to the values the dialog reports and empties the local
                // list without recomputing totals.
                mplatformCodeId = id;
                mCodeCount = codeCount;
                mplatformCodeMoney = codeMoney;
                mPlatformCouponList.clear();
            }
        });
    }

    /**
     * 优惠券刷新
     */
    private void initGoodsListener() {
        // Sums shop_total_price into orderMoney and shop_total_goods_price into mGoodsMoney over
        // every goods group. Each group adds its transport shops when it has a transport bean, and
        // every ordinary shop. The platform code and coupon amounts are then subtracted, integral
        // is deducted, and the result is floored at 0 and displayed.
        KeyboardUtils.hideSoftInput(this);
        double total_price = 0;
        double mGoodsPrice = 0;
        for (int i = 0; i < orderSureBean.getGoods_data().size(); i++) {
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(i);
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> ordinaryShopBeanList = goodsDataBean.getShop();
            GoodsBalanceInfo2.GoodsDataBean.TransportBean transportBean = goodsDataBean.getTransport();

            if (transportBean != null) {
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = transportBean.getTransport_shop();
                for (int j = 0; j < transport_shop.size(); j++) {
                    GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean transportShopBean = transport_shop.get(j);
                    double shop_total_price = Double.parseDouble(transportShopBean.getShop_total_price());
                    double shop_total_goods_price = Double.parseDouble(transportShopBean.getShop_total_goods_price());
                    total_price += shop_total_price;
                    mGoodsPrice += shop_total_goods_price;
                }
            }
            for (int j = 0; j < ordinaryShopBeanList.size(); j++) {
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = ordinaryShopBeanList.get(j);
                double shop_total_price = Double.parseDouble(ordinaryShopBean.getShop_total_price());
                double shop_total_goods_price = Double.parseDouble(ordinaryShopBean.getShop_total_goods_price());
                total_price += shop_total_price;
                mGoodsPrice += shop_total_goods_price;
            }
        }


        orderMoney = total_price;//支付金额
        mGoodsMoney = mGoodsPrice;//商品金额
        KLog.info("test", "orderMoney 商品价格:  " + orderMoney);
        KLog.info("test", "mGoodsMoney  订单价格: " + mGoodsMoney);
        KLog.info("test", "mIntegarlMoney 积分: " + mIntegarlMoney);
        double pay_money = orderMoney - mplatformCodeMoney - mPlatformCouponMoney;

        // The default deduction is chosen once per isFirst. For pay 10 with balance 12 it takes
        // 10. With balance 4 the gap of 6 is at least 0.5, so it takes 4. With balance 9.8 the gap
        // of 0.2 is too small, so it takes 9.5, leaving 0.5 to pay.
        if (isFirst) {
            isFirst = false;
            KLog.info("HomeRankingInfo", "mIntegarlMoney: " + mIntegarlMoney);
            //取最大抵扣积分
            if (mIntegarlMoney >= pay_money) {
                integarlMoney = pay_money;
            } else  if (pay_money-mIntegarlMoney >= 0.5 || pay_money < 0.5) {
                integarlMoney = mIntegarlMoney;
            } else {
                integarlMoney = pay_money - 0.5;
            }
        }
        // This uses integarlMoney after any default is chosen above.
        pavMoney = pay_money - integarlMoney;
        // Deductions larger than the amount due are floored to 0 rather than shown as negative.
        if (pavMoney <= 0) {
            pavMoney = 0;
        }
        if (sureOfferAdapte != null) {
            // When goods money is 0, orderMoney is passed in the goods-amount slot instead.
            if (mGoodsMoney == 0) {//0元专区 ，会出现积分没计算
                sureOfferAdapte.setData(mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, orderMoney, mIntegarlMoney, pay_money, mGoodsMoney);
            } else {
                sureOfferAdapte.setData(mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mIntegarlMoney, pay_money, mGoodsMoney);
            }
        }
        // The payable amount is shown with a "$" prefix and formatted by keep2money.
        tvAllPrice.setText("$" + NumberUtils.keep2money(pavMoney));
    }

    @Override
    public void OnCouponPlatformClick() {
        String data = commitData();
        Map<String, String> paramsA = new ArrayMap<>();
        paramsA.put("t", AppConstants.T);
        paramsA.put("data", data);
        mPresenter.requestVerifyCouponInfo(paramsA);
    }

    @Override
    public void OnIntegralClick(double integar, boolean mIsCheck) {
        this.mIsCheck = mIsCheck;
        this.integarlMoney = integar;
        initGoodsListener();
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from touching the view after destruction, and
        // unregistering matches the register in initView.
        super.onDestroy();
        if(timerTask!=null){
            timerTask.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 goodsBalanceInfo2) {

    }

    @Override
    public void showVerifyCouponCode(ShopCodeInfo shopCodeInfo) {

    }

    @Override
    public void showReserveGoods(GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showStartCollage(GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showReceiveCouponAction(Object data) {

    }

    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showOrderNewGenerate(OrderPayBean orderPayBean) {

    }

    @Override
    public void showExchangeCode(Object data) {

    }

    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo cartShopCouponCodeInfo) {

    }

    @Override
    public void showMatchAddress(CheckAddressBean checkAddressBean) {

    }

    @Override
    public void showReserveOrderGenerate(OrderPayBean orderPayBean) {

    }

    @Override
    public void showCollageOrderGenerate(OrderPayBean orderPayBean) {

    }

    @Override
    public void showHomeShopMall(ShopCouponInfo homeShopInfo) {

    }

    @Override
    public void showCartShopCouponList(CartShopCouponInfo cartShopInfo) {

    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo platformCouponInfo) {

    }

    @Override
    public void OnLogisticsClickLintener() {
        String data = commitData();
        Map<String, String> paramsA = new ArrayMap<>();
        paramsA.put("t", AppConstants.T);
        paramsA.put("address_id", address_id + "");
        paramsA.put("data", data);
        KLog.info("test", "data" + data);
        mPresenter.requestTransportTemplate(paramsA);
    }


    @Override
    public void OnWeightClickLintener() {
        if (orderSureBean != null) {
            GoodsBalanceInfo2.ExpressDescribeBean express_describe = orderSureBean.getExpress_describe();
            String title = express_describe.getTitle();
            List<String> content_list = express_describe.getContent_list();
            ShopDayDesDialog shopDayDesDialog = new ShopDayDesDialog();
            shopDayDesDialog.setShareBean(title, content_list);
            shopDayDesDialog.show(getSupportFragmentManager(), "1");
        }


    }

    @Subscribe
    public void onPayBackEvent(ScuessEvent event) {

    }

}
