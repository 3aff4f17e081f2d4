/*
 * Runs the sign-in screen, its points history, the points mall and the exchange records against
 * the test server for two seeded accounts. Each test opens sign-in by its route and works from the
 * first row of its list, which holds the sign-in button, the points total and the links onward.
 * Every tap is followed by settle before points, dialogs or toasts are read. Two tests hand a
 * built reply straight to an activity's show method to check how the screen lays it out.
 */
package com.peldetec.baozi.ui.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** Daily sign-in with its streak and share reward, the points history, and the points mall with its records. */
public class SignInJobsTest extends TeamSteps {

    private View top(Activity signIn) {
        // Every control the tests tap sits in row 0 of the sign list.
        return row(signIn.findViewById(R.id.rv_sign), 0);
    }

    @Test
    public void signingInAddsTheStreakDaysPointsAndSharingAddsMore() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity signIn = route("/base/signin_activity", null, KhSigninActivity.class);
        // Before signing, this account holds 10 points with a 3-day streak.
        assertTrue(shows(signIn, "10Points"));
        assertTrue(shows(signIn, "Continuous Check-in For 3Days"));

        // One sign-in: the dialog shows the 10 earned, the total goes from 10 to 20, and the
        // streak goes from 3 to 4.
        top(signIn).findViewById(R.id.tv_sign_in).performClick();
        settle(1500);
        assertTrue(dialogShows("10"));
        assertTrue(shows(signIn, "20Points"));
        assertTrue(shows(signIn, "Continuous Check-in For 4Days"));
        assertTrue(shows(signIn, signIn.getString(R.string.sign_checked_in)));

        // Sharing from the reward dialog adds a reward, which the history must then list as a +10
        // share entry.
        seen(dialog().findViewById(R.id.ll_share_bg)).performClick();
        settle(1000);
        top(signIn).findViewById(R.id.tv_kh_money).performClick();
        Activity history = open(next(KhSignDetailActivity.class));
        assertTrue(shows(history, "22"));
        assertTrue(shows(history, "Share reward"));
        assertTrue(shows(history, "+10"));
        seen(history.findViewById(R.id.ll_back)).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void theTopSaysHowManyPointsExpireAndWhen() throws Exception {
        logIn("demo@example.com", "123456");
        Activity signIn = route("/base/signin_activity", null, KhSigninActivity.class);
        // the 150 order points of six days ago, less the 50 spent since, are good for 60 days
        String day = LocalDate.now(ZoneId.of("America/Los_Angeles")).plusDays(54).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        assertTrue(shows(signIn, "105.0Points, will expire on " + day));
    }

    @Test
    public void theSeventhDayAddsItsBonusAndASecondSignInTheSameDayIsRefused() throws Exception {
        logIn("demo@example.com", "123456");
        Activity first = route("/base/signin_activity", null, KhSigninActivity.class);
        // Both screens are opened before either signs in, so the second still offers sign-in and
        // its tap reaches the server, which refuses it.
        Activity second = route("/base/signin_activity", null, KhSigninActivity.class);
        top(first).findViewById(R.id.tv_sign_in).performClick();
        settle(1500);
        // This account's sign-in completes a seventh day, which gives 20 points and takes the
        // total to 170.
        assertTrue(dialogShows("You get 20points"));
        assertTrue(shows(first, "170Points"));
        seen(dialog().findViewById(R.id.ll_share_bg)).performClick();
        settle(1000);
        // The share card is found by its tag in the platform fragment manager, not the support
        // one.
        assertNotNull("the share card opens", first.getFragmentManager().findFragmentByTag("blur_sample"));
        top(second).findViewById(R.id.tv_sign_in).performClick();
        settle(1500);
        assertEquals("You have already signed in today", toast());
    }

    @Test
    public void pointsBuyMallItemsWithinTheBalanceAndStock() throws Exception {
        logIn("demo@example.com", "123456");
        Activity signIn = route("/base/signin_activity", null, KhSigninActivity.class);
        top(signIn).findViewById(R.id.rl_record_more).performClick();
        Activity mall = open(next(ConvertMallActivity.class));
        View list = mall.findViewById(R.id.rv_convert_mall);

        // Each pair is an item and the toast the server gives once its redemption is confirmed:
        // one item costs more than the balance, and one has no stock.
        String[][] refused = {{"Ceramic Mug", "Not enough points"}, {"Lip Balm Set", "This item is out of stock"}};
        for (String[] item : refused) {
            row(list, item[0]).findViewById(R.id.tv_coupon_type).performClick();
            assertTrue(dialogShows("Redeem this with your points?"));
            dialog().findViewById(R.id.tv_ok).performClick();
            settle(1200);
            assertEquals(item[1], toast());
        }
        // The coupon within both balance and stock is redeemed, leaving 20 points. The records
        // list it at -100 beside an earlier exchange.
        row(list, "10 off 60 coupon").findViewById(R.id.tv_coupon_type).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertTrue(shows(signIn, "20Points"));

        top(signIn).findViewById(R.id.tv_kh_record).performClick();
        Activity records = open(next(SignRecordActivity.class));
        assertTrue(shows(records, "10 off 60 coupon"));
        assertTrue(shows(records, "-100"));
        assertTrue(shows(records, "5 off 30 coupon"));
    }

    @Test
    public void aMallReplyWithGoodsButNoCouponsShowsTheGoods() throws Exception {
        logIn("demo@example.com", "123456");
        Activity signIn = route("/base/signin_activity", null, KhSigninActivity.class);
        top(signIn).findViewById(R.id.rl_record_more).performClick();
        ConvertMallActivity mall = (ConvertMallActivity) open(next(ConvertMallActivity.class));
        // The built reply holds an empty coupon list and one goods entry. The state view must
        // hide, the goods must show, and no coupon row may remain from the server's own load.
        mall.showPlatformExchangeInfo(new com.google.gson.Gson().fromJson("{\"coupon\":[],\"goods\":[{\"object_id\":\"703\","
                + "\"type\":\"2\",\"name\":\"Ceramic Mug\",\"image\":\"/img/goods-4.png\",\"platform_currency_exchange\":\"300\"}]}",
                com.peldetec.libdata.bean.home.KhExchangeGoodsInfo.class));
        settle(300);
        assertEquals(View.GONE, mall.findViewById(R.id.stateView).getVisibility());
        assertTrue(shows(mall.findViewById(R.id.rv_convert_mall), "Ceramic Mug"));
        assertFalse(shows(mall.findViewById(R.id.rv_convert_mall), "10 off 60 coupon"));
    }

    @Test
    public void recordsThatLoadMoreAfterAnEmptyFirstPageShowTheLaterPage() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity signIn = route("/base/signin_activity", null, KhSigninActivity.class);
        top(signIn).findViewById(R.id.tv_kh_record).performClick();
        SignRecordActivity records = (SignRecordActivity) open(next(SignRecordActivity.class));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle(1000);
        // the load-more page that arrives holds an exchange
        records.showCustomerExchangeDetail(new com.google.gson.Gson().fromJson("{\"exchange_history\":[{\"date\":1700000000,"
                + "\"exchange_list\":[{\"add_date\":\"1700000000\",\"end_time\":\"1702592000\",\"name\":\"5 off 30 coupon\",\"platform_currency\":\"50\",\"type\":1,\"image\":\"/img/coupon-1.png\"}]}]}",
                com.peldetec.libdata.bean.home.KhGoodsRecordInfo.class));
        settle(300);
        assertTrue(shows(laidOut(records), "5 off 30 coupon"));
    }
}
