/*
 * Tests the forum's rebate zone, opened through Home's tab bar and the forum's banner pager. Tests
 * tap a row's earn tag to help another user's order, then read the results back through the forum
 * service's rebate list. Several tests squeeze the RecyclerView to one row high and scroll it, so
 * rows are rebound in each other's holders. They check that a help lands only on the tapped order,
 * and that an unhelped row still takes a tap after helped rows have passed through its holder.
 * Other tests call the help endpoint directly to check the server's rules: not one's own order,
 * once per order, a daily number of chances, not after the rebate has ended.
 */
package com.peldetec.moduleorder.ui.rebate_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.khforum.rebateOrder.RubOrderActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The forum's rebate zone, reached from the forum's banner: helping others' orders, and the rules on helping. */
public class RubOrderJobTest extends OrderSteps {

    private static ForumService forum() {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.shop.example/app4_0/");
    }

    /**
     * Searches the first page of up to 20 rows by rebate id and returns null when it is absent, so
     * a getter called on the result throws instead of asserting.
     */
    private static RebateAllInfo.RebateOrderListBean zoneRow(String rebateId) {
        for (RebateAllInfo.RebateOrderListBean b : forum().getRebateAllInfo(form("page", "1", "limit", "20")).blockingFirst().getContent().getRebate_order_list()) {
            if (b.getRebate_id().equals(rebateId)) return b;
        }
        return null;
    }

