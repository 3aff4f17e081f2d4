package com.peldetec.baozi.ui.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.distribution.home.DisSearchActivity;
import com.peldetec.baozi.ui.distribution.home.DistributionActivity;
import com.peldetec.baozi.ui.distribution.mycenter.GainDateActivity;
import com.peldetec.baozi.ui.distribution.mycenter.GainRecordingActivity;
import com.peldetec.baozi.ui.distribution.ranking.RankingDistributionActivity;
import com.peldetec.baozi.ui.distribution.recommendation.DisGoodsAllActivity;
import com.peldetec.baozi.ui.distribution.recommendation.RecommendationActivity;
import com.peldetec.baozi.ui.distribution.share.ShareDistributionActivity;
import com.peldetec.baozi.ui.home_new.NewHomeFragment;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewBannerAdapter;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;
import com.peldetec.modulepersonal.ui.mine_team.WithDraw.WithDrawActivity;

import org.junit.Test;

/** Distribution: the white list behind Home's icon, home and center pages, search, share, recommendations, ranking, earnings. */
public class DistributionJobsTest extends TeamSteps {

    /** What a tap on a Home icon that the server lists with action 42 (distribution) does. */
    private static void tapDistributionIcon(Activity home) throws Exception {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                HomeNewBannerAdapter icons = field(f, "mHomeNewBannerAdapter");
                HomeNewBannerAdapter.OnItemClickListener tap = field(icons, "mOnItemClickListener");
                tap.onIconClick(4, new Gson().fromJson("{\"action_id\":42,\"name\":\"Distribution\"}", HomeNewBean.IconBean.class));
            }
        }
    }

    @Test
    public void theWhiteListDecidesWhatTheDistributionIconOpens() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        tapDistributionIcon(home);
        next(DistributionActivity.class);

        logIn("lee@example.com", "abc12345");
        tapDistributionIcon(home);
        Intent web = next(WebIndexActivity.class);
        assertEquals(server.baseUrl() + "/page/distribution?lang=en", web.getStringExtra("urlLink"));
    }

    @Test
    public void homeShowsPicksAndTheCenterShowsCommissionAndLevel() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        ViewPager pages = dis.findViewById(R.id.vp_pager);
        assertTrue(shows(currentPage(pages), "How to earn"));
        assertTrue(shows(currentPage(pages), "Denim Jacket"));
        tap(row(currentPage(pages), R.id.tv_function_name, "All goods"));
        assertEquals("All goods", next(DisGoodsAllActivity.class).getStringExtra("title"));
        tap(((View) row(currentPage(pages), R.id.tv_function_name, "Top earners").getParent()).findViewById(R.id.iv_function_img));
        next(RankingDistributionActivity.class);

        dis.findViewById(R.id.ll_dis_center).performClick();
        View center = currentPage(pages);
        assertTrue(shows(center, "$25.00"));
        assertTrue(shows(center, "$5.85"));
        assertTrue(shows(center, "Incl. pending commission: $8.55"));
        assertTrue(shows(center, "Starter(Additional commission rate 0.0%)"));
        center.findViewById(R.id.tv_withdraw_button).performClick();
        assertTrue(next(WithDrawActivity.class).getExtras().isEmpty());
    }

    @Test
    public void searchListsMatchingGoodsInTheChosenOrder() throws Exception {
        logIn("demo@example.com", "123456");
        Activity search = route("/app/dis_search_activity", null, DisSearchActivity.class);
        assertEquals("Cancel", ((TextView) search.findViewById(R.id.tv_right)).getText().toString());
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("e");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity goods = open(next(DisGoodsAllActivity.class));
        View list = goods.findViewById(R.id.rv_all_goods);
        assertEquals("Lip Balm Set", firstName(list));
        assertFalse(shows(goods, "Wool Scarf"));

        goods.findViewById(R.id.ll_dis_commission).performClick();
        settle(1500);
        assertEquals("Ceramic Mug", firstName(list));
        goods.findViewById(R.id.ll_dis_commission).performClick();
        settle(1500);
        assertEquals("Running Shoes", firstName(list));

        goods.findViewById(R.id.rl_dis_screen).performClick();
        settle(1500);
        assertTrue(dialogShows("Glow Lab"));
        assertFalse(dialogShows("Sunny Basics"));
    }

    private static String firstName(View list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    @Test
    public void sharingShowsThePosterAndCopiesTheTextLink() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        View pick = row(dis.findViewById(R.id.rv_category), "Denim Jacket");
        pick.findViewById(R.id.ll_share_content).performClick();
        Activity share = open(next(ShareDistributionActivity.class));
        ViewPager pages = share.findViewById(R.id.view_pager);
        assertTrue(shows(currentPage(pages), "You will earn $5.85"));

        pages.setCurrentItem(1);
        settle(500);
        currentPage(pages).findViewById(R.id.ll_share_content).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("/page/share?goods_id=2"));

        Activity mine = route("/app/distribution_recommend_activity", null, RecommendationActivity.class);
        assertTrue(shows(mine, "Denim Jacket"));
    }

    @Test
    public void recommendationsDeleteTheChosenGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity mine = route("/app/distribution_recommend_activity", null, RecommendationActivity.class);
        View list = mine.findViewById(R.id.rv_recommend);
        assertEquals(2, rows(list));
        mine.findViewById(R.id.tv_toolbar_right).performClick();
        row(list, "Running Shoes").findViewById(R.id.rl_chose_content).performClick();
        mine.findViewById(R.id.ll_delete).performClick();
        settle(1500);
        assertEquals(1, rows(list));
        assertTrue(shows(mine, "Face Cream"));
    }

    @Test
    public void rankingAndEarningsRecordsByMonth() throws Exception {
        logIn("demo@example.com", "123456");
        Activity ranking = route("/app/distribution_ranking_activity", null, RankingDistributionActivity.class);
        assertTrue(shows(ranking, "$14.40"));

        Activity records = route("/app/gain_recording_activity", null, GainRecordingActivity.class);
        assertTrue(shows(records, "Invite user C****n earn cash back"));
        records.findViewById(R.id.tv_croding_title).performClick();
        Intent asked = next(GainDateActivity.class);
        Activity date = open(asked);
        date.findViewById(R.id.tv_time_my).performClick();
        date.findViewById(R.id.tv_finish).performClick();
        Intent chosen = shadowOf(date).getResultIntent();
        String month = chosen.getStringExtra("choseMonth");
        shadowOf(records).receiveResult(asked, shadowOf(date).getResultCode(), chosen);
        settle(1500);
        assertTrue(shows(records, month));
        assertFalse(shows(records, "$5.85"));
    }
}
