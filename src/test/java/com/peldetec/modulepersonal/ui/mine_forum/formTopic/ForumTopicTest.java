/*
 * Tests the topic screens: the topic list, a topic's page with a hot tab (fragment tag f0) and a
 * newest tab (f1), and following a topic. firstPost finds a tab's fragment by its tag and reads
 * the title of the first post card, so that tab's fragment must exist and its list must have rows.
 * Following is checked both on the screen's follow label and through the topic detail API.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;

import org.junit.Test;

/** Topics: the hot and newest topic lists, a topic's page with its hot and newest posts, following a topic. */
public class ForumTopicTest extends ForumSteps {

    /** The title on the first post card of a topic page's tab (f0 hot, f1 newest). */
    private String firstPost(Activity topic, String tab) {
        View page = ((FragmentActivity) topic).getSupportFragmentManager().findFragmentByTag(tab).getView();
        RecyclerView list = rows(page, R.id.rv_forum_topic);
        // getChildAt(0) is the first card laid out, which is row 0 when the list is at its top.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_title)).getText().toString();
    }

    @Test
    public void aTopicFromTheListShowsItsPostsAndIsFollowed() throws Exception {
        logInDemo();
        Activity topics = route("/team/forum_topic_activity", null, ForumTopicActivity.class);
        rows(topics, R.id.rv_kh_forum_topic);
        assertTrue(shows(topics, "Newest topics"));
        // "Kitchen finds" is topic 800, the id used by the API checks below.
        tap(topics, "Kitchen finds");
        Activity topic = go(FormTopicHomeActivity.class);
        assertTrue(shows(topic, "Tools and tableware you use every day."));
        assertEquals("Mug collection", firstPost(topic, "f0"));
        // The first tap on follow sets the label to followed and makes the API report 1. The
        // second tap toggles it back to 0.
        topic.findViewById(R.id.ll_follow).performClick();
        settle(1000);
        assertEquals(topic.getString(R.string.mearchant_store_followinged),
                ((TextView) topic.findViewById(R.id.tv_follow_state)).getText().toString());
        assertEquals(1, api().getTopicDetail(form("topic_id", "800", "type", "1", "page", "1")).blockingFirst()
                .getContent().getTopicInfo().getIsFollowed());
        topic.findViewById(R.id.ll_follow).performClick();
        settle(1000);
        assertEquals(0, api().getTopicDetail(form("topic_id", "800", "type", "1", "page", "1")).blockingFirst()
                .getContent().getTopicInfo().getIsFollowed());
    }

    @Test
    public void aTopicListThatFailsToLoadIsNotLeftLoading() throws Exception {
        logInDemo();
        // no server answers on this port: the first request fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity topics = route("/team/forum_topic_activity", null, ForumTopicActivity.class);
        settle(1000);
        // After the failed request the state view is not left showing, so the screen is not stuck
        // on loading.
        assertFalse(topics.findViewById(R.id.stateView).isShown());
    }

    @Test
    public void aTopicsPostsAreHottestOrNewestFirst() throws Exception {
        logInDemo();
        Activity topic = route("/team/forum_topic_home_activity", extras("topic_id", "1", "topicTitle", "Outfit of the day"),
                FormTopicHomeActivity.class);
        assertEquals("My running shoes", firstPost(topic, "f0"));
        // The second tab switches to newest posts, and settle lets its list load before the title
        // is read.
        topic.findViewById(R.id.tv_tab_2).performClick();
        settle(1500);
        assertEquals("Denim on denim", firstPost(topic, "f1"));
    }
}
