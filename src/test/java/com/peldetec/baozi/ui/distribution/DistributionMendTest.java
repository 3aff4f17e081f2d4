package com.peldetec.baozi.ui.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.DisSearchActivity;
import com.peldetec.baozi.ui.distribution.mycenter.GainDateActivity;
import com.peldetec.baozi.ui.distribution.mycenter.GainRecordingActivity;
import com.peldetec.baozi.ui.distribution.recommendation.DisGoodsAllActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Distribution search from the keyboard's search key and filtered by a lowest price alone, and the earnings records
 *  filtered by one day. */
public class DistributionMendTest extends TeamSteps {

    @Test
    public void theKeyboardsSearchKeyListsTheMatchingGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity search = open(new Intent(app, DisSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("e");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity goods = open(next(DisGoodsAllActivity.class));
        assertTrue(shows(goods, "Lip Balm Set"));
    }

    @Test
    public void aDayRangeWithOnlyAStartDayFiltersTheRecordsByThatDay() throws Exception {
        logIn("demo@example.com", "123456");
        Activity records = open(new Intent(app, GainRecordingActivity.class));
        records.findViewById(R.id.tv_croding_title).performClick();
        Intent asked = next(GainDateActivity.class);
        Activity date = open(asked);
        seen(date.findViewById(R.id.tv_change_type)).performClick();
        settle(200);
        TextView start = date.findViewById(R.id.tv_time_myd_left);
        seen(start).performClick();
        String day = start.getText().toString();
        seen(date.findViewById(R.id.tv_finish)).performClick();
        shadowOf(records).receiveResult(asked, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        settle(1500);
        assertEquals(day, ((TextView) records.findViewById(R.id.tv_croding_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    public void aLowestPriceAloneKeepsTheDearerGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity search = open(new Intent(app, DisSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("e");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity goods = open(next(DisGoodsAllActivity.class));
        assertTrue(shows(goods, "Lip Balm Set"));
        seen(goods.findViewById(R.id.rl_dis_screen)).performClick();
        settle(1500);
        View filter = ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("code").getView();
        ((EditText) filter.findViewById(R.id.et_left)).setText("30");
        filter.findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertTrue(shows(goods, "Running Shoes"));
        assertFalse(shows(goods, "Lip Balm Set"));
    }
}
