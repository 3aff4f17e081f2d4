/*
 * Walks the Me tab's rebate order list after a real login through the app's own login service,
 * reaching the list by its route as the app does. The list is laid out tall before each lookup so
 * every row is bound. The running order is the Wool Scarf and the ended one is the Desk Lamp:
 * tapping a running one opens its detail, and tapping an ended one asks to delete it. Paging,
 * refreshing and a failed first load are checked through the list's SmartRefreshLayout.
 */
package com.peldetec.modulepersonal.ui.rebate_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The Me tab's rebate orders: what each order earned and its state; a running one opens, an ended one is deleted. */
public class RebateOrderJobTest extends OrderSteps {

    @Test
    public void rebatesShowTheirEarningsARunningOneOpensAndAnEndedOneIsDeleted() throws Exception {
        // The rebate requests carry the stored token, so each test logs in before opening the
        // list.
        logIn("demo@example.com", "123456");
        Activity list = route("/personal/rebate_orderlist_activity", null, RebateOrderActivity.class);
        View running = item(laidOut(list), R.id.rv_rebate_order, "Wool Scarf");
        assertTrue(shows(running, "$23.00"));
        // The running row shows two amounts, $23.00 and $3.60.
        assertTrue(shows(running, "$3.60"));
        View ended = item(laidOut(list), R.id.rv_rebate_order, "Desk Lamp");
        assertTrue(shows(ended, "$2.00"));

        running.findViewById(R.id.tv_earn_type).performClick();
        // The detail screen is started with the order's rebate_id, which is 501 for the running
        // one.
        assertEquals("501", next(RebateDetailActivity2.class).getStringExtra("rebate_id"));

        ended.findViewById(R.id.tv_earn_type).performClick();
        // Confirms the delete dialog; the ended row then leaves the list.
        inDialog(R.id.tv_ok);
        assertFalse(shows(laidOut(list), "Desk Lamp"));
        // Asks the server directly through the forum service: deleting the running rebate 501 is
        // refused.
        assertEquals("A running rebate cannot be deleted", answer(forum().getDeleteRebateInfo(form("rebate_id", "501"))));
    }

    @Test
    public void anEndedRebateDeletedAfterPagingToTheEndLeavesTheList() throws Exception {
        logIn("demo@example.com", "123456");
        Activity list = route("/personal/rebate_orderlist_activity", null, RebateOrderActivity.class);
        // autoLoadMore returns true when a load is started; the settle lets the next page arrive.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore());
        settle(1500);
        // Deletes the ended order after paging, so removal has to work in a list built from more
        // than one page.
        item(laidOut(list), R.id.rv_rebate_order, "Desk Lamp").findViewById(R.id.tv_earn_type).performClick();
        inDialog(R.id.tv_ok);
        assertFalse(shows(laidOut(list), "Desk Lamp"));
        assertTrue(shows(laidOut(list), "Wool Scarf"));
    }

    @Test
    public void aRefreshAfterTheLastPageLetsTheListLoadMoreAgain() throws Exception {
        logIn("demo@example.com", "123456");
        Activity list = route("/personal/rebate_orderlist_activity", null, RebateOrderActivity.class);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        settle(1500);
        // After the last page the layout refuses a further load, so autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        settle(1500);
        // A refresh resets the no-more-data state, so loading more is allowed again.
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void aRebateListWhoseFirstLoadFailsOffersARetryThatLoadsIt() throws Exception {
        logIn("demo@example.com", "123456");
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        // The route opens the list while the host points at the dead port; the settle lets that
        // first load fail.
        Activity list = route("/personal/rebate_orderlist_activity", null, RebateOrderActivity.class);
        settle(1500);
        System.setProperty("baozi.host", server.baseUrl());
        // The failed list shows a retry text; it is clicked after the host is restored so the
        // reload succeeds.
        clickText(list.getWindow().getDecorView(), "No network. Tap to retry");
        settle(1500);
        assertTrue(shows(laidOut(list), "Wool Scarf"));
    }

    @Test
    public void aRunningRebateShowsThePayActivityWhichCopiesItsCodeAndOpensItsPage() throws Exception {
        logIn("demo@example.com", "123456");
        Activity list = route("/personal/rebate_orderlist_activity", null, RebateOrderActivity.class);
        item(laidOut(list), R.id.rv_rebate_order, "Wool Scarf").findViewById(R.id.tv_earn_type).performClick();
        Activity detail = open(next(RebateDetailActivity2.class));
        // The running order's detail shows the pay activity's title and its WeChat code.
        assertTrue(shows(detail, "Share week: invite friends, earn more back") && shows(detail, "WeChat: SunnyShopClub"));
        // Copying the code reports "Copied" in a toast.
        seen(detail.findViewById(R.id.tv_copy_code)).performClick();
        settle(300);
        assertEquals("Copied", toast());
        seen(detail.findViewById(R.id.rl_actvitiy_detail)).performClick();
        // The web screen gets a urlLink for the pay-activity page tagged with the current
        // language.
        assertTrue(next(com.peldetec.baozi.ui.web.WebIndexActivity.class).getStringExtra("urlLink").endsWith("/page/pay-activity?lang=" + com.peldetec.lib.utils.GlobalUtils.getLanguageType()));
    }

    @Test
    public void anEndedRebatesDetailShowsWhatItEarned() throws Exception {
        logIn("demo@example.com", "123456");
        // The ended-order detail takes its figures from the route's extras; total_help "2.00" is
        // shown as $2.00.
        View screen = laidOut(route("/personal/rebate_orderfail_activity",
                extras("total_help", "2.00", "balance", "25.00", "unified_order_sn", "U1734300000503"), RebateFailDetailActivity.class));
        assertTrue(shows(screen, "$2.00"));
    }

    /**
     * Builds the forum service through the same RxManager the app uses, so the direct request goes
     * out like the app's own.
     */
    private static com.peldetec.libdata.api.ForumService forum() {
        return com.peldetec.lib.api.RxManager.getInstance().createApi(com.peldetec.libdata.api.ForumService.class, "https://api.shop.example/app4_0/");
    }
}
