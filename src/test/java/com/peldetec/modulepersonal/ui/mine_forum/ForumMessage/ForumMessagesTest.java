package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.baozi.ui.khforum.forumfollowfans.CusNewFansActivity;
import com.peldetec.libdata.databean.FormChildCommentListBean;
import com.peldetec.modulepersonal.ui.mine_forum.ForumLike.ForumLikeActivity;

import org.junit.Test;

/** Forum messages: the message center's unread counts, the lists behind them, and replying from a message. */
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
        assertEquals("1", count(center, R.id.tv_like_num));
        assertEquals("3", count(center, R.id.tv_comment_num));
        assertEquals("1", count(center, R.id.tv_link_me_num));
        assertEquals("1", count(center, R.id.tv_follow_num));

        center.findViewById(R.id.rl_msg_comment).performClick();
        Activity comments = go(ForumCommitListActivity.class);
        rows(comments, R.id.rv_kh_forum);
        assertTrue(shows(comments, "How do they fit?"));
        assertTrue(shows(comments, "Thanks! The hat is new."));
        assertTrue(shows(comments, "Great tip!"));
        settle(900);
        center.findViewById(R.id.rl_msg_like).performClick();
        assertTrue(shows(go(ForumLikeActivity.class), "Lee"));
        settle(900);
        center.findViewById(R.id.rl_msg_link_me).performClick();
        assertTrue(shows(go(ForumLinkMeActivity.class), "Mia"));
        settle(900);
        center.findViewById(R.id.rl_msg_follow).performClick();
        Activity fans = go(CusNewFansActivity.class);
        rows(fans, R.id.rv_fans);
        assertTrue(shows(fans, "Mia"));

        Activity again = center();
        for (int id : new int[]{R.id.tv_like_num, R.id.tv_comment_num, R.id.tv_link_me_num, R.id.tv_follow_num}) {
            assertEquals("none", count(again, id));
        }
    }

    @Test
    public void aReplyFromAMessageGoesToTheCommentsAuthor() throws Exception {
        logInDemo();
        Activity reply = route("/team/forum_reply_activity", extras("comment_id", "804", "customer_name", "Mia", "postId", "800"),
                ReplyForumActivity.class);
        EditText text = reply.findViewById(R.id.et_content);
        assertTrue(text.getHint().toString().contains("@Mia"));
        text.setText("It suits you");
        reply.findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals(reply.getString(R.string.forum_reply_success), toast());
        assertTrue(reply.isFinishing());
        FormChildCommentListBean sent = api().getCommentChildList(form("comment_id", "803", "post_id", "800", "page", "1"))
                .blockingFirst().getContent().getChild_comment_list().get(1);
        assertEquals("It suits you", sent.getComment());
        assertEquals("Mia", sent.getTo_nickname());
    }

    @Test
    public void othersLikesCommentsAndFollowsCountOnceAsUnread() throws Exception {
        logInLee();
        for (int i = 0; i < 3; i++) {
            api().getfabulousForumPost(form("post_id", "807")).blockingFirst();
        }
        api().getforumCommentPost(form("post_id", "807", "comment", "Nice hat")).blockingFirst();
        api().getDelForumCustomerFans(form("customer_id", "1")).blockingFirst();
        api().getAddForumCustomerFans(form("customer_id", "1")).blockingFirst();
        assertEquals("Please fill in comment", api().getforumCommentPost(form("post_id", "807")).blockingFirst().message);
        logInDemo();
        Activity center = center();
        assertEquals("2", count(center, R.id.tv_like_num));
        assertEquals("4", count(center, R.id.tv_comment_num));
        assertEquals("2", count(center, R.id.tv_follow_num));
    }
}
