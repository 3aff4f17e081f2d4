package com.peldetec.lib.wx;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调界面: 没有配置微信SDK, 打开后直接关闭
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