    /** Home's forum tab; its last banner leads to the rebate zone. */
    private Activity zoneFromTheForumBanner() throws Exception {
        Activity home = open(new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        settle(2000);
        // Two pagers are nested: the current page of Home's pager holds vp_data, whose current
        // page is the forum view with the banner.
        View forum = currentPage((ViewPager) currentPage((ViewPager) home.findViewById(R.id.vp_pager)).findViewById(R.id.vp_data));
        ViewPager banners = (ViewPager) ((ViewGroup) forum.findViewById(R.id.banner_normal)).getChildAt(0);
        // The banner is moved to its last item, count minus one, and the page then shown is
        // tapped.
        banners.setCurrentItem(banners.getAdapter().getCount() - 1);
        currentPage(banners).performClick();
        return open(next(RubOrderActivity.class));
    }

    @Test
    public void helpingAnotherUsersOrderAddsToItsRebateAndUsesAChance() throws Exception {
        logIn("demo@example.com", "123456");
        Activity zone = zoneFromTheForumBanner();
        // The chances counter starts at 3 and must drop to 2 after one help.
        assertTrue(shows(zone.findViewById(R.id.tv_rebate_num), "3"));
        // the first visit's tip goes with a tap
        seen(laidOut(zone).findViewById(R.id.rl_description)).performClick();
        assertEquals(View.GONE, zone.findViewById(R.id.rl_description).getVisibility());
        // The row is found by its amount. Helping it adds 5.99, a tenth of 59.9, to both the
        // order's help amount and its total, just as 26.0 gives 2.60 in a later test.
        View lee = item(laidOut(zone), R.id.rv_forum_rub, "$59.9");
        lee.findViewById(R.id.iv_earn_tag).performClick();
        settle(2000);
        assertEquals("5.99", zoneRow("503").getRebate_help_amount());
        assertEquals("5.99", zoneRow("503").getTotal_help_amount());
        assertTrue(shows(zone.findViewById(R.id.tv_rebate_num), "2"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "5.99"));
        // Tapping the dialog's ll_top area must dismiss it.
        seen(done.findViewById(R.id.ll_top)).performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void aHelpedRowActsOnNoOtherOrderAfterScrolling() throws Exception {
        logIn("demo@example.com", "123456");
        Activity zone = zoneFromTheForumBanner();
        RecyclerView list = zone.findViewById(R.id.rv_forum_rub);
        scrollTo(list, 150, "$59.9").findViewById(R.id.iv_earn_tag).performClick();
        settle(2000);
        // a list one row high, scrolled down and up as a finger does, binds the rows in each other's holders
        for (int dy : new int[]{150, -150}) {
            for (int i = 0; i < 30; i++) {
                list.scrollBy(0, dy);
                // Re-measuring after each scroll keeps the list one row high, so every scroll
                // recycles holders.
                oneRowHigh(list);
            }
        }
        // Tapping the same row again after the recycling must help nothing else: the count stays 2
        // and only 503 holds 5.99.
        scrollTo(list, 150, "$59.9").findViewById(R.id.iv_earn_tag).performClick();
        settle(2000);
        assertTrue(shows(zone.findViewById(R.id.tv_rebate_num), "2"));
        for (RebateAllInfo.RebateOrderListBean b : forum().getRebateAllInfo(form("page", "1", "limit", "20")).blockingFirst().getContent().getRebate_order_list()) {
            // The rebate id is the assert message, so a failing row names itself; every row other
            // than 503 must read 0.00.
            assertEquals(b.getRebate_id(), b.getRebate_id().equals("503") ? "5.99" : "0.00", b.getRebate_help_amount());
        }
    }

    @Test
    public void anUnhelpedRowTakesAFingersTapAfterHelpedRowsScrolledAway() throws Exception {
        logIn("demo@example.com", "123456");
        Activity zone = zoneFromTheForumBanner();
        RecyclerView list = zone.findViewById(R.id.rv_forum_rub);
        // scrolled one row at a time, $26.0's row comes in the holder that held the helped $11.9
        for (String amount : new String[]{"$11.9", "$17.9", "$26.0"}) {
            // finger is used instead of performClick, so a tag left disabled in a reused holder
            // would swallow the tap; only the server's amount for 508 then shows the tap got
            // through.
            finger(seen(scrollTo(list, 150, amount).findViewById(R.id.iv_earn_tag)));
            settle(2000);
        }
        assertEquals("2.60", zoneRow("508").getRebate_help_amount());
    }

    /** A finger's tap, which a disabled view takes without a click (performClick would not tell). */
    private static void finger(View v) {
        // Both events share down time t; the up follows 50 ms later at the view's centre, making
        // one tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    private static void oneRowHigh(RecyclerView list) {
        // An exact 480 by 200 pixel size keeps the list short, and the layout call applies that
        // size so rows are bound for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
    }

    /** Scrolls the list, one row high, until a zone row (not the head's strip) shows the text; that row. */
    private static View scrollTo(RecyclerView list, int dy, String text) {
        // Up to 60 steps, each checking the rows laid out now; only rows with an earn tag count,
        // which leaves out the head's strip even when it shows the same text.
        for (int i = 0; i < 60; i++) {
            oneRowHigh(list);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (shows(list.getChildAt(c), text) && list.getChildAt(c).findViewById(R.id.iv_earn_tag) != null) return list.getChildAt(c);
            }
            list.scrollBy(0, dy);
        }
        throw new AssertionError("no row showing " + text);
    }

    @Test
    public void anOrderIsHelpedOncePerUserWithinTheDaysChances() throws Exception {
        logIn("demo@example.com", "123456");
        // The calls run in this order because each changes server state. 501 is the demo user's
        // own order, and 503 succeeds once, then refuses a second help. 504 and 506 use the other
        // two chances, so 507 finds none left. 502 is refused to the other user as ended.
        assertEquals("You cannot help your own order", answer(forum().getCustomerRebateInfo(form("rebate_id", "501"))));
        assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", "503"))));
        assertEquals("You have already helped this order", answer(forum().getCustomerRebateInfo(form("rebate_id", "503"))));
        assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", "504"))));
        assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", "506"))));
        assertEquals("Today's chances have run out", answer(forum().getCustomerRebateInfo(form("rebate_id", "507"))));
        logIn("lee@example.com", "abc12345");
        assertEquals("This rebate has ended", answer(forum().getCustomerRebateInfo(form("rebate_id", "502"))));
    }

    @Test
    public void aRefusedClaimFromTheTopListBringsNoSuccessDialogOnTheNextReload() throws Exception {
        logIn("demo@example.com", "123456");
        // today's three chances are used before the zone is opened
        for (String rebateId : new String[]{"503", "504", "506"}) {
            assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", rebateId))));
        }
        Activity zone = zoneFromTheForumBanner();
        // With no chances left, a claim through ll_content brings only the refusal toast; the
        // latest dialog is noted before the reload.
        seen(laidOut(zone).findViewById(R.id.ll_content)).performClick();
        settle(2000);
        assertEquals("Today's chances have run out", toast());
        Dialog before = ShadowDialog.getLatestDialog();
        // the head's "others" reloads the top list
        seen(laidOut(zone).findViewById(R.id.tv_change_batch)).performClick();
        settle(2000);
        // assertSame on the dialog object means no new dialog was shown by the reload.
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
