/*
 * Drives the app's start-up screens under Robolectric. The tests open each screen in turn and
 * check which activity it starts next. They cover the consent screen, the guide pages, the timed
 * launch ad and a failing ad request. They also cover the refusal dialog, the five Home tabs
 * against the server's answers, and a routed screen that needs a login.
 */
package com.peldetec.baozi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.ui.ConcealActivity;
import com.peldetec.baozi.ui.GuideActivity;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.SplashActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.bean.RouterInfo;
import com.peldetec.start.JobTest;
import com.peldetec.start.StartApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start: consent, guide, launch ad, Home's five tabs, and the login guard of routes. */
public class StartChainTest extends JobTest {

    @Test
    public void firstOpenAsksConsentThenShowsGuideThenHome() throws Exception {
        // A fresh install has not yet recorded consent, so Splash is expected to start the consent
        // screen before anything else.
        Activity splash = StartApp.open(new Intent(app, SplashActivity.class));
        Intent consent = next(ConcealActivity.class);
        Activity conceal = StartApp.open(consent);
        // Agreeing stores consent at once; the assertion below checks the stored flag, not what
        // any screen shows.
        conceal.findViewById(R.id.tv_agree).performClick();
        assertTrue(GlobalUtils.getUserConceal());
        // Robolectric does not pass results between activities on its own, so the consent screen's
        // result code is handed to Splash by hand, under the same Intent that started it.
        shadowOf(splash).receiveResult(consent, shadowOf(conceal).getResultCode(), null);
        StartApp.settle(2000);

        Activity guide = StartApp.open(next(GuideActivity.class));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The enter button stays hidden until the last guide page is shown.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_enter).getVisibility());
        // Pages count from zero, so a three-page adapter would land on index 2, the last page,
        // which shows the enter button.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_enter).performClick();
        next(HomeActivity.class);
    }

    @Test
    public void laterOpenShowsTheServersLaunchAdThenHome() throws Exception {
        // With consent given and the first open already past, Splash skips consent and the guide
        // and takes the launch-ad path.
        GlobalUtils.putUserConceal(true);
        GlobalUtils.putFirstOpen(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle(1000);
        // One second in, the ad's skip button is showing and no screen has been started yet. After
        // four more seconds, five in all, Home follows.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_skip).getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        StartApp.settle(4000);
        next(HomeActivity.class);
    }

    @Test
    public void laterOpenWhoseAdRequestFailsOpensHomeOnceAndCloses() throws Exception {
        GlobalUtils.putUserConceal(true);
        GlobalUtils.putFirstOpen(false);
        // no server answers on this port: the launch-ad request fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle(5000);
        next(HomeActivity.class);
        // The failure path must start Home exactly once; a second start would show up here as
        // another started Intent.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeThenCancelExits() throws Exception {
        Activity splash = StartApp.open(new Intent(app, SplashActivity.class));
        Activity conceal = StartApp.open(next(ConcealActivity.class));
        conceal.findViewById(R.id.tv_unagree).performClick();
        // The refusal dialog is the latest one shown, and its cancel button closes both the
        // consent screen and Splash, leaving consent unrecorded.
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
        // Entries are in tab order, one for each of the five tabs. Index 0 is checked against
        // "Flash sale" and reported as "tab 1" on failure.
        String[] expected = {"Flash sale", "Clothing", "Morning coffee", "Cotton T-shirt", "Demo Shopper"};
        for (int tab = 0; tab < expected.length; tab++) {
            tabs.getChildAt(tab).performClick();
            // Each tab loads its page from the server, so the test waits before checking that the
            // pager moved to the same index.
            StartApp.settle(2500);
            assertEquals(tab, pager.getCurrentItem());
            assertTrue("tab " + (tab + 1) + " shows " + expected[tab], shows(currentPage(pager), expected[tab]));
        }
    }

    @Test
    public void loggedOutGuardedRouteOpensLogin() throws Exception {
        // Logged out, this route is taken over by the login screen. That screen carries the
        // blocked route in "login_skip_info" so it can go on after login.
        ARouterUtil.goActivity("/personal/coupon_manager_activity");
        Intent login = next(com.peldetec.baozi.modulelogin.ui.login.LoginActivity.class);
        RouterInfo skip = login.getParcelableExtra("login_skip_info");
        assertEquals("/personal/coupon_manager_activity", skip.getArouterName());

        // The goods detail route has no login guard, so it opens directly while logged out.
        ARouterUtil.goActivity("/goods/goods_detail");
        next(com.peldetec.modulegoods.ui.goods.GoodsDetailActivity.class);
    }
}
