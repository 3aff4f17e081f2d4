package com.peldetec.modulepersonal.ui.mine_team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.ui.HomeActivity;

import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.MineTeamActivity2;
import com.peldetec.modulepersonal.ui.mine_team.TeamConsume.TeamConsumeActivity;

import org.junit.Test;

/** The team on the Me tab and its page (level, code, progress, earnings), the members' spending, and joining a team by its code. */
public class TeamJobsTest extends TeamSteps {

    @Test
    public void teamShowsLevelProgressAndMembersSpending() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(4).performClick();
        settle(2500);
        View me = currentPage((ViewPager) home.findViewById(R.id.vp_pager));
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
        assertTrue(title.getRight() <= people.getLeft() && people.getRight() <= team.findViewById(R.id.tv_consume_money).getLeft());
        seen(team.findViewById(R.id.rl_team_consume)).performClick();
        Activity spending = open(next(TeamConsumeActivity.class));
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
        String[][] cases = {{"AB", team.getString(R.string.personal_team_enter_code)},
                {"NOPE9", "This invitation code does not exist"}, {"lee702", "This is the code of your own team"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            team.findViewById(R.id.tv_join).performClick();
            settle(1200);
            assertEquals(c[1], toast());
        }
    }
}
