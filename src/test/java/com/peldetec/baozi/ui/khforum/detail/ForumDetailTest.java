/*
 * Checks post detail and video post detail against the stub forum server. Screens are reached
 * through the router path the app uses, and results are read back through the forum service with
 * helpers such as post(). Comments and replies go through the popup box that send() fills in.
 * row() and own() find controls within one comment row without reaching into its nested reply
 * list. Several tests first add comments or replies through the service, then open the screen, so
 * that the server state is set before the first load.
 */
package com.peldetec.baozi.ui.khforum.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.baozi.ui.khforum.detail.dialog.ForumVideoDialoglActivity;
import com.peldetec.libdata.databean.CommentChildListBean;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.dialog.share.ForumDialogFragment;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.ui.mine_forum.report.ReportActivity;
import com.peldetec.modulepersonal.ui.mine_forum.report.ReportSucActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Post detail and video post detail: content, pictures, goods, comments and replies, likes, follow, share, report, hiding. */
public class ForumDetailTest extends ForumSteps {

    private Activity detail(String postId) throws Exception {
        // Goes through the app's router with the post id as a string extra and opens the detail
        // screen that results.
        return route("/app/forum_detail_activity", extras("postId", postId), ForumDetailActivity.class);
    }

    private ForumDetialNewInfo.PostDetailsDTO post(String postId) {
        // Reads the post's current state from the server, so the tests can check likes, follows
        // and shielding there and not only on screen.
        return api().getforumNewDetail(form("post_id", postId)).blockingFirst().getContent().getPostDetails();
    }

