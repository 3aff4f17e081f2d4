/*
 * Exercises the personal centre's list screens: opening favourites' goods and deleting them,
 * footprints grouped under day headings and deleted singly or in bulk, unfollowing shops, and
 * submitting a wish and then reading it in the history. Bulk deletion goes through deleteRows,
 * which turns on edit mode from the toolbar, ticks rows by position and confirms the bar's Delete.
 * deleteOf and footprintOf find a control by the text its row shows rather than by position, so
 * they still work after a delete has moved the rows. Several tests check that ticks and edit mode
 * set before one delete still apply to the rows bound after it.
 */
package com.peldetec.modulepersonal.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchantStoreActivity;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.AssetsSteps;
import com.peldetec.modulepersonal.ui.Following.FollowingActivity;
import com.peldetec.modulepersonal.ui.footprint.FootprintActivity;
import com.peldetec.modulepersonal.ui.want_buy.BuyHistoryActivity;
import com.peldetec.modulepersonal.ui.want_buy.WantBuyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre's lists: favourites, footprints by day, followed shops, the wish list and its history. */
public class FavouritesJobsTest extends AssetsSteps {

    /** Edit mode, the rows ticked, then the bar's delete confirmed. */
    private void deleteRows(Activity screen, int... rows) throws Exception {
        // The window's whole view tree is searched, so both the tick boxes and the bar's Delete
        // text can be found from this root.
        View root = screen.getWindow().getDecorView();
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        // The short wait lets edit mode show the tick boxes before they are tapped.
        settle(300);
        for (int row : rows) {
            // Each number picks among the views carrying fl_choose, in the order find returns
            // them, not a fixed item.
            find(root, R.id.fl_choose, row).performClick();
        }
        tapText(root, "Delete");
        // confirm answers the delete prompt; the longer wait lets the removal and the list's
        // reload finish before the caller asserts.
        confirm();
        settle(1500);
    }

