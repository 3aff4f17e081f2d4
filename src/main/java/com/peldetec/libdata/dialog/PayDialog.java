/*
 * A bottom-sheet payment picker for a single order: the caller hands in an OrderPayBean with
 * setOrderPayBean before the view is built, and onCreateView turns its total price into the
 * displayed amount, enables the channel buttons and pre-selects Alipay. The layout reads the
 * selection through the is/get methods, bound as the payDialog variable, and each choose-listener
 * flips the flags and re-binds. The pay click sends the order number and a channel code to
 * payOrder, and startPay hands the reply to Alipay, a card web page or a PayFactory-built
 * AbstractPay. EventBus registration and the PayPal service both start in onCreate and stop in
 * onDestroy.
 */
package com.peldetec.libdata.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.NetUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.libdata.BR;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.libdata.event.AliPayEvent;
import com.peldetec.libdata.event.PayPalResultEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.pay.ALPayResult;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.libdata.pay.AbstractPay;
import com.peldetec.libdata.pay.PayFactory;
import com.peldetec.libdata.pay.paypal.PayPalHelper;
import com.peldetec.libdata.widget.PaypalActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class
PayDialog extends BottomSheetDialogFragment {

    private static final String TAG = "PayDialog";

    /**
     * Binding for dialog_pay; setting BR.payDialog again after a selection change makes the layout
     * re-read the getters below.
     */
    private ViewDataBinding mInflate;
    /**
     * 账户余额
     */
    private String mBalanceNumber;

    /**
     * 余额是否可以支付
     */
    private boolean canUseBalance;

    /**
     * 是否使用余额
     */
    private boolean useBalance;
    /**
     * 是否使用支付宝
     */
    private boolean useAli;
    /**
     * 是否使用微信
     */
    private boolean useWx;
    /**
     * 是否使用PayPal
     */
    private boolean usePayPal;
    /**
     * 是否使用bank
     */
    private boolean useBank;
    /**
     * 总价格
     */
    private String mTotalFee;
    private String mTotalUsFee;
    private String mBankNumber;
    private TextView tvAli;
    private TextView tvBank;
    private TextView tvClose;
    private TextView tvPayPal;

    private OrderPayBean mOrderPayBean;
    /**
     * Compared with AppConstants.ORDER_SOURCE_SURE on close to decide whether the order-confirm
     * and cart events are posted.
     */
    private int mOrderSourse;
    private NetRequest mNetRequest;
    private LoadingDialog mDialog;
    private String currencyType;
    private PayPalHelper mPayPalHelper;
    private int isMemberDay;
    /**
     * Sent as the order_type request field; stays "buy" unless setOrder_type is called before the
     * pay click.
     */
    private String order_type = "buy";
    private String discount;
    private String foreign_infos;
    private BankBean.CardBean cardBean;
    private double total_fee;

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    private AbstractPay mAbstractPay;
    /**
     * Nothing shown changes this from 1.0, so payMoney and the displayed total equal the raw total
     * price.
     */
    private double exchange = 1.0;//汇率

    private PayBean2.MemberDayBean memberDay;

    private double payMoney;
    private String rebate_id;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the dialog window draw under the status bar on KitKat and later.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayPalHelper = PayPalHelper.getInstance();
        mPayPalHelper.startPayPalService(getActivity());
        EventBus.getDefault().register(this);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Applied before the window null check, so outside taps never dismiss the sheet even when
        // the window lookup fails.
        getDialog().setCanceledOnTouchOutside(false);
        if (dialogWindow == null) {
            return;
        }
        // design_bottom_sheet is the Material container holding the layout; clearing its
        // background leaves only the layout's own background visible.
        View frameLayout = dialogWindow.findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(android.R.color.transparent);
    }


    /**
     * 支付结果
     */
    @Subscribe
    public void AliPayEvent(AliPayEvent event) {
        // The Alipay success branch in mHandler posts AliPayEvent, and this dialog is registered,
        // so it also receives its own post.
        isAliPaySuccess = true;
    }

    private boolean isAliPaySuccess;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = DataBindingUtil.inflate(inflater, R.layout.dialog_pay, container, false);
        tvPayPal = mInflate.getRoot().findViewById(R.id.tv_pay_pal);
        tvAli = mInflate.getRoot().findViewById(R.id.tv_ali);
        tvBank = mInflate.getRoot().findViewById(R.id.tv_bank);
        tvClose = mInflate.getRoot().findViewById(R.id.tv_colse);
        // Currency symbol used as the prefix of mTotalFee, "$" when nothing is stored.
        currencyType = GlobalUtils.get(AppConstants.CURRENCY_TYPE, "$");
        tvClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closing from the order-confirm flow tells other screens through ScuessEvent(3)
                // and ShopCarEvent(1) before dismissing.
                if (mOrderSourse == AppConstants.ORDER_SOURCE_SURE) {
                    EventBus.getDefault().post(new ScuessEvent(3));
                    RxBus.getDefault().post(new ShopCarEvent(1));
                }
                dismiss();
            }
        });
        if (mOrderPayBean != null) {
            // Example: total_price "12.5" gives total_fee 12.5, payMoney 12.5 and mTotalFee "$"
            // plus doubleToMoney(12.5); a non-numeric price makes parseDouble throw here.
            total_fee = Double.parseDouble(mOrderPayBean.getTotal_price());
            payMoney = Double.parseDouble(mOrderPayBean.getTotal_price()) * exchange;
            mTotalFee = currencyType + NumberUtils.doubleToMoney(Double.parseDouble(mOrderPayBean.getTotal_price()) * exchange);
            canUseBalance = false;
            mBalanceNumber = "0";
        } else {
            payMoney = 0;
            total_fee = 0;
            mTotalFee = "0.00";
            mTotalUsFee = "0.00";
            canUseBalance = false;
            mBalanceNumber = "0.00";
        }
        // Exact zero check; with no order bean or a price of 0 all three channel buttons are
        // disabled.
        if (total_fee == 0) {
            tvAli.setEnabled(false);
            tvPayPal.setEnabled(false);
            tvBank.setEnabled(false);
        } else {
            tvAli.setEnabled(true);
            tvPayPal.setEnabled(true);
            tvBank.setEnabled(true);
        }
        // canUseBalance is false on both branches above, so this always falls through to the
        // Alipay default.
        if (canUseBalance) {
            useBalance = true;
        } else {
            useAli = true;
        }
        mInflate.setVariable(BR.payDialog, this);
        // requestOrderPay uses this request object, so the pay button only works after
        // onCreateView has run.
        mNetRequest = new NetRequest(getContext());
        return mInflate.getRoot();
    }

    public void setOrderPayBean(OrderPayBean bean) {
        this.mOrderPayBean = bean;
    }

    /**
     * 设置订单支付来源
     */
    public void setOrderSource(int source) {
        this.mOrderSourse = source;
    }

    /**
     * 选择余额支付
     */
    public View.OnClickListener onChooseBalanceListener() {
        // Does nothing unless canUseBalance is true, so balance can never be chosen in the shown
        // flow.
        return v -> {
            if (canUseBalance) {
                useBalance = true;
                useAli = false;
                useWx = false;
                usePayPal = false;
                useBank = false;
                mInflate.setVariable(BR.payDialog, this);
            }
        };
    }

    /**
     * 选择支付宝支付
     */
    public View.OnClickListener onChooseAliListener() {
        return v -> {
            useBalance = false;
            useAli = true;
            useWx = false;
            usePayPal = false;
            useBank = false;
            mInflate.setVariable(BR.payDialog, this);
        };
    }

    /**
     * 选择微信支付
     */
    public View.OnClickListener onChooseWxListener() {
        return v -> {
            useBalance = false;
            useAli = false;
            useWx = true;
            usePayPal = false;
            useBank = false;
            mInflate.setVariable(BR.payDialog, this);
        };
    }

    public View.OnClickListener onChoosePayPalListener() {
        return v -> {
            useBalance = false;
            useAli = false;
            useWx = false;
            usePayPal = true;
            useBank = false;
            mInflate.setVariable(BR.payDialog, this);
        };
    }

    public View.OnClickListener onChooseBankListener() {
        // Unlike the other choose-listeners this one leaves useBalance as it is.
        return v -> {
            useAli = false;
            useWx = false;
            usePayPal = false;
            useBank = true;
            mInflate.setVariable(BR.payDialog, this);
        };
    }


    /**
     * 支付
     */
    public View.OnClickListener getOnPayListener() {
        // Builds the payOrder parameters; the checks run Alipay, then card, then PayPal, and when
        // only useWx or useBalance is set no request is sent and the sheet stays open.
        return v -> {
            Map<String, String> params;
            if (mOrderPayBean == null) {
                dismiss();
                return;
            } else {
                params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("unified_order_sn", mOrderPayBean.getUnified_order_sn());
                params.put("order_type", order_type);
                if (useAli) {
                    params.put("code", "alipay");
                    requestOrderPay(params);
                    return;
                }
                if (useBank) {
                    params.put("code", "card");
                    requestOrderPay(params);
                    return;
                }
                if (usePayPal) {
                    params.put("code", "paypal");
                    requestOrderPay(params);
                    return;
                }
            }
        };
    }

    private void requestOrderPay(Map<String, String> params) {
        // The callback reads the code back out of the same map, so startPay learns which channel
        // was requested; the true flag is passed through to requestWithDialog.
        mNetRequest.requestWithDialog(ServiceInject.ORDER_SERVICE.payOrder(params), data -> startPay(params.get("code"), data), true);
    }

    /**
     * Starts the chosen way with the server's reply. Alipay runs its SDK here, card opens the
     * server's pay page, PayPal goes through its AbstractPay; only their own reports lead to
     * paySuccess.
     */
    void startPay(String code, PayBean2 data) {
        if (data == null) {
            return;
        }
        // Kept in a field because paySuccess puts it in the bundle for the order-detail screen.
        rebate_id = data.getRebate_id();
        if ("alipay".equals(code)) {
            startAliPay(data);
            return;
        }
        if ("card".equals(code)) {
            Intent intent = new Intent(getActivity(), PaypalActivity.class);
            intent.putExtra("web_url", data.getPay_url());
            intent.putExtra("rebateId", rebate_id);
            startActivity(intent);
            // The card page takes over from here, so the sheet closes right after launching it.
            dismiss();
            return;
        }
        // Every code other than alipay and card, in practice paypal, is handled by the object
        // PayFactory returns.
        mAbstractPay = PayFactory.createPay(getActivity(), mOrderPayBean.getUnified_order_sn(), code);
        mAbstractPay.setPayUrl(data.getPay_url());
        mAbstractPay.setOnPaySuccessListener(new AbstractPay.OnPaySuccessListener() {
            @Override
            public void onSuccess(String result) {
                paySuccess();
            }

            @Override
            public void onPayCancle() {
                toastMessage(getResources().getString(R.string.pay_dialog_cancle));
            }
        });
        // Runs the created payment; its listener leads to paySuccess or a cancel toast.
        mAbstractPay.disposePay();
    }

    /**
     * 调起支付宝支付
     */
    private void startAliPay(PayBean2 data) {
        if (data == null) {
            return;
        }
        String orderInfo = data.getPay_url();
        // An empty pay_url from the server means no Alipay call at all.
        if (!FormatUtil.isNull(orderInfo)){
            aliPay(orderInfo);
        }

    }

    /**
     * 支付宝
     */
    private void aliPay(String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands the
        // raw result string to mHandler on the main looper.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The fragment may already be detached when the thread starts; PayTask needs a
                // live activity.
                if (getActivity() == null) {
                    return;
                }
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderInfo, true);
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

    private static final int SDK_PAY_FLAG = 1001;

    /**
     * Runs on the main thread so toasts, EventBus posts and dismiss happen off the payment thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            NetUtils.dismissDialog(mDialog, true);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    ALPayResult payResult = new ALPayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultInfo) {
                        // Success toasts, posts AliPayEvent, then paySuccess opens the
                        // order-detail route; dismiss is called both here and inside paySuccess.
                        case SUCCESS: {
                            toastMessage(getResources().getString(R.string.pay_dialog_pay_success));
                            EventBus.getDefault().post(new AliPayEvent());
                            dismiss();
                            paySuccess();
                            break;
                        }
                        // WAIT_SURE and every other status both post ScuessEvent(3) and close;
                        // they differ only in the toast text.
                        case WAIT_SURE: {
                            toastMessage(getResources().getString(R.string.pay_dialog_pay_cancle));
                            EventBus.getDefault().post(new ScuessEvent(3));
                            dismiss();
                            break;
                        }
                        default: {
                            toastMessage(getResources().getString(R.string.pay_dialog_cancle));
                            EventBus.getDefault().post(new ScuessEvent(3));
                            dismiss();
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private static final String SUCCESS = "9000";
    private static final String WAIT_SURE = "8000";


    private void toastMessage(String s) {
        ReminderUtils.showMessage(s);
    }

    private String paySuccess = "支付成功";
    private String payFail = "支付失败";
    private String paySure = "支付取消";
    /**
     * Opens the pay order detail route with the rebate_id from the last startPay and isPayscu
     * true, then closes the sheet.
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("rebate_id", rebate_id);
        bundle.putBoolean("isPayscu", true);
        ARouterUtil.goActivity("/personal/pay_orderdetail_activity", bundle);
        dismiss();
    }

    public String getBalanceNumber() {
        return mBalanceNumber;
    }

    public boolean isCanUseBalance() {
        return canUseBalance;
    }

    public boolean isUseBalance() {
        return useBalance;
    }

    public boolean isUseAli() {
        return useAli;
    }

    public boolean isUseWx() {
        return useWx;
    }

    public boolean isUsePayPal() {
        return usePayPal;
    }

    public boolean isUseBank() {
        return useBank;
    }

    public String getTotalFee() {
        return mTotalFee;
    }

    public String getTotalUsFee() {
        return mTotalUsFee;
    }

    public String getBankNumber() {
        return mBankNumber;
    }

    @Subscribe
    public void onActivityResult(PayPalResultEvent event) {
        // PayPal activity results arrive as an EventBus event and go to the AbstractPay made in
        // startPay, so this relies on startPay having run first.
        mAbstractPay.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, as the PayPal service stop pairs with its
        // start.
        EventBus.getDefault().unregister(this);
        mPayPalHelper.stopPayPalService(getActivity());
    }
}
