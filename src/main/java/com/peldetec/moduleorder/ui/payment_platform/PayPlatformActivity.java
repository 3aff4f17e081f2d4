/*
 * Lets the user pick a payment method for an existing order and then starts that payment. initData
 * reads the order number, amount and flags from the launch extras, shows the amount and asks the
 * presenter for the order detail and the enabled pay methods. The presenter answers through
 * showMineOrderDetail, showPayType, showOrderPayData and showError. Tapping a row sets payType;
 * the commit button sends a pay request, and its reply starts an Alipay task on a worker thread, a
 * PayPal web screen, a card-payment route or a WeChat pay request. Alipay results return through
 * mHandler, and EventBus events decide where to navigate before the page closes.
 */
package com.peldetec.moduleorder.ui.payment_platform;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.PayTypeInfo;
import com.peldetec.libdata.dialog.payment.PaymentDialog;
import com.peldetec.libdata.event.AliPayEvent;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.libdata.pay.ALPayResult;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.widget.PaypalActivity;
import com.peldetec.moduleorder.ui.payment_platform.mvp.PlatformContract;
import com.peldetec.moduleorder.ui.payment_platform.mvp.PlatformPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description: 支付平台类型
 */
public class PayPlatformActivity extends BaseActivity<PlatformPresenter> implements PlatformContract.View, View.OnClickListener {
    private SimpleToolBar toolBar;
    private StateView stateView;
    private TextView tv_pay_money_one, tv_pay_money_two;
    private CountdownView cv_countdown_verb;
    private RelativeLayout rl_ali_pay, rl_paypal_pay, rl_bank_pay, rl_pay_wechat;
    private BCheckBox cb_pay_ali, cb_pay_pal, cb_pay_bank, cb_pay_wechat;
    private ProgressDialog loadingDialog;
    private TextView tv_commit;
    /**
     * Selected method: 0 none, 1 Alipay, 2 PayPal, 3 card, 4 WeChat. Row taps in onClick set it,
     * and so does the first list entry in showPayType.
     */
    private int payType = 0;
    /**
     * Copy of payType taken in requestOrderPay, so the reply handled in showOrderPayData runs the
     * flow that was actually requested.
     */
    private int requestedPayType = 0;

    private double ordermoney;//支付金额

    private PayPalHelper mPayPalHelper;

    private boolean isFirstPay;//是否是第一次支付
    /**
     * Order number from the launch extras; it is sent with the detail request and every pay
     * request.
     */
    private String unified_order_sn;
    /**
     * Sent as order_type in every pay request; nothing in this class assigns it another value.
     */
    private String order_type = "buy";

    private static final String TAG = "PayDialog";
    /**
     * Message code that mHandler uses to recognise an Alipay result posted from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Result status strings matched by the switch in mHandler; any other status falls to its
     * failure branch.
     */
    private static final String WAIT_SURE = "8000";
    private static final String SUCCESS = "9000";

    private String paySuccess = "支付成功";
    private String payFail = "支付失败";
    private String paySure = "支付取消";
    /**
     * Taken from the pay reply and forwarded to the PayPal, card and success screens.
     */
    private String rebate_id;
    /**
     * Order flags from the extras. Only when is_reserve and is_final_price are both 1 does a pay
     * request go to the scheduled endpoint. When is_collage is 1, cancel and failure paths open
     * the group list instead of the order list.
     */
    private int mOrderSourse, is_reserve, is_collage, is_final_price;
    /**
     * Platform currency from the pay reply, handed to the card-payment screen under "discount".
     */
    private String discount;
    /**
     * Member-day data from the pay reply, forwarded as a serializable extra to the next screen.
     */
    private PayBean2.MemberDayBean memberDay;

    /**
     * Set by every AliPayEvent delivered to this instance, including the one mHandler posts after
     * a successful Alipay result.
     */
    private boolean isAliPaySuccess;

    private int isMemberDay;

