/*
 * Holds the email, verify code and new password for the forgotten-password screen and sends them
 * through the login service's findPassword call. On success it shows a message and finishes the
 * activity.
 */
package com.peldetec.baozi.modulelogin.ui.find_password;

import androidx.collection.ArrayMap;

import com.peldetec.baozi.modulelogin.R;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.net.ServiceInject;

import java.util.Map;

public class FindPasswordModel extends BaseViewModel {

    public FindPasswordModel(BaseActivity activity) {
        super(activity);
    }

    /**
     * Each field stays null until its setter is called; the activity's checks treat null as empty.
     */
    private String mEmail;
    private String mCode;
    private String mPassword;

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    /**
     * 请求注册
     */
    public void requestRegister() {
        Map params = new ArrayMap<>();
        // The request type "t" is the fixed string "2", next to the form values.
        params.put("t", "2");
        params.put("email", mEmail);
        params.put("password", mPassword);
        params.put("verify_code", mCode);
        mNetRequest.requestWithDialog(ServiceInject.LOGIN_SERVICE.findPassword(params), result -> {
            ReminderUtils.showMessage(R.string.login_find_password_message);
            // Finishing closes this screen rather than calling onBackPressed as the
            // change-password model does.
            mActivity.finish();
        }, true);
    }
}
