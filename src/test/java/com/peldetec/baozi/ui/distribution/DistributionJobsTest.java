/*
 * Covers the distribution screens on top of the TeamSteps helpers, mostly reaching them by router
 * paths after a log-in and checking which screen or extra each tap asks for. Home's icon is tapped
 * by pulling NewHomeFragment's icon adapter and its click listener out by name and calling the
 * listener with an action 42 bean. What opens depends on which account is logged in at the moment
 * of the tap. The other tests drive the home and center pager pages, search and its history, the
 * goods list's sorts and filters, the share poster and its copied link, and choosing and deleting
 * recommendations. They also check the ranking layout on a small screen and the earnings date
 * picker, whose result is handed back to the records screen by hand.
 */
package com.peldetec.baozi.ui.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import com.peldetec.lib.application.MainActivity;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.dialog.share.MediaStoreOnDevice;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.ui.account_manager.FeedbackActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;
import com.peldetec.modulepersonal.ui.mine_team.WithDraw.WithDrawActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Distribution: the white list behind Home's icon, home and center pages, search, share, recommendations, ranking, earnings. */
public class DistributionJobsTest extends TeamSteps {

    /** What a tap on a Home icon that the server lists with action 42 (distribution) does. */
    private static void tapDistributionIcon(Activity home) throws Exception {
        // Only NewHomeFragment instances are acted on. If none is attached to the activity's
        // manager, the loop taps nothing and the caller's next check fails.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                // The adapter and its listener are private members read by their names, so
                // renaming either one breaks this step.
                HomeNewBannerAdapter icons = field(f, "mHomeNewBannerAdapter");
                HomeNewBannerAdapter.OnItemClickListener tap = field(icons, "mOnItemClickListener");
                // Calls the listener the way the icon row would, with position 4 and a bean parsed
                // from JSON that carries only action_id 42 and a name.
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

        // Home is not reopened: the same tap, made after logging in as the second account, must
        // ask for the /page/distribution web page with lang=en instead of DistributionActivity.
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
        // All goods must open DisGoodsAllActivity with its label as the title. Top earners is
        // tapped on the image beside its label, which is found through the label's parent view.
        tap(row(currentPage(pages), R.id.tv_function_name, "All goods"));
        assertEquals("All goods", next(DisGoodsAllActivity.class).getStringExtra("title"));
        tap(((View) row(currentPage(pages), R.id.tv_function_name, "Top earners").getParent()).findViewById(R.id.iv_function_img));
        next(RankingDistributionActivity.class);

        View center = center(dis);
        // The center page must show its money figures and the level line exactly as formatted,
        // including the rate with one decimal.
        assertTrue(shows(center, "$25.00"));
        assertTrue(shows(center, "$5.85"));
        assertTrue(shows(center, "Incl. pending commission: $8.55"));
        assertTrue(shows(center, "Starter(Additional commission rate 0.0%)"));
        seen(center.findViewById(R.id.tv_withdraw_button)).performClick();
        // The withdraw screen is asked for with an empty extras bundle.
        assertTrue(next(WithDrawActivity.class).getExtras().isEmpty());
        seen(center.findViewById(R.id.rl_gain_recording)).performClick();
        next(GainRecordingActivity.class);
        seen(center.findViewById(R.id.rl_feedback)).performClick();
        next(FeedbackActivity.class);
        seen(center.findViewById(R.id.rl_customer_service)).performClick();
        next(MainActivity.class);
        seen(center.findViewById(R.id.rl_my_recommendation)).performClick();
        next(RecommendationActivity.class);
        // The two arrays pair by index. Both the upgrade guide row and the group row must end in
        // /fx/upgradeGuide, and the strategies row in /fx/moneyGuide.
        String[] guides = {"/fx/upgradeGuide?lang=en", "/fx/moneyGuide?lang=en", "/fx/upgradeGuide?lang=en"};
        int[] rows = {R.id.rl_upgrade_guide, R.id.rl_strategies_money, R.id.rl_group};
        for (int i = 0; i < rows.length; i++) {
            seen(center.findViewById(rows[i])).performClick();
            assertTrue(next(WebIndexActivity.class).getStringExtra("urlLink").endsWith(guides[i]));
        }

        seen(dis.findViewById(R.id.ll_dis_home)).performClick();
        // The home button must bring the pager back to page 0.
        assertEquals(0, pages.getCurrentItem());
    }

