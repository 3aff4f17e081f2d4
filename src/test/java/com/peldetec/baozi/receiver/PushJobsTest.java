/*
 * Tests the app's push handling by calling JPushInterface's deliver and open methods directly
 * under Robolectric, then checking what the app does. A delivered notification should land in the
 * NotificationManager, and its content intent should open the screen the payload names. A custom
 * message should be rebroadcast with a "msg" extra, and a red-packet push should pop up a dialog
 * over the current screen. Each test except the registration and logged-out ones logs in first,
 * and settle() lets the queued work run before checking. push() builds every payload except the
 * red-packet ones and the need_login variant, which are written out by hand.
 */
package com.peldetec.baozi.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.AccountSteps;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.khforum.detail.ForumDetailActivity;
import com.peldetec.baozi.ui.lottery.LotteryDetailActivity;
import com.peldetec.baozi.ui.signIn.KhSigninActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.libdata.bean.RouterInfo;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchantStoreActivity;
import com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity;
import com.peldetec.moduleorder.ui.refund_apply.ApplyOtherDetailActivity;
import com.peldetec.modulepersonal.ui.coupons.CouponManagerActivity;
import com.peldetec.stubserver.OutsideApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/** Pushes through the JPush stand-in: received, opened, the kinds the receivers map to screens, and the registration id. */
public class PushJobsTest extends AccountSteps {

    @Test
    public void aPushedNotificationIsShownAndOpensTheGoodsItNames() throws Exception {
        logIn("demo@example.com", "123456");
        start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // The payload is push()'s JSON, so the goods id travels inside "params" and the title
        // becomes the notification text.
        JPushInterface.deliverNotification(app, "Back in stock", push("/goods/goods_detail", "\"goods_id\":\"301\""));
        settle(500);
        // Takes the first notification the shadow NotificationManager recorded; if the delivery
        // posted nothing, get(0) throws instead of asserting.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Back in stock", shadowOf(shown).getContentText());

        // Firing the content intent stands in for a tap, so next() then finds the goods screen it
        // started with the goods id as a string extra.
        shown.contentIntent.send();
        assertEquals("301", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // A custom message posts no notification; the app is only expected to pass its text on in
        // some broadcast, so every recorded broadcast is scanned for a matching "msg" extra.
        JPushInterface.deliverMessage(app, "Flash sale at noon", "{}");
        settle(500);
        boolean passedOn = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            passedOn |= "Flash sale at noon".equals(sent.getStringExtra("msg"));
        }
        assertTrue("the custom message is passed on", passedOn);
    }

    @Test
    public void aRedPacketPushPopsUpOverTheScreenAndOpensItsPage() throws Exception {
        logIn("demo@example.com", "123456");
        start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // A hand-written payload adds "share" and a "popup_pic" image served by the test server;
        // the dialog waits for that image, hence the longer settle.
        JPushInterface.deliverNotification(app, "Red packets", "{\"jump\":{\"action_id\":\"/base/red_activity\"},"
                + "\"params\":{\"url\":\"https://wap.example/red\",\"title\":\"Red packets\",\"popup_pic\":\"" + server.baseUrl() + "/img/red.png\"},"
                + "\"share\":{\"share_url\":\"https://wap.example/red/s\",\"english_share_title\":\"Grab one\",\"chinese_share_title\":\"抢红包\"}}");
        settle(1000);
        seen(ShadowDialog.getLatestDialog().findViewById(R.id.ll_content)).performClick();
        Intent page = next(WebIndexActivity.class);
        // The test expects the page link to be the pushed url with "?lang=zh" appended, while the
        // share url is passed through unchanged.
        assertEquals("https://wap.example/red?lang=zh", page.getStringExtra("urlLink"));
        assertEquals("https://wap.example/red/s", page.getStringExtra("share_url"));
    }

