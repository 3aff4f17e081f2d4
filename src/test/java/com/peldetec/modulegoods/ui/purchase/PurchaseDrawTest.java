/*
 * Robolectric tests of the purchase draw, checked both through its screens and by calling the
 * goods API directly. The main flow enters from Home, joins the open draw for a first code, then
 * shares it and comes back to the screen for a second code. firstCode reads each code from the
 * latest dialog and then closes that dialog. Other tests open a banner's linked goods and browse
 * past draws to a winner's detail. call() posts an activity id to the join or share endpoint and
 * blocks for the answer, so one test can walk the server's rules in order.
 */
package com.peldetec.modulegoods.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.net.GoodsService;
import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The purchase draw, opened from Home's icon: open and coming draws, joining for a code, sharing for one more, past draws with their winners. */
public class PurchaseDrawTest extends GoodsJobTest {

    /**
     * Routes to the draw screen with no extras; callers log in first.
     */
    private Activity draws() throws Exception {
        return route("/goods/purchase_activity", new Bundle(), PurchaseActivity.class);
    }

    @Test
    public void homesIconOpensTheDrawsToJoinOneAndShareItForOneMoreCode() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        tap(currentPage((ViewPager) home.findViewById(R.id.vp_pager)), "Purchase draw");
        // Built through an ActivityController rather than opened, so the test can later drive the
        // pause, stop, restart and resume that returning from another app causes; the 3000 ms
        // settle lets both lists load.
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class, next(PurchaseActivity.class)).setup().visible();
        settle(3000);
        Activity draws = screen.get();
        assertEquals(2, ((RecyclerView) draws.findViewById(R.id.rv_goods_list)).getAdapter().getItemCount());
        View open = currentPage(draws.findViewById(R.id.vp_pager));
        assertTrue(shows(open, "Travel Backpack"));
        TextView join = open.findViewById(R.id.tv_join_share);
        assertEquals("Join now", join.getText().toString());

        // Joining shows a codes dialog with the first code and turns the button into a share
        // prompt, with a code count of one.
        join.performClick();
        settle(1000);
        assertEquals("30100002", firstCode());
        assertEquals("Share for another code", join.getText().toString());
        assertTrue(((TextView) open.findViewById(R.id.tv_code_count)).getText().toString().contains("1"));

        // The second tap opens a sharing dialog; the entry at position 1 of its target list must
        // start a chooser intent.
        join.performClick();
        settle(1000);
        RecyclerView targets = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewById(R.id.rv_dis_rule);
        targets.getChildAt(1).findViewById(R.id.ll_content).performClick();
        settle(1000);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        // back from the app it was shared to
        screen.pause().stop().restart().resume();
        // After the resume, the screen shows the extra code in a new dialog and the count text
        // contains 2.
        settle(1500);
        assertEquals("30100003", firstCode());
        assertTrue(((TextView) open.findViewById(R.id.tv_code_count)).getText().toString().contains("2"));

        // Tapping the draw's goods image must start PurchaseEmptyActivity.
        open.findViewById(R.id.iv_goods_img).performClick();
        next(PurchaseEmptyActivity.class);
    }

    /** The first code of the codes dialog shown, which is then closed. */
    private static String firstCode() {
        // The latest dialog must be a platform AlertDialog with a list; item 0 is read as text
        // before the negative button closes the dialog, so the screen is left without it on top.
        android.app.AlertDialog codes = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        String code = String.valueOf(codes.getListView().getAdapter().getItem(0));
        codes.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return code;
    }

    @Test
    public void theDrawsBannerOpensWhatTheShopLinkedIt() throws Exception {
        logIn("demo@example.com", "123456");
        Activity draws = draws();
        // The banner on the draw page must be visible, and tapping it opens the detail of goods 9.
        seen(currentPage(draws.findViewById(R.id.vp_pager)).findViewById(R.id.iv_activity)).performClick();
        assertEquals("9", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void pastDrawsShowTheirWinners() throws Exception {
        logIn("lee@example.com", "abc12345");
        // The toolbar's right action leads to two past draws, one with a winning code; its detail
        // shows the won state and the winner's picture.
        draws().findViewById(R.id.tv_toolbar_right).performClick();
        Activity past = open(next(PurchasePastActivity.class));
        RecyclerView list = past.findViewById(R.id.rv_purchase_past);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list, "Winning code:30300002"));
        tap(list, "Ceramic Mug");
        Activity detail = open(next(PurchaseDetailActivity.class));
        assertEquals("Won", ((TextView) detail.findViewById(R.id.tv_win_state)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_user_img).getVisibility());
    }

    /**
     * Any endpoint other than "join" goes to the share call. The form holds only activity_id, and
     * blockingFirst waits for the first response, so an error from the Observable is thrown, not
     * returned.
     */
    private static BaseHttpResult<?> call(String endpoint, String activityId) {
        Map<String, String> form = new HashMap<>();
        form.put("activity_id", activityId);
        GoodsService goods = RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/");
        return "join".equals(endpoint) ? goods.getJoinFreeShoppingAction(form).blockingFirst()
                : goods.getShareFreeShopping(form).blockingFirst();
    }

    @Test
    public void aUserJoinsAnOpenDrawOnceAndSharingGivesOneMoreCode() {
        logIn("demo@example.com", "123456");
        // Draw 302 has not started and 303 has ended, so neither can be joined; sharing 301 before
        // joining is refused.
        assertEquals("This draw has not started yet", call("join", "302").getMessage());
        assertEquals("This draw has ended", call("join", "303").getMessage());
        assertEquals("Join the draw first", call("share", "301").getMessage());
        // The order matters: the first join on 301 succeeds and a second is refused; sharing then
        // returns the one new code 30100003, and sharing again reports share_status 1.
        assertTrue(call("join", "301").isSuccessFul());
        assertEquals("You have already joined this draw", call("join", "301").getMessage());
        assertEquals("[30100003]", String.valueOf(((PurchaseCodeShareData) call("share", "301").getContent()).getShare_code()));
        assertEquals(1, ((PurchaseCodeShareData) call("share", "301").getContent()).getShare_status());
    }
}
