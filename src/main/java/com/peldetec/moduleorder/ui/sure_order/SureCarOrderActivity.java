/*
 * Runs a cart checkout confirmation screen. It takes a balance result from the launching Intent
 * and shows it through three vlayout sub-adapters: address, per-shop goods and price summary. User
 * changes go to SureOrderPresenter, and the View callbacks hand the returned bean to loadData,
 * which stores it, pushes address and goods to the adapters and, 500 ms later, runs
 * initGoodsListener to recompute totals, the balance deduction and the payable amount. The
 * toolbar's right button switches between a transshipment request and a plain confirm request, and
 * the showTransportOrder and showOrderSure callbacks toggle isTransport. The commit button
 * serializes the goods with commitData and requests an order, which is paid from the account when
 * its total is zero and otherwise sent to the payment screen.
 */
package com.peldetec.moduleorder.ui.sure_order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.peldetec.libdata.event.PayPalResultEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.request_bean.RequestGoodsSureBean;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureCarAddressAdapte;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureOfferCarAdapte;
import com.peldetec.moduleorder.ui.sure_order.adpter.SureShopGoodsAdapte;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderContract;
import com.peldetec.moduleorder.ui.sure_order.mvp.SureOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides the presenter's View callbacks, it listens to all three sub-adapters, so balance
 * toggles, address choice, logistics choice, the rule page and the weight dialog call back into
 * this activity.
 */
