/*
 * Opens my posts through the launch screen with a link whose path is centerfish, after logging in
 * and calling putUserConceal(true). It then checks the four totals, that a post's comment count
 * opens its detail, and the share sheet. Sharing a post is checked through the stored post's share
 * count and through the total a new screen shows. The two text helpers read a TextView's text by
 * id from an activity or from a dialog's view.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.SplashActivity;
import com.peldetec.baozi.ui.khforum.detail.ForumDetailActivity;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.dialog.share.ForumDialogFragment;

import org.junit.Test;

/** My posts, as a "centerfish" link opens them through the launch screen. */
public class ForumPulishActivityTest extends PublishSteps {

    @Test
    public void linkOpensMyPostsWithTheirTotalsAndSharingCountsAShare() throws Exception {
        logIn("demo@example.com", "123456");
        GlobalUtils.putUserConceal(true);
        open(new Intent(app, SplashActivity.class).setData(Uri.parse("https://link.example/centerfish")));
        Activity mine = open(next(ForumPulishActivity.class));
        // The demo user's totals: six posts, 22 likes, six comments and three shares.
        assertEquals("6", text(mine, R.id.tv_forum_publish_num));
        assertEquals("22", text(mine, R.id.tv_forum_like_num));
        assertEquals("6", text(mine, R.id.tv_forum_comment_num));
        assertEquals("3", text(mine, R.id.tv_forum_share_num));
        assertTrue(shows(mine, "Unboxing my backpack"));

        // Row 1 is Scarf weather, as the share sheet test shows.
        tapRow(mine.findViewById(R.id.rv_forum_publish), 1, R.id.ll_forum_share_num);
        settle(3000);
        // The stored count for this post becomes 2, and a new screen's total moves from 3 to 4.
        assertEquals(2, storedPost("Scarf weather").get("share_number").getAsInt());
        // the screen asks for its totals in the same moment as it records the share, so a new screen shows the new total
        open(new Intent(app, SplashActivity.class).setData(Uri.parse("https://link.example/centerfish")));
        assertEquals("4", text(open(next(ForumPulishActivity.class)), R.id.tv_forum_share_num));
    }

    @Test
    public void aPostsCommentCountOpensItsDetail() throws Exception {
        logIn("demo@example.com", "123456");
        GlobalUtils.putUserConceal(true);
        open(new Intent(app, SplashActivity.class).setData(Uri.parse("https://link.example/centerfish")));
        Activity mine = open(next(ForumPulishActivity.class));
        // the link opens Home too
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Started activities are drained so that the next lookup returns the detail screen and
            // not Home.
            settle(20);
        }
        tapRow(mine.findViewById(R.id.rv_forum_publish), 1, R.id.ll_forum_comment_num);
        Activity detail = open(next(ForumDetailActivity.class));
        assertTrue(shows(laidOut(detail), "Wool scarf and a denim jacket."));
    }

    @Test
    public void theShareSheetShowsThePostsTitleAndContent() throws Exception {
        logIn("demo@example.com", "123456");
        GlobalUtils.putUserConceal(true);
        open(new Intent(app, SplashActivity.class).setData(Uri.parse("https://link.example/centerfish")));
        Activity mine = open(next(ForumPulishActivity.class));
        tapRow(mine.findViewById(R.id.rv_forum_publish), 1, R.id.ll_forum_share_num);
        settle(500);
        // The sheet is a fragment found by its tag; its dialog's decor view holds the title and
        // content.
        View sheet = ((ForumDialogFragment) mine.getFragmentManager().findFragmentByTag("blur_sample")).getDialog().getWindow().getDecorView();
        assertEquals("Scarf weather", text(sheet, R.id.tv_post_title));
        assertEquals("Wool scarf and a denim jacket.", text(sheet, R.id.tv_post_des));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The View overload serves the share sheet, which is a dialog and not an activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
