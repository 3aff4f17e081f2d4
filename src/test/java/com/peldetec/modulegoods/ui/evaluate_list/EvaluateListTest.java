/*
 * Opens the goods detail by its route, taps the reviews row and checks the reviews screen. It
 * checks the summary, the review and reply texts, and three reviews in all. The picture filter
 * then leaves two reviews. On a small 320x470dp screen, the bottom bar's five controls must share
 * one row while the list keeps most of the height. Add to cart on that bar must open the spec
 * dialog.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The reviews list opened from the goods detail, all reviews or only those with pictures. */
public class EvaluateListTest extends GoodsJobTest {

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the phone the list and its bottom bar must share
    public void reviewsListAndThePictureFilter() throws Exception {
        logIn("demo@example.com", "123456");
        // route opens the screen as its callers do; extras builds the Bundle of string pairs.
        Activity detail = route("/goods/goods_detail", extras("goods_id", "1"), GoodsDetailActivity.class);
        detail.findViewById(R.id.rl_evaluation).performClick();
        Activity reviews = open(next(EvaluateListActivity2.class));
        RecyclerView list = reviews.findViewById(R.id.rv_evaluate);
        // The text must match exactly, so the full-width colon is part of it.
        assertTrue(shows(reviews, "Positive rate：67%"));
        assertTrue(shows(list, "The seams came loose."));
        assertTrue(shows(list, "Sorry, please contact us for a replacement."));
        assertEquals(3, list.getAdapter().getItemCount());

        // rl_score switches the list to reviews with pictures: three become two.
        seen(reviews.findViewById(R.id.rl_score)).performClick();
        settle(1000);
        assertEquals(2, list.getAdapter().getItemCount());

        int[] bar = {R.id.tv_shop_bottom, R.id.tv_service_line, R.id.tv_collection_type, R.id.tv_add_car, R.id.tv_buy_now};
        for (int id : bar) {
            // Every bar control's top on screen must equal the first control's top; seen also
            // requires each control to be shown.
            assertEquals("the bar lies in one row", top(reviews.findViewById(bar[0])), top(seen(reviews.findViewById(id))));
        }
        // On this 470dp-high screen the list must be taller than half the decor view.
        assertTrue("the list takes the rest", list.getHeight() > reviews.getWindow().getDecorView().getHeight() / 2);
        seen(reviews.findViewById(R.id.tv_add_car)).performClick();
        settle(500);
        // dialog asserts that the spec dialog fragment exists under its tag.
        dialog(reviews, SpecSelectDialog.TAG);
    }

    /**
     * Y coordinate on screen from getLocationOnScreen, at index 1 of the pair.
     */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }
}
