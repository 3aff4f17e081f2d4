/*
 * Runs an Alipay payment for an order string given in the launching Intent and reports the
 * outcome. onCreate calls start, which reads the "order_info" extra and hands it to aliPay. aliPay
 * calls PayTask.pay on a new thread, since pay returns only when the payment ends, and sends the
 * raw result string to mHandler. The handler parses that string with ALPayResult and shows a
 * message. It posts AliPayEvent to the EventBus only for the first status, and it finishes the
 * activity in every status case.
 */
package com.peldetec.libdata.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.peldetec.lib.http.NetUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.libdata.R;
import com.peldetec.libdata.event.AliPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 该方法是调取支付宝支付的方法主要有一下几个步骤
 * 1：调取支付宝的sdk 必须获取服务器返回给客户端的json字符串调取支付宝支付的方法。
 * 2：经过的支付宝的方法执行完成后我们需要接收支付宝返回给客户端的状态码 和返回结果（字符串）。
 * 3.将支付宝返回来的字符串整理解析拿到改字符串中各个参数的值，确定订单的状态
 * 4.如果定单支付成功那么根据约定的接口刷新订单状态或者其他操作去吧，如果支付失败那么提示支付失败或者取消
 */
public class MyAlipayActivity extends Activity{

    private LoadingDialog mDialog;

    /**
     * Only these two status strings get their own switch case; any other status falls to the
     * default branch.
     */
    private static final String SUCCESS = "9000" , WAIT_SURE = "8000" ;
    private String paySuccess = "支付成功";
    private String payFail = "支付失败";
    private String paySure = "支付取消";
    private static final int SDK_PAY_FLAG = 1001;
    private long number;
    /**
     * The handler is bound to the main looper so that the dialog dismissal, toast and finish run
     * on the UI thread, even though the message is sent from the pay thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is dismissed for every message, before its payload is examined.
            NetUtils.dismissDialog(mDialog,true);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    ALPayResult result = new ALPayResult((String) msg.obj);
                    switch (result.getResultStatus()) {
                        // This is the only branch that posts AliPayEvent, so EventBus subscribers
                        // hear of this status alone.
                        case SUCCESS:
                            toastMessage(paySuccess);
                            EventBus.getDefault().post(new AliPayEvent());
                            finish();
                            break;
                        case WAIT_SURE:
                            toastMessage(payFail);
                            finish();
                            break;
                        default:
                            toastMessage(paySure);
                            finish();
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_my_alipay);
        start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    protected void start(){
        // If the extra is missing, getStringExtra returns null, and that null is passed on to
        // aliPay.
        String orderInfo = getIntent().getStringExtra("order_info");
        aliPay(orderInfo);
    }

    private void toastMessage(String message){
        ReminderUtils.showMessage(message);
    }


    private void aliPay(final String string){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyAlipayActivity.this);
                // With a null order string, the thread returns without sending a message, so the
                // handler never runs and this path does not finish the activity.
                if (string == null) return;
                String result = alipay.pay(string,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts a new thread, and its result reaches the UI only through mHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
