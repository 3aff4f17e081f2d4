/*
 * Drives the goods detail screen against the test server for seeded goods: group buys, specs by
 * stock, cart, buy now, favourite and follow, coupons, pictures, reviews, questions, posts, rules
 * dialogs and share. detail(String) opens a goods by its route and keeps the screen in a field, so
 * closeSpecDialog can close a spec dialog left open before the next test. pick, join and shown
 * chain the button clicks and dialog lookups that the group and spec steps repeat. Server state
 * changed by a tap is read back through goods(), so favourites, follows and groups are checked on
 * the server side as well as on the screen.
 */
package com.peldetec.modulegoods.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.peldetec.baozi.ui.discount_area.DiscountAreaActivity;
import com.peldetec.baozi.ui.khforum.forumOther.ForumGoodsMoreActivity;
import com.peldetec.lib.application.MainActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.dialog.JoinGroupDialog;
import com.peldetec.modulegoods.dialog.JoinGroupRuleDialog;
import com.peldetec.modulegoods.ui.TaskBigImgActivity;
import com.peldetec.modulegoods.ui.evaluate_list.EvaluateListActivity2;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchantStoreActivity;
import com.peldetec.modulegoods.ui.question.QuestionActivity;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;
import com.peldetec.moduleorder.ui.join_group.JoinGroupActivity;
import com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity;
import com.peldetec.moduleorder.ui.sure_order.SureGoodsOrderNewActivity;
import com.peldetec.modulepersonal.ui.rebate_order.RebateDetailActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

/** Goods detail: the server's goods, its specs by stock, cart, buy now, favourite, shop, coupons, pictures, reviews, questions, share. */
public class GoodsDetailTest extends GoodsJobTest {

    private Activity detail;

    /**
     * Opens the detail route with the goods id as a string extra and keeps the screen for
     * closeSpecDialog.
     */
    private Activity detail(String goodsId) throws Exception {
        detail = route("/goods/goods_detail", extras("goods_id", goodsId), GoodsDetailActivity.class);
        return detail;
    }

