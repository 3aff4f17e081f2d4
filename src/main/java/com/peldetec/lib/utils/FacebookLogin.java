package com.peldetec.lib.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Facebook sign-in. Sign-in services are stand-ins here and no Facebook account is configured, so
 * the login fails at once with the message the other sign-ins show.
 */
class FacebookLogin extends AbstractThirdLogin {

    public FacebookLogin(Activity activity, OnLoginSuccessListener listener) {
        super(activity, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void login() {
        ReminderUtils.showMessage("failure");
    }
}
