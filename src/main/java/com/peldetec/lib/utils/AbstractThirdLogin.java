/*
 * Base for third-party login flows. Subclasses start login() from the stored activity, and the
 * host activity forwards its onActivityResult calls to them. They report the user's tokens,
 * nickname and avatar through the listener.
 */
package com.peldetec.lib.utils;

import android.app.Activity;
import android.content.Intent;

public abstract class AbstractThirdLogin {
    protected Activity mActivity;
    protected OnLoginSuccessListener mOnLoginSuccessListener;
    public AbstractThirdLogin(Activity activity,OnLoginSuccessListener onLoginSuccessListener){
        this.mActivity = activity;
        mOnLoginSuccessListener = onLoginSuccessListener;
    }
    public abstract void login();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public interface OnLoginSuccessListener{
        void onSuccess(String openId,String accessToken,String refreshToken,String nickName,String avatar);
    }
}