    /** Taps the distribution screen's center tab and gives its page. */
    private static View center(Activity dis) {
        // The page is read after the click, so each call taps the center tab again no matter which
        // page was showing.
        seen(dis.findViewById(R.id.ll_dis_center)).performClick();
        return currentPage((ViewPager) dis.findViewById(R.id.vp_pager));
    }

    @Test
    public void searchListsMatchingGoodsInTheChosenOrder() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        // The toolbar icon on the home page opens the search screen, whose right-hand button must
        // read Cancel.
        seen(currentPage((ViewPager) dis.findViewById(R.id.vp_pager)).findViewById(R.id.iv_toolbar_right)).performClick();
        Activity search = open(next(DisSearchActivity.class));
        assertEquals("Cancel", ((TextView) search.findViewById(R.id.tv_right)).getText().toString());
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("scarf");
        settle(200);
        // ll_delete must empty the box. A one-letter query "e" sent with Enter must then list Lip
        // Balm Set first and leave Wool Scarf out.
        seen(search.findViewById(R.id.ll_delete)).performClick();
        assertEquals("", box.getText().toString());
        box.setText("e");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity goods = open(next(DisGoodsAllActivity.class));
        View list = goods.findViewById(R.id.rv_all_goods);
        assertEquals("Lip Balm Set", firstName(list));
        assertFalse(shows(goods, "Wool Scarf"));

        // The first row is checked after each tap. Commission tapped twice gives Ceramic Mug and
        // then Running Shoes, so a repeated tap changes the order. Sales gives Lip Balm Set,
        // commission after sales starts again from Ceramic Mug, and the combined sort returns to
        // Lip Balm Set.
        int[] sorts = {R.id.ll_dis_commission, R.id.ll_dis_commission, R.id.tv_dis_sales, R.id.ll_dis_commission, R.id.tv_dis_synthesize};
        String[] firsts = {"Ceramic Mug", "Running Shoes", "Lip Balm Set", "Ceramic Mug", "Lip Balm Set"};
        for (int i = 0; i < sorts.length; i++) {
            seen(goods.findViewById(sorts[i])).performClick();
            settle(1500);
            assertEquals(firsts[i], firstName(list));
        }

