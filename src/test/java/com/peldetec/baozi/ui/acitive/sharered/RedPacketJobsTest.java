/*
 * Tests the share-red-packet screen: opening the packet starts its countdown, sharing copies a
 * link, and the screen leads to the ranking, to withdrawing and to a give-up prompt on the way
 * back. A separate test checks that an account whose packet has expired can start one again.
 * Frames are paused before each test so that the pulsing page advances only while settle() lets
 * time pass. Each test opens the screen through route() after logging in a different account,
 * which decides whether the packet is fresh or expired.
 */
package com.peldetec.baozi.ui.acitive.sharered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;
import com.peldetec.modulepersonal.ui.mine_team.WithDraw.WithDrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

/** The red packet: opening it, an expired one started again, the ranking, withdrawing. */
public class RedPacketJobsTest extends TeamSteps {

    /** The page pulses for ever: frames come only as time is let pass (settle), so the screen never waits for idle. */
    @Before
    public void framesByTime() {
        ShadowChoreographer.setPaused(true);
    }

    private Activity openPacket() throws Exception {
        return route("/app/share_red_activity", null, ShareRedActivity.class);
    }

    @Test
    public void openingThePacketStartsItsCountdownAndLeadsToRankingAndWithdraw() throws Exception {
        logIn("demo@example.com", "123456");
        Activity red = openPacket();
        // The opening dialog must be shown before its content is tapped; the amount and countdown
        // then appear after the settle.
        seen(dialog().findViewById(R.id.ll_content)).performClick();
        settle(1500);
        assertTrue(shows(red, "3.0"));
        assertEquals(View.VISIBLE, red.findViewById(R.id.cv_count_red).getVisibility());
        assertTrue(shows(red, "后红包将失效"));

        seen(red.findViewById(R.id.ll_share_friend)).performClick();
        dialog().findViewById(R.id.tv_share_friend).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sharing to a friend copies a link whose text carries the activity id query parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("?activity_id="));

        red.findViewById(R.id.tv_ranking_more).performClick();
        Activity ranking = open(next(RedRankingActivity.class));
        assertTrue(shows(ranking, "4人"));
        assertTrue(shows(ranking, "1人"));
        seen(ranking.findViewById(R.id.iv_back)).performClick();
        // The back arrow on the ranking screen finishes it, which the test checks with
        // isFinishing().
        assertTrue(ranking.isFinishing());

        red.findViewById(R.id.tv_user_withdraw).performClick();
        // Withdrawing is started with no extras at all.
        assertTrue(next(WithDrawActivity.class).getExtras().isEmpty());

        // the first way back asks whether to give the packet up
        seen(red.findViewById(R.id.ll_back_arrow)).performClick();
        // Confirming the give-up prompt finishes the red packet screen itself.
        dialog().findViewById(R.id.tv_give_up).performClick();
        assertTrue(red.isFinishing());
    }

    @Test
    public void anExpiredPacketIsStartedAgain() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity red = openPacket();
        // For this account the packet is already expired, so the screen shows the expired label
        // instead of a countdown.
        assertTrue(shows(red, "红包已失效"));
        // Restarting the expired packet should bring back the countdown label and show the new
        // amount, 62.5.
        dialog().findViewById(R.id.tv_open_bag).performClick();
        settle(1500);
        assertTrue(shows(red, "后红包将失效"));
        assertTrue(shows(red, "62.5"));
    }
}
