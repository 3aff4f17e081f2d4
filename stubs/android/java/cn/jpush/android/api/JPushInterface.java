// Stand-in for the JPush device SDK entry point: a local registration id, notification styles, and local delivery of pushes to the app's receivers.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.local.REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.local.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.local.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.local.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.local.NOTIFICATION_DISMISSED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.local.REGISTRATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.local.ALERT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.local.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.local.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.local.NOTIFICATION_ID";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_local";
    private static final String KEY_RID = "registration_id";
    private static final String CHANNEL = "jpush_local";
    private static boolean debug;
    private static BasicPushNotificationBuilder notificationBuilder;
    private static int nextNotificationId = 1;

    /** Registers this device once (a random id kept in preferences) and tells the app's receivers. */
    public static void init(Context context) {
        // Unlike the real SDK, which gets the registration id from the push service, this contacts
        // nothing: the id is made on the device, and once it is stored, later calls return at once
        // and broadcast nothing.
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_RID, null) != null) {
            return;
        }
        String rid = UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString(KEY_RID, rid).apply();
        Intent intent = new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, rid);
        send(app, intent);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** The id made by init, or "" before this device has registered. */
    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RID, "");
    }

    /** The id names the style a push asks for; local pushes use the style set last. */
    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        // builderId is ignored in this stub, whereas the SDK keeps each builder under its id.
        notificationBuilder = builder;
    }

    /**
     * Delivers a notification push as the push service would: it is shown in the tray (a tap sends
     * ACTION_NOTIFICATION_OPENED) and ACTION_NOTIFICATION_RECEIVED is broadcast. extras is the push's JSON.
     * Returns the notification id.
     */
    public static int deliverNotification(Context context, String alert, String extras) {
        Context app = context.getApplicationContext();
        int id = nextNotificationId++;
        showNotification(app, id, alert, extras);
        send(app, pushIntent(ACTION_NOTIFICATION_RECEIVED, id, alert, extras));
        return id;
    }

    /** Delivers a custom (in-app) message push: ACTION_MESSAGE_RECEIVED is broadcast. */
    public static void deliverMessage(Context context, String message, String extras) {
        send(context.getApplicationContext(), new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extras));
    }

    /** Broadcasts the tap on a shown notification, as the tray does. */
    public static void openNotification(Context context, int notificationId, String alert, String extras) {
        send(context.getApplicationContext(), pushIntent(ACTION_NOTIFICATION_OPENED, notificationId, alert, extras));
    }

    private static Intent pushIntent(String action, int id, String alert, String extras) {
        return new Intent(action).putExtra(EXTRA_NOTIFICATION_ID, id).putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extras);
    }

    private static void send(Context app, Intent intent) {
        intent.setPackage(app.getPackageName());
        if (debug) {
            Log.d(TAG, "deliver " + intent.getAction() + " " + intent.getExtras());
        }
        app.sendBroadcast(intent);
    }

    private static void showNotification(Context app, int id, String alert, String extras) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        int icon = app.getApplicationInfo().icon;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Intent open = pushIntent(ACTION_NOTIFICATION_OPENED, id, alert, extras).setPackage(app.getPackageName());
        Intent dismiss = pushIntent(ACTION_NOTIFICATION_DISMISSED, id, alert, extras).setPackage(app.getPackageName());
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(app, id * 2, open, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(app, id * 2 + 1, dismiss, flags));
        BasicPushNotificationBuilder style = notificationBuilder;
        if (style != null) {
            builder.setDefaults(style.notificationDefaults);
        }
        Notification notification = builder.build();
        if (style != null) {
            notification.flags |= style.notificationFlags;
        }
        nm.notify(id, notification);
    }
}