    @Override
    protected PlatformPresenter createPresenter() {
        return new PlatformPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.peldetec.moduleorder.R.layout.activity_pay_platform;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(com.peldetec.moduleorder.R.id.toolbar);
        // Applies the immersive status bar to this toolbar with dark status-bar icons.
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        tv_pay_money_one = findViewById(com.peldetec.moduleorder.R.id.tv_pay_money_one);
        stateView = findViewById(com.peldetec.moduleorder.R.id.stateView);
        tv_pay_money_two = findViewById(com.peldetec.moduleorder.R.id.tv_pay_money_two);
        cv_countdown_verb = findViewById(com.peldetec.moduleorder.R.id.cv_countdown_verb);

        rl_ali_pay = findViewById(com.peldetec.moduleorder.R.id.rl_ali_pay);
        cb_pay_ali = findViewById(com.peldetec.moduleorder.R.id.cb_pay_ali);

        rl_paypal_pay = findViewById(com.peldetec.moduleorder.R.id.rl_paypal_pay);
        cb_pay_pal = findViewById(com.peldetec.moduleorder.R.id.cb_pay_pal);

        rl_bank_pay = findViewById(com.peldetec.moduleorder.R.id.rl_bank_pay);
        cb_pay_bank = findViewById(com.peldetec.moduleorder.R.id.cb_pay_bank);
        rl_pay_wechat = findViewById(com.peldetec.moduleorder.R.id.rl_pay_wechat);
        cb_pay_wechat = findViewById(com.peldetec.moduleorder.R.id.cb_pay_wechat);

        tv_commit = findViewById(com.peldetec.moduleorder.R.id.tv_commit);

        // The four method rows and the commit button share onClick, which tells them apart by view
        // id.
        rl_paypal_pay.setOnClickListener(this);
        rl_bank_pay.setOnClickListener(this);
        rl_ali_pay.setOnClickListener(this);
        rl_pay_wechat.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

        // The PayPal service started here is stopped in onDestroy, so the two calls must stay
        // paired.
        mPayPalHelper = PayPalHelper.getInstance();
        mPayPalHelper.startPayPalService(this);

        // Needed for the AliPayEvent and onPayBackEvent subscribers below; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        //用于更新购物车数量
        EventBus.getDefault().post(new CarNumEvent());
        RxBus.getDefault().post(new ShopCarEvent(1));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is requested and the amount views stay empty.
        if (bundle != null && bundle.size() > 0) {
            unified_order_sn = bundle.getString("unified_order_sn");
            ordermoney = bundle.getDouble("total_price");
            isFirstPay = bundle.getBoolean("isFirstPay");
            is_collage = bundle.getInt("is_collage");
            is_reserve = bundle.getInt("is_reserve");
            is_final_price = bundle.getInt("is_final_price");
            getOrderData();
            // The amount is split into its integer part and its fraction for two text views. For
            // example, 19.9 becomes "19.9", which splits into "19" and ".9". The dot is escaped
            // because split takes a regular expression.
            String orderMoney = ordermoney + "";
            if (FormatUtil.isNull(orderMoney) == false) {
                if (orderMoney.contains(".")) {
                    String[] moneys = orderMoney.split("\\.");
                    String one = moneys[0];
                    String two = moneys[1];
                    tv_pay_money_one.setText(one + "");
                    tv_pay_money_two.setText("." + two);
                } else {
                    tv_pay_money_one.setText(ordermoney + "");
                }
            }
            // The button label is the localized pay text plus "$" and the raw double, for example
            // "…$19.9".
            tv_commit.setText(getResources().getString(com.peldetec.moduleorder.R.string.order_pay_pay) + "$" + ordermoney);
        }
    }

    private void getOrderData() {
        // Two independent requests whose replies arrive in showMineOrderDetail and showPayType.
        // Offline, no request is sent and the retry view appears instead.
        if (NetworkUtils.isConnected(this)) {
            // The loading state stays until showMineOrderDetail calls showContent or showError
            // switches to retry.
            stateView.showLoading();
            //请求网络
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("unified_order_sn", unified_order_sn);
            mPresenter.requestOrderDetailData(params);

            Map<String, String> params1 = new ArrayMap<>();
            params1.put("t", AppConstants.T);
            mPresenter.requestPayTypeData(params1);
        } else {
            stateView.showRetry(false);
        }

    }

