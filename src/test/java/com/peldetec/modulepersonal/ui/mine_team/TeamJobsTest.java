package com.peldetec.modulepersonal.ui.mine_team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.MineTeamActivity2;
import com.peldetec.modulepersonal.ui.mine_team.TeamConsume.TeamConsumeActivity;
import com.peldetec.start.JobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The team page (level, code, members' spending and earnings) and joining a team by its code. */
public class TeamJobsTest extends JobTest {

    private Activity openTeam() throws Exception {
        ARouterUtil.goActivity("/team/mine_activity");
        return open(next(MineTeamActivity2.class));
    }

    @Test
    public void teamShowsLevelProgressAndMembersSpending() throws Exception {
        logIn("demo@example.com", "123456");
        Activity team = openTeam();
        assertTrue(shows(team, "DEMO701"));
        assertTrue(shows(team, "Silver group(Rebate3.0%)"));
        assertTrue(shows(team, "340.5/1000"));
        assertTrue(shows(team, "3/5"));
        assertTrue(shows(team, "10.22"));

        team.findViewById(R.id.rl_team_consume).performClick();
        Activity consume = open(next(TeamConsumeActivity.class));
        RecyclerView list = consume.findViewById(R.id.rv_team_consume);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(shows(consume, "+3.60"));
    }

    @Test
    public void joiningByCodeShowsTheTeamsLevelThenJoins() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity team = openTeam();
        assertEquals(View.VISIBLE, team.findViewById(R.id.ll_join_off).getVisibility());
        ((EditText) team.findViewById(R.id.et_invited_code)).setText("DEMO701");
        team.findViewById(R.id.tv_join).performClick();
        settle(1500);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "join the Silver group( Rewards 3.0%)"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertEquals(View.VISIBLE, team.findViewById(R.id.ll_join_on).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.ll_join_off).getVisibility());
    }

    @Test
    public void codesThatCannotBeJoinedAreRefused() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity team = openTeam();
        EditText code = team.findViewById(R.id.et_invited_code);
        String[][] cases = {{"AB", team.getString(R.string.personal_team_enter_code)},
                {"NOPE9", "This invitation code does not exist"}, {"lee702", "This is the code of your own team"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            team.findViewById(R.id.tv_join).performClick();
            settle(1200);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
