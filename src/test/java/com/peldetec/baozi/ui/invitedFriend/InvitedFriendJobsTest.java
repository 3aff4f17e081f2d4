/*
 * Checks the invitation page that a Home icon with jump action 20 opens. The test builds the
 * icon's jump value from JSON and hands it to the app's router. It then confirms that the opened
 * screen was given the page address with a language query, and that its WebView loaded that
 * address. Last, it confirms that the toolbar's right button shows a ShareDialog fragment.
 */
package com.peldetec.baozi.ui.invitedFriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;

import org.junit.Test;

/** The invitation page a Home icon (action 20) opens: the server's page with the user's link, shared from the toolbar. */
public class InvitedFriendJobsTest extends TeamSteps {

    @Test
    public void theInvitePageLoadsAndSharesTheUsersLink() throws Exception {
        logIn("demo@example.com", "123456");
        // The JSON carries the page address and the share fields, in the shape the router reads
        // into a JumpValueBean.
        String icon = "{\"url\":\"" + server.baseUrl() + "/page/invite\",\"share_url\":\"" + server.baseUrl() + "/page/share\","
                + "\"share_title\":\"Come shopping with me\",\"share_desc\":\"New arrivals every day\"}";
        JumpRouterUtils.jumpType(20, new Gson().fromJson(icon, JumpValueBean.class));
        Activity invite = open(next(InvitedFriendActivity.class));
        WebView page = invite.findViewById(R.id.webView);
        // The router appends the language query, here English, to the icon's address before
        // passing it on.
        assertEquals(server.baseUrl() + "/page/invite?lang=en", invite.getIntent().getStringExtra("urlLink"));
        assertEquals(server.baseUrl() + "/page/invite?lang=en", shadowOf(page).getLastLoadedUrl());

        invite.findViewById(R.id.iv_toolbar_right).performClick();
        settle(500);
        boolean sharing = false;
        // Any ShareDialog among the activity's fragments counts as the share sheet being shown.
        for (Fragment f : ((FragmentActivity) invite).getSupportFragmentManager().getFragments()) {
            sharing |= f instanceof ShareDialog;
        }
        assertTrue(sharing);
    }
}
