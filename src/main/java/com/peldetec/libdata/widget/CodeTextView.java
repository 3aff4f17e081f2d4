/*
 * Turns a text view into a send-verification-code button driven by an email address. A click reads
 * the address from the linked EditText if one is set, otherwise from setEmail, validates it, then
 * posts the email and type through NetRequest. On success it starts a one-second countdown that
 * shows the remaining seconds and, when the count runs out, restores the clickable normal state.
 * On failure it shows the server message and becomes clickable again. The countdown is disposed
 * when the view is detached.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.RegexUtils;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.net.ServiceInject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CodeTextView extends AppCompatTextView {

    private static final int TV_SIZE = 12; // 字体大小12sp
    private static final int WAIT_TIME = 60; // 60s发堵不能请求下一发堵
    private static final int SECOND = 1;
    private static final String SIGN_KEY = "sign";
    private static final String TIME_KEY = "timestamp";
    private static final String CONTENT_KEY = "verify";
    private static final String CONTENT_VALUE = "com.pinet.spore";

    private NetRequest mNetRequest;
    private Disposable mCountDownSubscrbe; // 定时器被观察者
    private EditText mEtEmail;
    private String mEmail;

    private String type;

    public void setEtEmail(EditText etEmail) {
        mEtEmail = etEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CodeTextView(Context context) {
        super(context);
    }

    /**
     * Only this constructor applies the normal state and click handler; the one-argument
     * constructor leaves the view as a plain text view.
     */
    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 1.默认状态
        setNormalState();
    }

    /**
     * 正常状态
     */
    private void setNormalState() {
        setClickable(true);
        setText(getStrById(R.string.code_send_code));
        setTextSize(TV_SIZE);
        setTextColor(Color.RED);
        setOnClickListener(v -> onClickListener());
    }


    private void onClickListener() {
        String mobile;
        // The linked EditText takes precedence over the stored email string.
        if (mEtEmail != null) {
            mobile = mEtEmail.getText().toString(); // 获取邮箱
        } else {
            mobile = mEmail;
        }
        if (checkEmail(mobile)) {
            requestSendCode(mobile);
        }
    }

    /**
     * 检查邮箱是否正确
     */
    private boolean checkEmail(String mobile) {
        if (!RegexUtils.isEmail(mobile)) {
            ReminderUtils.showMessage(getResources().getString(R.string.code_correct_phone_hint));
            return false;
        }
        return true;
    }

    /**
     * 2.2 请求发堵
     */
    private void requestSendCode(String mobile) {

        // The view stays unclickable until the request fails or the countdown ends, so taps in
        // between cannot send another request.
        setClickable(false); // 让控件不可点击

        // 发堵请求
        if (mNetRequest == null) {
            mNetRequest = new NetRequest(getContext());
        }

        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("email", mobile);
        // type is sent as last set; if setType was never called, the map holds null for it.
        paramsMap.put("type", type);

        mNetRequest.requestWithDialog(ServiceInject.LOGIN_SERVICE.sendCode(paramsMap),
                result -> sendCodeSuccess(),
                baseResponse -> {
                    if (baseResponse != null) {
                        ReminderUtils.showMessage(baseResponse.getMessage());
                    } else {
                        ReminderUtils.showMessage(getResources().getString(R.string.code_send_code_fail) + "");
                    }
                    setClickable(true);
                }, true);
    }


    /**
     * 发堵成功
     */
    private void sendCodeSuccess() {
        ReminderUtils.showMessage(getResources().getString(R.string.code_send_code_success));
        // 1.改变控件的文字颜色
        setWaitState();
        // 2.计时器倒计时 多久之后可以重新点击发堵
        mCountDownSubscrbe = Observable.interval(0, SECOND, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Testing for equality with WAIT_TIME ends the count after exactly 60 ticks.
                    if (aLong == WAIT_TIME) {
                        mCountDownSubscrbe.dispose();
                        setNormalState();// 3.切回正常状态
                        return;
                    }
                    setText(getContext().getString(R.string.code_wait, WAIT_TIME - aLong + ""));
                    // 倒计时文本
                });
    }

    /**
     * 进入等待状态
     */
    private void setWaitState() {
        setTextColor(Color.GRAY);
    }

    private String getStrById(int id) {
        return getContext().getString(id);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here keeps the timer from ticking and changing text after the view leaves the
        // window.
        if (mCountDownSubscrbe != null) {
            mCountDownSubscrbe.dispose();
        }
    }
}
