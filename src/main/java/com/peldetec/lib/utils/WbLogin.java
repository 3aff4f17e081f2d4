/*
 * Variant of AbstractThirdLogin that LoginFactory.createLogin returns for WB_LOGIN; it keeps the
 * activity it also passes to the parent constructor.
 */
package com.peldetec.lib.utils;

import android.app.Activity;
import android.content.Intent;

class WbLogin extends AbstractThirdLogin {

    private Activity mActivity;

    public WbLogin(Activity activity, OnLoginSuccessListener listener) {
        super(activity, listener);
        mActivity = activity;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void login() {
        //TODO 实现自己的登录请求
    }
}
