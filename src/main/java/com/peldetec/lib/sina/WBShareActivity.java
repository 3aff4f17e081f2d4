/*
 * Activity that receives Weibo share results: each new intent is passed to ThirdPartUtils with
 * this activity as the callback, and each outcome reports a code to ThirdPartUtils and then closes
 * the activity.
 */
package com.peldetec.lib.sina;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.peldetec.lib.ThirdPartUtils;

/**
 * 微博的分享回调activity
 */
public class WBShareActivity extends Activity implements WbShareCallback {


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdPartUtils.weiboShareHandleIntent(intent,this);

    }

    @Override
    public void onWbShareSuccess() {
        // The codes are 0 for success, 1 for cancel and 2 for failure.
        ThirdPartUtils.onWeiboShareCallBack(0);
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ThirdPartUtils.onWeiboShareCallBack(1);
        finish();
    }

    @Override
    public void onWbShareFail() {
        ThirdPartUtils.onWeiboShareCallBack(2);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause closes the activity as soon as it leaves the foreground.
        finish();
    }
}
