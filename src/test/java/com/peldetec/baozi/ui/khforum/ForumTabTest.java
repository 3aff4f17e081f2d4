/*
 * Checks the forum tab: paging and refresh of the feeds, a like given from a feed card, taps on
 * topics and banners, and picture widths. Each test logs in first, then opens the home screen and
 * selects the forum tab, which is the third child of the tab bar. It then picks a feed page in the
 * inner pager and lays out the feed list so its rows are bound before they are searched. Some
 * results are read back from the forum service to prove the server state changed, not only the
 * screen.
 */
package com.peldetec.baozi.ui.khforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.FormTopicHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The forum tab: feeds with paging and refresh, a like from the feed, topic and banner taps. */
public class ForumTabTest extends ForumSteps {

    /** Home's forum tab, on the feed page with the given index (0 recommended, 1 newest, 2 following). */
    private View feed(int index) throws Exception {
        // A fresh home screen is opened for each call, so each feed starts from its first page.
        Activity home = open(new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        settle(1500);
        ViewPager pages = home.findViewById(R.id.vp_data);
        // Index 0 is the recommended feed, 1 the newest, and 2 the ones followed.
        pages.setCurrentItem(index);
        settle(500);
        return currentPage(pages);
    }

    @Test
    public void recommendedFeedPagesAndRefreshes() throws Exception {
        logInLee();
        View page = feed(0);
        rows(page, R.id.rv_forum_newest);
        assertTrue(shows(page, "Morning coffee"));
        // This post lies on the second page, so it must be absent before load-more.
        assertFalse(shows(page, "Sun hat weather"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) find(page, R.id.refreshLayout, 0);
        refresh.autoLoadMore();
        settle(1500);
        rows(page, R.id.rv_forum_newest);
        assertTrue(shows(page, "Sun hat weather"));
        refresh.autoRefresh();
        settle(1500);
        rows(page, R.id.rv_forum_newest);
        // A refresh drops the second page again and keeps only the first.
        assertFalse(shows(page, "Sun hat weather"));
    }

    @Test
    public void likeFromTheFeedReachesThePost() throws Exception {
        logInLee();
        View page = feed(1);
        RecyclerView list = rows(page, R.id.rv_forum_newest);
        // The text's parent is taken as the card that holds the like button and counter.
        View card = (View) text(list, "Packing tips").getParent();
        card.findViewById(R.id.ll_follow).performClick();
        settle(1000);
        // The counter on the card reads 3 after the like.
        assertEquals("3", ((android.widget.TextView) card.findViewById(R.id.tv_post_follow)).getText().toString());
        ForumDetialNewInfo.PostDetailsDTO post = api().getforumNewDetail(form("post_id", "3")).blockingFirst().getContent().getPostDetails();
        // The server's record must agree with the card: 3 likes, and liked by this user.
        assertEquals(3, post.getFabulousNumber());
        assertEquals(1, post.getIsFabulous());
    }

    @Test
    public void topicAndBannerTapsOpenTheirScreens() throws Exception {
        logInDemo();
        View page = feed(0);
        rows(page, R.id.rv_forum_newest);
        ((View) text(page, "Home corners").getParent()).findViewById(R.id.image).performClick();
        Intent topic = next(FormTopicHomeActivity.class);
        // The topic picture opens the topic home with topic id 2.
        assertEquals("2", topic.getStringExtra("topic_id"));
        ((View) find(page, R.id.iv_banner, 0).getParent()).performClick();
        Intent goods = next(GoodsDetailActivity.class);
        // The banner's parent is the clickable view, and it opens goods 1.
        assertEquals("1", goods.getStringExtra("goods_id"));
    }
    @Test
    public void comingBackAfterLoadingMoreDoesNotRepeatAPage() throws Exception {
        logInLee();
        // Built through a controller so the test can later move the screen through its lifecycle.
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                org.robolectric.Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().visible();
        settle(3000);
        ((ViewGroup) home.get().findViewById(R.id.tabbar)).getChildAt(2).performClick();
        settle(1500);
        ViewPager pages = home.get().findViewById(R.id.vp_data);
        View page = currentPage(pages);
        ((SmartRefreshLayout) find(page, R.id.refreshLayout, 0)).autoLoadMore();
        settle(1500);
        // After one load-more, the second page's post is shown exactly once.
        assertEquals(1, shown(rows(page, R.id.rv_forum_newest), "Sun hat weather"));

        // Coming back reloads the feed. The checks then allow the second page to be dropped, but
        // no row may appear twice.
        home.pause().stop().restart().start().resume();
        settle(1500);
        assertTrue(shown(rows(page, R.id.rv_forum_newest), "Sun hat weather") <= 1);
        assertEquals(1, shown(rows(page, R.id.rv_forum_newest), "Morning coffee"));
    }

    @Test
    public void feedPicturesFillTheirCardsAcrossTheScreen() throws Exception {
        logInLee();
        // Feeds 0 and 2 are both checked.
        for (int index : new int[] {0, 2}) {
            RecyclerView list = (RecyclerView) find(feed(index), R.id.rv_forum_newest, 0);
            // The list is laid out at the real screen width, not the 480-pixel width that rows()
            // uses, so the card widths come from the layout's own sizing.
            int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, width, 8000);
            View picture = find(list, R.id.iv_order_pic, 0);
            View card = (View) picture.getParent();
            // The picture must span the card's full width inside its padding.
            assertEquals(card.getWidth() - card.getPaddingLeft() - card.getPaddingRight(), picture.getWidth());
        }
    }

    /** How many shown text views hold exactly the text. */
    private static int shown(View root, String text) {
        // Unlike text(), which matches on contains, this counts only exact matches, so a longer
        // title holding the same words is not counted.
        return collect(root, v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)).size();
    }
}
