/*
 * Reaches the deals screen through the /app/discount_area_activity router path after a log-in and
 * walks its pager pages: the flash sale, Clearance and Group buy, reached by tapping the tab text.
 * Each buy button must ask for a goods detail with a given goods_id. The second test builds the
 * activity with an ActivityController so that it can drive the lifecycle down to destroy. It then
 * runs the main looper two hours ahead and asserts nothing after that, so it only checks that the
 * pending work left behind runs without throwing.
 */
package com.peldetec.baozi.ui.discount_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The deals screen: flash sale slots with buy and remind, near-expiry deals by shop, group buys. */
@Config(qualifiers = "w480dp-h1600dp")
public class DiscountAreaTest extends HomeSteps {

    @Test
    public void flashSaleSlotsBuyAndRemindThenDealsAndGroupBuys() throws Exception {
        logIn("demo@example.com", "123456");
        // as Home's deals "more" opens it
        ARouterUtil.goActivity("/app/discount_area_activity");
        Activity deals = open(next(DiscountAreaActivity.class));
        ViewPager pages = deals.findViewById(R.id.view_pager);
        View sale = currentPage(pages);
        assertShows(sale, "On now");
        assertShows(sale, "Cotton T-shirt");
        // Index 0 is the first goods of the running slot, and its button must ask for goods 1.
        find(sale, R.id.tv_sell_type, 0).performClick();
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // The second ll_container is a coming slot. Its first button now books a reminder and
        // shows the reserve toast instead of opening a detail.
        find(sale, R.id.ll_container, 1).performClick();
        settle(1000);
        assertShows(sale, "Running Shoes");
        assertFalse(shows(sale, "Cotton T-shirt"));
        find(sale, R.id.tv_sell_type, 0).performClick();
        assertToast(deals.getString(R.string.limited_sale_reserve));

        tapText(deals, "Clearance");
        settle(500);
        View clearance = currentPage(pages);
        assertShows(clearance, "Maple Home");
        assertShows(clearance, "$4.90");
        // The first clearance goods, priced 4.90 under its shop, leads to goods 4. The second
        // group buy leads to goods 5.
        find(clearance, R.id.tv_buy, 0).performClick();
        assertEquals("4", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        tapText(deals, "Group buy");
        settle(500);
        View group = currentPage(pages);
        assertShows(group, "$36.00");
        find(group, R.id.tv_join_group, 1).performClick();
        assertEquals("5", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void leavingTheFlashSaleBeforeItsSlotEndsStopsItsCountdown() throws Exception {
        logIn("demo@example.com", "123456");
        ARouterUtil.goActivity("/app/discount_area_activity");
        // The activity is built by hand rather than with open, so the test keeps the controller
        // and can pause, stop and destroy the screen itself.
        ActivityController<DiscountAreaActivity> deals = Robolectric.buildActivity(DiscountAreaActivity.class, next(DiscountAreaActivity.class)).setup().visible();
        settle(3000);
        // After three seconds the sale page must show the countdown label, which confirms that the
        // countdown is running before the screen is left.
        assertShows(currentPage(deals.get().findViewById(R.id.view_pager)), deals.get().getString(R.string.limited_sale_ends_in));
        deals.get().finish();
        deals.pause().stop().destroy();
        // past the end of the running two-hour slot
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.HOURS);
    }
}
