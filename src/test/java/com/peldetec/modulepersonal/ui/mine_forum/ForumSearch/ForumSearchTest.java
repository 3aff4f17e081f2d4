/*
 * Tests the forum search screens, opened through their routes against the stub server. They cover
 * the history screen that starts a search and keeps its keywords, the results screen, and the
 * "more users" and "more posts" lists. Follow and like taps on the results are checked by reading
 * the follower and like counts directly from the API. Failures are made by pointing the baozi.host
 * property at a port with no server and restoring it before the retry.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Forum search: the kept history, users and posts found, their "more" lists, following and liking from the results. */
public class ForumSearchTest extends ForumSteps {

    private Activity history() throws Exception {
        return route("/team/forum_history_activity", null, ForumHistoryActivity.class);
    }

    @Test
    public void searchesAreKeptInTheHistoryUntilCleared() throws Exception {
        logInDemo();
        Activity history = history();
        EditText key = history.findViewById(R.id.et_search);
        key.setText("mug");
        // The keyboard's send action on the search field starts the search and carries the typed
        // text as tagContent.
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Intent search = next(ForumSearchActivity.class);
        assertEquals("mug", search.getStringExtra("tagContent"));
        Activity results = open(search);
        rows(results, R.id.rv_kh_forum);
        assertTrue(shows(results, "Mug collection"));

        // The history screen is opened again so that it reloads the kept keywords.
        history = history();
        assertTrue(shows(history.findViewById(R.id.flow_history), "mug"));
        history.findViewById(R.id.iv_clean).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(shows(history(), "mug"));
    }

    @Test
    public void resultsFollowTheirUsersAndLikeTheirPosts() throws Exception {
        logInDemo();
        Activity results = route("/team/forum_search_activity", extras("tagContent", "ee"), ForumSearchActivity.class);
        rows(results, R.id.rv_kh_forum);
        // Walks up from the "Lee" text to the first ancestor that holds a follow button, which is
        // that user's row. This makes the tap hit Lee's button and not another row's.
        View lee = (View) text(results, "Lee").getParent();
        while (lee.findViewById(R.id.ll_attention) == null) {
            lee = (View) lee.getParent();
        }
        lee.findViewById(R.id.ll_attention).performClick();
        settle(1000);
        // Lee is customer 2, and the follow adds one fan, giving 2.
        assertEquals(2, api().getOtherCustomerPostInfo(form("customer_id", "2", "page", "1")).blockingFirst()
                .getContent().getCutomerInfo().getGetFansCount());
        View coffee = (View) text(results, "Morning coffee").getParent();
        coffee.findViewById(R.id.ll_follow).performClick();
        settle(1000);
        // The like from the results raises post 2 to 8 likes.
        assertEquals(8, api().getforumNewDetail(form("post_id", "2")).blockingFirst().getContent().getPostDetails().getFabulousNumber());
    }

    @Test
    public void moreUsersAndMorePostsListAllMatches() throws Exception {
        logInDemo();
        // With keyword "o", a user whose name contains it is listed and Mia is not. With "coffee",
        // both morning posts are listed and the mug post is not.
        Activity users = route("/team/forum_morecus_activity", extras("keyWords", "o"), ForumMoreActivity.class);
        rows(users, R.id.rv_kh_forum);
        assertTrue(shows(users, "Demo Shopper"));
        assertFalse(shows(users, "Mia"));
        Activity posts = route("/team/forum_more_activity", extras("tagContent", "coffee"), ForumSearchMoreActivity.class);
        rows(posts, R.id.rv_kh_forum);
        assertTrue(shows(posts, "Morning coffee"));
        assertTrue(shows(posts, "Morning routine"));
        assertFalse(shows(posts, "Mug collection"));
    }

    @Test
    public void aSearchWhoseFirstRequestFailsOffersARetry() throws Exception {
        // no server answers on this port: the first request of each screen fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity results = route("/team/forum_search_activity", extras("tagContent", "mug"), ForumSearchActivity.class);
        Activity users = route("/team/forum_morecus_activity", extras("keyWords", "o"), ForumMoreActivity.class);
        // Both screens are already open with failed first requests, and the host is restored
        // before either retry.
        System.setProperty("baozi.host", server.baseUrl());
        tap(results, results.getString(R.string.lib_state_retry));
        settle(2000);
        rows(results, R.id.rv_kh_forum);
        assertTrue(shows(results, "Mug collection"));
        tap(users, users.getString(R.string.lib_state_retry));
        settle(2000);
        rows(users, R.id.rv_kh_forum);
        assertTrue(shows(users, "Demo Shopper"));
    }

    @Test
    public void aFailedLoadMoreOfMorePostsLeavesItsPageForTheNextTry() throws Exception {
        // Runs without logging in.
        Activity posts = route("/team/forum_more_activity", extras("tagContent", "i"), ForumSearchMoreActivity.class);
        RecyclerView list = rows(posts, R.id.rv_kh_forum);
        SmartRefreshLayout refresh = posts.findViewById(R.id.refreshLayout);
        // The row count after the first page, kept to compare with the count after a successful
        // load-more.
        int firstPage = list.getAdapter().getItemCount();
        // no server answers on this port: the load-more fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        // autoLoadMore returns true when it starts a load. The failed attempt must not stop the
        // second call from starting one.
        assertTrue(refresh.autoLoadMore());
        settle(1500);
        System.setProperty("baozi.host", server.baseUrl());
        assertTrue(refresh.autoLoadMore());
        settle(2000);
        // The count grows only if the page that failed is asked for again and arrives.
        assertTrue(list.getAdapter().getItemCount() > firstPage);
    }
}