public class SureCarOrderActivity extends BaseActivity<SureOrderPresenter> implements SureOrderContract.View,
        SureOfferCarAdapte.OnOfferClickLintener, SureCarAddressAdapte.OnAddressClickListener, SureShopGoodsAdapte.OnExpreeClickLintener {

    private SimpleToolBar toolBar;
    private RecyclerView rvSureOrder;

    /**
     * The balance amount actually deducted. initGoodsListener sets a default on its first pass,
     * OnIntegralClick replaces it with the adapter's value, and commit sends it as "balance".
     */
    private double integarlMoney; //结算值
    private double total_goods_tax; //总税金额
    private double total_express_price;//快递费用
    private double shop_coupon_discount; //商店优惠券优惠金额
    private StateView stateView;
    private DelegateAdapter delegateAdapter;
    private SureCarAddressAdapte sureAddressAdapte;
    private SureShopGoodsAdapte sureGoodsAdapte;
    private SureOfferCarAdapte sureOfferAdapte;
    private TextView tvCommit;
    private TextView tvAllPrice; //支付值
    private GoodsBalanceInfo2 orderSureBean;
    private AddressListBean.AddressBean addressInfo;
    private List<GoodsBalanceInfo2.GoodsDataBean> goodsInfo;
    private GoodsBalanceInfo2.SummaryDataBean summaryData;
    private String address_id;
    /**
     * Starts true. showTransportOrder inverts it on every response, and showOrderSure inverts it
     * unless isLogist is set. While true, the toolbar asks for a transshipment order and shows the
     * red "sure transshipment" label. While false, it asks for a plain confirm and shows the grey
     * cancel label. The goods adapter also receives it through setData.
     */
    private boolean isTransport = true;
    private int is_open;
    private OptionsPickerView mChooseCountryPicker;
    private String template_logistics_id = "";
    /**
     * Index into the current bean's goods_data list. OnLogisticsClickLintener stores it, and the
     * picker in showTransportTemplate reads it to know which group's transport gets the chosen
     * template.
     */
    private int mLogistPosition; //选择物流的位置
    private String TAG = "SureGoodsOrderActivity";
    private String mplatformCouponId = ""; //优惠券ID
    private String mplatformCodeId = "";//优惠码ID
    private double mPlatformCouponMoney; //优惠券优费用
    private double mplatformCodeMoney;  //优惠码费用
    private double mGoodsMoney;  //商品原费用
    /**
     * Parsed from the summary's balance in initData and showTransportOrder. It is the ceiling the
     * first-pass deduction rule in initGoodsListener compares against, and it is also handed to
     * the summary adapter.
     */
    private double mIntegarlMoney;  //可用积分
    /**
     * Set true in initView and afterwards taken from OnIntegralClick. While true, a toolbar tap
     * sets isFirst again, so the next initGoodsListener run recomputes the default deduction
     * instead of keeping the adapter's value.
     */
    private boolean mIsCheck; //积分抵扣选中
    private boolean mIsUsedCoupon = true;
    private boolean hasIntegarlMone = true;
    /**
     * True only after an address change made while isTransport was true, so the order-confirm
     * response that follows leaves isTransport alone. It is set false before the toolbar's plain
     * confirm request and on the other address branch, so those responses do flip the mode.
     */
    private boolean isLogist;
    private double orderMoney; //商品实际费用
    /**
     * 1 when at least one ordinary shop can be transshipped. initData, showTransportOrder and
     * showOrderSure only ever raise it to 1 from is_transport. getGoodsLink overwrites it with 1
     * or 0 from the ischeck sum, and the toolbar reads it right after calling getGoodsLink.
     */
    private int isShopTransport;  //商品是否可以配运


    /**
     * Maps shop_id to customer_coupon_id. It is filled only in initData, from the ordinary shops
     * of the first bean, and later responses never touch it. commitData and getGoodsLink use it to
     * attach each shop's coupon. A repeated shop_id keeps the coupon id of the last shop seen.
     */
    private Map<String, String> couPonmap = new HashMap<>();


    /**
     * Passed to the ARouter navigation for the address manager and matched in onActivityResult to
     * pick up the chosen address.
     */
    public static final int REQUEST_CODE_ADDRESS = 0x1;
    /**
     * When true, the next initGoodsListener run computes the default balance deduction and then
     * clears the flag. It is set in initView and on toolbar taps while mIsCheck is true.
     */
    private boolean isFirst;
    /**
     * Created lazily on the first toolbar tap and reused afterwards. showError, showTransportOrder
     * and showOrderSure dismiss it only if it is showing.
     */
    private ProgressDialog loadingDialog;
    private String languageType;
    private RelativeLayout rl_order_step1;
    private RelativeLayout rl_order_step2;
    private RelativeLayout rl_order_step3;
    private RelativeLayout rl_order_step4;
    private ImageView iv_step2;
    private ImageView iv_step3;
    private ImageView iv_step4;
    private ImageView iv_step5;
    private VirtualLayoutManager virtualLayoutManager;
    private LinearLayout ll_description;
    /**
     * Raw JSON string from the extras, sent unchanged as "data" on plain confirm requests. That
     * happens from the toolbar when isTransport is false, and after an address change when
     * isTransport is true. The other requests use the JSON rebuilt by getGoodsLink or commitData.
     */
    private String goods_data;
    /**
     * Payable amount after coupons and balance, clamped so it is never negative, and shown in
     * tvAllPrice.
     */
    private double pavMoney;
    private LinearLayout ll_des_close;


    @Override
    protected SureOrderPresenter createPresenter() {
        return new SureOrderPresenter();
    }


    @Override
    protected int getLayoutId () {
        return R.layout.activity_sure_car_order;
    }


    @Override
    protected void initView () {
        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, com.peldetec.lib.R.color.colorffffff);
        rvSureOrder = findViewById(R.id.rv_sure_order);
        stateView = findViewById(R.id.stateView);
        tvCommit = findViewById(R.id.tv_commit);
        tvAllPrice = findViewById(R.id.tv_all_price);
        ll_description = findViewById(R.id.ll_description);
        rl_order_step1 = findViewById(R.id.rl_order_step1);
        rl_order_step2 = findViewById(R.id.rl_order_step2);
        rl_order_step3 = findViewById(R.id.rl_order_step3);
        rl_order_step4 = findViewById(R.id.rl_order_step4);
        iv_step2 = findViewById(R.id.iv_step2);
        iv_step3 = findViewById(R.id.iv_step3);
        iv_step4 = findViewById(R.id.iv_step4);
        iv_step5 = findViewById(R.id.iv_step5);
        ll_des_close = findViewById(R.id.ll_des_close);

        // Builds the layout manager and DelegateAdapter, which setDelegateAdapter then fills.
        // Moving this call after setDelegateAdapter would make addAdapter run on a null
        // delegateAdapter.
        initRecyclerView();
        toolBar.setTitle(getResources().getString(R.string.order_order_sure_title));
        isFirst = true;
        // Cached language, passed to the adapters and appended to the transport rule page link.
        languageType = GlobalUtils.getLanguageType();

        setDelegateAdapter();
        // The matching unregister is in onDestroy. EventBus throws on register when the class and
        // its superclasses have no @Subscribe method, and onPayBackEvent provides one here.
        EventBus.getDefault().register(this);
        toolBar.setRightText(getResources().getString(R.string.order_order_sure_transshipment));
        toolBar.setRightColor(Color.parseColor("#E7392A"));
        // The guide overlay appears only while the stored first-transport flag is false. Each step
        // tap stores true, so later launches skip it. A language containing "en" selects the
        // English step images. Any other value, including one FormatUtil.isNull reports as empty,
        // selects the zh images.
        boolean firstTransport = GlobalUtils.getFirstTransport();
        if (!firstTransport) {
            String langType = GlobalUtils.getLanguageType();
            if (!FormatUtil.isNull(langType) && langType.contains("en")) {
                iv_step2.setBackgroundResource(R.drawable.icon_order_step1);
                iv_step3.setBackgroundResource(R.drawable.icon_order_step2);
                iv_step4.setBackgroundResource(R.drawable.icon_order_step3);
                iv_step5.setBackgroundResource(R.drawable.icon_order_step4);
            } else {
                iv_step2.setBackgroundResource(R.drawable.icon_order_step1zh);
                iv_step3.setBackgroundResource(R.drawable.icon_order_step2zh);
                iv_step4.setBackgroundResource(R.drawable.icon_order_step3zh);
                iv_step5.setBackgroundResource(R.drawable.icon_order_step4zh);
            }
            ll_description.setVisibility(View.VISIBLE);
            rl_order_step1.setVisibility(View.VISIBLE);
        }
        // Starting true means the first toolbar tap also resets isFirst, so the deduction default
        // is recomputed for the switched result.
        mIsCheck = true;
    }

    /**
     * The order of addAdapter calls is the order on screen: address, then goods, then summary.
     * Each sub-adapter is built with whatever the fields hold when this runs. The real values
     * arrive later through setData in loadData and initGoodsListener. mGoodsMoney is passed in two
     * argument positions, as it is in both setData calls further down.
     */
    private void setDelegateAdapter () {
        sureAddressAdapte = new SureCarAddressAdapte(this, addressInfo);
        delegateAdapter.addAdapter(sureAddressAdapte);
        sureAddressAdapte.setOnAddressClickListener(this);
        sureGoodsAdapte = new SureShopGoodsAdapte(this, goodsInfo, languageType, isTransport);
        delegateAdapter.addAdapter(sureGoodsAdapte);
        sureGoodsAdapte.setOnExpreeClickListener(this);
        sureOfferAdapte = new SureOfferCarAdapte(this, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mIntegarlMoney, orderMoney, total_express_price, total_goods_tax, shop_coupon_discount, languageType, mGoodsMoney);
        delegateAdapter.addAdapter(sureOfferAdapte);
        sureOfferAdapte.setOnOfferClickListener(this);

    }

    private void initRecyclerView () {
        //设置布局管理器
        virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvSureOrder.setLayoutManager(virtualLayoutManager);
        // DelegateAdapter merges the sub-adapters into one vertical list, with each one laid out
        // by its own helper inside the single VirtualLayoutManager.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvSureOrder.setAdapter(delegateAdapter);
    }


    @Override
    protected void initData () {
        Intent intent = getIntent();
        // With no "order_car_info" parcel, nothing below runs and the adapters keep their
        // construction-time data.
        orderSureBean = intent.getParcelableExtra("order_car_info");
        Bundle bundle = intent.getExtras();
        // Either coupon extra may be absent. The ids then stay null instead of the "" declared on
        // the fields, and are sent that way in later requests.
        if (bundle != null) {
            mplatformCouponId = bundle.getString("customer_coupon_id"); //优惠券ID
            mplatformCodeId = bundle.getString("coupon_code");//优惠码ID
            goods_data = bundle.getString("goods_data");
        }
        if (orderSureBean != null) {
            List<GoodsBalanceInfo2.GoodsDataBean> goods_data1 = orderSureBean.getGoods_data();
            for (int i = 0; i < goods_data1.size(); i++) {
                List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = goods_data1.get(i).getShop();
                for (int j = 0; j < shop.size(); j++) {
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(j);
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // is_transport, so every ordinary shop must carry a numeric string. Only the
                    // value 1 counts, and it only raises isShopTransport.
                    int shopTransport = Integer.parseInt(ordinaryShopBean.getIs_transport());
                    if (shopTransport == 1) {
                        isShopTransport = 1;
                    }
                    String customer_coupon_id = ordinaryShopBean.getCustomer_coupon_id();
                    String shop_id = ordinaryShopBean.getShop_id();
                    // Only ordinary shops populate the coupon map. Transport shops get their
                    // coupon in commitData and getGoodsLink only when the same shop_id also
                    // appears here.
                    couPonmap.put(shop_id, customer_coupon_id);
                }
            }
            GoodsBalanceInfo2.SummaryDataBean summary_data = orderSureBean.getSummary_data();
            // Each summary string goes through Double.parseDouble, which throws
            // NullPointerException for null and NumberFormatException for non-numeric text. Every
            // field must arrive as a number string, for example "0" rather than empty.
            mplatformCodeMoney = Double.parseDouble(summary_data.getTotal_platform_coupon_code_discount()); //优惠码费用
            mPlatformCouponMoney = Double.parseDouble(summary_data.getTotal_platform_coupon_discount()); //优惠券费用

            mIntegarlMoney = Double.parseDouble(summary_data.getBalance()); //结算
            total_express_price = Double.parseDouble(summary_data.getTotal_express_price()); //快递费
            shop_coupon_discount = Double.parseDouble(summary_data.getTotal_shop_coupon_discount());//店铺优惠券优惠费用
            total_goods_tax = Double.parseDouble(summary_data.getTotal_goods_tax());
            KLog.info("HomeRankingInfo", "total_express_price " + total_express_price);
            // Tax and express are parsed here and parsed again inside loadData. The coupon, code
            // and balance amounts are parsed only here and in showTransportOrder.
            loadData(orderSureBean);
        }
    }

    /**
     * Every presenter result that changes the order passes through here. It replaces
     * orderSureBean, re-parses tax and express price, and refreshes the adapters. If the bean has
     * no address, address_id keeps its previous value.
     */
    private void loadData (GoodsBalanceInfo2 orderSureBean) {
        this.orderSureBean = orderSureBean;
        addressInfo = orderSureBean.getAddress();
        GoodsBalanceInfo2.SummaryDataBean summary_data = orderSureBean.getSummary_data();
        total_goods_tax = Double.parseDouble(summary_data.getTotal_goods_tax());
        total_express_price = Double.parseDouble(summary_data.getTotal_express_price()); //快递费用
        if (addressInfo != null) {
            address_id = addressInfo.getAddress_id();
        }
        summaryData = orderSureBean.getSummary_data();
        goodsInfo = orderSureBean.getGoods_data();
        if (sureAddressAdapte != null) {
            sureAddressAdapte.setData(addressInfo);
        }

        if (sureGoodsAdapte != null) {
            sureGoodsAdapte.setData(goodsInfo, isTransport);
        }
        // Handler() binds to the calling thread's Looper, so initGoodsListener runs on that thread
        // after 500 ms. It reads this.orderSureBean at run time, so two quick loadData calls both
        // compute from the latest bean.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                initGoodsListener();

            }
        }, 500);
    }


    @Override
    protected void initListener () {

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run () {
                onBackPressed();
            }
        });
        ll_des_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick (View v) {
                ll_des_close.setVisibility(View.GONE);
            }
        });
        // Switches between transshipment and plain ordering. The dialog shown here is dismissed by
        // showTransportOrder, showOrderSure or showError, or right away when the transshipment
        // gate fails.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run () {
                // Forces the default deduction to be recomputed after the switched result loads.
                // When the user has unticked the balance, the last adapter-supplied amount is
                // kept.
                if (mIsCheck) {
                    isFirst = true;
                }
                if (NetWorkUtils.isNetConnected(SureCarOrderActivity.this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialog(SureCarOrderActivity.this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setMessage("" + getResources().getString(com.peldetec.lib.R.string.dialog_loading));
                    }
                    loadingDialog.show();
                    // getGoodsLink runs before the gate because it recomputes isShopTransport from
                    // the ischeck values. For example, ordinary shops with ischeck 0 and 0 sum to
                    // 0, so the dialog closes, a message appears and no request is sent. With 0
                    // and 1 the request goes out.
                    if (isTransport) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        String s = getGoodsLink();
                        if (isShopTransport == 0) {
                            loadingDialog.dismiss();
                            ReminderUtils.showMessage(getResources().getString(R.string.order_order_trasport_des));
                            return;
                        }
                        // String concatenation turns a null address_id into the text "null" here,
                        // while the plain branch below puts the raw value.
                        map.put("address_id", "" + address_id);
                        map.put("data", s);
                        map.put("coupon_code", mplatformCodeId);
                        map.put("customer_coupon_id", mplatformCouponId);
                        KLog.info("HomeRankingInfo", "转运data " + s);
                        KLog.info("HomeRankingInfo", "mplatformCodeId " + mplatformCodeId);
                        KLog.info("HomeRankingInfo", "mplatformCouponId " + mplatformCouponId);
                        mPresenter.requestTransportOrder(map);
                    } else {
                        // Sends the original goods_data string instead of a rebuilt list. isLogist
                        // is cleared so that showOrderSure inverts isTransport back.
                        Map<String, String> paramC = new ArrayMap<>();
                        paramC.put("t", AppConstants.T);
                        paramC.put("customer_coupon_id", mplatformCouponId);
                        paramC.put("coupon_code", mplatformCodeId);
                        paramC.put("address_id", address_id);
                        paramC.put("data", goods_data);
                        KLog.info("HomeRankingInfo", "paramC ：" + goods_data);
                        isLogist = false;
                        mPresenter.requestOrderSure(paramC);
                    }
                } else {
                    ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                }

            }
        });
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick (View v) {
                KeyboardUtils.hideSoftInput(SureCarOrderActivity.this);
                // No order request is sent until an address id is present. That id comes from the
                // bean's address or from the address picker.
                if (FormatUtil.isNull(address_id)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.order_order_sure_input_address_hint));
                } else {
                    // commitData carries remarks and logistics ids, which getGoodsLink leaves out.
                    // The balance goes as Java's double text, so 9.5 is sent as "9.5".
                    // showOrderGenerate handles the result.
                    String configs = commitData();
                    Map<String, String> paramC = new ArrayMap<>();
                    paramC.put("t", AppConstants.T);
                    paramC.put("balance", "" + integarlMoney);
                    paramC.put("address_id", "" + address_id);
                    paramC.put("data", configs);
                    paramC.put("coupon_code", mplatformCodeId);
                    paramC.put("customer_coupon_id", mplatformCouponId);
                    KLog.info("test", "  结算数据 " + configs);
                    KLog.info("test", "  integarlMoney " + integarlMoney);
                    mPresenter.requestOrderGenerat(paramC);
                }

            }
        });
        // The four guide steps form a chain. Each tap stores the first-transport flag, hides its
        // step and shows the next. Step four hides the whole description block.
        rl_order_step1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                GlobalUtils.putFirstTransport(true);
                rl_order_step1.setVisibility(View.GONE);
                rl_order_step2.setVisibility(View.VISIBLE);

            }
        });
        rl_order_step2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                GlobalUtils.putFirstTransport(true);
                rl_order_step2.setVisibility(View.GONE);
                rl_order_step3.setVisibility(View.VISIBLE);
            }
        });
        rl_order_step3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                GlobalUtils.putFirstTransport(true);
                rl_order_step3.setVisibility(View.GONE);
                rl_order_step4.setVisibility(View.VISIBLE);
            }
        });
        rl_order_step4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                GlobalUtils.putFirstTransport(true);
                ll_description.setVisibility(View.GONE);
                rl_order_step4.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds a flat JSON array with one RequestGoodsSureBean per shop. Within each goods_data
     * item, transport shops come first and ordinary shops after. For example, a group whose
     * transport has shops T1 and T2 and whose ordinary list has O1 gives [T1, T2, O1]. Transport
     * shops carry remark, coupon and their group's logistics id. Ordinary shops carry remark and
     * coupon. Every goods entry carries id, option, quantity and cart_id.
     */
    private String commitData () {
        List<RequestGoodsSureBean> list = new ArrayList<>();
        List<GoodsBalanceInfo2.GoodsDataBean> goods_data = orderSureBean.getGoods_data();
        for (int i = 0; i < goods_data.size(); i++) {
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = goods_data.get(i);
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = goodsDataBean.getShop();
            GoodsBalanceInfo2.GoodsDataBean.TransportBean transport = goodsDataBean.getTransport();
            // A group without transport contributes only its ordinary shops. transport_shop itself
            // must be non-null when transport is present.
            if (transport != null) {
                String template_logistics_id = transport.getTemplate_logistics_id();
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = transport.getTransport_shop();
                for (int i1 = 0; i1 < transport_shop.size(); i1++) {
                    RequestGoodsSureBean requestGoodsSureBean = new RequestGoodsSureBean();
                    List<RequestGoodsSureBean.GoodsBean> goodsBeans = new ArrayList<>();
                    GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean transportShopBean = transport_shop.get(i1);
                    List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> goods = transportShopBean.getGoods();
                    String buyerSay = transportShopBean.getBuyerSay();
                    String shop_id = transportShopBean.getShop_id();
                    // Scans the coupon map for an exact shop_id key. A shop with no entry leaves
                    // the coupon unset, and a null shop_id throws NullPointerException on equals.
                    int size = couPonmap.size();
                    if (size > 0) {
                        for (Map.Entry<String, String> entry : couPonmap.entrySet()) {
                            if (shop_id.equals(entry.getKey())) {
                                requestGoodsSureBean.setCustomer_coupon_id(entry.getValue());
                            }
                        }
                    }
                    requestGoodsSureBean.setShop_id(shop_id);
                    requestGoodsSureBean.setRemark(buyerSay);
                    // Every transport shop in a group gets the same logistics id, read from the
                    // group's transport, where the template picker writes it.
                    requestGoodsSureBean.setLogistics_id(template_logistics_id);
                    for (int j = 0; j < goods.size(); j++) {
                        GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean goodsBean = goods.get(j);
                        String goods_id = goodsBean.getGoods_id();
                        String option_id = goodsBean.getOption_id();
                        String quantity = goodsBean.getQuantity();
                        String price = goodsBean.getPrice();
                        String cart_id = goodsBean.getCart_id();
                        RequestGoodsSureBean.GoodsBean goodsBean1 = new RequestGoodsSureBean.GoodsBean();
                        goodsBean1.setGoods_id(goods_id);
                        goodsBean1.setOption_id(option_id);
                        goodsBean1.setQuantity(quantity);
                        goodsBean1.setCart_id(cart_id);
                        goodsBeans.add(goodsBean1);
                        // The same list is set on every pass, so afterwards the bean holds all
                        // goods. A shop with no goods never calls setGoods, so its goods field
                        // stays unset.
                        requestGoodsSureBean.setGoods(goodsBeans);
                    }
                    list.add(requestGoodsSureBean);
                }
            }
            for (int k = 0; k < shop.size(); k++) {
                RequestGoodsSureBean requestGoodsSureBean = new RequestGoodsSureBean();
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(k);
                String buyerSay = ordinaryShopBean.getBuyerSay();
                requestGoodsSureBean.setRemark(buyerSay);
                String shop_id = ordinaryShopBean.getShop_id();
                // The same coupon lookup as for transport shops. Ordinary shops' ids were the ones
                // used to fill the map in initData.
                int size = couPonmap.size();
                if (size > 0) {
                    for (Map.Entry<String, String> entry : couPonmap.entrySet()) {
                        if (shop_id.equals(entry.getKey())) {
                            requestGoodsSureBean.setCustomer_coupon_id(entry.getValue());
                        }
                    }
                }
                requestGoodsSureBean.setShop_id(shop_id);
                List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean> goods = ordinaryShopBean.getGoods();
                List<RequestGoodsSureBean.GoodsBean> goodsBeans = new ArrayList<>();
                for (int g = 0; g < goods.size(); g++) {
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean goodsBean = goods.get(g);
                    String goods_id = goodsBean.getGoods_id();
                    String option_id = goodsBean.getOption_id();
                    String quantity = goodsBean.getQuantity();
                    String price = goodsBean.getPrice();
                    String cart_id = goodsBean.getCart_id();
                    RequestGoodsSureBean.GoodsBean goodsBean1 = new RequestGoodsSureBean.GoodsBean();
                    goodsBean1.setGoods_id(goods_id);
                    goodsBean1.setOption_id(option_id);
                    goodsBean1.setQuantity(quantity);
                    goodsBeans.add(goodsBean1);
                    requestGoodsSureBean.setGoods(goodsBeans);
                    goodsBean1.setCart_id(cart_id);
                }
                list.add(requestGoodsSureBean);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(list);

    }

    /**
     * Builds the same per-shop list as commitData, with three differences. It has no remarks. A
     * transport shop's cart_id is stored on the shop bean itself instead of on each goods entry.
     * It also recomputes isShopTransport as a side effect. The toolbar gate, the logistics picker
     * and the address change all call it, so each overwrites isShopTransport with the current
     * ischeck result.
     */
    private String getGoodsLink () {
        List<RequestGoodsSureBean> list = new ArrayList<>();
        List<GoodsBalanceInfo2.GoodsDataBean> goods_data = orderSureBean.getGoods_data();
        int insCheck = 0;
        for (int i = 0; i < goods_data.size(); i++) {
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = goods_data.get(i);
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = goodsDataBean.getShop();
            GoodsBalanceInfo2.GoodsDataBean.TransportBean transport = goodsDataBean.getTransport();
            if (transport != null) {
                String template_logistics_id = transport.getTemplate_logistics_id();
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = transport.getTransport_shop();

                for (int i1 = 0; i1 < transport_shop.size(); i1++) {
                    RequestGoodsSureBean requestGoodsSureBean = new RequestGoodsSureBean();
                    GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean transportShopBean = transport_shop.get(i1);
                    List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> goods = transportShopBean.getGoods();
                    requestGoodsSureBean.setLogistics_id(template_logistics_id);
                    List<RequestGoodsSureBean.GoodsBean> goodsBeans = new ArrayList<>();

                    String shop_id = transportShopBean.getShop_id();
                    requestGoodsSureBean.setShop_id(shop_id);
                    int size = couPonmap.size();
                    if (size > 0) {
                        for (Map.Entry<String, String> entry : couPonmap.entrySet()) {
                            if (shop_id.equals(entry.getKey())) {
                                requestGoodsSureBean.setCustomer_coupon_id(entry.getValue());
                            }
                        }
                    }

                    for (int j = 0; j < goods.size(); j++) {
                        GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean goodsBean = goods.get(j);
                        String goods_id = goodsBean.getGoods_id();
                        String option_id = goodsBean.getOption_id();
                        String quantity = goodsBean.getQuantity();
                        String price = goodsBean.getPrice();
                        // Overwritten on each goods entry, so the last one wins. Goods with cart
                        // ids 5 and then 7 leave the shop bean with 7.
                        requestGoodsSureBean.setCart_id(goodsBean.getCart_id());
                        RequestGoodsSureBean.GoodsBean goodsBean1 = new RequestGoodsSureBean.GoodsBean();
                        goodsBean1.setGoods_id(goods_id);
                        goodsBean1.setOption_id(option_id);
                        goodsBean1.setQuantity(quantity);
                        goodsBeans.add(goodsBean1);
                        requestGoodsSureBean.setGoods(goodsBeans);
                    }

                    list.add(requestGoodsSureBean);

                }

            }
            for (int k = 0; k < shop.size(); k++) {
                RequestGoodsSureBean requestGoodsSureBean = new RequestGoodsSureBean();
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(k);
                List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean> goods = ordinaryShopBean.getGoods();
                List<RequestGoodsSureBean.GoodsBean> goodsBeans = new ArrayList<>();
                String shop_id = ordinaryShopBean.getShop_id();
                int size = couPonmap.size();
                if (size > 0) {
                    for (Map.Entry<String, String> entry : couPonmap.entrySet()) {
                        if (shop_id.equals(entry.getKey())) {
                            requestGoodsSureBean.setCustomer_coupon_id(entry.getValue());
                        }
                    }
                }
                requestGoodsSureBean.setShop_id(shop_id);
                for (int g = 0; g < goods.size(); g++) {
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean goodsBean = goods.get(g);
                    String goods_id = goodsBean.getGoods_id();
                    String option_id = goodsBean.getOption_id();
                    String quantity = goodsBean.getQuantity();
                    String price = goodsBean.getPrice();
                    RequestGoodsSureBean.GoodsBean goodsBean1 = new RequestGoodsSureBean.GoodsBean();
                    goodsBean1.setGoods_id(goods_id);
                    goodsBean1.setOption_id(option_id);
                    goodsBean1.setQuantity(quantity);
                    goodsBeans.add(goodsBean1);
                    goodsBean1.setCart_id(goodsBean.getCart_id());
                    requestGoodsSureBean.setGoods(goodsBeans);

                }
                // Only ordinary shops add to the sum. For example, ischeck values 0, 1 and 1 give
                // insCheck 2 and isShopTransport 1. A cart with only transport shops gives 0.
                int ischeck = ordinaryShopBean.getIscheck();
                KLog.info("HomeRankingInfo", "ischeck:  " + ischeck);
                insCheck = insCheck + ischeck;
                list.add(requestGoodsSureBean);

            }

        }
        if (insCheck >= 1) {
            isShopTransport = 1;
        } else {
            isShopTransport = 0;

        }
        Gson gson = new Gson();
        return gson.toJson(list);

    }


    @Override
    public void showError (String errorMsg, boolean b) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The message is shown as received. No state is rolled back, so isTransport keeps its
        // value when a request fails.
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showOrderGenerate (OrderPayBean bean) {
        if (bean != null) {
            // Parsed with Double.parseDouble, so "0.00" becomes 0.0 and passes the exact zero
            // test. A total of 0 is settled straight away by paying from the account with
            // order_type "buy". Any other amount goes to the payment platform with isFirstPay set,
            // and this screen finishes.
            double totalPrice = Double.parseDouble(bean.getTotal_price());
            String unified_order_sn = bean.getUnified_order_sn();
            if (totalPrice == 0) {
                Map<String, String> param = new ArrayMap<>();
                param.put("t", AppConstants.T);
                param.put("unified_order_sn", unified_order_sn);
                param.put("order_type", "buy");
                param.put("code", "account");
                mPresenter.requestOrderPay(param);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", unified_order_sn);
                bundle.putDouble("total_price", totalPrice);
                bundle.putBoolean("isFirstPay", true);
                ARouterUtil.goActivity("/order/payment_platform_act", bundle);
                finish();
            }
        }
    }


    @Override
    public void showOrderPay (PayBean2 bean) {
        // Handles the account payment of a zero-total order. It opens the paid-order detail with
        // the rebate id, adds memberDay only when present, and closes this screen. A null bean
        // leaves the screen open.
        if (bean != null) {
            PayBean2.MemberDayBean memberDay = bean.getMemberDay();
            String rebate_id = bean.getRebate_id();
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

    /**
     * Inverts isTransport unconditionally. The toolbar label therefore follows the response and
     * not the tap, and two taps answered in order return the mode to where it started.
     */
    @Override
    public void showTransportOrder (GoodsBalanceInfo2 orderSureBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.orderSureBean = orderSureBean;
        isTransport = !isTransport;
        KLog.info("HomeRankingInfo", "结算 : " + isTransport);
        List<GoodsBalanceInfo2.GoodsDataBean> goods_data = orderSureBean.getGoods_data();
        for (int i = 0; i < goods_data.size(); i++) {
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = goods_data.get(i).getShop();
            for (int j = 0; j < shop.size(); j++) {
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(j);
                // As in initData, this only raises isShopTransport to 1. A response whose shops
                // are all non-transport leaves the previous 1 in place.
                int shopTransport = Integer.parseInt(ordinaryShopBean.getIs_transport());
                if (shopTransport == 1) {
                    isShopTransport = 1;
                }
            }
        }
        GoodsBalanceInfo2.SummaryDataBean summary_data = this.orderSureBean.getSummary_data();
        // Unlike showOrderSure and showTransportrecalculation, this callback refreshes the coupon,
        // code and balance amounts from the new summary before loadData schedules the
        // recomputation.
        mplatformCodeMoney = Double.parseDouble(summary_data.getTotal_platform_coupon_code_discount()); //优惠码费用
        mPlatformCouponMoney = Double.parseDouble(summary_data.getTotal_platform_coupon_discount()); //优惠券费用
        mIntegarlMoney = Double.parseDouble(summary_data.getBalance()); //结算
        total_express_price = Double.parseDouble(summary_data.getTotal_express_price()); //快递费
        shop_coupon_discount = Double.parseDouble(summary_data.getTotal_shop_coupon_discount());//店铺优惠券优惠费用
        total_goods_tax = Double.parseDouble(summary_data.getTotal_goods_tax());
        KLog.info("HomeRankingInfo", "total_express_price " + total_express_price);
        if (orderSureBean != null) {
            loadData(orderSureBean);
        }
        // The label and colour follow the new isTransport. False shows the cancel text in grey,
        // and true shows the sure text in red.
        if (!isTransport) {
            toolBar.setRightText(getResources().getString(R.string.order_order_cancle_transshipment));
            toolBar.setRightColor(Color.parseColor("#333333"));
        } else {
            toolBar.setRightText(getResources().getString(R.string.order_order_sure_transshipment));
            toolBar.setRightColor(Color.parseColor("#E7392A"));
        }

    }

    @Override
    public void showCartShopCouponList (CartShopCouponInfo bean) {

    }

    @Override
    public void showPlatformCoupon (PlatformCouponData data) {

    }

    @Override
    public void showMatchAddress (CheckAddressBean bean) {

    }

    @Override
    public void showOrderNewGenerate (OrderPayBean bean) {

    }

    @Override
    public void showcollarCoupon (ShopCollarCouponInfo orderBean) {

    }

    @Override
    public void showSingleGoodsInfo (GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showTransportTemplate (TransportTemplateInfo obj) {
        // Lists the templates in a one-column picker. An empty or null template list shows
        // nothing.
        if (obj != null) {
            List<TransportTemplateInfo.TransportTemplateListBean> transport_template_list = obj.getTransport_template_list();

            if (transport_template_list != null && transport_template_list.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < transport_template_list.size(); i++) {
                    TransportTemplateInfo.TransportTemplateListBean transportTemplateListBean = transport_template_list.get(i);
                    String transport_template_name = transportTemplateListBean.getTransport_template_name();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Builds "name" plus three spaces plus the labels joined by commas, then drops
                    // the last character. Name "Air" with labels "Fast" and "Cheap" gives "Air
                    // Fast,Cheap". With no labels the dropped character is one of the spaces,
                    // giving "Air" plus two spaces. A null label_list throws NullPointerException.
                    stringBuffer.append(transport_template_name + "   ");
                    List<String> label_list = transportTemplateListBean.getLabel_list();
                    for (int j = 0; j < label_list.size(); j++) {
                        String s = label_list.get(j);
                        stringBuffer.append(s + ",");
                    }
                    list.add(stringBuffer.substring(0, stringBuffer.length() - 1));
                }
                OptionsPickerView pickerView = new OptionsPickerBuilder(SureCarOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect (int options1, int options2, int options3, View v) {
                        // options1 indexes transport_template_list directly, which works because
                        // the display list was built in the same order with one row per template.
                        TransportTemplateInfo.TransportTemplateListBean transportTemplateListBean1 = transport_template_list.get(options1);
                        String template_logistics_id = transportTemplateListBean1.getTemplate_logistics_id();
                        // mLogistPosition was stored by OnLogisticsClickLintener just before the
                        // template request, so the choice applies to the group the user tapped.
                        GoodsBalanceInfo2.GoodsDataBean goodsDataBean = orderSureBean.getGoods_data().get(mLogistPosition);
                        GoodsBalanceInfo2.GoodsDataBean.TransportBean transport = goodsDataBean.getTransport();
                        // The id must be written into the bean before getGoodsLink runs, because
                        // getGoodsLink reads each group's logistics id from this transport object.
                        transport.setTemplate_logistics_id(template_logistics_id);

                        //刷新列表
                        sureGoodsAdapte.notifyItemChanged(0, transportTemplateListBean1);
                        // The recalculation sends the rebuilt list with the new logistics id. Its
                        // result goes through showTransportrecalculation to loadData, which
                        // refreshes all adapters.
                        Map<String, String> paramC = new ArrayMap<>();
                        paramC.put("t", AppConstants.T);
                        String s = getGoodsLink();
                        paramC.put("address_id", "" + address_id);
                        paramC.put("data", s);
                        paramC.put("coupon_code", mplatformCodeId);
                        paramC.put("customer_coupon_id", mplatformCouponId);
                        KLog.info("HomeRankingInfo", "选择物流 data" + s);
                        KLog.info("HomeRankingInfo", "选择物流 template_logistics_id: " + SureCarOrderActivity.this.template_logistics_id);
                        //重新计算

                        mPresenter.requestRecalculation(paramC);
                    }
                }).build();
                pickerView.setPicker(list);
                pickerView.show();

            }
        }
    }

    @Override
    public void showReserveGoods (GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showReceiveCouponAction (Object object) {

    }

    @Override
    public void showStartCollage (GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showHomeShopMall (ShopCouponInfo bean) {

    }


    @Override
    public void showExchangeCode (Object object) {

    }

    @Override
    public void showNewOrderSure (GoodsBalanceInfo3 goodsBalanceInfo3) {

    }

    @Override
    public void showReserveOrderGenerate (OrderPayBean bean) {

    }

    /**
     * Reloads only. isTransport, the toolbar label, and the coupon, code and balance amounts stay
     * as they were. loadData still re-parses tax and express.
     */
    @Override
    public void showTransportrecalculation (GoodsBalanceInfo2 objins) {
        //重新计算运费
        if (objins != null) {
            loadData(objins);
        }
    }

    @Override
    public void showOrderSure (GoodsBalanceInfo2 orderSureBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.orderSureBean = orderSureBean;
        // isLogist marks a response to an address change made while isTransport was true. That
        // response refreshes the data without switching modes.
        if (!isLogist) {
            isTransport = !isTransport;
            KLog.info("HomeRankingInfo", "结算 : " + isTransport);
        }
        if (orderSureBean != null) {
            List<GoodsBalanceInfo2.GoodsDataBean> goods_data = orderSureBean.getGoods_data();
            for (int i = 0; i < goods_data.size(); i++) {
                List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = goods_data.get(i).getShop();
                for (int j = 0; j < shop.size(); j++) {
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(j);
                    int shopTransport = Integer.parseInt(ordinaryShopBean.getIs_transport());
                    if (shopTransport == 1) {
                        isShopTransport = 1;
                    }
                }
            }
            // Coupon, code and balance amounts are not re-parsed here. initGoodsListener keeps
            // subtracting the values set by the last initData or showTransportOrder.
            loadData(orderSureBean);
        }
        if (!isTransport) {
            toolBar.setRightText(getResources().getString(R.string.order_order_cancle_transshipment));
            toolBar.setRightColor(Color.parseColor("#333333"));
        } else {
            toolBar.setRightText(getResources().getString(R.string.order_order_sure_transshipment));
            toolBar.setRightColor(Color.parseColor("#E7392A"));
        }
    }

    @Override
    public void showVerifyCouponCode (ShopCodeInfo shopCodeInfo) {

    }

    @Override
    public void showVerifyCouponInfo (VerifyCouponInfo info) {
    }

    @Override
    public void showCustomerCodeList (CartShopCouponCodeInfo info) {

    }

    @Override
    public void showVerifyCoupon (PlatformCouponInfo info) {

    }

    @Override
    public void showCollageOrderGenerate (OrderPayBean bean) {

    }

    /**
     * Sums shop_total_price into totalPriceAll and shop_total_goods_price into money across every
     * transport and ordinary shop. For example, shops priced 30 and 20 give totalPriceAll 50. Each
     * value must be a number string, or Double.parseDouble throws.
     */
    private void initGoodsListener () {
        KeyboardUtils.hideSoftInput(this);
        double totalPriceAll = 0;
        double money = 0;
        List<GoodsBalanceInfo2.GoodsDataBean> goods_data = orderSureBean.getGoods_data();
        for (int i = 0; i < goods_data.size(); i++) {
            GoodsBalanceInfo2.GoodsDataBean goodsDataBean = goods_data.get(i);
            List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = goodsDataBean.getShop();
            GoodsBalanceInfo2.GoodsDataBean.TransportBean transport = goodsDataBean.getTransport();//商店配运集合
            if (transport != null) {
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = transport.getTransport_shop();
                for (int ts = 0; ts < transport_shop.size(); ts++) {
                    GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean transportShopBean = transport_shop.get(ts);
                    double total_price = Double.parseDouble(transportShopBean.getShop_total_price());
                    double shop_total_goods_price = Double.parseDouble(transportShopBean.getShop_total_goods_price());
                    totalPriceAll = totalPriceAll + total_price;
                    money = money + shop_total_goods_price;
                }
            }

            for (int j = 0; j < shop.size(); j++) {
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = shop.get(j);
                double total_price = Double.parseDouble(ordinaryShopBean.getShop_total_price());
                double shop_total_goods_price = Double.parseDouble(ordinaryShopBean.getShop_total_goods_price());

                totalPriceAll = totalPriceAll + total_price;
                money = money + shop_total_goods_price;
            }
        }
        orderMoney = totalPriceAll; //商品实际费用
        mGoodsMoney = money;
        // Platform code and coupon discounts are subtracted from the shop totals. With
        // totalPriceAll 50, a code discount of 5 and a coupon discount of 3, payMoneys is 42.
        double payMoneys = totalPriceAll - mplatformCodeMoney - mPlatformCouponMoney;
        // The first-pass default deduction. If the balance covers payMoneys, it takes all of it,
        // so a balance of 12 against 10 gives 10. If at least 0.5 would still be due, it takes the
        // whole balance, so 5 against 10 gives 5. Otherwise it leaves 0.5 to pay, so 9.8 against
        // 10 gives 9.5. A payMoneys of 0.3 with a balance of 0.2 gives max(0, -0.2), which is 0.
        if (isFirst) {
            isFirst = false;
            KLog.info("HomeRankingInfo", "mIntegarlMoney: " + mIntegarlMoney);
            if (mIntegarlMoney >= payMoneys) {
                integarlMoney = payMoneys;
            } else if (payMoneys - mIntegarlMoney >= 0.5) {
                integarlMoney = mIntegarlMoney;
            } else {
                integarlMoney = Math.max(0, payMoneys - 0.5);
            }
        }

        // The deduction can exceed payMoneys after coupons change or when the adapter reports a
        // larger amount. For example, 10 minus 12 is clamped to 0.
        pavMoney = payMoneys - integarlMoney;
        if (pavMoney <= 0) {
            pavMoney = 0;
        }

        if (sureOfferAdapte != null) {
            // When the goods subtotal sums to 0, the summary's goods-amount slot shows
            // totalPriceAll instead. The last argument is mGoodsMoney either way.
            if (mGoodsMoney == 0) {
                sureOfferAdapte.setData(mplatformCodeMoney, mPlatformCouponMoney, totalPriceAll, mIntegarlMoney, payMoneys, total_express_price, total_goods_tax, shop_coupon_discount, mGoodsMoney);
            } else {
                sureOfferAdapte.setData(mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mIntegarlMoney, payMoneys, total_express_price, total_goods_tax, shop_coupon_discount, mGoodsMoney);
            }

        }
        // Shows the payable amount with a "$" prefix, formatted by NumberUtils.keep2money.
        tvAllPrice.setText("$" + NumberUtils.keep2money(pavMoney));

    }

    @Override
    protected void onDestroy () {
        // Unregisters before super.onDestroy, pairing with the register in initView, so EventBus
        // drops its reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onPayBackEvent (ScuessEvent event) {


    }

    /**
     * The adapter reports the tick state and the amount to deduct. Because isFirst is already
     * false, initGoodsListener keeps this amount and only recomputes pavMoney and the summary.
     */
    @Override
    public void OnIntegralClick (double price, boolean b) {
        //积分抵扣
        mIsCheck = b;
        this.integarlMoney = price;
        initGoodsListener();
    }

    @Override
    public void OnChoseAddListener (String address_id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChose", true);
        bundle.putString("address_id", address_id);
        // Opens the address manager for a result, passing the current id so it can be marked. The
        // choice comes back in onActivityResult under REQUEST_CODE_ADDRESS.
        ARouter.getInstance().build("/personal/address_manager_activity").with(bundle).navigation(this, REQUEST_CODE_ADDRESS);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Address results are handled only when data is present. A result without the
        // "order_choose_address" parcel throws NullPointerException at getAddress_id.
        if (requestCode == REQUEST_CODE_ADDRESS) {
            if (data != null) {
                AddressListBean.AddressBean extra = data.getParcelableExtra("order_choose_address");
                address_id = extra.getAddress_id();
                if (sureAddressAdapte != null) {
                    sureAddressAdapte.setData(extra);
                }
                // While isTransport is true, the address change sends a plain confirm with the
                // original goods_data. isLogist is set so that showOrderSure keeps the mode.
                // Otherwise the current rebuilt list is recalculated, which also updates
                // isShopTransport through getGoodsLink.
                if (isTransport) {
                    Map<String, String> paramC = new ArrayMap<>();
                    paramC.put("t", AppConstants.T);
                    paramC.put("customer_coupon_id", mplatformCouponId);
                    paramC.put("coupon_code", mplatformCodeId);
                    paramC.put("data", goods_data);
                    paramC.put("address_id", "" + address_id);
                    KLog.info("HomeRankingInfo", "paramC ：" + goods_data);
                    mPresenter.requestOrderSure(paramC);
                    isLogist = true;
                } else {
                    isLogist = false;
                    Map<String, String> paramData = new ArrayMap<>();
                    paramData.put("t", AppConstants.T);
                    String goodsLink = getGoodsLink();
                    paramData.put("address_id", "" + address_id);
                    paramData.put("data", goodsLink);
                    paramData.put("coupon_code", "" + mplatformCodeId);
                    paramData.put("customer_coupon_id", "" + mplatformCouponId);
                    KLog.info("HomeRankingInfo", "选择地址的 data" + goodsLink);
                    KLog.info("HomeRankingInfo", "选择地址的 address_id" + address_id);
                    KLog.info("HomeRankingInfo", "选择地址的 mplatformCodeId" + mplatformCodeId);
                    KLog.info("HomeRankingInfo", "选择地址的 mplatformCouponId" + mplatformCouponId);
                    mPresenter.requestRecalculation(paramData);
                }
            }
        } else if (requestCode == PayPalHelper.REQUEST_CODE_PAYMENT) {
            //PAYPAL支付结果
            EventBus.getDefault().post(new PayPalResultEvent(requestCode, resultCode, data));
        }

    }

    @Override
    public void OnLogisticsClickLintener (int logistPosition) {
        // Stores which goods_data group was tapped. The picker in showTransportTemplate later
        // writes the chosen template into that group.
        mLogistPosition = logistPosition;
        // Sends the full commitData list, remarks and current logistics ids included. The
        // templates come back through showTransportTemplate.
        String configs = commitData();
        Map<String, String> paramC = new ArrayMap<>();
        paramC.put("t", AppConstants.T);
        paramC.put("address_id", "" + address_id);
        paramC.put("data", configs);
        paramC.put("coupon_code", mplatformCodeId);
        paramC.put("customer_coupon_id", mplatformCouponId);

        KLog.info("HomeRankingInfo", "data" + configs);
        mPresenter.requestTransportTemplate(paramC);
    }

    @Override
    public void OnLogDesClickLintener () {
        Bundle bundle = new Bundle();
        // The rule page link carries the cached language as its lang parameter. isAdvertising
        // false is passed to the web screen along with the title.
        bundle.putString("urlLink", "https://wap.shop.example/rule/TransportRule.html?lang=" + languageType);
        bundle.putString("title", getResources().getString(R.string.order_order_tansport_des));
        bundle.putBoolean("isAdvertising", false);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }

    @Override
    public void OnWeightClickLintener () {
        if (orderSureBean != null) {
            // The bean must include express_describe, or getTitle throws NullPointerException. The
            // dialog is shown with the fragment tag "1".
            GoodsBalanceInfo2.ExpressDescribeBean express_describe = orderSureBean.getExpress_describe();
            String title = express_describe.getTitle();
            List<String> content_list = express_describe.getContent_list();
            ShopDayDesDialog shopDayDesDialog = new ShopDayDesDialog();
            shopDayDesDialog.setShareBean(title, content_list);
            shopDayDesDialog.show(getSupportFragmentManager(), "1");
        }
    }
}
