package com.peldetec.lib.utils;

import android.app.Activity;
import android.content.Intent;

class FacebookLogin extends AbstractThirdLogin {

    public FacebookLogin(Activity activity, OnLoginSuccessListener listener) {
        super(activity, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void login() {
        //TODO 实现自己的登录请求
    }
}
