/*
 * Tests the forum message center, whose four rows each show an unread count that is hidden when
 * there is none. Each row opens the list that reads those messages. The first test checks the
 * seeded counts and label widths, visits every list, then reopens the center to see all counts
 * gone. The second has another user act through the API and checks what the demo user's center
 * counts afterwards. The third makes the comments list's first load fail and retries it. count
 * returns "none" for a hidden badge, so a hidden badge and an empty text stay apart.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.baozi.ui.khforum.forumfollowfans.CusNewFansActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumLike.ForumLikeActivity;

import org.junit.Test;

/** Forum messages: the message center's rows with their unread counts, and the lists behind them. */
public class ForumMessagesTest extends ForumSteps {

    private Activity center() throws Exception {
        return route("/team/forum_msgcenter_activity", null, MessageCenterActivity.class);
    }

    private static String count(Activity center, int id) {
        TextView tv = center.findViewById(id);
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "none";
    }

    @Test
    public void theCenterCountsUnreadMessagesAndEachListReadsThem() throws Exception {
        logInDemo();
        Activity center = center();
        // These are the counts seeded on the stub server for the demo user.
        assertEquals("1", count(center, R.id.tv_like_num));
        assertEquals("3", count(center, R.id.tv_comment_num));
        assertEquals("1", count(center, R.id.tv_link_me_num));
        assertEquals("1", count(center, R.id.tv_follow_num));
        // After layout, each row's label must have a width above zero, so a label squeezed out of
        // its row shows up as a failure.
        laidOut(center);
        for (int label : new int[]{R.string.forum_msg_center_likes, R.string.forum_msg_center_comments,
                R.string.forum_msg_center_mentions, R.string.forum_msg_center_followers}) {
            View shown = collect(center.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().equals(center.getString(label))).get(0);
            assertTrue(center.getString(label), shown.getWidth() > 0);
        }

        center.findViewById(R.id.rl_msg_comment).performClick();
        Activity comments = go(ForumCommitListActivity.class);
        rows(comments, R.id.rv_kh_forum);
        assertTrue(shows(comments, "How do they fit?"));
        // The comment text must be laid out with a width, not merely present in the view tree.
        assertTrue(collect(comments.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("How do they fit?")).get(0).getWidth() > 0);
        assertTrue(shows(comments, "Thanks! The hat is new."));
        assertTrue(shows(comments, "Great tip!"));
        // The reply button's text must not appear anywhere in the comments list.
        assertFalse(shows(comments, comments.getString(R.string.forum_search_replay)));
        // Waits before the next row so the requests of the list just opened can finish. The final
        // check of the counts depends on every list having read its messages.
        settle(900);
        center.findViewById(R.id.rl_msg_like).performClick();
        seen(text(go(ForumLikeActivity.class), "Lee"));
        settle(900);
        center.findViewById(R.id.rl_msg_link_me).performClick();
        seen(text(go(ForumLinkMeActivity.class), "Mia"));
        settle(900);
        center.findViewById(R.id.rl_msg_follow).performClick();
        Activity fans = go(CusNewFansActivity.class);
        rows(fans, R.id.rv_fans);
        assertTrue(shows(fans, "Mia"));

        // Opened again, the center has no badges left, since every list was visited.
        Activity again = center();
        for (int id : new int[]{R.id.tv_like_num, R.id.tv_comment_num, R.id.tv_link_me_num, R.id.tv_follow_num}) {
            assertEquals("none", count(again, id));
        }
    }

    @Test
    public void othersLikesCommentsAndFollowsCountOnceAsUnread() throws Exception {
        logInLee();
        // Three likes on the same post (807) raise the like count only once, from 1 to 2.
        for (int i = 0; i < 3; i++) {
            api().getfabulousForumPost(form("post_id", "807")).blockingFirst();
        }
        api().getforumCommentPost(form("post_id", "807", "comment", "Nice hat")).blockingFirst();
        // Unfollowing and then following again counts as one new follower, from 1 to 2.
        api().getDelForumCustomerFans(form("customer_id", "1")).blockingFirst();
        api().getAddForumCustomerFans(form("customer_id", "1")).blockingFirst();
        // A comment without text is refused and not counted, so comments go from 3 to 4 with only
        // the one real comment.
        assertEquals("Please fill in comment", api().getforumCommentPost(form("post_id", "807")).blockingFirst().message);
        logInDemo();
        Activity center = center();
        assertEquals("2", count(center, R.id.tv_like_num));
        assertEquals("4", count(center, R.id.tv_comment_num));
        assertEquals("2", count(center, R.id.tv_follow_num));
    }

    @Test
    public void aCommentsListThatFailsToLoadOffersARetry() throws Exception {
        logInDemo();
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity comments = route("/team/forum_message_activity", null, ForumCommitListActivity.class);
        settle(1500);
        // The host is restored before the retry so the second load reaches the stub server.
        System.setProperty("baozi.host", server.baseUrl());
        tap(comments, "Tap to retry");
        settle(1500);
        rows(comments, R.id.rv_kh_forum);
        assertTrue(shows(comments, "How do they fit?"));
    }
}
