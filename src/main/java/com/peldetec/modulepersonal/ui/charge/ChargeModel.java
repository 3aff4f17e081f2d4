/*
 * Backs the recharge screen through data binding, holding the typed amount, a formatted amount to
 * pay and three payment-method flags whose setters keep at most one of them true. requestCharge
 * turns these into a charge parameter map. The Alipay SDK call runs on its own thread and hands
 * its result string to a main-looper Handler, which dismisses the loading dialog, shows a message
 * and, for the success or pending status, closes the activity; success also posts AliPayEvent.
 * setStripeBank stores the chosen card's id for card charges and prepares the loading dialog that
 * the handler later dismisses.
 */
package com.peldetec.modulepersonal.ui.charge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.http.NetUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.libdata.event.AliPayEvent;
import com.peldetec.libdata.event.SelectedBankDataEvent;
import com.peldetec.libdata.pay.ALPayResult;
import com.peldetec.libdata.pay.AbstractPay;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChargeModel extends BaseViewModel {
    private static final String TAG = "PayDialog";
    /**
     * Tags the Alipay result message so handleMessage can tell it apart from any other what code.
     */
    private static final int SDK_PAY_FLAG = 1001;
    private LoadingDialog mDialog;
    @Bindable private boolean chooseAli;
    @Bindable private boolean choosePayPal;
    @Bindable private boolean chooseWx;
    @Bindable private boolean chooseBank;

    private AbstractPay mAbstractPay;

    /**
     * Raw amount text from the bound input; requestCharge sends it as order_amount without
     * checking it, so ChargeActivity validates it first.
     */
    @Bindable
    private String mInputMoney;
    @Bindable
    private String mNeedPay;

    /**
     * paySure holds the cancel text; it is shown for any status other than the two codes below.
     */
    private String paySuccess = "支付成功";
    private String payFail = "支付失败";
    private String paySure = "支付取消";
    /**
     * Alipay resultStatus values matched in handleMessage: 9000 is success and 8000 is the pending
     * status.
     */
    private static final String SUCCESS = "9000";
    private static final String WAIT_SURE = "8000";
    private BankBean.CardBean cardBean;
    /**
     * Stays null until setStripeBank runs, so a card charge sent before a card is chosen carries a
     * null source.
     */
    private String bankToken;
    public ChargeModel(BaseActivity activity) {
        super(activity);
    }

    /**
     * Fills the shared fields, then chooses a method: Alipay returns early, and PayPal and card
     * are checked in turn, with the setters' exclusivity leaving at most one code to add. For
     * example, with card chosen and amount "50" the map holds t, order_amount=50,
     * order_type=recharge, code=card and source set to the card token. With no flag set, the map
     * is sent with no code.
     */
    public void requestCharge() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("order_amount", mInputMoney);
        map.put("order_type", "recharge");

        if (chooseAli) {
            map.put("code", "alipay");
            requestOrderPay(map);
            return;
        }

        if (choosePayPal) {
            map.put("code", "paypal");
        }

        if (chooseBank) {
            map.put("code", "card");
            map.put("source", bankToken);
        }
        requestOrderPay(map);
    }

    private void requestOrderPay(Map<String, String> map) {
    }

    /**
     * 启动支付宝支付过程
     */
    private void startAliPay(PayBean2 bean) {
        if (bean != null) {
            String pay_url = bean.getPay_url();
            if (!FormatUtil.isNull(pay_url)) {
                aliPay(pay_url);
            }
        }
    }

    public AbstractPay getAbstractPay() {
        return mAbstractPay;
    }

    /**
     * 支付宝支付
     *
     */
    private void aliPay(final String order_info) {

        // PayTask.pay blocks until the Alipay flow ends, which is why it runs on a separate
        // thread; the true flag asks the SDK to show its own loading view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                String result = alipay.pay(order_info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through mHandler, whose main looper runs handleMessage on the UI
                // thread, where toasts and finish are allowed.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A field initializer creates the handler when the model is built, so it exists before any
     * payment thread can post to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings({"unused", "ConstantConditions"})
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, whatever its what code; mDialog is only created in
            // setStripeBank.
            NetUtils.dismissDialog(mDialog, true);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    ALPayResult payResult = new ALPayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultInfo) {
                        case SUCCESS:
                            toastMessage(paySuccess);
                            EventBus.getDefault().post(new AliPayEvent());
                            KeyboardUtils.hideSoftInput(mActivity);
                            // Success both posts AliPayEvent, whose subscriber in ChargeActivity
                            // also calls finish, and finishes the activity directly here.
                            mActivity.finish();
                            break;
                        case WAIT_SURE:
                            // The pending status shows the failure text and still closes the
                            // screen, but posts no AliPayEvent.
                            toastMessage(payFail);
                            KeyboardUtils.hideSoftInput(mActivity);
                            mActivity.finish();
                            break;
                        default:
                            toastMessage(paySure);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void toastMessage(String message) {
        ReminderUtils.showMessage(message);
    }



    public boolean isChooseAli() {
        return chooseAli;
    }

    public String getInputMoney() {
        return mInputMoney;
    }

    public void setInputMoney(String inputMoney) {
        mInputMoney = inputMoney;
        // Each change reformats the amount with the money_unit string resource and notifies
        // needPay, so the bound amount to pay follows what is typed.
        setNeedPay(mContext.getString(R.string.money_unit, inputMoney));
    }

    /**
     * Passing true clears the other two options through their setters; those calls pass false, so
     * they never call back into this setter. Passing false clears nothing, so all three flags can
     * end up false.
     */
    public void setChooseAli(boolean chooseAli) {
        this.chooseAli = chooseAli;

        if (chooseAli) {
            setChoosePayPal(false);
            setChooseBank(false);
        }

        notifyPropertyChanged(BR.chooseAli);
    }

    public boolean isChoosePayPal() {
        return choosePayPal;
    }

    /**
     * Uses the same exclusivity as setChooseAli, and its false calls likewise stop the setters
     * from recursing.
     */
    public void setChoosePayPal(boolean choosePayPal) {
        this.choosePayPal = choosePayPal;

        if (choosePayPal) {
            setChooseAli(false);
            setChooseBank(false);
        }

        notifyPropertyChanged(BR.choosePayPal);
    }

    public boolean isChooseBank() {
        return chooseBank;
    }

    /**
     * Uses the same exclusivity rule; ChargeActivity calls it both on click and again when a card
     * comes back.
     */
    public void setChooseBank(boolean chooseBank) {
        this.chooseBank = chooseBank;

        if (chooseBank) {
            setChooseAli(false);
            setChoosePayPal(false);
        }

        notifyPropertyChanged(BR.chooseBank);
    }

    /**
     * Expects the event to carry a card; the dialog is created or reused through NetUtils and
     * given to mNetRequest, and the handler later dismisses this same dialog.
     */
    public void setStripeBank(SelectedBankDataEvent event) {
        // The chosen card's id is the source a card charge sends.
        cardBean = event.getCardBean();
        bankToken = cardBean.getCardId();
        mDialog = NetUtils.getDialog(mDialog, mContext);
        mNetRequest.setmDialog(mDialog);
    }

    public String getNeedPay() {
        return mNeedPay;
    }

    public void setNeedPay(String needPay) {
        // The notification refreshes the bound amount-to-pay text, whether the call comes from
        // setInputMoney or from outside.
        mNeedPay = needPay;
        notifyPropertyChanged(BR.needPay);
    }
}