    /** Closes a spec dialog left open (buy now keeps it), so it stops listening to spec choices. */
    @After
    public void closeSpecDialog() throws Exception {
        // The spec dialog is looked up under SpecSelectDialog.TAG on the last screen kept in the
        // field.
        DialogFragment sku = detail == null ? null
                : (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag(SpecSelectDialog.TAG);
        if (sku != null) {
            // dismissAllowingStateLoss works even after the activity's state has been saved; the
            // settle lets the dismissal finish.
            sku.dismissAllowingStateLoss();
            settle(200);
        }
    }

    /** Opens the spec dialog with the given button and picks the named spec values. */
    private View pick(Activity detail, int button, String... values) throws Exception {
        // The button opens the spec dialog after a delay, so the clock runs 500 ms before the
        // dialog is looked up.
        detail.findViewById(button).performClick();
        settle(500);
        View sku = dialog(detail, SpecSelectDialog.TAG);
        for (String value : values) {
            // Each value is found by its exact shown text and must be visible; the 200 ms settle
            // lets the other values' states update.
            seen(text(sku, value)).performClick();
            settle(200);
        }
        return sku;
    }

    /** The dialog fragment of the type the screen shows. */
    private static View shown(Activity screen, Class<? extends DialogFragment> type) {
        // The first fragment of the requested type wins; its window's decor view is returned laid
        // out.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return laidOut(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Taps Join on the leader's open group, then Join group in its dialog and the spec dialog's confirm: the group buy's confirmation. */
    private Activity join(Activity detail, String leader) throws Exception {
        // The leader's name text sits directly in the group row, so its parent holds that row's
        // Join button.
        View group = (View) text(detail.findViewById(R.id.recycler_view), leader).getParent();
        seen(group.findViewById(R.id.tv_join_group)).performClick();
        settle(1000);
        // The join dialog must name the leader, which shows the tapped row was that leader's
        // group.
        assertTrue(shows(shown(detail, JoinGroupDialog.class), "Join " + leader + "'s group"));
        seen(shown(detail, JoinGroupDialog.class).findViewById(R.id.tv_join_group)).performClick();
        settle(500);
        // The spec dialog is confirmed with whatever spec it preselects.
        dialog(detail, SpecSelectDialog.TAG).findViewById(R.id.tv_sure).performClick();
        return open(next(SureGoodsOrderNewActivity.class));
    }

    @Test
    public void joinLeesGroupFromTheGroupBuyDealsAndPayWithTheBalance() throws Exception {
        logIn("demo@example.com", "123456");
        // Opens the deals screen by its route and goes to its Group buy tab, as a shopper would.
        ARouterUtil.goActivity("/app/discount_area_activity");
        Activity deals = open(next(DiscountAreaActivity.class));
        tap(deals.getWindow().getDecorView(), "Group buy");
        settle(500);
        View groupBuys = currentPage(deals.findViewById(R.id.view_pager));
        // The second Join button on the tab's current page is tapped.
        collect(groupBuys, v -> v.getId() == R.id.tv_join_group).get(1).performClick();
        detail = open(next(GoodsDetailActivity.class));
        assertEquals("$11.00", ((TextView) detail.findViewById(R.id.tv_start_collage_price)).getText().toString());
        // The rules dialog is opened and closed, so join later finds no rules dialog over the
        // screen.
        seen(detail.findViewById(R.id.tv_expand)).performClick();
        settle(500);
        shown(detail, JoinGroupRuleDialog.class).findViewById(R.id.iv_close).performClick();

        Activity confirm = join(detail, "Lee");
        assertTrue(shows(laidOut(confirm), "$11.00"));
        confirm.findViewById(R.id.tv_commit).performClick();
        // After the balance payment, the rebate screen's order button leads to the group list,
        // whose second tab holds the completed group.
        open(next(RebateDetailActivity2.class)).findViewById(R.id.ll_go_order).performClick();
        ViewPager tabs = open(next(JoinGroupActivity.class)).findViewById(R.id.vp_data);
        // the group of two is complete with Lee's order and this one
        assertTrue(shows(laidOut(((FragmentAdapter) tabs.getAdapter()).getItem(1).getView()), "Bamboo Cutting Board"));
    }

    @Test
    public void aGroupStartedAtTheGroupPriceIsOpenToOthers() throws Exception {
        logIn("demo@example.com", "123456");
        Activity scarf = detail("10");
        // Starting a group at the group price leads to the confirmation at $13.50.
        seen(scarf.findViewById(R.id.ll_start_collage)).performClick();
        settle(500);
        dialog(scarf, SpecSelectDialog.TAG).findViewById(R.id.tv_sure).performClick();
        Activity confirm = open(next(SureGoodsOrderNewActivity.class));
        assertTrue(shows(laidOut(confirm), "$13.50"));
        confirm.findViewById(R.id.tv_commit).performClick();
        next(RebateDetailActivity2.class);
        // As Lee, the first open group on goods 10 must be the one Demo Shopper just started.
        logIn("lee@example.com", "abc12345");
        assertEquals("Demo Shopper", goods("10").getCollage_list().get(0).getNickname());
    }

    /** Lee's groups: the Denim Jacket's of three, the Bamboo Cutting Board's of two. */
    @Test
    public void aGroupTakesEachBuyerOnceAndNoneOnceFull() throws Exception {
        // Two groups are checked: joining the jacket's group twice, and joining the board's group
        // after it is full.
        logIn("demo@example.com", "123456");
        Activity jacket = detail("2");
        // The first join goes on to payment; the second by the same buyer is refused with a toast.
        join(jacket, "Lee").findViewById(R.id.tv_commit).performClick();
        next(PayPlatformActivity.class);
        join(jacket, "Lee").findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals("You have already joined this group", toast());

        // Called here because the jacket's spec dialog is still open; it must run before
        // detail("5") replaces the field with the board's screen.
        closeSpecDialog();
        Activity board = detail("5");
        // The first join fills the group of two and goes to the rebate screen; any later join is
        // refused as full.
        join(board, "Lee").findViewById(R.id.tv_commit).performClick();
        next(RebateDetailActivity2.class);
        join(board, "Lee").findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals("This group is full", toast());
    }

    @Test
    public void specsFollowStockAndAddToCartRaisesTheCount() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = detail("301");
        assertTrue(shows(detail, "Canvas Sneakers"));
        // The price range before any spec is picked is "39.00".
        assertEquals("39.00", ((TextView) detail.findViewById(R.id.tv_price_interval)).getText().toString());
        int inCart = 0;
        // Expected cart count: the seeded quantities of customer_id 1 with later 0; for example,
        // lines of 1 and 3 give "4".
        for (JsonObject line : seedList("carts")) {
            inCart += line.get("customer_id").getAsInt() == 1 && line.get("later").getAsInt() == 0 ? line.get("quantity").getAsInt() : 0;
        }
        assertEquals(String.valueOf(inCart), ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());

        // White is picked first, which disables 42 because that combination has no stock.
        View sku = pick(detail, R.id.tv_add_car, "White");
        assertFalse("White 42 is out of stock", text(sku, "42").isEnabled());
        text(sku, "Black").performClick();
        settle(200);
        // Black 42 is available, and the plus button raises the quantity to 2.
        text(sku, "42").performClick();
        seen(sku.findViewById(R.id.tv_add_num)).performClick();
        assertEquals("2", ((TextView) sku.findViewById(R.id.et_buy_number)).getText().toString());
        sku.findViewById(R.id.tv_sure).performClick();
        settle(1500);
        // The cart count rises by the two added, and the price shows the chosen Black 42.
        assertEquals(String.valueOf(inCart + 2), ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("41.00", ((TextView) detail.findViewById(R.id.tv_price_interval)).getText().toString());
    }

    @Test
    public void buyNowOpensOrderConfirmWithTheChosenLine() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = detail("301");
        // Black 40 is confirmed straight from the spec dialog, which buy now leaves open for the
        // @After.
        seen(pick(detail, R.id.tv_buy_now, "Black", "40").findViewById(R.id.tv_sure)).performClick();
        Intent confirm = next(SureGoodsOrderNewActivity.class);
        // A substring check on the JSON, so field order in gooddata doesn't matter.
        assertTrue(confirm.getStringExtra("gooddata").contains("\"option_id\":\"303\""));
        GoodsBalanceInfo3 preview = confirm.getParcelableExtra("order_goods_info");
        // The parcelled preview carries the chosen option's name.
        assertEquals("Black / 40", preview.getGoods_data().get(0).getGoods().get(0).getOption_name());
    }

    @Test
    public void favouriteTogglesOnTheServer() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = detail("301");
        // Each tap toggles the favourite; the server state is read back through goods() after the
        // toast.
        detail.findViewById(R.id.tv_collection_type).performClick();
        settle(800);
        assertEquals("Added to favourites", toast());
        assertEquals(1, goods("301").getGoods().getCollection());
        detail.findViewById(R.id.tv_collection_type).performClick();
        settle(800);
        assertEquals("Removed from favourites", toast());
        assertEquals(0, goods("301").getGoods().getCollection());
    }

