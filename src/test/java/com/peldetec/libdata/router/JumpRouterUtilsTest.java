/*
 * Checks that JumpRouterUtils.jumpType turns a numeric type and a JumpValueBean parsed from JSON
 * into the right started screen and extras. Each test sets up Hawk storage and ARouter fresh on
 * the Robolectric application. jump then routes and polls until the route's activity start reaches
 * the shadow application. The coupon and order types are exercised only after the login state is
 * set through GlobalUtils.
 */
package com.peldetec.libdata.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.start.ShadowDexFileForARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on Robolectric so the application, the main looper and started activities can be shadowed.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpRouterUtilsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Hawk.init(app).build();
        // ARouter must be initialised with this application before any jumpType call can resolve a
        // route.
        ShadowDexFileForARouter.initARouter(app);
    }

    /** ARouter runs its interceptors on a pool thread and then starts the screen on the main thread. */
    private Intent jump(int type, String json) throws InterruptedException {
        // Gson fills only the fields present in the JSON, so "{}" gives a bean with default field
        // values.
        JumpRouterUtils.jumpType(type, new Gson().fromJson(json, JumpValueBean.class));
        // Up to 100 passes, about two seconds: each pass idles the main looper so the posted start
        // runs, then checks for a started intent; it returns null after the last pass.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // A real sleep, because the interceptor thread runs outside the looper's shadowed
            // clock.
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void webAndCouponTypesOpenTheirPagesWithTheirExtras() throws InterruptedException {
        Intent web = jump(2, "{\"title\":\"T\",\"url\":\"https://h.example/a?x=1\",\"share_url\":\"s\"}");
        assertEquals("com.peldetec.baozi.ui.web.WebIndexActivity", web.getComponent().getClassName());
        // "lang=zh" is appended with "&" when the URL already has a query, as with "?x=1" here,
        // and with "?" otherwise, as the next case checks.
        assertEquals("https://h.example/a?x=1&lang=zh", web.getStringExtra("urlLink"));
        assertEquals(true, web.getBooleanExtra("showShare", false));

        Intent plain = jump(2, "{\"url\":\"https://h.example/a\"}");
        assertEquals("https://h.example/a?lang=zh", plain.getStringExtra("urlLink"));

        // The coupon type is checked only once a login state is set.
        GlobalUtils.putLoginState(true);
        Intent coupon = jump(3, "{}");
        // The default of -1 tells an absent extra apart from the expected page 0.
        assertEquals(0, coupon.getIntExtra("nowPage", -1));
    }

    @Test
    public void goodsAndOrderTypesCarryTheirIds() throws InterruptedException {
        assertEquals("g7", jump(4, "{\"goods_id\":\"g7\"}").getStringExtra("goods_id"));

        GlobalUtils.putLoginState(true);
        // The JSON's order_sn arrives under a different extra name, unified_order_sn.
        assertEquals("U1", jump(5, "{\"order_sn\":\"U1\"}").getStringExtra("unified_order_sn"));
    }
}
