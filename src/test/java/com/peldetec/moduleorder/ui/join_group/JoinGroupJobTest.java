/*
 * Exercises the user's group-buy screens: a group list opened on a chosen tab with one page per
 * state, and a waiting group's detail with its countdown and share dialog. It also covers a retry
 * after a failed load, payment refused for a group that has ended, and an empty list's refresh
 * ending. The last case is a join dialog whose countdown runs out while its screen is stopped.
 * Screens are reached by route or built with Robolectric, and settle gives posted work and network
 * answers time to finish before the checks.
 */
package com.peldetec.moduleorder.ui.join_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.modulegoods.dialog.JoinGroupDialog;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;
import com.peldetec.moduleorder.ui.join_group.mvp.JoinGroupModel;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;
import com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Group buys from the Me tab: the user's groups by state, and a waiting group's detail with its time left and sharing. */
public class JoinGroupJobTest extends OrderSteps {

    /**
     * Takes a page's fragment from the adapter behind the pager and lays out its view so its rows
     * are bound; the fragment must already have created its view for getView to return one.
     */
    private static View tab(Activity groups, int index) {
        ViewPager pager = groups.findViewById(R.id.vp_data);
        return laidOut(((FragmentAdapter) pager.getAdapter()).getItem(index).getView());
    }

    @Test
    public void groupsAreListedByStateAndAWaitingGroupIsShared() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt("position", 1);
        Activity groups = route("/order/join_group_activity", extras, JoinGroupActivity.class);
        View running = tab(groups, 0);
        assertTrue(shows(running, "Ceramic Mug"));
        // A running group that is still short of members offers an invite-a-friend action on its
        // row.
        assertTrue(shows(item(running, R.id.rv_goods, "Desk Lamp"), groups.getString(R.string.join_group_invite_friend)));
        assertTrue(shows(tab(groups, 1), "Lip Balm Set"));
        // Each tab holds only its own state: Desk Lamp is on the running tab, so it must not
        // appear on the second tab.
        assertFalse(shows(tab(groups, 1), "Desk Lamp"));
        assertTrue(shows(item(tab(groups, 2), R.id.rv_goods, "Bamboo Cutting Board"), "Original price: $22.00"));

        item(running, R.id.rv_goods, "Desk Lamp").findViewById(R.id.cl_container).performClick();
        Intent started = next(JoinGroupDetailActivity.class);
        // The row click passes the group's state to the detail screen; the Desk Lamp group arrives
        // with 2, and its detail then shows the wait-for-friends text.
        assertEquals(2, started.getIntExtra("state", 0));
        Activity detail = open(started);
        View screen = laidOut(detail);
        assertTrue(shows(screen, groups.getString(R.string.join_group_wait_friend_join)));
        assertTrue(shows(screen, "O1734550000511"));
        // The countdown is checked only for a colon, so the test does not depend on how much time
        // is left.
        assertTrue(shows(detail.findViewById(R.id.tv_count_down_time), ":"));

        detail.findViewById(R.id.tv_invite_friend).performClick();
        settle(500);
        boolean shared = false;
        // Scans every fragment because the share dialog is attached as a fragment; any match sets
        // shared.
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) shared |= f instanceof ShareDialog;
        assertTrue(shared);
    }

    @Test
    public void aGroupListThatFailsToLoadOffersARetry() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt("position", 1);
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity groups = route("/order/join_group_activity", extras, JoinGroupActivity.class);
        settle(1500);
        // The real server address is put back before the retry, so only the first load fails and
        // the retry can succeed.
        System.setProperty("baozi.host", server.baseUrl());
        clickText(tab(groups, 0), groups.getString(R.string.lib_state_retry));
        settle(1500);
        assertTrue(shows(tab(groups, 0), "Ceramic Mug"));
    }

    @Test
    public void anUnpaidOrderOfAGroupThatEndedIsNotPaid() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt("position", 0);
        Activity groups = route("/order/join_group_activity", extras, JoinGroupActivity.class);
        // The Ceramic Mug row's pay action leads to the payment screen, whose commit must then be
        // refused with a toast saying the group has ended.
        seen(item(tab(groups, 0), R.id.rv_goods, "Ceramic Mug").findViewById(R.id.tv_order_right)).performClick();
        open(next(PayPlatformActivity.class)).findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals("This group has ended", toast());
    }

    @Test
    public void theWaitPayCallAsksThePayEndpoint() throws Exception {
        logIn("demo@example.com", "123456");
        // Calls the model directly with a unified number and pay code to show that the group-ended
        // refusal comes from the server and not from the screen.
        assertEquals("This group has ended", answer(new JoinGroupModel().waitPay(form("unified_order_sn", "U1734600000510", "code", "account"))));
    }

    @Test
    public void pullingAnEmptyGroupListToRefreshEndsTheRefresh() throws Exception {
        // This second account has no groups on the third tab, so that tab's list never gets an
        // adapter.
        logIn("lee@example.com", "abc12345");
        Bundle extras = new Bundle();
        extras.putInt("position", 2);
        Activity groups = route("/order/join_group_activity", extras, JoinGroupActivity.class);
        View failed = tab(groups, 2);
        assertTrue(((RecyclerView) failed.findViewById(R.id.rv_goods)).getAdapter() == null);
        SmartRefreshLayout refresh = failed.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        settle(1500);
        // The refresh must drop back to None even when the reload brings nothing, so the indicator
        // does not keep running.
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** The join dialog of a group whose time runs out while the goods screen is in the background closes without a crash. */
    @Test
    public void aJoinDialogWhoseTimeEndsInTheBackgroundCloses() throws Exception {
        logIn("demo@example.com", "123456");
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtras(extras("goods_id", "2"))).setup().visible();
        settle(3000);
        GoodsDetailActivity detail = screen.get();
        // The group row is the parent of the view whose text exactly matches the group's member
        // name.
        View group = (View) exactText(detail.findViewById(R.id.recycler_view), "Lee").getParent();
        seen(group.findViewById(R.id.tv_join_group)).performClick();
        settle(1000);
        JoinGroupDialog join = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof JoinGroupDialog) join = (JoinGroupDialog) f;
        }
        // The dialog's time argument holds the seconds left in the group; it must be positive, or
        // the expiry below would not happen in the background.
        int seconds = join.requireArguments().getInt("time");
        assertTrue(seconds > 0);
        // Saving state before stopping leaves the activity where fragment transactions can no
        // longer be committed normally, which is the case the dialog's expiry has to survive.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Moving the clock one second past the time left makes the countdown end while the screen
        // is stopped; idling the main looper then runs the callbacks that came due.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.getSupportFragmentManager().getFragments().contains(join));
    }
}
