/*
 * Drives the balance screen through its three pager pages and checks the amount and records each
 * page shows. It also checks that the toolbar's right action leads to withdrawing, and that the
 * detail list holds six records and ends paging with a toast. Each test opens the screen afresh
 * and switches pages through tab, which waits so the loaded data reaches the views before anything
 * is asserted.
 */
package com.peldetec.modulepersonal.ui.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.AssetsSteps;
import com.peldetec.modulepersonal.ui.mine_team.WithDraw.WithDrawActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The balance: its three kinds of records, the full record list with paging, and the way to withdraw. */
public class BalanceJobsTest extends AssetsSteps {

    /**
     * Selecting the page is not enough on its own: the wait lets the page's data arrive and bind
     * before currentPage hands back the view now showing. Pages are 0 total, 1 withdrawable and 2
     * pending, as the test below asserts.
     */
    private View tab(Activity balance, int n) throws Exception {
        ViewPager pager = balance.findViewById(R.id.vp_balance);
        pager.setCurrentItem(n);
        settle(1500);
        return currentPage(pager);
    }

    @Test
    public void balanceTabsShowTheTotalTheWithdrawableAndThePendingWithTheirRecords() throws Exception {
        Activity balance = open(new Intent(app, BalanceActivity2.class));
        View total = tab(balance, 0);
        assertEquals("33.00", ((TextView) total.findViewById(R.id.tv_balance_money)).getText().toString());
        assertTrue(shows(total, "Rebate (pending) U202412150002"));
        assertTrue(shows(total, "- $17.90"));

        View withdrawable = tab(balance, 1);
        assertEquals("25.00", ((TextView) withdrawable.findViewById(R.id.tv_balance_money)).getText().toString());
        assertTrue(shows(withdrawable, "$10.00"));
        assertTrue(shows(withdrawable, "Order payment U202412010001"));
        // The withdrawable page leaves out the pending rebate that the total page lists.
        assertFalse(shows(withdrawable, "Rebate (pending)"));

        View pending = tab(balance, 2);
        assertEquals("8.00", ((TextView) pending.findViewById(R.id.tv_balance_money)).getText().toString());
        // The pending page is checked by its row count, exactly one record, rather than by its
        // text.
        assertEquals(1, ((RecyclerView) pending.findViewById(R.id.rv_balance)).getAdapter().getItemCount());

        balance.findViewById(R.id.tv_toolbar_right).performClick();
        next(WithDrawActivity.class);
    }

    @Test
    public void balanceDetailListsEveryRecordAndEndsThePaging() throws Exception {
        Activity balance = open(new Intent(app, BalanceActivity2.class));
        tab(balance, 0).findViewById(R.id.rl_look_more).performClick();
        Activity detail = open(next(BalanceDetailActivity.class));
        RecyclerView list = detail.findViewById(R.id.rv_balance);
        // The detail screen holds six records before any more are asked for.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(shows(detail, "Rebate (pending) U202412150002"));

        // autoLoadMore returns true when a load starts; after the wait the next page brings
        // nothing, so the toast reports the end and the count stays at six.
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoLoadMore());
        settle(1500);
        assertEquals("No more", toast());
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
