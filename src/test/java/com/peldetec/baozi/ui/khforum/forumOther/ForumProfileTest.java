/*
 * Drives the forum profile screen, ForumManagerActivity, as the demo user and checks both the
 * views and the server behind them. Each test opens the screen by route, taps views, and reads the
 * outcome twice: on screen through the ForumSteps helpers, and on the server through api() calls
 * that block on their first answer. Without a customer_id extra the screen shows the viewer's own
 * profile. With customer_id 3 it shows another user's profile, which adds the follow and block
 * controls. Dialogs are read from Robolectric's latest-dialog shadow right after the tap that
 * shows them.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Forum profiles: one's own (posts, likes, followed topics, deleting a post) and others' (follow, block). */
public class ForumProfileTest extends ForumSteps {

    /**
     * Reads a customer's header data straight from the server with type 1 and page 1.
     * blockingFirst waits for the first reply and rethrows a failed request as an exception, so a
     * broken call fails the test instead of returning a count.
     */
    private CustomerOtherPostInfo.CutomerInfoDTO head(String customerId) {
        return api().getOtherCustomerPostInfo(form("customer_id", customerId, "type", "1", "page", "1"))
                .blockingFirst().getContent().getCutomerInfo();
    }

    @Test
    public void ownProfileShowsPostsLikesAndTopicsAndDeletesAPost() throws Exception {
        logInDemo();
        Activity profile = route("/app/forum_manager_activity", null, ForumManagerActivity.class);
        assertEquals("Demo Shopper", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.tv_attention_number)).getText().toString());
        assertEquals("2", ((TextView) profile.findViewById(R.id.tv_fans_number)).getText().toString());
        ViewPager tabs = profile.findViewById(R.id.viewpager);
        View posts = currentPage(tabs);
        rows(posts, R.id.rv_forum_newest);
        assertTrue(shows(posts, "Sun hat weather"));
        // Each tab holds its own list under the same rv_forum_newest id, so currentPage is read
        // again after every setCurrentItem rather than reusing posts.
        tabs.setCurrentItem(1);
        assertTrue(shows(rows(currentPage(tabs), R.id.rv_forum_newest), "Denim on denim"));
        tabs.setCurrentItem(2);
        assertTrue(shows(rows(currentPage(tabs), R.id.rv_forum_newest), "Outfit of the day"));

        tabs.setCurrentItem(0);
        // text finds the title view, and its parent is the row that holds that post's delete
        // control.
        View row = (View) text(rows(posts, R.id.rv_forum_newest), "Sun hat weather").getParent();
        row.findViewById(R.id.ll_delete).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertFalse(shows(rows(posts, R.id.rv_forum_newest), "Sun hat weather"));
        // The removed post, id 807, is read back from the server to prove it is gone there and not
        // only from the list. Post 800 belongs to someone else, so the server refuses to delete it
        // and returns this message.
        assertEquals("Post does not exist", api().getforumNewDetail(form("post_id", "807")).blockingFirst().message);
        assertEquals("You can only delete your own posts", api().getForumdDel(form("post_id", "800")).blockingFirst().message);
    }

    @Test
    public void backShowsItsPictureAndClosesTheProfile() throws Exception {
        logInDemo();
        Activity profile = route("/app/forum_manager_activity", null, ForumManagerActivity.class);
        assertTrue(profile.findViewById(R.id.iv_back).getBackground() instanceof BitmapDrawable);
        profile.findViewById(R.id.ll_back).performClick();
        // isFinishing turns true as soon as finish() is called, so no settle is needed after the
        // click.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void followingAnotherUserCountsOnBothSides() throws Exception {
        logInDemo();
        Activity profile = route("/app/forum_manager_activity", extras("customer_id", "3"), ForumManagerActivity.class);
        assertEquals("Coffee, mugs and quiet mornings", ((TextView) profile.findViewById(R.id.tv_description)).getText().toString());
        assertTrue(shows(rows(currentPage(profile.findViewById(R.id.viewpager)), R.id.rv_forum_newest), "Mug collection"));
        TextView state = profile.findViewById(R.id.tv_follow_state);
        // The first tap goes through a tv_choose_one dialog and leaves both counts at 0, so it
        // undoes an existing follow. The second tap has no dialog and raises both counts to 1.
        profile.findViewById(R.id.ll_follow).performClick();
        settle(300);
        seen(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_one)).performClick();
        settle(1000);
        assertTrue(state.getText().toString().contains(profile.getString(R.string.mearchant_store_following)));
        assertEquals(0, head("3").getGetFansCount());
        // head("1") is read as the viewer's side of the same follow and moves in step with
        // customer 3's fans count.
        assertEquals(0, head("1").getFollowCount());
        profile.findViewById(R.id.ll_follow).performClick();
        settle(1000);
        assertEquals(profile.getString(R.string.mearchant_store_followinged), state.getText().toString());
        assertEquals(1, head("3").getGetFansCount());
        assertEquals(1, head("1").getFollowCount());
    }

    @Test
    public void blockingAUserHidesTheirPostsUntilTheyAreUnblocked() throws Exception {
        logInDemo();
        Activity profile = route("/app/forum_manager_activity", extras("customer_id", "3"), ForumManagerActivity.class);
        // Blocking takes three steps: the report control, a choice in the first dialog, then ok in
        // a second dialog. Each read of the latest dialog follows its own settle.
        seen(profile.findViewById(R.id.ll_report)).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_one).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        // While customer 3 is blocked, the page shows the hidden-posts text in place of the list,
        // and the server reports isShield 1.
        assertTrue(shows(currentPage(profile.findViewById(R.id.viewpager)), "帖子已被隐藏"));
        assertEquals(1, head("3").getIsShield());

        // Unblocking repeats the same three-step path from the remove-black-list control. It
        // brings isShield back to 0 and the posts back to the list.
        seen(profile.findViewById(R.id.ll_remove_black_list)).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_one).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertEquals(0, head("3").getIsShield());
        assertTrue(shows(rows(currentPage(profile.findViewById(R.id.viewpager)), R.id.rv_forum_newest), "Mug collection"));
    }
}
