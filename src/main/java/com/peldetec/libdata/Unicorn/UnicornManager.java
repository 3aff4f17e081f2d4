package com.peldetec.libdata.Unicorn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldetec.lib.application.MainActivity;

/**
 * Entry to the customer-service chat (lib.application.MainActivity hosts the SDK's fragment).
 */
public class UnicornManager {

    /**
     * The chat screen takes its look from its own layout; the SDK stand-in has no UI options.
     */
    public static void setUiCustomization() {
    }

    public static void inToUnicorn(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Nothing of the chat outlives its screen, so there is no session to end.
     */
    public static void logout() {
    }
}
