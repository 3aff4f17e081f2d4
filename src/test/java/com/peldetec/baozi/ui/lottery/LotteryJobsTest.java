/*
 * Drives the draw screens as the demo user: the list of draws, a draw's detail with its sign-up
 * dialog, and the records of the user's sign-ups with their results. Screens the app starts are
 * caught with next() and opened with open(). Because the test opens the picker screens itself,
 * their results are handed back to the detail by hand through Robolectric's receiveResult. Dialogs
 * are read with dialog() after a short settle, and server outcomes show as text on screen or as a
 * toast.
 */
package com.peldetec.baozi.ui.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kyleduo.switchbutton.SwitchButton;
import com.peldetec.baozi.R;
import com.peldetec.modulepersonal.ui.address.AddressManagerActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;
import com.peldetec.modulepersonal.ui.my_bank.MyBankActivity;

import org.junit.Test;

/** The draws on offer, signing up for one with an address (once), and the user's sign-ups with the draws' results. */
public class LotteryJobsTest extends TeamSteps {

    @Test
    public void theListShowsOpenAndEndedDrawsAndOpensOne() throws Exception {
        logIn("demo@example.com", "123456");
        Activity list = route("/app/lottery_goods_activity", null, LotteryGoodsActivity.class);
        View draws = list.findViewById(R.id.recycler_view);
        assertTrue(shows(list, "Running Shoes draw"));
        assertTrue(shows(list, "Sun Hat draw"));
        // The share icon opens a dialog that closes from iv_close. Tapping another row's cover
        // then starts that draw's detail screen.
        seen(row(draws, "Running Shoes draw").findViewById(R.id.iv_share)).performClick();
        settle(300);
        seen(dialog().findViewById(R.id.iv_close)).performClick();
        tap(row(draws, "Denim Jacket draw").findViewById(R.id.iv_cover));
        Activity detail = open(next(LotteryDetailActivity.class));
        assertTrue(shows(detail, "$45.00"));
        assertTrue(shows(detail, detail.getString(R.string.lottery_detail_join)));
    }

    @Test
    public void aDrawsShareToWeChatAsksForWeChatThenSharesOnceThePictureHasLoaded() throws Exception {
        logIn("demo@example.com", "123456");
        Activity list = route("/app/lottery_goods_activity", null, LotteryGoodsActivity.class);
        View shareIcon = row(list.findViewById(R.id.recycler_view), "Running Shoes draw").findViewById(R.id.iv_share);
        seen(shareIcon).performClick();
        settle(300);
        Dialog share = dialog();
        seen(share.findViewById(R.id.tv_share_wx)).performClick();
        settle(1000);
        // With no WeChat package installed, the WeChat target shows this toast and closes the
        // share dialog.
        assertEquals("您需要安装微信客户端", toast());
        assertFalse(share.isShowing());

        // A bare PackageInfo with the WeChat package name is enough for the shadow package manager
        // to list it as installed. The second attempt then closes the dialog after the longer
        // settle, which gives the shared picture time to load.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        seen(shareIcon).performClick();
        settle(300);
        share = dialog();
        seen(share.findViewById(R.id.tv_share_wx)).performClick();
        settle(1500);
        assertFalse(share.isShowing());
    }

    @Test
    public void signingUpWithAnAddressJoinsTheDrawOnce() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle draw = new Bundle();
        draw.putString("activity_id", "701");
        Activity detail = route("/app/lottery_detail_activity", draw, LotteryDetailActivity.class);
        detail.findViewById(R.id.tv_state).performClick();
        settle(1500);
        Dialog signUp = dialog();

        seen(signUp.findViewById(R.id.fl_address)).performClick();
        // fl_address starts AddressManagerActivity for a result. The test opens it and taps the
        // first address, then passes the result code and intent that screen set back to the
        // detail. After a settle, the dialog shows 54.60.
        Intent pick = next(AddressManagerActivity.class);
        Activity addresses = open(pick);
        row(addresses.findViewById(R.id.rv_add_content), 0).findViewById(R.id.ll_content).performClick();
        shadowOf(detail).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        settle(1500);
        assertTrue(shows(signUp.getWindow().getDecorView(), "54.60"));

        seen(signUp.findViewById(R.id.fl_pay_info)).performClick();
        // The bank card follows the same pick-and-return path with MyBankActivity and its first
        // card. Here the label is checked with no settle.
        Intent card = next(MyBankActivity.class);
        Activity cards = open(card);
        row(cards.findViewById(R.id.rv_bank_card), 0).findViewById(R.id.rl_content).performClick();
        shadowOf(detail).receiveResult(card, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertTrue(shows(signUp.getWindow().getDecorView(), detail.getString(R.string.lottery_sign_up_pay_info_select)));
        ((SwitchButton) signUp.findViewById(R.id.iv_switch)).setChecked(true);
        // With the switch checked, the first submit joins the draw. A second submit on the same
        // dialog is refused by the server with the already-signed-up toast, so a user can sign up
        // for a draw only once.
        signUp.findViewById(R.id.tv_submit).performClick();
        settle(1500);
        assertTrue(shows(detail, detail.getString(R.string.lottery_detail_join_success)));

        signUp.findViewById(R.id.tv_submit).performClick();
        settle(1500);
        assertEquals("You have already signed up for this draw", toast());
    }

    @Test
    public void recordsShowWaitingDrawnAndWonSignUps() throws Exception {
        logIn("demo@example.com", "123456");
        Activity records = route("/app/lottery_record_list_activity", null, LotteryRecordActivity.class);
        ViewPager pages = records.findViewById(R.id.view_pager);
        // Page 0 of the records holds waiting sign-ups, page 1 holds drawn ones that lost, and
        // page 2 holds won ones.
        assertTrue(shows(currentPage(pages), "Wool Scarf draw"));

        pages.setCurrentItem(1);
        tap(row(currentPage(pages).findViewById(R.id.recycler_view), "Desk Lamp draw").findViewById(R.id.tv_title));
        Activity lost = open(next(LotteryRecordDetailActivity.class));
        assertTrue(shows(lost, lost.getString(R.string.lottery_record_lose)));

        pages.setCurrentItem(2);
        View won = currentPage(pages).findViewById(R.id.recycler_view);
        assertEquals(1, rows(won));
        tap(row(won, "Face Cream draw").findViewById(R.id.iv_cover));
        Activity detail = open(next(LotteryRecordDetailActivity.class));
        assertTrue(shows(detail, detail.getString(R.string.lottery_record_win_state)));
        // Opening a won record shows a win dialog on its own. It is closed from iv_close before
        // the share control is tapped.
        Dialog win = dialog();
        seen(win.findViewById(R.id.iv_close)).performClick();
        settle(300);
        assertFalse(win.isShowing());
        detail.findViewById(R.id.tv_share).performClick();
        settle(300);
        Dialog share = dialog();
        // Each of the four share targets goes through seen without a click, so only their presence
        // is checked before the dialog is closed.
        for (int target : new int[]{R.id.tv_share_facebook, R.id.tv_share_twitter, R.id.tv_share_wx, R.id.tv_share_album}) {
            seen(share.findViewById(target));
        }
        seen(share.findViewById(R.id.iv_close)).performClick();
        settle(300);
        assertFalse(share.isShowing());
    }
}