        seen(goods.findViewById(R.id.rl_dis_screen)).performClick();
        settle(1500);
        // The filter dialog's brand list must include Glow Lab and leave out Sunny Basics.
        assertTrue(dialogShows("Glow Lab"));
        assertFalse(dialogShows("Sunny Basics"));
        seen(goods.findViewById(R.id.ll_back)).performClick();
        assertTrue(goods.isFinishing());
    }

    @Test
    public void clearTakesTheHistoryWordsOffTheSearchScreen() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        // search holds the last search screen opened. The final null pass opens it without
        // searching, so the history left by "lamp" and "mug" can be read there.
        Activity search = null;
        for (String word : new String[] {"lamp", "mug", null}) {
            seen(currentPage((ViewPager) dis.findViewById(R.id.vp_pager)).findViewById(R.id.iv_toolbar_right)).performClick();
            search = open(next(DisSearchActivity.class));
            if (word != null) {
                ((EditText) search.findViewById(R.id.et_search_content)).setText(word);
                search.findViewById(R.id.et_search_content).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                next(DisGoodsAllActivity.class);
            }
        }
        assertTrue(shows(search, "lamp") && shows(search, "mug"));
        seen(search.findViewById(R.id.tv_clear)).performClick();
        assertFalse(shows(search, "lamp") || shows(search, "mug"));
    }

    @Test
    public void allGoodsOpenTheWholeBrandList() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        tap(row(currentPage((ViewPager) dis.findViewById(R.id.vp_pager)), R.id.tv_function_name, "All goods"));
        Activity goods = open(next(DisGoodsAllActivity.class));
        seen(goods.findViewById(R.id.rl_dis_screen)).performClick();
        settle(1500);
        View brands = dialog().findViewById(R.id.rv_content);
        // The brand list starts with 9 rows, and tapping rl_brand must grow the same list to 10.
        assertEquals(9, rows(brands));
        seen(dialog().findViewById(R.id.rl_brand)).performClick();
        assertEquals(10, rows(brands));
    }

    private static String firstName(View list) {
        // Reads tv_goods_name in row 0, which is how each sort or search step learns which goods
        // comes first.
        return ((TextView) row(list, 0).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the phone the poster's buttons must fit on
    public void sharingShowsThePosterAndCopiesTheTextLink() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        // The jacket's share control on the category list opens ShareDistributionActivity, whose
        // poster page must show the commission earned.
        View pick = row(dis.findViewById(R.id.rv_category), "Denim Jacket");
        pick.findViewById(R.id.ll_share_content).performClick();
        Activity share = open(next(ShareDistributionActivity.class));
        ViewPager pages = share.findViewById(R.id.view_pager);
        seen(share.findViewById(R.id.ll_share_body));
        assertTrue(shows(currentPage(pages), "You will earn $5.85"));
        // MediaStoreOnDevice.install runs before the save tap, and that tap must end with the
        // "Image saved" toast.
        MediaStoreOnDevice.install();
        seen(currentPage(pages).findViewById(R.id.ll_save_img)).performClick();
        settle(200);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        seen(currentPage(pages).findViewById(R.id.ll_share_body)).performClick();
        settle(200);
        // Tapping the poster body must add exactly one ShareDialog.
        assertEquals(1, shareDialogs(share));

        // On page 1, the copy control must put a link containing /page/share?goods_id=2 on the
        // clipboard. Its share control brings the ShareDialog count to 2, because the first dialog
        // is still counted.
        pages.setCurrentItem(1);
        settle(500);
        seen(currentPage(pages).findViewById(R.id.ll_share_content)).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("/page/share?goods_id=2"));
        seen(currentPage(pages).findViewById(R.id.ll_share_url)).performClick();
        settle(200);
        assertEquals(2, shareDialogs(share));
        seen(share.findViewById(R.id.ll_back)).performClick();
        assertTrue(share.isFinishing());

        // The shared jacket must then appear in the recommendation list.
        Activity mine = route("/app/distribution_recommend_activity", null, RecommendationActivity.class);
        assertTrue(shows(mine, "Denim Jacket"));
    }

    private static int shareDialogs(Activity activity) {
        // Counts the ShareDialog fragments that the activity's manager currently holds, so the
        // count is 0 when none is attached. Dialogs that are still held keep adding to later
        // counts.
        int n = 0;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            n += f instanceof ShareDialog ? 1 : 0;
        }
        return n;
    }

    @Test
    public void recommendationsDeleteTheChosenGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        seen(center(dis).findViewById(R.id.rl_my_recommendation)).performClick();
        Activity mine = open(next(RecommendationActivity.class));
        View list = mine.findViewById(R.id.rv_recommend);
        // There are two recommendations at first. tv_toolbar_right starts choosing,
        // rl_chose_content picks Running Shoes, and delete must leave only Face Cream.
        assertEquals(2, rows(list));
        mine.findViewById(R.id.tv_toolbar_right).performClick();
        row(list, "Running Shoes").findViewById(R.id.rl_chose_content).performClick();
        settle(200);
        seen(mine.findViewById(R.id.ll_delete)).performClick();
        settle(1500);
        assertEquals(1, rows(list));
        assertTrue(shows(mine, "Face Cream"));
    }

    @Test
    public void deleteWithTheChoiceTakenBackKeepsTheGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        seen(center(dis).findViewById(R.id.rl_my_recommendation)).performClick();
        Activity mine = open(next(RecommendationActivity.class));
        View list = mine.findViewById(R.id.rv_recommend);
        mine.findViewById(R.id.tv_toolbar_right).performClick();
        row(list, "Running Shoes").findViewById(R.id.rl_chose_content).performClick();
        settle(200);
        // A second tap on the same row takes the choice back, so delete must remove nothing and
        // both rows stay.
        row(list, "Running Shoes").findViewById(R.id.rl_chose_content).performClick();
        settle(200);
        seen(mine.findViewById(R.id.ll_delete)).performClick();
        settle(1500);
        assertEquals(2, rows(list));
        assertTrue(shows(mine, "Running Shoes"));
    }

    @Test
    public void aRecommendedGoodsOpensItsDetailToBuyOrShare() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        seen(center(dis).findViewById(R.id.rl_my_recommendation)).performClick();
        Activity mine = open(next(RecommendationActivity.class));
        seen(row(mine.findViewById(R.id.rv_recommend), "Running Shoes").findViewById(R.id.fl_content)).performClick();
        Activity detail = open(next(GoodsDetailActivity.class));
        assertTrue(shows(detail, "Running Shoes"));
        // The buy and earn buttons show the saving and the commission. The cart count is read
        // first, so adding size M must raise it by exactly one.
        assertTrue(shows(detail.findViewById(R.id.ll_dis_buy), "Save: $7.9"));
        assertTrue(shows(detail.findViewById(R.id.ll_dis_car), "Earn: $7.8"));
        TextView inCart = detail.findViewById(R.id.tv_car_number);
        int before = Integer.parseInt(inCart.getText().toString());

        seen(detail.findViewById(R.id.ll_dis_buy)).performClick();
        settle(500);
        // The size sheet is the DialogFragment held under SpecSelectDialog.TAG, and M is the first
        // text view on it that reads exactly "M".
        View sku = ((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag(SpecSelectDialog.TAG)).getView();
        seen(collect(sku, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("M")).get(0)).performClick();
        seen(sku.findViewById(R.id.tv_sure)).performClick();
        settle(1500);
        assertEquals(String.valueOf(before + 1), inCart.getText().toString());

        seen(detail.findViewById(R.id.ll_dis_car)).performClick();
        // The earn button must ask for the share screen with goods_id 3.
        assertEquals("3", next(ShareDistributionActivity.class).getStringExtra("goods_id"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the phone the ranking list and its tabs must fit on
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as a device draws it
    public void rankingRulesAndEarningsRecordsByMonth() throws Exception {
        logIn("demo@example.com", "123456");
        Activity dis = route("/app/distribution_activity", null, DistributionActivity.class);
        tap(((View) row(currentPage((ViewPager) dis.findViewById(R.id.vp_pager)), R.id.tv_function_name, "Top earners").getParent()).findViewById(R.id.iv_function_img));
        Activity ranking = open(next(RankingDistributionActivity.class));
        assertTrue(shows(ranking, "$14.40"));
        View list = ranking.findViewById(R.id.rv_ranking_month);
        // The list must be at least as tall as its first row. The name and earnings of row 1 must
        // have centres within 4 pixels of each other, and its medal's visible rect must match its
        // full size.
        assertTrue("the ranking list gets room", list.getHeight() >= row(list, 0).getHeight());
        View top = row(list, 1);
        assertEquals("name and earnings lie in one line", centreY(top.findViewById(R.id.tv_rank_name)), centreY(top.findViewById(R.id.tv_rank_money)), 4);
        View medal = top.findViewById(R.id.iv_rank_no);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("the medal lies within the screen", medal.getGlobalVisibleRect(shown) && shown.width() == medal.getWidth() && shown.height() == medal.getHeight());
        // Tapping "All time" must move view_vp to page 1, and the rule link must open a dialog
        // with the first rule.
        tap(seen(collect(ranking.findViewById(R.id.magic_indicator), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("All time")).get(0)));
        assertEquals(1, ((ViewPager) ranking.findViewById(R.id.view_vp)).getCurrentItem());
        seen(ranking.findViewById(R.id.tv_ranking_rule)).performClick();
        settle(200);
        assertTrue(dialogShows("1. Share goods with your friends"));
        // The title's parent must have a background, and the title itself must be visible.
        assertNotNull("the white title and back arrow have a ground", ((View) ranking.findViewById(R.id.tv_title).getParent()).getBackground());
        seen(ranking.findViewById(R.id.tv_title));
        seen(ranking.findViewById(R.id.ll_back)).performClick();
        assertTrue(ranking.isFinishing());

        seen(center(dis).findViewById(R.id.rl_gain_recording)).performClick();
        Activity records = open(next(GainRecordingActivity.class));
        assertTrue(shows(records, "Invite user C****n earn cash back"));
        records.findViewById(R.id.tv_croding_title).performClick();
        // The asked intent is kept because the picker's result is later handed back against it.
        Intent asked = next(GainDateActivity.class);
        Activity date = open(asked);
        TextView month = date.findViewById(R.id.tv_time_my);
        // ll_delete_my resets the month to "Choose a month". tv_change_type switches to the day
        // range, whose delete resets the start to "Start date", and a second tap switches back to
        // months.
        seen(date.findViewById(R.id.ll_delete_my)).performClick();
        assertEquals("Choose a month", month.getText().toString());
        seen(date.findViewById(R.id.tv_change_type)).performClick();
        settle(200);
        seen(date.findViewById(R.id.ll_delete_myd)).performClick();
        assertEquals("Start date", ((TextView) date.findViewById(R.id.tv_time_myd_left)).getText().toString());
        settle(1500);
        seen(date.findViewById(R.id.tv_change_type)).performClick();
        // Tapping the month text picks one. Finish then sets the result, whose choseMonth extra
        // must later show on the records screen.
        seen(month).performClick();
        seen(date.findViewById(R.id.tv_finish)).performClick();
        Intent chosen = shadowOf(date).getResultIntent();
        String chosenMonth = chosen.getStringExtra("choseMonth");
        // The result does not travel by itself here, so receiveResult hands the picker's code and
        // intent to the records activity, paired with the asked intent.
        shadowOf(records).receiveResult(asked, shadowOf(date).getResultCode(), chosen);
        settle(1500);
        assertTrue(shows(records, chosenMonth));
        // Once the records are filtered to the chosen month, the 5.85 record must be gone.
        assertFalse(shows(records, "$5.85"));
    }

    private static int centreY(View v) {
        // The screen y of the view's top plus half its height, using integer division: a view at y
        // 200 that is 45 high gives 222.
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1] + v.getHeight() / 2;
    }

    @Test
    public void theKeyboardsSearchKeyListsTheMatchingGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity search = open(new Intent(app, DisSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("e");
        // This test sends IME_ACTION_SEARCH through onEditorAction, which is the keyboard's search
        // key, where the other tests send Enter as a key event.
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
        // Only the start day is tapped. Its text, read after the tap, must become the records
        // title once the result is handed back.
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
        // The filter dialog is found under the tag "code". A lowest price of 30 with no highest
        // price must keep Running Shoes and drop Lip Balm Set.
        View filter = ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("code").getView();
        ((EditText) filter.findViewById(R.id.et_left)).setText("30");
        filter.findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertTrue(shows(goods, "Running Shoes"));
        assertFalse(shows(goods, "Lip Balm Set"));
    }
}