    @Test
    public void followShopTogglesAndVisitShopOpensIt() throws Exception {
        // As Lee, goods 302 starts unfollowed, and two taps follow and then unfollow its shop.
        logIn("lee@example.com", "abc12345");
        Activity detail = detail("302");
        TextView follow = detail.findViewById(R.id.tv_shop_state);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        settle(800);
        assertEquals("Following", follow.getText().toString());
        assertEquals(1, goods("302").getShop().getInfo().getIs_follow());
        follow.performClick();
        settle(800);
        assertEquals("Follow", follow.getText().toString());
        detail.findViewById(R.id.tv_enter_shop).performClick();
        // Both Visit shop and the shop detail link open shop 2.
        assertEquals("2", next(MerchantStoreActivity.class).getStringExtra("shop_id"));
        seen(detail.findViewById(R.id.tv_shop_detail)).performClick();
        assertEquals("2", next(MerchantStoreActivity.class).getStringExtra("shop_id"));
    }

    @Test
    public void takeTheShopsCouponOnce() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity detail = detail("1");
        // the panel after the last picture shows the shop's coupon bar, which closes
        ViewPager banner = detail.findViewById(R.id.vp_pager);
        // The banner moves to its last panel, which holds the coupon bar rather than a picture.
        banner.setCurrentItem(banner.getAdapter().getCount() - 1);
        settle(500);
        seen(banner.findViewById(R.id.ll_content)).performClick();
        settle(500);
        seen(detail.findViewById(R.id.iv_close_coupondes)).performClick();
        // The close control hides the coupon bar.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_coupon_get).getVisibility());
        detail.findViewById(R.id.rl_coupon_more).performClick();
        settle(800);
        // The coupon dialog is found by its tag exactly as written.
        View coupons = dialog(detail, "posatge");
        assertTrue(shows(coupons, "5"));
        // The first tap takes the coupon; the second gives a different toast, so the coupon is
        // taken only once.
        coupons.findViewById(R.id.tv_coupon_state).performClick();
        settle(800);
        assertEquals("Coupon received", toast());
        coupons.findViewById(R.id.tv_coupon_state).performClick();
        settle(800);
        assertEquals("More coupons", toast());
    }

    @Test
    public void aDistributedGroupBuyOpensTheCustomerService() throws Exception {
        logIn("demo@example.com", "123456");
        // extras() puts only strings, so the int goods_type is added to the Bundle separately.
        Bundle extras = extras("goods_id", "5");
        extras.putInt("goods_type", 1);
        Activity detail = route("/goods/goods_detail", extras, GoodsDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_collage).getVisibility());
        // A non-null background is what the test checks for the distribution bar.
        assertNotNull("the distribution bar hides the group bar", detail.findViewById(R.id.ll_dis_goods).getBackground());
        seen(detail.findViewById(R.id.ll_dis_service)).performClick();
        // The customer service button starts MainActivity.
        next(MainActivity.class);
    }

    @Test
    public void pictureOpensTheBigPictureViewer() throws Exception {
        // No login: the big-picture viewer opens without one.
        Activity detail = detail("301");
        detail.findViewById(R.id.iv_banner).performClick();
        Activity viewer = open(next(TaskBigImgActivity.class));
        // The viewer opens at the first of three pictures.
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void draggingThePageFadesTheTabsInAndATabJumpsToItsSection() throws Exception {
        Activity detail = detail("301");
        RadioButton reviews = detail.findViewById(R.id.radiotest2);
        // Before any scroll, the tabs over the banner can't be clicked.
        assertFalse("over the banner the tabs take no tap", reviews.isClickable());
        drag(detail.findViewById(R.id.gooddetailNestedScrollView), 300);
        assertTrue(reviews.isClickable());
        // After the drag, the tab text is fully opaque.
        assertEquals(0xFF, Color.alpha(reviews.getCurrentTextColor()));
        seen(reviews).performClick();
        settle(300);
        // The checked tab's text turns red.
        assertEquals(Color.RED, reviews.getCurrentTextColor());
        // the reviews lie right under the bar, the review's text under its reviewer
        int[] bar = new int[2], section = new int[2];
        // Both y positions are window coordinates, at index 1.
        detail.findViewById(R.id.toolbar).getLocationInWindow(bar);
        detail.findViewById(R.id.ll_top_two).getLocationInWindow(section);
        // The reviews section must start exactly at the toolbar's bottom edge.
        assertEquals(bar[1] + detail.findViewById(R.id.toolbar).getHeight(), section[1]);
        assertTrue(detail.findViewById(R.id.tv_evaluation_content).getTop() >= detail.findViewById(R.id.ll_evaluation_user).getBottom());
    }

    /** A finger drags the view's content up by dy px and lets go. */
    private void drag(View v, int dy) throws Exception {
        // Down at 90% of the height, then 20 moves of dy/20 each 16 ms apart, then up at 340 ms;
        // for dy 300 each step is 15 px and the finger ends 300 px higher.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() * 0.9f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - dy * i / 20f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, x, y - dy, 0));
        // The 1500 ms settle lets the fling and the tab fade finish.
        settle(1500);
    }

    @Test
    public void reviewsQuestionsRelatedGoodsAndShareShow() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = detail("1");
        // The summary texts must match exactly, full-width brackets and colon included.
        assertTrue(shows(detail, "Reviews（3）"));
        assertTrue(shows(detail, "Positive rate：67%"));
        assertTrue(shows(detail, "Is size M good for 175 cm?"));
        assertTrue(shows(detail.findViewById(R.id.rv_detail_recommend), "Wool Scarf"));
        detail.findViewById(R.id.rl_evaluation).performClick();
        // The reviews row and the question row each pass the goods id on.
        assertEquals("1", next(EvaluateListActivity2.class).getStringExtra("goods_id"));
        detail.findViewById(R.id.tv_question).performClick();
        assertEquals("1", next(QuestionActivity.class).getStringExtra("goods_id"));
        detail.findViewById(R.id.iv_good_share).performClick();
        settle(500);
        // The share sheet is the dialog fragment tagged "1".
        assertTrue(shows(dialog(detail, "1"), "Facebook"));
    }

    @Test
    public void backShareAndCartOverThePictureAreWordedPicturesThatStillWork() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = detail("1");
        // The three controls over the picture must each have a bitmap background.
        for (int id : new int[] {R.id.iv_back_arrow, R.id.iv_good_share, R.id.iv_good_car}) {
            assertTrue(detail.findViewById(id).getBackground() instanceof BitmapDrawable);
        }
        seen(detail.findViewById(R.id.iv_good_share)).performClick();
        settle(500);
        assertTrue(shows(dialog(detail, "1"), "Facebook"));
        ((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("1")).dismissAllowingStateLoss();
        // The share sheet is closed first so the back control can take the tap.
        settle(200);
        seen(detail.findViewById(R.id.iv_back_arrow)).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buyersPostsOfTheGoodsOpenItsForumScreen() throws Exception {
        logIn("demo@example.com", "123456");
        Activity cream = detail("7");
        // Lee's post is left out: Demo blocks Lee
        assertTrue(shows(cream, "Shared orders（1）"));
        assertTrue(shows(cream.findViewById(R.id.rv_drying_orders), "Thirty seconds of cream and coffee."));
        // The shared-orders row opens the forum screen for the goods.
        seen(cream.findViewById(R.id.rl_drying_order)).performClick();
        assertEquals("7", next(ForumGoodsMoreActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void theShopsMemberDayShowsItsRulesWhileItRuns() throws Exception {
        // Goods 7's shop is holding its member day, so its row opens the rules dialog.
        Activity cream = detail("7");
        seen(cream.findViewById(R.id.ll_kh_day)).performClick();
        settle(500);
        assertTrue(shows(dialog(cream, "1"), "Open to every member of the shop"));
        // the Desk Lamp's shop holds its member day in two days
        assertEquals(View.GONE, detail("9").findViewById(R.id.ll_kh_day).getVisibility());
    }

    @Test
    public void aSensitiveGoodsRowShowsItsShippingRules() throws Exception {
        Activity lamp = detail("9");
        assertTrue(shows(lamp, "Sensitive goods: battery"));
        // The sensitive-goods row opens the shipping rules in the dialog tagged "1".
        seen(lamp.findViewById(R.id.rl_sensitive)).performClick();
        settle(500);
        assertTrue(shows(dialog(lamp, "1"), "Ships by ground, not by air"));
    }

    @Test
    public void aRefreshAfterTheLastRelatedGoodsLetsThemLoadMoreAgain() throws Exception {
        Activity scarf = detail("1");
        SmartRefreshLayout refresh = scarf.findViewById(R.id.refreshLayout);
        RecyclerView related = scarf.findViewById(R.id.rv_detail_recommend);
        // more related goods until an empty page ends them
        for (int i = 0; i < 20 && refresh.autoLoadMore(); i++) {
            // Each load is given a second; the loop stops at the first load that autoLoadMore no
            // longer starts, or after 20 tries.
            settle(1000);
        }
        // Once the pages have ended, load more is refused.
        assertFalse(refresh.autoLoadMore());
        // A refresh reloads the first page and allows loading more again.
        assertTrue(refresh.autoRefresh());
        settle(1000);
        int firstPage = related.getAdapter().getItemCount();
        assertTrue(refresh.autoLoadMore());
        settle(1000);
        // The load after the refresh must add goods beyond the first page.
        assertTrue(related.getAdapter().getItemCount() > firstPage);
    }
}