    /** The comment box the screen pops up: sends the text with its send button. */
    private void send(String text) throws Exception {
        // The comment box is taken to be the latest popup window the app showed.
        PopupWindow box = shadowOf(app).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.question_input)).setText(text);
        box.getContentView().findViewById(R.id.submit_question).performClick();
        settle(1500);
    }

    /** The view with the id in the list row around a shown text (not in the row's nested replies). */
    private static View row(View root, String text, int id) {
        // Climbs from the text up its parents until the subtree holds the wanted id. For a reply
        // row this stops at the reply itself, so its own comment button is found rather than the
        // parent comment's.
        View v = text(root, text);
        while (own(v, id) == null) {
            v = (View) v.getParent();
        }
        return own(v, id);
    }

    private static View own(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        // Nested RecyclerViews are skipped, so a comment row's reply list never supplies the
        // match.
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = own(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void detailShowsThePostItsPicturesGoodsAndComments() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        assertTrue(shows(detail, "Mia"));
        RecyclerView list = rows(detail, R.id.rv_forum_detail);
        assertTrue(shows(list, "Denim on denim"));
        assertTrue(shows(list, "Jacket and hat for a windy day."));
        assertTrue(shows(list, "#Outfit of the day"));
        assertTrue(shows(list, "Denim Jacket"));
        // Post 800 lists two goods and two pictures in its image pager.
        assertEquals(2, ((RecyclerView) find(list, R.id.rv_detail_goods, 0)).getAdapter().getItemCount());
        assertTrue(shows(list, "Love this look"));
        assertTrue(shows(list, "Thanks! The hat is new."));
        assertEquals(2, ((ViewPager) find(list, R.id.big_img_vp, 0)).getAdapter().getCount());
        tap(list, "Denim Jacket");
        // Tapping a listed goods item opens its detail, here goods 2.
        assertEquals("2", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void anEmptyCommentIsRefusedThenCommentsAndRepliesArePosted() throws Exception {
        logInDemo();
        Activity detail = detail("802");
        detail.findViewById(R.id.ll_comment).performClick();
        // A comment of blanks only is refused, with the "say something" toast.
        send("  ");
        assertEquals(detail.getString(R.string.forum_say_something_des), toast());
        send("True to size");
        assertTrue(shows(rows(detail, R.id.rv_forum_detail), "True to size"));
        // The newest comment is first on page 1 of the server's list.
        assertEquals("True to size", api().getPostDetailsCommentList(form("post_id", "802", "page", "1"))
                .blockingFirst().getContent().getComment_list().get(0).getComment());

        row(rows(detail, R.id.rv_forum_detail), "How do they fit?", R.id.ll_comment).performClick();
        send("Snug but fine");
        assertTrue(shows(rows(detail, R.id.rv_forum_detail), "Snug but fine"));
        // Comment 805 on post 802 is the one answered here. Its reply is addressed to Mia, the
        // comment's author.
        ForumCommentChildInfo replies = api().getCommentChildList(form("comment_id", "805", "post_id", "802", "page", "1"))
                .blockingFirst().getContent();
        assertEquals("Snug but fine", replies.getChild_comment_list().get(0).getComment());
        assertEquals("Mia", replies.getChild_comment_list().get(0).getTo_nickname());
        // A reply whose comment belongs to another post is rejected by the server with this
        // message.
        assertEquals("This comment does not belong to the post",
                api().getforumReplyComment(form("post_id", "802", "comment_id", "803", "comment", "Hi")).blockingFirst().message);
    }

    @Test
    public void aReplyToAReplyIsAddressedToItsAuthor() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        row(rows(detail, R.id.rv_forum_detail), "Thanks! The hat is new.", R.id.ll_comment).performClick();
        settle(500);
        EditText box = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.question_input);
        // The hint of the reply box names the reply's author, so the answer goes to that person.
        assertTrue(String.valueOf(box.getHint()), String.valueOf(box.getHint()).endsWith("@Mia"));
    }

    @Test
    public void postAndCommentLikesToggle() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        detail.findViewById(R.id.iv_focks_forum).performClick();
        settle(1000);
        // Post 800 starts liked with 7, so the first tap unlikes it to 6 and the second likes it
        // back to 7.
        assertEquals(0, post("800").getIsFabulous());
        assertEquals(6, post("800").getFabulousNumber());
        detail.findViewById(R.id.iv_focks_forum).performClick();
        settle(1000);
        assertEquals(1, post("800").getIsFabulous());
        assertEquals(7, post("800").getFabulousNumber());

        // The row is scrolled to the top first, so it stays bound while it is clicked and read.
        View row = scrollTo(detail, R.id.rv_forum_detail, "Love this look");
        row(row, "Love this look", R.id.tv_forum_focus).performClick();
        settle(1000);
        CommentChildListBean comment = api().getPostDetailsCommentList(form("post_id", "800", "page", "1"))
                .blockingFirst().getContent().getComment_list().get(0);
        assertEquals(1, comment.getIs_fabulous());
        // The server returns the comment's like count as a string, and it rose to "2".
        assertEquals("2", comment.getFabulous_number());
        assertEquals("2", ((TextView) row(row, "Love this look", R.id.tv_forum_focus)).getText().toString());
    }

    @Test
    public void followingTheAuthorIsConfirmedBeforeItIsUndone() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        TextView state = detail.findViewById(R.id.tv_follow_state);
        // The author starts out followed, so the first tap asks for confirmation before
        // unfollowing.
        assertEquals(detail.getString(R.string.mearchant_store_followinged), state.getText().toString());
        state.performClick();
        settle(300);
        seen(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_one)).performClick();
        settle(1000);
        assertEquals(detail.getString(R.string.mearchant_store_following), state.getText().toString());
        assertEquals(0, post("800").getIsFollow());
        // Following again needs no confirmation.
        state.performClick();
        settle(1000);
        assertEquals(detail.getString(R.string.mearchant_store_followinged), state.getText().toString());
        assertEquals(1, post("800").getIsFollow());
    }

    @Test
    public void theShareSheetShowsThePost() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        detail.findViewById(R.id.iv_share_forum).performClick();
        settle(500);
        // The share sheet is found by its "blur_sample" tag in the framework fragment manager.
        ForumDialogFragment sheet = (ForumDialogFragment) detail.getFragmentManager().findFragmentByTag("blur_sample");
        assertTrue(shows(sheet.getDialog().getWindow().getDecorView(), "Denim on denim"));
    }

    @Test
    public void aReportIsSentWithItsReasonOnce() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        // The same report is sent twice: the first time succeeds and closes the form, and the
        // second time draws the "already reported" toast.
        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.ll_report).performClick();
            settle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_two).performClick();
            Activity report = go(ReportActivity.class);
            seen(text(report, "Abuse or harassment"));
            tap(report, "Abuse or harassment");
            settle(900);
            report.findViewById(R.id.tv_commit).performClick();
            settle(1000);
            if (i == 0) {
                next(ReportSucActivity.class);
                assertTrue(report.isFinishing());
            } else {
                assertEquals("You have already reported this post", toast());
            }
        }
    }

    @Test
    public void hidingAPostAndUnblockingItsAuthorChangeTheFeed() throws Exception {
        logInDemo();
        Activity detail = detail("801");
        detail.findViewById(R.id.ll_report).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_three).performClick();
        settle(1000);
        // Hiding post 801 closes its detail, and the post leaves the feed of type 2.
        assertTrue(detail.isFinishing());
        assertFalse(feedTitles().contains("Mug collection"));

        Activity blocked = detail("1");
        blocked.findViewById(R.id.ll_report).performClick();
        settle(300);
        TextView remove = ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_three);
        // For a post whose author is blocked, the third option reads as removing the author from
        // the blacklist.
        assertEquals(blocked.getString(R.string.forum_remove_black_list), remove.getText().toString());
        remove.performClick();
        settle(1500);
        // After removal, the post is no longer shielded and shows in the feed again.
        assertEquals("0", post("1").getIsShield());
        assertTrue(feedTitles().contains("My new jacket"));
    }

    /**
     * Joins the titles of the first feed page, up to 20 posts of type 2, with '|' between them, so
     * callers can test for a title with contains.
     */
    private String feedTitles() {
        StringBuilder titles = new StringBuilder();
        List<ForumHomeInfo.PostDTO.DataDTO> posts = api().getForumHomeInfo(form("type", "2", "page", "1", "limit", "20"))
                .blockingFirst().getContent().getPost().getData();
        for (ForumHomeInfo.PostDTO.DataDTO p : posts) {
            titles.append(p.getTitle()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void videoPostLikesAndTakesCommentsInItsDialog() throws Exception {
        logInDemo();
        Activity video = route("/app/forum_detail_video_activity", extras("postId", "803", "videoUrl", "/img/video-803.mp4"),
                ForumVideoDetailActivity.class);
        assertTrue(shows(video, "Thirty seconds of cream and coffee."));
        View overlay = ((TikTokView) video.findViewById(R.id.tiktok_View)).getView();
        View warning = overlay.findViewById(R.id.fl_net_warning);
        seen(warning).performClick();
        // Tapping the mobile-data warning hides it and lets the video play.
        assertEquals("played on mobile data", View.GONE, warning.getVisibility());
        seen(overlay.findViewById(R.id.ll_like)).performClick();
        settle(1000);
        // Post 803 rises from 6 to 7 likes, both on the overlay and on the server.
        assertEquals("7", ((TextView) overlay.findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals(7, post("803").getFabulousNumber());

        seen(overlay.findViewById(R.id.ll_comment)).performClick();
        Intent asked = next(ForumVideoDialoglActivity.class);
        Activity dialog = open(asked);
        seen(dialog.findViewById(R.id.send_bottom_layout)).performClick();
        send("Which cream is it?");
        assertTrue(shows(rows(dialog, R.id.rv_forum_detail), "Which cream is it?"));
        seen(dialog.findViewById(R.id.ll_close)).performClick();
        // The dialog's result is handed back to the video screen by hand, which then updates its
        // comment count to 1.
        shadowOf(video).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals("1", ((TextView) overlay.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void theBarsShowPicturesWithWordsAndBackAndShareStillWork() throws Exception {
        logInDemo();
        Activity detail = detail("800");
        // The "more" icon is the first child of the report button.
        ImageView more = (ImageView) ((ViewGroup) detail.findViewById(R.id.ll_report)).getChildAt(0);
        ImageView share = detail.findViewById(R.id.iv_share_forum);
        assertTrue(more.getDrawable() instanceof BitmapDrawable);
        assertTrue(share.getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) detail.findViewById(R.id.iv_comment_forum)).getDrawable() instanceof BitmapDrawable);
        // The like button's picture is its background, not its image.
        assertTrue(detail.findViewById(R.id.iv_focks_forum).getBackground() instanceof BitmapDrawable);
        // at 1x the like's word is drawn pixel for pixel into its 32dp view, not stretched from a reduced picture
        assertEquals(32, ((BitmapDrawable) detail.findViewById(R.id.iv_focks_forum).getBackground()).getBitmap().getWidth());
        seen(share).performClick();
        settle(500);
        ForumDialogFragment sheet = (ForumDialogFragment) detail.getFragmentManager().findFragmentByTag("blur_sample");
        assertTrue(sheet.getDialog().isShowing());
        sheet.dismiss();
        seen(detail.findViewById(R.id.ll_back)).performClick();
        // Back finishes the screen once the share sheet has been dismissed.
        assertTrue(detail.isFinishing());
    }
    @Test
    public void aReplyAfterLoadingMoreCommentsDoesNotRepeatThem() throws Exception {
        logInDemo();
        // Eleven comments are added to post 804 before it opens, so they need more than the first
        // load to show.
        for (int i = 1; i <= 11; i++) {
            api().getforumCommentPost(form("post_id", "804", "comment", String.format("Remark %02d", i))).blockingFirst();
        }
        Activity detail = detail("804");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle(1500);
        // After load-more, "Remark 01", the oldest of them, appears exactly once.
        assertEquals(1, shown(rows(detail, R.id.rv_forum_detail), "Remark 01"));

        row(rows(detail, R.id.rv_forum_detail), "Remark 11", R.id.ll_comment).performClick();
        send("Agreed");
        // Replying must not add the loaded comments to the list a second time.
        assertTrue(shown(rows(detail, R.id.rv_forum_detail), "Remark 01") <= 1);
        assertEquals(1, shown(rows(detail, R.id.rv_forum_detail), "Remark 02"));
    }

    @Test
    public void theFirstExpandOfTheTopCommentShowsItsFirstReplyPage() throws Exception {
        logInDemo();
        // Two replies are added to comment 803 so that the top comment has replies beyond those
        // first shown.
        api().getforumReplyComment(form("post_id", "800", "comment_id", "803", "comment", "Reply A")).blockingFirst();
        api().getforumReplyComment(form("post_id", "800", "comment_id", "803", "comment", "Reply B")).blockingFirst();
        Activity detail = detail("800");
        RecyclerView list = rows(detail, R.id.rv_forum_detail);
        // "Reply B" is hidden until the replies are expanded.
        assertFalse(shows(list, "Reply B"));
        find(list, R.id.ll_load_more, 0).performClick();
        settle(1500);
        assertTrue(shows(rows(detail, R.id.rv_forum_detail), "Reply B"));
    }

    @Test
    public void expandingTheTopCommentLeavesTheNextCommentsRepliesItsOwn() throws Exception {
        logInDemo();
        // A new comment becomes the top one, and its id is read back so that three replies can be
        // added to it.
        api().getforumCommentPost(form("post_id", "800", "comment", "Where is the hat from?")).blockingFirst();
        String top = api().getPostDetailsCommentList(form("post_id", "800", "page", "1"))
                .blockingFirst().getContent().getComment_list().get(0).getComment_id();
        for (String reply : new String[] {"Reply A", "Reply B", "Reply C"}) {
            api().getforumReplyComment(form("post_id", "800", "comment_id", top, "comment", reply)).blockingFirst();
        }
        Activity detail = detail("800");
        find(rows(detail, R.id.rv_forum_detail), R.id.ll_load_more, 0).performClick();
        settle(1500);
        RecyclerView list = rows(detail, R.id.rv_forum_detail);
        // Once expanded, "Reply C" shows once, and the next comment keeps its own reply.
        assertEquals(1, shown(list, "Reply C"));
        assertTrue(shows(list, "Thanks! The hat is new."));
    }

    /** How many shown text views hold exactly the text. */
    private static int shown(View root, String text) {
        // Counts exact matches only, unlike text(), which matches on contains.
        return collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).size();
    }
}