    @Test
    public void aRedPacketPushWithoutParamsStillPopsUp() throws Exception {
        logIn("demo@example.com", "123456");
        start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // Same action with no "params" or "share" at all: the dialog must still appear rather than
        // the handler failing on missing keys.
        JPushInterface.deliverNotification(app, "Red packets", "{\"jump\":{\"action_id\":\"/base/red_activity\"}}");
        settle(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRegistrationIdGoesToTheServerWithTheLogIn() throws Exception {
        // init must come before getRegistrationID so that a non-empty id exists before the login
        // screen submits.
        JPushInterface.init(app);
        String id = JPushInterface.getRegistrationID(app);
        Activity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.et_account, "lee@example.com");
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.tv_commit);
        assertTrue(id.length() > 0);
        // Reads back what the server stored for that account, so the id has to travel with the
        // login request itself.
        assertEquals(id, OutsideApi.pushIdOf("lee@example.com"));
    }

    @Test
    public void eachKindOfPushOpensItsScreenWithItsExtras() throws Exception {
        logIn("demo@example.com", "123456");
        opens(push("/goods/merchant_store", "\"shop_id\":\"2\",\"shop_name\":\"Maple Home\""), MerchantStoreActivity.class, "shop_id", "2");
        opens(push("/order/order_detail", "\"order_sn\":\"SN501\""), OrderDetailActivity.class, "order_sn", "SN501");
        opens(push("/order/refund_detail", "\"refund_sn\":\"RF1\""), ApplyOtherDetailActivity.class, "refund_sn", "RF1");
        // A null key skips the extra check: these screens need only be started.
        opens(push("/personal/coupon_manager_activity", ""), CouponManagerActivity.class, null, null);
        opens(push("/base/signin_activity", ""), KhSigninActivity.class, null, null);
        opens(push("/app/lottery_detail_activity", "\"activity_id\":\"9\""), LotteryDetailActivity.class, "activity_id", "9");
        opens(push("/app/forum_detail_activity", "\"post_id\":\"801\""), ForumDetailActivity.class, "postId", "801");
        // As with the red packet, the web screen's link gains "?lang=zh" after the pushed url.
        opens(push("/base/web_activity", "\"url\":\"https://wap.example/news\",\"title\":\"News\""), WebIndexActivity.class, "urlLink", "https://wap.example/news?lang=zh");

        // An unrouted action_id: after a longer settle, the started-activity queue must be empty.
        JPushInterface.openNotification(app, 1, "?", push("/no/such_screen", ""));
        settle(1500);
        assertNull("an unknown kind opens nothing", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushesAskForLoginFirstWhenTheUserIsOut() throws Exception {
        // No logIn here, so opening a push with need_login 0 should still divert to the login
        // screen, carrying the pushed route in "login_skip_info".
        JPushInterface.openNotification(app, 1, "Your order shipped", push("/order/order_detail", "\"order_sn\":\"SN501\""));
        RouterInfo skip = next(LoginActivity.class).getParcelableExtra("login_skip_info");
        assertEquals("/order/order_detail", skip.getArouterName());

        // With need_login 1 the login screen opens too, but without the skip info, so the goods
        // screen is not reached after login.
        JPushInterface.openNotification(app, 2, "Members only", "{\"jump\":{\"action_id\":\"/goods/goods_detail\"},\"need_login\":1,\"params\":{\"goods_id\":\"301\"}}");
        assertNull(next(LoginActivity.class).getParcelableExtra("login_skip_info"));
    }

    /**
     * Opens the push as notification id 1 and takes the next started activity, asserting only when
     * a key is given.
     */
    private void opens(String push, Class<? extends Activity> screen, String key, String value) throws Exception {
        JPushInterface.openNotification(app, 1, "?", push);
        Intent started = next(screen);
        if (key != null) {
            assertEquals(value, started.getStringExtra(key));
        }
    }

    /** A push's JSON as the push service hands it over: the screen to open and its parameters. */
    private static String push(String actionId, String params) {
        // For example push("/order/order_detail", "\"order_sn\":\"SN501\"") gives
        // {"jump":{"action_id":"/order/order_detail"},"need_login":0,"params":{"order_sn":"SN501"}},
        // and an empty params string gives "params":{}.
        return "{\"jump\":{\"action_id\":\"" + actionId + "\"},\"need_login\":0,\"params\":{" + params + "}}";
    }
}