    @Override
    protected void initListener() {
        // Toolbar back opens a confirmation dialog; onOk only closes the dialog and keeps the user
        // here. onCancel leaves the page; on a first payment it first opens the group list at
        // position 0 when is_collage is 1, or the order list otherwise.
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                PaymentDialog dialog = new PaymentDialog(PayPlatformActivity.this);
                dialog.show(new PaymentDialog.onClick() {
                    @Override
                    public void onOk(PaymentDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(PaymentDialog dialog) {
                        dialog.dismiss();
                        if (isFirstPay) {
                            //第一次支付取消时跳转到订单页
                            Bundle bundle = new Bundle();
                            if (is_collage == 1) {
                                bundle.putInt("position", 0);
                                ARouterUtil.goActivity("/order/join_group_activity", bundle);
                            } else {
                                bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);//跳转我的订单
                                ARouterUtil.goActivity("/order/order_activity", bundle);
                            }
                        }
                        PayPlatformActivity.this.finish();
                    }
                });
            }
        });
        // Retry reruns both the order-detail and pay-method requests.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getOrderData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps exactly one check box ticked to match payType. A value of 0 or any other value leaves
     * the boxes as they are.
     */
    private void initCheckType() {
        //1阿里 2PayPal 3银行卡 4微信
        if (payType == 1) {
            cb_pay_ali.setChecked(true);
            cb_pay_pal.setChecked(false);
            cb_pay_bank.setChecked(false);
            cb_pay_wechat.setChecked(false);
        } else if (payType == 2) {
            cb_pay_ali.setChecked(false);
            cb_pay_pal.setChecked(true);
            cb_pay_bank.setChecked(false);
            cb_pay_wechat.setChecked(false);
        } else if (payType == 3) {
            cb_pay_ali.setChecked(false);
            cb_pay_pal.setChecked(false);
            cb_pay_bank.setChecked(true);
            cb_pay_wechat.setChecked(false);
        } else if (payType == 4) {
            cb_pay_ali.setChecked(false);
            cb_pay_pal.setChecked(false);
            cb_pay_bank.setChecked(false);
            cb_pay_wechat.setChecked(true);
        }

    }

    /**
     * Shared failure callback for every presenter request. An open loading dialog means a pay
     * request was running, so only that dialog is closed. The error message is shown in both
     * cases.
     */
    @Override
    public void showError(String errorMsg, boolean showRetry) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            // No pay request is running, so the order or pay-method load failed: offer the retry.
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(errorMsg);
    }

    /**
     * Row taps only change the selection. The commit button builds the pay parameters and stops
     * with a prompt while nothing is selected. The parameters differ only in "code": alipay,
     * paypal, card or wechat.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.peldetec.moduleorder.R.id.rl_ali_pay) {
            payType = 1;
            initCheckType();
        } else if (v.getId() == com.peldetec.moduleorder.R.id.rl_paypal_pay) {
            payType = 2;
            initCheckType();
        } else if (v.getId() == com.peldetec.moduleorder.R.id.rl_bank_pay) {
            payType = 3;
            initCheckType();
        } else if (v.getId() == com.peldetec.moduleorder.R.id.rl_pay_wechat) {
            payType = 4;
            initCheckType();
        } else if (v.getId() == com.peldetec.moduleorder.R.id.tv_commit) {
            if (payType == 0) {
                ReminderUtils.showMessage(getResources().getString(com.peldetec.moduleorder.R.string.pay_dialog_choose_way));
                return;
            }
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("unified_order_sn", unified_order_sn);
            params.put("order_type", order_type);
            if (payType == 1) {
                params.put("code", "alipay");
                requestOrderPay(params);
            } else if (payType == 2) {
                params.put("code", "paypal");
                requestOrderPay(params);
            } else if (payType == 3) {
                // Card payment needs more than 0.5: an amount of 0.5 is rejected, while 0.51 goes
                // through. The message is Chinese when the language type contains "zh" and English
                // otherwise.
                if (ordermoney <= 0.5) {
                    String language = GlobalUtils.getLanguageType();
                    if (!FormatUtil.isNull(language) && language.contains("zh")) {
                        ReminderUtils.showMessage("银行卡支付需大于0.5美元");
                    } else {
                        ReminderUtils.showMessage("Credit Card Minimun Payment Amount: $0.5");
                    }

                    return;
                }
                params.put("code", "card");
                requestOrderPay(params);
            } else if (payType == 4) {
                params.put("code", "wechat");
                requestOrderPay(params);
            }

        }

    }

    /**
     * Records requestedPayType before sending, then picks the endpoint. For example, is_reserve=1
     * with is_final_price=1 uses the scheduled request, while is_reserve=1 with is_final_price=0
     * uses the normal one. The progress dialog is created once and reused; tapping outside does
     * not close it, and showOrderPayData or showError dismisses it.
     */
    private void requestOrderPay(Map<String, String> params) {
        requestedPayType = payType;
        if (is_reserve == 1 && is_final_price == 1) {//is_reserve：1是预售，is_final_price：1是尾款
            mPresenter.requestScheduledOrderPayData(params);
        } else {
            mPresenter.requestOrderPayData(params);
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage("" + getResources().getString(com.peldetec.lib.R.string.dialog_loading));
        }
        loadingDialog.show();
    }

    /**
     * Marks that an Alipay success event was seen; it does not navigate.
     */
    @Subscribe
    public void AliPayEvent(AliPayEvent aliPayEvent) {
        isAliPaySuccess = true;
    }

    /**
     * Releases the EventBus registration and the PayPal service taken in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPayPalHelper.stopPayPalService(this);
    }

    /**
     * Handles the pay reply. It first closes the loading dialog opened by requestOrderPay and
     * stores the rebate, currency and member-day values that the later screens need. Then it
     * starts the flow for the requested method.
     */
    @Override
    public void showOrderPayData(PayBean2 payBean) {
        loadingDialog.dismiss();
        if (payBean != null) {
            rebate_id = payBean.getRebate_id();
            final String pay_url = payBean.getPay_url();
            String pay_code = payBean.getCode();
            discount = payBean.getPlatform_currency();
            KLog.info("HomeRankingInfo", "pay_code" + pay_code);
            KLog.info("HomeRankingInfo", "pay_url" + pay_url);
            KLog.info("HomeRankingInfo", "rebate_id" + rebate_id);
            KLog.info("HomeRankingInfo", "discount" + discount);
            memberDay = payBean.getMemberDay();
            // The branch follows the payType chosen when the request was sent. A row tapped while
            // the request is in flight does not change which payment flow starts.
            payType = requestedPayType;
            initCheckType();
            if (payType == 1) {//支付宝

                // Alipay starts only when the reply has a pay URL; otherwise the page just stays
                // open with nothing started.
                if (!FormatUtil.isNull(pay_url)) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow returns its result string,
                            // so it runs on its own thread.
                            PayTask alipay = new PayTask(PayPlatformActivity.this);
                            String result = alipay.pay(pay_url, true);

                            // The result goes to mHandler because this runnable is off the main
                            // thread, and the UI and navigation work must happen on the main
                            // looper.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            } else if (payType == 2) {
                // Hands the PayPal web URL, the pay code and the order flags to PaypalActivity,
                // then closes this page so back does not return here.
                Intent it = new Intent(PayPlatformActivity.this, PaypalActivity.class);
                it.putExtra("web_url", pay_url);
                it.putExtra("strip_code", pay_code);
                it.putExtra("isFirstPay", isFirstPay);
                it.putExtra("orderSource", mOrderSourse);
                it.putExtra("rebateId", rebate_id);
                it.putExtra("memberDay", memberDay);
                it.putExtra("is_collage", is_collage);
                it.putExtra("is_reserve", is_reserve);
                it.putExtra("is_final_price", is_final_price);
                it.putExtra("title", "Paypal");
                startActivity(it);
                finish();

            } else if (payType == 3) {
                // Routes to the card-payment screen with the amount under "total_fee";
                // is_show_add_button lets that screen offer adding a card. This page then closes.
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", unified_order_sn);
                bundle.putDouble("total_fee", ordermoney);
                bundle.putInt("orderSource", mOrderSourse);
                bundle.putSerializable("memberDay", memberDay);
                bundle.putString("discount", discount);
                bundle.putString("rebateId", rebate_id);
                bundle.putBoolean("isFirstPay", isFirstPay);
                bundle.putInt("is_collage", is_collage);
                bundle.putInt("is_reserve", is_reserve);
                bundle.putInt("is_final_price", is_final_price);
                bundle.putBoolean("is_show_add_button", true);//在stripe页面，是否展示新增信用卡
                ARouterUtil.goActivity("/personal/stripe_pay_activity", bundle);
                finish();

            } else if (payType == 4) {
                // Builds a WeChat PayReq from the signed fields in the reply; packageValue uses
                // the fixed "Sign=WXPay" value of the WeChat app-pay request. This page stays open
                // after sendReq.
                PayBean2.WechatUrl wechatUrl = payBean.getWechat_url();
                String appid = wechatUrl.getAppid();
                String noncestr = wechatUrl.getNonceStr();
                String partnerid = wechatUrl.getPartnerid();
                String prepayid = wechatUrl.getPrepayId();
                String sign = wechatUrl.getSign();
                String timestamp = wechatUrl.getTimestamp();

                // The API object is registered with the app id before sendReq is called.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                String CLIENT_WX_APP_ID = "YOUR_WECHAT_APP_ID";
                wxapi.registerApp(CLIENT_WX_APP_ID);

                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = sign;
                wxapi.sendReq(request);
            }
        }
    }

    @Override
    public void showScheduledPay(PayBean2 payBean2) {

    }

    /**
     * Shows the content view, then starts the countdown with auto_time multiplied by 1000. For
     * example, 1800 starts it at 1800000. A null detail leaves the countdown stopped.
     */
    @Override
    public void showMineOrderDetail(OrderNewDetailInfo orderInfo) {
        stateView.showContent();
        if (orderInfo != null) {
            int limiTime = orderInfo.getAuto_time();
            cv_countdown_verb.start(limiTime * 1000);
            KLog.info("HomeRankingInfo", "limitime" + limiTime + "");
        }
    }

    /**
     * Each entry is matched by substring in the order alipay, paypal, card, wechat, and entries
     * with an empty name are skipped. Only the entry at index 0 preselects a method, whatever its
     * status. Status 1 shows the row and any other status hides it. For example, [paypal status 1,
     * alipay status 0] gives payType 2, a visible PayPal row and a hidden Alipay row.
     */
    @Override
    public void showPayType(List<PayTypeInfo> payTypeInfoList) {
        if (payTypeInfoList != null && payTypeInfoList.size() > 0) {
            for (int i = 0; i < payTypeInfoList.size(); i++) {
                PayTypeInfo info = payTypeInfoList.get(i);
                int status = info.getStatus();
                String name = info.getName();
                if (FormatUtil.isNull(name)) {
                    continue;
                }
                if (name.contains("alipay")) {
                    if (i == 0) {
                        cb_pay_ali.setChecked(true);
                        payType = 1;
                    }
                    if (status == 1) {
                        rl_ali_pay.setVisibility(View.VISIBLE);
                    } else {
                        rl_ali_pay.setVisibility(View.GONE);
                    }
                } else if (name.contains("paypal")) {
                    if (i == 0) {
                        cb_pay_pal.setChecked(true);
                        payType = 2;
                    }
                    if (status == 1) {
                        rl_paypal_pay.setVisibility(View.VISIBLE);
                    } else {
                        rl_paypal_pay.setVisibility(View.GONE);
                    }
                } else if (name.contains("card")) {
                    if (i == 0) {
                        cb_pay_bank.setChecked(true);
                        payType = 3;
                    }
                    if (status == 1) {
                        rl_bank_pay.setVisibility(View.VISIBLE);
                    } else {
                        rl_bank_pay.setVisibility(View.GONE);
                    }
                } else if (name.contains("wechat")) {
                    if (i == 0) {
                        cb_pay_wechat.setChecked(true);
                        payType = 4;
                    }
                    if (status == 1) {
                        rl_pay_wechat.setVisibility(View.VISIBLE);
                    } else {
                        rl_pay_wechat.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * On a first payment, back opens the dialog and returns true so the default back handling is
     * skipped. Unlike the toolbar dialog, onOk here closes the page and onCancel opens the order
     * or group list before closing. Other payments fall through to the default back behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isFirstPay) {
                PaymentDialog dialog = new PaymentDialog(this);
                dialog.show(new PaymentDialog.onClick() {
                    @Override
                    public void onOk(PaymentDialog dialog) {
                        dialog.dismiss();
                        PayPlatformActivity.this.finish();
                    }

                    @Override
                    public void onCancel(PaymentDialog dialog) {
                        dialog.dismiss();
                        //第一次支付取消时跳转到订单页
                        Bundle bundle = new Bundle();
                        if (is_collage == 1) {
                            bundle.putInt("position", 0);
                            ARouterUtil.goActivity("/order/join_group_activity", bundle);
                        } else {
                            bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);//跳转我的订单
                            ARouterUtil.goActivity("/order/order_activity", bundle);
                        }
                        PayPlatformActivity.this.finish();
                    }
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main looper and only acts on SDK_PAY_FLAG messages from the Alipay thread.
     * ALPayResult parses the raw result string to get its resultStatus.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    ALPayResult payResult = new ALPayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        // Posts AliPayEvent before navigating, so the flag on this instance is
                        // set, then opens the success screen through paySuccess.
                        case SUCCESS:
                            ReminderUtils.showMessage(getResources().getString(R.string.pay_dialog_pay_success));
                            EventBus.getDefault().post(new AliPayEvent());
                            paySuccess();
                            break;
                        case WAIT_SURE:
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                            ReminderUtils.showMessage(getResources().getString(R.string.pay_dialog_pay_cancle));
                            // This instance is registered, so the ScuessEvent also reaches
                            // onPayBackEvent here, and its fallback branch calls finish as well.
                            EventBus.getDefault().post(new ScuessEvent(3));
                            Bundle bundle = new Bundle();

                            if (is_collage == 1) {
                                bundle.putInt("position", 0);
                                ARouterUtil.goActivity("/order/join_group_activity", bundle);
                            } else {
                                bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);//支付宝付款页面跳转我的订单
                                ARouterUtil.goActivity("/order/order_activity", bundle);
                            }

                            finish();
                            break;
                        // Every status other than the two above opens the order or group list,
                        // posts ScuessEvent(3) and closes the page.
                        default:
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            ReminderUtils.showMessage(getResources().getString(R.string.pay_dialog_cancle));
                            Bundle bundle1 = new Bundle();
                            if (is_collage == 1) {
                                bundle1.putInt("position", 0);
                                ARouterUtil.goActivity("/order/join_group_activity", bundle1);
                            } else {
                                bundle1.putInt(OrderParams.INT_ORDER_PAGE, 1);//支付宝付款页面跳转我的订单
                                ARouterUtil.goActivity("/order/order_activity", bundle1);
                            }
                            EventBus.getDefault().post(new ScuessEvent(3));
                            finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Opens the pay-order-detail screen with isPayscu set to true. memberDay is added only
        // when it is non-null. The page then closes. Both an Alipay success and jump type 5 from
        // onPayBackEvent lead here.
        Bundle bundle1 = new Bundle();
        bundle1.putString("rebate_id", rebate_id);
        bundle1.putBoolean("isPayscu", true);
        if (memberDay != null) {
            bundle1.putSerializable("memberDay", memberDay);
        }
        bundle1.putInt("is_collage", is_collage);
        bundle1.putInt("is_reserve", is_reserve);
        bundle1.putInt("is_final_price", is_final_price);
        ARouterUtil.goActivity("/personal/pay_orderdetail_activity", bundle1);
        finish();
    }

    /**
     * Reacts to ScuessEvent from any poster, including mHandler on this page. Type 5 opens the
     * success screen, type 6 opens the group or order list and closes, and any other type only
     * closes the page.
     */
    @Subscribe
    public void onPayBackEvent(ScuessEvent event) {
        int skipType = event.getJumpType();
        if (skipType == 5) {
            paySuccess();
        } else if (skipType == 6) {
            Bundle bundle1 = new Bundle();
            if (is_collage == 1) {
                bundle1.putInt("position", 0);
                ARouterUtil.goActivity("/order/join_group_activity", bundle1);
            } else {
                bundle1.putInt(OrderParams.INT_ORDER_PAGE, 1);
                ARouterUtil.goActivity("/order/order_activity", bundle1);
            }
            finish();
        } else {
            finish();
        }
    }

}
