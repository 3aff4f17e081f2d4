/*
 * Checks the three pages of my coupons and the coupon centre through the screens, then the
 * single-take and bulk-receive calls made straight through TeamWelfareModel. Screen tests reach
 * pages through page. allOffers forces the centre's list to lay out at 480 by 8000 pixels so that
 * rows below the first screenful are bound and can be found by text. take and the last test build
 * the request maps by hand and block on the first emission, so the server's code and message are
 * read directly. Within a test, a coupon taken stays held for the later calls, which the repeated
 * takes rely on.
 */
package com.peldetec.modulepersonal.ui.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.AssetsSteps;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.CouponCenterActivity2;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.TeamWelfareModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

/** My coupons (unused, used, expired; "use" goes to the goods) and the coupon centre (take once, none left refused). */
public class CouponJobsTest extends AssetsSteps {

    /**
     * Same as choosing a tab, with a shorter wait; both coupon screens here use the view_pager id.
     */
    private View page(Activity activity, int n) throws Exception {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(n);
        settle(500);
        return currentPage(pager);
    }

    /** The coupon centre's page with its list laid out tall enough that every coupon on offer is bound. */
    private View allOffers(Activity centre) throws Exception {
        View page = page(centre, 0);
        RecyclerView list = page.findViewById(R.id.rv_evaluate);
        // EXACTLY specs make the list take these sizes whatever its layout params say; the layout
        // then binds rows over the whole 8000-pixel height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return page;
    }

    private Activity myCoupons() throws Exception {
        // nowPage 0 is passed as an extra; pages are still picked afterwards through page.
        return open(new Intent(app, CouponManagerActivity.class).putExtra("nowPage", 0));
    }

    @Test
    public void myCouponsShowUnusedUsedAndExpiredAndUseGoesToTheGoods() throws Exception {
        Activity coupons = myCoupons();
        View unused = page(coupons, 0);
        assertTrue(shows(unused, "Maple Home"));
        assertTrue(shows(unused, "6 off 40"));
        assertTrue(shows(unused, "5 off 30"));
        // 15 off 99 is the used coupon, found on page 1, so it must not show among the unused.
        assertFalse(shows(unused, "15 off 99"));
        assertTrue(shows(page(coupons, 1), "15 off 99"));
        assertTrue(shows(page(coupons, 2), "Spring 4 off 25"));

        tapText(page(coupons, 0), "6 off 40");
        // Tapping a held coupon goes to its goods; 6 off 40 belongs to goods 9.
        assertEquals("9", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void couponCentreTakesACouponThenShowsItAsHeld() throws Exception {
        myCoupons().findViewById(R.id.ll_coupon_center).performClick();
        Activity centre = open(next(CouponCenterActivity2.class));
        View us = allOffers(centre);
        assertTrue(shows(us, "8 off 50"));
        // The centre does not offer the coupon already used.
        assertFalse(shows(us, "15 off 99"));

        tapText(us, "3 off 20");
        settle(1500);
        assertEquals("Coupon received", toast());
        // Once taken, tapping the same coupon opens its goods, 3, instead of taking it again, and
        // my coupons lists it.
        tapText(allOffers(centre), "3 off 20");
        assertEquals("3", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
        assertTrue(shows(page(myCoupons(), 0), "3 off 20"));
    }

    @Test
    public void aCouponTakenAfterLoadingMoreShowsAsHeld() throws Exception {
        Activity centre = open(new Intent(app, CouponCenterActivity2.class));
        View us = allOffers(centre);
        // the list's end reached: the next page holds no more coupons
        ((SmartRefreshLayout) us.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle(1500);
        // The take after loading more must still mark this row as held, which the goods tap below
        // shows.
        tapText(us, "3 off 20");
        settle(1500);
        tapText(allOffers(centre), "3 off 20");
        assertEquals("3", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void couponCentreRefusesACouponWithNoneLeft() throws Exception {
        Activity centre = open(new Intent(app, CouponCenterActivity2.class));
        tapText(allOffers(centre), "8 off 50");
        settle(1500);
        // 8 off 50 is on offer but has none left, so the refusal adds nothing to my coupons.
        assertEquals("No coupons left to receive", toast());
        assertFalse(shows(page(myCoupons(), 0), "8 off 50"));
    }

    private BaseHttpResult<ShopCollarCouponInfo> take(String couponId, String source) {
        Map<String, String> map = new ArrayMap<>();
        // Every value is sent as a string; source names the caller, and the test below shows it
        // changes how is_collar reads.
        map.put("t", "2");
        map.put("coupon_id", couponId);
        map.put("type", "1");
        map.put("source", source);
        // blockingFirst waits for the first emission, so the answer is read on the test thread.
        return new TeamWelfareModel().getcollarCoupon(map).blockingFirst();
    }

    @Test
    public void aCouponIsTakenOncePerUserAndEachCallerReadsTheAnswerItsWay() {
        // goods and shop pages (source 2): 0 = taken now, 1 = already held
        assertEquals(0, take("2", "2").getContent().getIs_collar());
        assertEquals(1, take("2", "2").getContent().getIs_collar());
        // coupon centre and cart (1, 3): 1 = taken now; a second take is refused
        assertEquals(1, take("600", "1").getContent().getIs_collar());
        BaseHttpResult<ShopCollarCouponInfo> again = take("600", "3");
        // A refusal comes back as a result carrying code 400 and a message, not as an exception
        // from blockingFirst.
        assertEquals(400, again.code);
        assertEquals("You have already received this coupon", again.getMessage());
        // A second user, for whom coupon 603 has ended.
        logIn("lee@example.com", "abc12345");
        assertEquals("This coupon has ended", take("603", "1").getMessage());
    }

    @Test
    public void receivingSeveralCouponsTakesThoseNotHeldAndRefusesWhenAllAreHeld() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        // coupon_ids is comma separated; the content counts what was taken, here one of the three
        // ids.
        map.put("coupon_ids", "1,600,601");
        BaseHttpResult<Object> first = new TeamWelfareModel().getRecivedCoupon(map).blockingFirst();
        assertEquals(0, first.code);
        assertEquals("1 coupon(s) received", first.getContent());
        // After the first call, both ids are held, so the whole call is refused.
        map.put("coupon_ids", "1,600");
        assertEquals("You have already received these coupons", new TeamWelfareModel().getRecivedCoupon(map).blockingFirst().getMessage());
    }
}
