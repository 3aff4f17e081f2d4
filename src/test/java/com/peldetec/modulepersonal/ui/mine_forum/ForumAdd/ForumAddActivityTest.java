/*
 * Publishes picture posts through the add screen and checks what the server stored, and that the
 * post reaches Home's newest feed and my posts. The first test walks the whole chain: pictures
 * picked from Home's centre button, goods chosen through search and results, and a topic through
 * topic search, each result handed back with returnTo in reverse order of opening. Other tests
 * enter by route navigation, with no pictures, to cover the client's refusals, the picture grid's
 * add slot and the search history. The last test calls ForumModel directly to read the server's
 * refusals, using form to build the request map.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.start.StartApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The picture post: pictures, text, goods and topic, published from Home's button or a review's share. */
public class ForumAddActivityTest extends PublishSteps {

    @Test
    public void picturePostWithGoodsAndTopicShowsInTheNewestFeedAndMyPosts() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.ll_center).performClick();
        // Two different sizes, so the two stored pictures differ, as checked below.
        pick(home, png(300, 200), png(200, 300));
        Intent addIntent = next(ForumAddActivity.class);
        Activity add = open(addIntent);
        ((EditText) add.findViewById(R.id.et_title)).setText("Weekend picnic");
        ((EditText) add.findViewById(R.id.et_content)).setText("Sandwiches and a blanket.");

        add.findViewById(R.id.rl_add_goods).performClick();
        Intent searchIntent = next(GoodsSearchActivity.class);
        Activity search = open(searchIntent);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("jacket");
        // IME_ACTION_SEND runs the search as the keyboard's send key would and opens the results.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Intent resultsIntent = next(SearchGoodsDetailActivity.class);
        Activity results = open(resultsIntent);
        seen(results.findViewById(R.id.tv_complex));
        tapRow(results.findViewById(R.id.rv_shop_goods), 0, R.id.ll_content);
        seen(results.findViewById(R.id.tv_commit)).performClick();
        // Results are handed back innermost first, results to search and then search to add,
        // before Denim Jacket can show on the add screen.
        returnTo(search, resultsIntent, results);
        returnTo(add, searchIntent, search);
        assertTrue(shows(add, "Denim Jacket"));

        add.findViewById(R.id.rl_add_topic).performClick();
        Intent topicIntent = next(TopicSearchActivity.class);
        Activity topics = open(topicIntent);
        ((EditText) topics.findViewById(R.id.et_search_content)).setText("outfit");
        // No send action is given here; the wait lets the topic results arrive after the text is
        // typed.
        settle(1500);
        tapRow(topics.findViewById(R.id.rv_search_goods), 0, R.id.rl_content);
        returnTo(add, topicIntent, topics);
        assertTrue(shows(add, "#Outfit of the day"));

        add.findViewById(R.id.tv_commit).performClick();
        // Polls up to 60 times at 100 ms, about six seconds, until the add screen closes after
        // publishing.
        for (int wait = 0; wait < 60 && !add.isFinishing(); wait++) {
            settle(100);
        }
        assertEquals(app.getString(R.string.forum_add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The stored post is read back by title to check what the screen sent.
        JsonObject post = storedPost("Weekend picnic");
        // Goods 2 is the Denim Jacket picked, and topic 1 is the outfit topic chosen.
        assertEquals("2", post.get("goods_ids").getAsString());
        assertEquals(1, post.get("topic_id").getAsInt());
        assertEquals(2, post.getAsJsonArray("pic_list").size());
        assertNotEquals(post.getAsJsonArray("pic_list").get(0), post.getAsJsonArray("pic_list").get(1));
        assertEquals(3, post.get("pic_type").getAsInt());
        assertEquals(1, post.getAsJsonArray("pictures").get(1).getAsJsonObject().get("type").getAsInt());

        // The add screen reports back to Home before the feed is read.
        returnTo(home, addIntent, add);
        assertTrue(shows(newestFeed(home), "Weekend picnic"));
        assertTrue(shows(open(new Intent(app, ForumPulishActivity.class)), "Weekend picnic"));
    }

    /** As a review's "share to forum" opens it: no pictures yet; an empty post stays on the screen. */
    @Test
    public void emptyPostIsRefusedThenPicturesComeFromTheAddSlot() throws Exception {
        logIn("demo@example.com", "123456");
        ARouter.getInstance().build("/team/forum_add_activity").navigation();
        Activity add = open(next(ForumAddActivity.class));
        RecyclerView grid = add.findViewById(R.id.rv_forum_img);
        assertTrue(shows(grid, app.getString(R.string.add_pic)));
        // Each try fills in one more piece, first the title and then the content, and each refusal
        // shows its own toast until pictures are all that is missing.
        assertEquals(app.getString(R.string.form_center_send4), publish(add));
        ((EditText) add.findViewById(R.id.et_title)).setText("Rainy day");
        assertEquals(app.getString(R.string.form_center_send5), publish(add));
        ((EditText) add.findViewById(R.id.et_content)).setText("Boots by the door.");
        assertEquals(app.getString(R.string.form_center_send6), publish(add));
        // None of the refused tries reached the server.
        assertNull(storedPost("Rainy day"));

        grid.findViewById(R.id.ll_pic_add).performClick();
        pick(add, png(200, 200));
        // One picture plus the add cell make two items; 1/9 counts pictures against the nine
        // allowed.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(shows(grid, "1/9"));
        // A right edge at or before the next cell's left edge proves the two cells do not overlap.
        assertTrue("the picture and the add cell lie apart", grid.getChildAt(0).getRight() <= grid.getChildAt(1).getLeft());
        // Deleting the picture leaves only the add cell.
        seen(grid.getChildAt(0).findViewById(R.id.ic_pic_del)).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** Eight pictures picked from the add slot keep the slot for a ninth. */
    @Test
    public void eightPicturesKeepTheAddSlot() throws Exception {
        logIn("demo@example.com", "123456");
        ARouter.getInstance().build("/team/forum_add_activity").navigation();
        Activity add = open(next(ForumAddActivity.class));
        RecyclerView grid = add.findViewById(R.id.rv_forum_img);
        grid.findViewById(R.id.ll_pic_add).performClick();
        pick(add, png(200, 200), png(200, 200), png(200, 200), png(200, 200), png(200, 200), png(200, 200), png(200, 200), png(200, 200));
        // Eight pictures plus the add cell, still shown, make nine items.
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    /** A goods search left from its results without picking shows its keyword in the history, and a tap on it searches again. */
    @Test
    public void goodsSearchLeftWithoutPickingShowsItsKeywordInTheHistory() throws Exception {
        logIn("demo@example.com", "123456");
        ARouter.getInstance().build("/team/forum_add_activity").navigation();
        Activity add = open(next(ForumAddActivity.class));
        add.findViewById(R.id.rl_add_goods).performClick();
        Activity search = open(next(GoodsSearchActivity.class));
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("scarf");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Intent resultsIntent = next(SearchGoodsDetailActivity.class);
        // RESULT_CANCELED with no data stands for backing out of the results without picking.
        shadowOf(search).receiveResult(resultsIntent, Activity.RESULT_CANCELED, null);
        settle(500);
        View history = search.findViewById(R.id.flow_history);
        assertTrue(shows(history, "scarf"));
        ((View) collect(history, v -> v instanceof android.widget.TextView
                && "scarf".equals(((android.widget.TextView) v).getText().toString())).get(0).getParent()).performClick();
        assertEquals("scarf", next(SearchGoodsDetailActivity.class).getStringExtra("goods_content"));
    }

    /** What the server refuses: missing text, files not uploaded here, unknown goods or topics, a long title. */
    @Test
    public void serverKeepsOnlyCompletePostsOfUploadedFiles() throws Exception {
        logIn("demo@example.com", "123456");
        // The picture list is JSON whose URL was never uploaded through this server, so otherwise
        // complete posts fail on it.
        String notUploaded = "[{\"picture\":\"https://files.example/upload/none.jpg?10&10\",\"type\":2,\"tag\":[]}]";
        assertEquals("Please fill in title", publish("", "Text", notUploaded, "0", null));
        // Content that is a single space is refused like empty content.
        assertEquals("Please fill in content", publish("Title", " ", notUploaded, "0", null));
        // This title is 36 characters, over the 30 allowed.
        assertEquals("The title can have at most 30 characters", publish("A title that is far too long to show", "Text", notUploaded, "0", null));
        assertEquals("Please upload the pictures first", publish("Title", "Text", notUploaded, "0", null));
        // is_video 1 with a video_url that was never uploaded is refused for the video.
        assertEquals("Please upload the video first", publish("Title", "Text", notUploaded, "1", "https://files.example/upload/none.mp4"));
        Map<String, String> form = form("Title", "Text", notUploaded, "0", null);
        // Goods ids are comma separated; one unknown id, 99, refuses the whole post.
        form.put("goods_ids", "2,99");
        assertEquals("Goods item 99 does not exist", new ForumModel().getReleasePost(form).blockingFirst().getMessage());
        form.put("goods_ids", "2");
        form.put("topic_id", "77");
        assertEquals("Topic does not exist", new ForumModel().getReleasePost(form).blockingFirst().getMessage());
        // None of the refused forms left a stored post.
        assertNull(storedPost("Title"));
    }

    /** Taps Publish and reads the message it shows. */
    private static String publish(Activity add) throws Exception {
        add.findViewById(R.id.tv_commit).performClick();
        // The wait is long enough for the toast to show before it is read.
        StartApp.settle(900);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sends the form through ForumModel and returns only the server's message.
     */
    private static String publish(String title, String content, String picList, String video, String videoUrl) {
        BaseHttpResult<?> result = new ForumModel().getReleasePost(form(title, content, picList, video, videoUrl)).blockingFirst();
        return result.getMessage();
    }

    private static Map<String, String> form(String title, String content, String picList, String video, String videoUrl) {
        Map<String, String> map = new ArrayMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("pic_list", picList);
        map.put("is_video", video);
        // video_url is put in only when one is given, so picture posts send no such key.
        if (videoUrl != null) {
            map.put("video_url", videoUrl);
        }
        return map;
    }
}
