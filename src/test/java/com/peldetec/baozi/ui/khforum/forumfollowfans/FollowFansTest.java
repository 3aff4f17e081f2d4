/*
 * Checks CustomerFollowActivity, the two-page follows and fans lists, reached from a profile or by
 * route with extras. The extras set the starting page (pageIndex), whose lists to show
 * (customer_id), showfans, and the contacts to preselect (select_id). Follow actions are tapped on
 * a row's ll_attention control. fans() then confirms them on the server by reading a customer's
 * fans count through a blocking api() call.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.baozi.ui.khforum.forumOther.ForumManagerActivity;
import com.peldetec.lib.nettool.base.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The follow and fans lists of a profile, and following back from them. */
public class FollowFansTest extends ForumSteps {

    /**
     * Sends only customer_id and page 1, without a type field. blockingFirst rethrows a failed
     * request as an exception.
     */
    private int fans(String customerId) {
        return api().getOtherCustomerPostInfo(form("customer_id", customerId, "page", "1"))
                .blockingFirst().getContent().getCutomerInfo().getGetFansCount();
    }

    @Test
    public void fansAreFollowedBackAndFollowsUndoneFromTheLists() throws Exception {
        logInDemo();
        Activity profile = route("/app/forum_manager_activity", null, ForumManagerActivity.class);
        profile.findViewById(R.id.ll_fans).performClick();
        Activity lists = go(CustomerFollowActivity.class);
        ViewPager pages = lists.findViewById(R.id.view_pager);
        // Opening the lists from ll_fans lands on page 1, the fans page. Page 0 holds the follows.
        assertEquals(1, pages.getCurrentItem());
        View fans = shownPage(pages);
        rows(fans, R.id.rv_forum_follow);
        assertTrue(shows(fans, "Mia"));
        // text finds the name view, and its parent is the row that holds the follow control and
        // its state label.
        View lee = (View) text(fans, "Lee").getParent();
        lee.findViewById(R.id.ll_attention).performClick();
        settle(1000);
        assertEquals(lists.getString(R.string.mearchant_store_followinged),
                ((TextView) lee.findViewById(R.id.tv_follow_state)).getText().toString());
        // Following Lee back raises customer 2's fans count to 2, so fans("2") is read as Lee's
        // count.
        assertEquals(2, fans("2"));

        pages.setCurrentItem(0);
        settle(1000);
        View follows = shownPage(pages);
        rows(follows, R.id.rv_forum_follow);
        ((View) text(follows, "Mia").getParent()).findViewById(R.id.ll_attention).performClick();
        settle(300);
        // Ending a follow from the follows page goes through a dialog, unlike following back. It
        // drops customer 3 to 0 fans.
        seen(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_one)).performClick();
        settle(1000);
        assertEquals(0, fans("3"));
    }

    @Test
    public void anotherUsersFollowsShowAndTakeTheViewersFollow() throws Exception {
        logInDemo();
        Bundle extras = extras("customer_id", "3");
        // pageIndex 0 opens customer 3's follows. The viewer does not follow Lee yet, so Lee's row
        // carries the "+ " prefixed follow label, and tapping it follows Lee from another user's
        // list.
        extras.putInt("pageIndex", 0);
        extras.putBoolean("showfans", true);
        Activity lists = route("/app/cus_follow_activity", extras, CustomerFollowActivity.class);
        View follows = shownPage(lists.findViewById(R.id.view_pager));
        rows(follows, R.id.rv_forum_follow);
        assertTrue(shows(follows, "Demo Shopper"));
        View lee = (View) text(follows, "Lee").getParent();
        TextView state = lee.findViewById(R.id.tv_follow_state);
        assertEquals("+ " + lists.getString(R.string.mearchant_store_following), state.getText().toString());
        lee.findViewById(R.id.ll_attention).performClick();
        settle(1000);
        assertEquals(2, fans("2"));
    }

    @Test
    public void onlyTheContactsNamedInTheSelectionArePreselected() throws Exception {
        logInLee();
        // Lee follows customer 101 on the server before the list is opened, passing AppConstants.T
        // as t.
        api().getAddForumCustomerFans(form("t", AppConstants.T, "customer_id", "101")).blockingFirst();
        Bundle extras = extras("customer_id", "", "select_id", "101");
        extras.putInt("pageIndex", 0);
        extras.putBoolean("showfans", false);
        Activity lists = route("/app/cus_follow_activity", extras, CustomerFollowActivity.class);
        View follows = shownPage(lists.findViewById(R.id.view_pager));
        rows(follows, R.id.rv_forum_follow);
        assertTrue(shows(follows, "Demo Shopper"));
        assertTrue(shows(follows, "Olivia"));
        // replaceAll strips every non-digit from the commit label, so a label such as "OK(1)"
        // reads "1", meaning exactly one contact is selected.
        assertEquals("1", ((TextView) follows.findViewById(R.id.tv_commit)).getText().toString().replaceAll("\\D", ""));
        View demoRow = text(follows, "Demo Shopper");
        // findViewById searches the view itself and its descendants, so climbing parents from the
        // name stops at the first ancestor that contains a select tag, which is the row. Demo
        // Shopper is not named in select_id, so its tag is GONE.
        while (demoRow.findViewById(R.id.iv_select_tag) == null) {
            demoRow = (View) demoRow.getParent();
        }
        assertEquals(View.GONE, demoRow.findViewById(R.id.iv_select_tag).getVisibility());
    }
}
