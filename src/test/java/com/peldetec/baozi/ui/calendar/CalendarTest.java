/*
 * Drives the launch calendar list, which is opened by a logged-in jump of type 48, and its detail
 * page. Each launch row's state button shows a string resource, and the tests follow that text as
 * it changes between the set-reminder and cancel labels. A reminder is set on the list and
 * cancelled on the detail page. The second test points the baozi.host system property at a port
 * with no server so the first load fails, then restores the mock server's URL and pulls to
 * refresh.
 */
package com.peldetec.baozi.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The launch calendar: launches by month with their state, reminders set and cancelled, the detail page. */
@Config(qualifiers = "w480dp-h1600dp")
public class CalendarTest extends HomeSteps {

    /**
     * Searches the whole window's view tree for the row that shows the given goods text and
     * returns the text of its tv_state button. Both tests compare that text to string resources.
     */
    private static String state(Activity a, String goods) {
        return ((TextView) inRow(a.getWindow().getDecorView(), goods, R.id.tv_state)).getText().toString();
    }

    @Test
    public void remindOfALaunchSeeItsDetailCancelThereAndBuyAReleasedOne() throws Exception {
        logIn("demo@example.com", "123456");
        JumpRouterUtils.jumpType(48, new JumpValueBean());
        Activity list = open(next(CalendarListActivity.class));
        // Two rows in different states: the mystery box shows calendar_forward_to, while the
        // jacket offers a reminder with calendar_sale_tip.
        assertEquals(list.getString(R.string.calendar_forward_to), state(list, "Mystery box"));
        assertEquals(list.getString(R.string.calendar_sale_tip), state(list, "Denim Jacket"));
        assertEquals("942 views", ((TextView) inRow(list.getWindow().getDecorView(), "Denim Jacket", R.id.tv_browse)).getText().toString());

        // Tapping the jacket's state button must confirm with a toast. Its label then turns into
        // the cancel text, which the test waits for with until instead of asserting at once.
        inRow(list.getWindow().getDecorView(), "Denim Jacket", R.id.tv_state).performClick();
        assertToast(list.getString(R.string.calendar_sale_tip_success));
        until("reminder shown", () -> list.getString(R.string.calendar_cancel_tip).equals(state(list, "Denim Jacket")));

        // The reminder set on the list must show on the detail page's button as the cancel text.
        // Tapping that button restores the reminder label.
        inRow(list.getWindow().getDecorView(), "Denim Jacket", R.id.cl_container).performClick();
        Activity detail = open(next(CalendarDetailActivity.class));
        assertShows(detail, "Denim Jacket, washed blue");
        TextView button = detail.findViewById(R.id.tv_state);
        assertEquals(list.getString(R.string.calendar_cancel_tip), button.getText().toString());
        button.performClick();
        until("reminder cancelled", () -> list.getString(R.string.calendar_sale_tip).equals(button.getText().toString()));

        // A released launch's state button leads straight to buying: it asks for the goods detail
        // with goods_id 3.
        inRow(list.getWindow().getDecorView(), "Running Shoes", R.id.tv_state).performClick();
        assertEquals("3", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void aLaunchListThatFailsToLoadIsNotLeftLoadingAndAPullLoadsIt() throws Exception {
        logIn("demo@example.com", "123456");
        // no server answers on this port: the list's first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        JumpRouterUtils.jumpType(48, new JumpValueBean());
        Activity list = open(next(CalendarListActivity.class));
        settle(1500);
        // After the failed load, the state view must not be left on screen.
        assertFalse(list.findViewById(R.id.state_view).isShown());
        // The host is restored before the pull so that the refresh reaches the mock server. The
        // assertion requires autoRefresh to report that a refresh started.
        System.setProperty("baozi.host", server.baseUrl());
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.smart_refresh_layout)).autoRefresh());
        until("launches shown", () -> shows(list, "Denim Jacket"));
    }
}
