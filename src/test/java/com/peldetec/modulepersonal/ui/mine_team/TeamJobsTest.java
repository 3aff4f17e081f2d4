/*
 * Tests the team feature: the team summary on Home's Me tab, the team page and its members'
 * spending list, joining a team by invitation code, and retrying a team screen whose first load
 * failed. The demo user's team has the code DEMO701, while the Lee user is not in a team and
 * lee702 is refused as the code of their own team. retry finds the one retry text inside the
 * screen's state view and taps it, so a failed load must show that text there exactly once.
 */
package com.peldetec.modulepersonal.ui.mine_team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.ui.HomeActivity;

import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.MineTeamActivity2;
import com.peldetec.modulepersonal.ui.mine_team.TeamConsume.TeamConsumeActivity;

import org.junit.Test;

import java.util.List;

/** The team on the Me tab and its page (level, code, progress, earnings), the members' spending, and joining a team by its code. */
public class TeamJobsTest extends TeamSteps {

    @Test
    public void teamShowsLevelProgressAndMembersSpending() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(4).performClick();
        settle(2500);
        View me = currentPage((ViewPager) home.findViewById(R.id.vp_pager));
        // Three of five members: the label shows 3/5 and the bar 3 / 5 = 60%.
        assertTrue(shows(me, "Number3/5"));
        assertEquals(60, ((ProgressBar) me.findViewById(R.id.pb_team_number)).getProgress());
        me.findViewById(R.id.ll_team).performClick();
        Activity team = open(next(MineTeamActivity2.class));
        assertTrue(shows(team, "DEMO701"));
        assertTrue(shows(team, "Silver group(Rebate3.0%)"));
        assertTrue(shows(team, "340.5/1000"));
        assertTrue(shows(team, "3/5"));
        assertTrue(shows(team, "10.22"));

        View title = seen(team.findViewById(R.id.tv_consume_title)), people = seen(team.findViewById(R.id.tv_cp_num));
        // The header columns lie left to right without overlap: title, then member count, then
        // amount.
        assertTrue(title.getRight() <= people.getLeft() && people.getRight() <= team.findViewById(R.id.tv_consume_money).getLeft());
        seen(team.findViewById(R.id.rl_team_consume)).performClick();
        Activity spending = open(next(TeamConsumeActivity.class));
        // Five members give five rows of spending.
        assertEquals(5, rows(spending.findViewById(R.id.rv_team_consume)));
        assertTrue(shows(spending, "+0.90"));
    }

    @Test
    public void joiningByCodeShowsTheTeamsLevelThenJoins() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity team = route("/team/mine_activity", null, MineTeamActivity2.class);
        assertEquals(View.VISIBLE, team.findViewById(R.id.ll_join_off).getVisibility());
        ((EditText) team.findViewById(R.id.et_invited_code)).setText("demo701");
        team.findViewById(R.id.tv_join).performClick();
        settle(1500);
        // A matching code first asks for confirmation, showing the team's level and rate; the join
        // happens only on OK.
        assertTrue(dialogShows("join the Silver group( Rewards 3.0%)"));
        dialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertEquals(View.VISIBLE, team.findViewById(R.id.ll_join_on).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.ll_join_off).getVisibility());
    }

    @Test
    public void codesThatCannotBeJoinedAreRefused() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity team = route("/team/mine_activity", null, MineTeamActivity2.class);
        EditText code = team.findViewById(R.id.et_invited_code);
        // Each case holds the code entered and the toast expected. Two characters get the prompt
        // to enter a code, while an unknown code and the code of one's own team each get the
        // server's message.
        String[][] cases = {{"AB", team.getString(R.string.personal_team_enter_code)},
                {"NOPE9", "This invitation code does not exist"}, {"lee702", "This is the code of your own team"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            team.findViewById(R.id.tv_join).performClick();
            settle(1200);
            assertEquals(c[1], toast());
        }
    }

    @Test
    public void aTeamPageThatFailsToLoadOffersARetry() throws Exception {
        logIn("demo@example.com", "123456");
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity team = route("/team/mine_activity", null, MineTeamActivity2.class);
        settle(1500);
        System.setProperty("baozi.host", server.baseUrl());
        retry(team);
        assertTrue(shows(team, "DEMO701"));
    }

    @Test
    public void membersSpendingThatFailsToLoadOffersARetry() throws Exception {
        logIn("demo@example.com", "123456");
        Activity team = route("/team/mine_activity", null, MineTeamActivity2.class);
        // The host is switched after the team page has loaded, so only the spending list's first
        // load fails.
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        seen(team.findViewById(R.id.rl_team_consume)).performClick();
        Activity spending = open(next(TeamConsumeActivity.class));
        settle(1500);
        System.setProperty("baozi.host", server.baseUrl());
        retry(spending);
        assertEquals(5, rows(spending.findViewById(R.id.rv_team_consume)));
    }

    /** Taps the retry that a failed first load shows in place of the screen's content, and lets it load again. */
    private void retry(Activity screen) throws Exception {
        String text = screen.getString(R.string.lib_state_retry);
        List<View> shown = collect(screen.findViewById(R.id.stateView),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        // Exactly one retry text is expected inside the state view; finding none means the failure
        // was not shown there.
        assertEquals("the retry shown", 1, shown.size());
        tap(seen(shown.get(0)));
        settle(1500);
    }
}
