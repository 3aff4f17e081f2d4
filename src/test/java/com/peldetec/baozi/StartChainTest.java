package com.peldetec.baozi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.ui.ConcealActivity;
import com.peldetec.baozi.ui.GuideActivity;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.SplashActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.bean.RouterInfo;
import com.peldetec.libdata.net.LoginService;
import com.peldetec.start.ShadowDexFileForARouter;
import com.peldetec.start.StartApp;
import com.peldetec.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The start: consent, guide, launch ad, Home's five tabs, and the login guard of routes. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private ShopServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("baozi.host", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        StartApp.startProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDexFileForARouter.initARouter(app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("baozi.host");
    }

    @Test
    public void firstOpenAsksConsentThenShowsGuideThenHome() throws Exception {
        Activity splash = StartApp.open(new Intent(app, SplashActivity.class));
        Intent consent = next(ConcealActivity.class);
        Activity conceal = StartApp.open(consent);
        conceal.findViewById(R.id.tv_agree).performClick();
        assertTrue(GlobalUtils.getUserConceal());
        shadowOf(splash).receiveResult(consent, shadowOf(conceal).getResultCode(), null);
        StartApp.settle(2000);

        Activity guide = StartApp.open(next(GuideActivity.class));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(View.GONE, guide.findViewById(R.id.tv_enter).getVisibility());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_enter).performClick();
        next(HomeActivity.class);
    }

    @Test
    public void laterOpenShowsTheServersLaunchAdThenHome() throws Exception {
        GlobalUtils.putUserConceal(true);
        GlobalUtils.putFirstOpen(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle(1000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_skip).getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        StartApp.settle(4000);
        next(HomeActivity.class);
    }

    @Test
    public void disagreeThenCancelExits() throws Exception {
        Activity splash = StartApp.open(new Intent(app, SplashActivity.class));
        Activity conceal = StartApp.open(next(ConcealActivity.class));
        conceal.findViewById(R.id.tv_unagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(conceal.isFinishing());
        assertTrue(splash.isFinishing());
        assertTrue(!GlobalUtils.getUserConceal());
    }

    @Test
    public void eachTabShowsWhatTheServerAnswers() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = StartApp.open(new Intent(app, HomeActivity.class));
        ViewGroup tabs = home.findViewById(R.id.tabbar);
        ViewPager pager = home.findViewById(R.id.vp_pager);
        String[] expected = {"Flash sale", "Clothing", "Morning coffee", "Cotton T-shirt", "Demo Shopper"};
        for (int tab = 0; tab < expected.length; tab++) {
            tabs.getChildAt(tab).performClick();
            StartApp.settle(2500);
            assertEquals(tab, pager.getCurrentItem());
            assertTrue("tab " + (tab + 1) + " shows " + expected[tab], shows(currentPage(pager), expected[tab]));
        }
    }

    @Test
    public void loggedOutGuardedRouteOpensLogin() throws Exception {
        ARouterUtil.goActivity("/personal/coupon_manager_activity");
        Intent login = next(com.peldetec.baozi.modulelogin.ui.login.LoginActivity.class);
        RouterInfo skip = login.getParcelableExtra("login_skip_info");
        assertEquals("/personal/coupon_manager_activity", skip.getArouterName());

        ARouterUtil.goActivity("/goods/goods_detail");
        next(com.peldetec.modulegoods.ui.goods.GoodsDetailActivity.class);
    }

    /** Logs in through the app's own login service, storing what its login screen stores. */
    private void logIn(String account, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("account", account);
        form.put("password", password);
        String token = RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/")
                .getlogin(form).blockingFirst().getContent().getCustomer().getToken();
        GlobalUtils.putLoginState(true);
        GlobalUtils.putToken(token);
    }

    /** The next screen started, which must be of the given class (navigation may pass a pool thread). */
    private Intent next(Class<? extends Activity> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            StartApp.settle(20);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                assertEquals(type.getName(), started.getComponent().getClassName());
                return started;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started", null);
        return null;
    }

    /** The page the pager shows now (the others lie beside it, off the screen). */
    private static View currentPage(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        pager.scrollTo(pager.getCurrentItem() * 480, 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
