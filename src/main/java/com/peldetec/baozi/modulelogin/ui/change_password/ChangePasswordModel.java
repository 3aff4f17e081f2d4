/*
 * Holds the change-password form values and sends them to the login service. requestChangePassword
 * puts the email, verify code, current password and repeated new password into a map, sends it
 * with a dialog, and on success shows a message and goes back. requestInfo fetches init data and
 * opens its user-agreement address in WebActivity. The model validates nothing itself; the
 * activity calls requestChangePassword only after its checks pass.
 */
package com.peldetec.baozi.modulelogin.ui.change_password;

import android.content.Intent;

import androidx.collection.ArrayMap;

import com.peldetec.baozi.modulelogin.R;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.libdata.widget.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordModel extends BaseViewModel {

    /**
     * mActivity, mContext and mNetRequest used below are inherited, not declared in this class.
     */
    public ChangePasswordModel(BaseActivity activity) {
        super(activity);
    }


    /**
     * All form fields stay null until a setter is called; the activity's checks treat null as
     * empty.
     */
    private String email;
    private String code;
    private String nowPassword;
    private String newPassword;
    private String newAgainPassword;


    /**
     * 请求改变密码
     */
    public void requestChangePassword() {
        Map params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("email", email);
        params.put("verify_code", code);
        params.put("password", nowPassword);
        // The repeated password is sent as the new one; after the activity's equality check it
        // matches newPassword.
        params.put("npassword", newAgainPassword);
        mNetRequest.requestWithDialog(ServiceInject.LOGIN_SERVICE.changePassword(params), result -> {
            ReminderUtils.showMessage(R.string.login_change_password_success);
            // On success the screen is left the same way as the toolbar back button.
            mActivity.onBackPressed();
        }, true);
    }

    /**
     * 请求用户协议的地址
     */
    public void requestInfo() {
        Map<String, String> params = new HashMap<>();
        // The request type "t" is the fixed string "2" here, unlike AppConstants.T used for the
        // change request.
        params.put("t", "2");
        mNetRequest.requestWithDialog(ServiceInject.LOGIN_SERVICE.getInitData(params), new CallBack<InitBean>() {

            @Override
            public void onResponse(InitBean data) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // The agreement address comes from the response's getUser value and is passed
                // under "web_url", with the title read from resources.
                intent.putExtra("web_url", data.getUser());
                intent.putExtra("title", mActivity.getResources().getString(R.string.login_register_agreement));
                mContext.startActivity(intent);
            }
        }, false);
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNowPassword() {
        return nowPassword;
    }

    public void setNowPassword(String nowPassword) {
        this.nowPassword = nowPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewAgainPassword() {
        return newAgainPassword;
    }

    public void setNewAgainPassword(String newAgainPassword) {
        this.newAgainPassword = newAgainPassword;
    }
}