    @Test
    public void favouritesAreListedOpenTheirGoodsAndSeveralAreRemoved() throws Exception {
        Activity favourites = open(new Intent(app, MyCollectionActivity.class));
        assertTrue(shows(favourites, "Face Cream"));
        assertTrue(shows(favourites, "Ceramic Mug"));
        assertTrue(shows(favourites, "Cotton T-shirt"));
        tapText(favourites.getWindow().getDecorView(), "Ceramic Mug");
        // The row hands its goods id to the goods detail screen; Ceramic Mug is goods 4 in the
        // data served.
        assertEquals("4", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // Ticks the first two rows, Face Cream and Ceramic Mug, as the checks below show.
        deleteRows(favourites, 0, 1);
        assertEquals("Deleted", toast());
        assertFalse(shows(favourites, "Face Cream"));
        assertFalse(shows(favourites, "Ceramic Mug"));
        // A fresh screen loads from the server again, so Cotton T-shirt still showing proves only
        // the ticked rows were deleted.
        assertTrue(shows(open(new Intent(app, MyCollectionActivity.class)), "Cotton T-shirt"));
    }

    /** The Delete button on the favourites row that shows the name. */
    private static View deleteOf(View root, String name) {
        // Walks up from each delete icon to the RecyclerView's direct child, which is the row, and
        // returns the first icon whose row shows the name; if none matches, an AssertionError is
        // thrown.
        for (View delete : collect(root, v -> v.getId() == R.id.iv_goods_collection)) {
            View row = delete;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (shows(row, name)) {
                return delete;
            }
        }
        throw new AssertionError("no row showing " + name);
    }

    @Test
    public void aRowDeletedFromFavouritesLeavesTheListAtOnce() throws Exception {
        Activity favourites = open(new Intent(app, MyCollectionActivity.class));
        View root = favourites.getWindow().getDecorView();
        favourites.findViewById(R.id.tv_toolbar_right).performClick();
        settle(300);
        ((View) deleteOf(root, "Cotton T-shirt").getParent()).findViewById(R.id.fl_choose).performClick();
        // The row's own delete icon is used here while another row stays ticked.
        deleteOf(root, "Face Cream").performClick();
        confirm();
        settle(1500);
        assertFalse(shows(favourites, "Face Cream"));
        assertTrue(shows(favourites, "Ceramic Mug"));
        // the rows bound again after the removal still show Cotton T-shirt's tick
        BCheckBox tick = ((View) deleteOf(root, "Cotton T-shirt").getParent()).findViewById(R.id.cb_choose);
        assertTrue(tick.isChecked());

        // The bar's Delete now removes only the ticked Cotton T-shirt; Ceramic Mug was never
        // ticked and stays.
        tapText(root, "Delete");
        confirm();
        settle(1500);
        assertEquals("Deleted", toast());
        assertFalse(shows(favourites, "Cotton T-shirt"));
        assertTrue(shows(favourites, "Ceramic Mug"));
    }

    @Test
    public void footprintsAreGroupedByDayAndDeleted() throws Exception {
        Activity footprints = open(new Intent(app, FootprintActivity.class));
        assertTrue(shows(footprints, "Bamboo Cutting Board"));
        assertTrue(shows(footprints, "Desk Lamp"));
        assertTrue(shows(footprints, "12/17/2024"));
        assertTrue(shows(footprints, "12/16/2024"));
        // Both must hold: the click ran a listener, and the newest dialog asks about a single
        // footprint.
        assertTrue(find(footprints.getWindow().getDecorView(), R.id.iv_footprint_del, 0).performClick()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete this footprint?"));

        // Ticks the first row, Bamboo Cutting Board.
        deleteRows(footprints, 0);
        assertEquals("Deleted", toast());
        // A fresh screen proves the server dropped the footprint, not just the list.
        assertFalse(shows(open(new Intent(app, FootprintActivity.class)), "Bamboo Cutting Board"));
    }

    /** The view with the id on the footprint row that shows the goods name. */
    private static View footprintOf(View root, int id, String name) {
        // Same walk as deleteOf, for any id, so either a footprint row's own delete or its tick
        // can be reached by the goods name.
        for (View view : collect(root, v -> v.getId() == id)) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (shows(row, name)) {
                return view;
            }
        }
        throw new AssertionError("no footprint row showing " + name);
    }

    @Test
    public void aFootprintDeletedByItsOwnButtonAfterTheBarsDeleteIsTheOneThatLeaves() throws Exception {
        Activity footprints = open(new Intent(app, FootprintActivity.class));
        View root = footprints.getWindow().getDecorView();
        // the bar's delete takes the first row; the list loaded again moves the rows below it up
        deleteRows(footprints, 0);
        assertFalse(shows(footprints, "Bamboo Cutting Board"));

        // Found by name, since after the reload Desk Lamp no longer sits where it was.
        footprintOf(root, R.id.iv_footprint_del, "Desk Lamp").performClick();
        confirm();
        settle(1500);
        assertFalse(shows(footprints, "Desk Lamp"));
        assertTrue(shows(footprints, "Denim Jacket"));
        // Travel Backpack is looked for only after laidOut, which the other checks here do
        // without.
        assertTrue(shows(laidOut(footprints), "Travel Backpack"));
    }

    @Test
    public void aFootprintTickedAfterTheBarsDeleteIsDeletedNext() throws Exception {
        Activity footprints = open(new Intent(app, FootprintActivity.class));
        View root = footprints.getWindow().getDecorView();
        deleteRows(footprints, 0);
        assertFalse(shows(footprints, "Bamboo Cutting Board"));

        // still in edit mode: tick a row that moved up and delete it from the bar
        footprintOf(root, R.id.fl_choose, "Desk Lamp").performClick();
        tapText(root, "Delete");
        // This prompt for ticked rows differs from the single-footprint one, which shows the bar's
        // delete path was taken.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete the chosen footprints?"));
        confirm();
        settle(1500);
        assertFalse(shows(footprints, "Desk Lamp"));
        assertTrue(shows(footprints, "Denim Jacket"));
    }

    @Test
    public void followedShopsOpenTheirStoreAndAreUnfollowed() throws Exception {
        Activity following = open(new Intent(app, FollowingActivity.class));
        View root = following.getWindow().getDecorView();
        assertTrue(shows(following, "Sunny Store"));
        tapText(root, "Maple Home");
        // Tapping the shop name opens its store with the shop id; Maple Home is shop 2.
        assertEquals("2", next(MerchantStoreActivity.class).getStringExtra("shop_id"));

        // The first tv_delete unfollows Maple Home, as the checks show, with no confirm step in
        // between.
        find(root, R.id.tv_delete, 0).performClick();
        settle(1500);
        assertFalse(shows(following, "Maple Home"));
        assertTrue(shows(following, "Sunny Store"));
    }

    @Test
    public void aWishIsAddedAndShowsInTheHistory() throws Exception {
        Activity wish = open(new Intent(app, WantBuyActivity.class));
        View root = wish.getWindow().getDecorView();
        tapText(root, "Submit");
        settle(300);
        // An empty form is refused with a toast.
        assertEquals("Please enter the content", toast());
        ((EditText) wish.findViewById(R.id.et_want_goods_name)).setText("Picnic blanket");
        ((EditText) wish.findViewById(R.id.et_content)).setText("Waterproof, 2 x 2 m");
        tapText(root, "Submit");
        settle(1500);
        assertEquals("Submitted", toast());
        // A successful submit closes the wish screen.
        assertTrue(wish.isFinishing());

        // The history is reached from a fresh wish screen's toolbar action and lists the new wish
        // beside one already stored.
        open(new Intent(app, WantBuyActivity.class)).findViewById(R.id.tv_toolbar_right).performClick();
        Activity history = open(next(BuyHistoryActivity.class));
        assertTrue(shows(history, "Picnic blanket"));
        assertTrue(shows(history, "Linen table cloth"));
    }

    @Test
    public void aWishHistoryThatFailsToLoadOffersARetry() throws Exception {
        open(new Intent(app, WantBuyActivity.class)).findViewById(R.id.tv_toolbar_right).performClick();
        Intent historyScreen = next(BuyHistoryActivity.class);
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity history = open(historyScreen);
        settle(1500);
        // The host is restored before the retry is tapped, so the second load reaches the test
        // server.
        System.setProperty("baozi.host", server.baseUrl());
        tapText(history.getWindow().getDecorView(), "Tap to retry");
        settle(1500);
        assertTrue(shows(history, "Linen table cloth"));
    }
}
