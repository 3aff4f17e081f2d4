/*
 * Checks the share-order screens as the demo user: the category pager of DryingOrderActivity and
 * the per-goods list of ForumGoodsMoreActivity, both opened by route. Results are read from the
 * views, and likes are also read from the server through api(). The last test points the app's
 * host at a closed port to reach the load-failure state and its retry.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.baozi.ui.khforum.detail.ForumDetailActivity;

import org.junit.Test;

/** Share orders: the posts that show goods, by goods category and for one goods item. */
public class ShareOrderTest extends ForumSteps {

    @Test
    public void shareOrdersListByCategoryAndTakeLikes() throws Exception {
        logInDemo();
        Activity drying = route("/app/forum_dryingorder_activity", null, DryingOrderActivity.class);
        assertTrue(shows(drying, "Beauty"));
        ViewPager pages = drying.findViewById(R.id.vp_data);
        // Page 2 of vp_data lists Mug collection and Pillow swap but not My running shoes, so each
        // page holds only its own category.
        pages.setCurrentItem(2);
        settle(1000);
        View home = currentPage(pages);
        rows(home, R.id.rv_forum_newest);
        assertTrue(shows(home, "Mug collection"));
        assertTrue(shows(home, "Pillow swap"));
        assertFalse(shows(home, "My running shoes"));
        ((View) text(home, "Pillow swap").getParent()).findViewById(R.id.ll_follow).performClick();
        settle(1000);
        // In a share-order row ll_follow is the like control: after the tap, post 805 reports a
        // fabulous number of 1.
        assertEquals(1, api().getforumNewDetail(form("post_id", "805")).blockingFirst().getContent().getPostDetails().getFabulousNumber());
        seen(drying.findViewById(R.id.ll_back)).performClick();
        assertTrue(drying.isFinishing());
    }

    @Test
    public void goodsShareOrdersListThePostsShowingTheGoods() throws Exception {
        logInDemo();
        Activity more = route("/app/forum_goods_activity", extras("goods_id", "7"), ForumGoodsMoreActivity.class);
        rows(more, R.id.rv_kh_forum);
        assertTrue(shows(more, "Morning routine"));
        assertFalse(shows(more, "Face cream review"));
        tap(more, "Morning routine");
        // The tap passes the post id to the detail screen as the postId string extra.
        assertEquals("803", next(ForumDetailActivity.class).getStringExtra("postId"));
    }

    @Test
    public void goodsShareOrdersThatFailToLoadOfferARetry() throws Exception {
        logInDemo();
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity more = route("/app/forum_goods_activity", extras("goods_id", "7"), ForumGoodsMoreActivity.class);
        settle(1500);
        // The host is restored before the retry. The test relies on the app reading baozi.host
        // again for the retried request, not only when the screen opened.
        System.setProperty("baozi.host", server.baseUrl());
        tap(more, "Tap to retry");
        settle(1500);
        rows(more, R.id.rv_kh_forum);
        assertTrue(shows(more, "Morning routine"));
    }
}
