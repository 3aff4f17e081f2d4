/*
 * Drives the withdraw screen the way a user does and checks what the server's balance and records
 * show afterwards. Each test opens the screen from a fresh server whose balance reads $25.00. The
 * two helpers share one order of steps: open a chooser screen, act on it, hand its result back,
 * then type an amount and commit, and let the requests finish before asserting. The retry tests
 * point the host setting at a dead port only while the first load runs.
 */
package com.peldetec.modulepersonal.ui.mine_team.WithDraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.AssetsSteps;
import com.peldetec.modulepersonal.ui.mine_team.BankCard.BankCardActivity;
import com.peldetec.modulepersonal.ui.mine_team.DrawRecording.DrawRecordingActivity;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.SuccesActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Withdrawing from the balance: the way, the card, the amount, the success screen and the records. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawJobsTest extends AssetsSteps {

    /** Opens what the withdraw screen asks for, lets the action on it run and hands its result back. */
    private void choose(Activity withdraw, int opener, Class<? extends Activity> type, Chooser chooser) throws Exception {
        // The tap goes through seen, so a chooser row the user could not see or reach fails here
        // rather than being clicked invisibly.
        seen(withdraw.findViewById(opener)).performClick();
        // Takes the intent the withdraw screen just started; the same intent object must be passed
        // to receiveResult below, because Robolectric finds the request code by it.
        Intent asked = next(type);
        Activity screen = open(asked);
        chooser.choose(screen);
        // Delivers the chooser's result code and data to the withdraw screen as if the chooser had
        // finished and returned.
        shadowOf(withdraw).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Gives the withdraw screen time to apply the returned choice before the caller asserts on
        // it.
        settle(500);
    }

    /**
     * Lets each test describe its own taps on the chooser screen in a lambda; throws Exception so
     * those taps may open or wait.
     */
    private interface Chooser {
        void choose(Activity screen) throws Exception;
    }

    /**
     * Types the amount and commits; the 1500 ms settle covers the withdraw request and any toast
     * or screen it starts.
     */
    private void submit(Activity withdraw, String amount) throws Exception {
        ((EditText) withdraw.findViewById(R.id.et_draw_currency)).setText(amount);
        withdraw.findViewById(R.id.tv_commit).performClick();
        settle(1500);
    }

    /**
     * Worked case: $25.00 less a $15.00 withdrawal leaves $10.00, and the record lists the $15.00
     * as Processing.
     */
    @Test
    public void withdrawToABankCardReducesTheBalanceAndAddsARecord() throws Exception {
        Activity withdraw = open(new Intent(app, WithDrawActivity.class));
        assertTrue(shows(withdraw, "$25.00"));
        choose(withdraw, R.id.rl_draw_type, WithDrawTypeActivity.class, type -> {
            seen(type.findViewById(R.id.rl_bank_pay)).performClick();
            seen(type.findViewById(R.id.tv_commit)).performClick();
        });
        // The card ending 9424 is picked from the card list, and the withdraw screen then shows it
        // as "(9424)".
        choose(withdraw, R.id.rl_bank_card, BankCardActivity.class, cards -> tapText(cards.getWindow().getDecorView(), "9424"));
        assertTrue(shows(withdraw, "(9424)"));
        View card = withdraw.findViewById(R.id.tv_card_num);
        // Checks layout, not text: the label, the first child of the card number's parent, must
        // end at or before the number's left edge, so the two do not overlap.
        assertTrue("label and card lie apart", ((ViewGroup) card.getParent()).getChildAt(0).getRight() <= card.getLeft());

        submit(withdraw, "15");
        // A successful commit starts the success screen; its jump button leads on to the records.
        Activity success = open(next(SuccesActivity.class));
        assertTrue(shows(success, "Withdrawal"));
        success.findViewById(R.id.tv_jump).performClick();
        Activity records = open(next(DrawRecordingActivity.class));
        assertTrue(shows(records, "$15.00"));
        assertTrue(shows(records, "Processing"));
        // A fresh withdraw screen reloads the balance from the server, proving the $15.00 was
        // taken off it.
        assertTrue(shows(open(new Intent(app, WithDrawActivity.class)), "$10.00"));
    }

    /**
     * Typing a point into the amount shortens it instead of making a decimal.
     */
    @Test
    public void aPointTypedInsideTheAmountShortensItAndThatAmountIsWithdrawn() throws Exception {
        Activity withdraw = open(new Intent(app, WithDrawActivity.class));
        choose(withdraw, R.id.rl_draw_type, WithDrawTypeActivity.class, type -> {
            type.findViewById(R.id.rl_paypal_pay).performClick();
            type.findViewById(R.id.tv_commit).performClick();
        });
        ((EditText) withdraw.findViewById(R.id.et_draw_account)).setText("demo@example.com");
        EditText amount = withdraw.findViewById(R.id.et_draw_currency);
        amount.setText("120");
        // "120" with a point inserted before index 2 would read "12.0"; the field's text becomes
        // "12" instead.
        amount.getText().insert(2, ".");
        assertEquals("12", amount.getText().toString());
        withdraw.findViewById(R.id.tv_commit).performClick();
        settle(1500);
        open(next(SuccesActivity.class));
        // $25.00 less the $12.00 actually withdrawn gives the $13.00 shown.
        assertTrue(shows(open(new Intent(app, WithDrawActivity.class)), "$13.00"));
    }

    /**
     * The refusals run in the order the screen checks them, and after all four the balance is
     * still $25.00.
     */
    @Test
    public void withdrawRefusesMoreThanTheBalanceLessThanTheMinimumAndNoCardOrAccount() throws Exception {
        Activity withdraw = open(new Intent(app, WithDrawActivity.class));
        choose(withdraw, R.id.rl_draw_type, WithDrawTypeActivity.class, type -> {
            type.findViewById(R.id.rl_bank_pay).performClick();
            type.findViewById(R.id.tv_commit).performClick();
        });
        // Bank withdrawal was chosen but no card was picked, so the amount is refused before any
        // card check.
        submit(withdraw, "12");
        assertEquals("Please choose a bank card", toast());

        choose(withdraw, R.id.rl_draw_type, WithDrawTypeActivity.class, type -> {
            type.findViewById(R.id.rl_paypal_pay).performClick();
            type.findViewById(R.id.tv_commit).performClick();
        });
        ((EditText) withdraw.findViewById(R.id.et_draw_account)).setText("not-an-email");
        submit(withdraw, "12");
        assertEquals("Please enter your PayPal email", toast());
        ((EditText) withdraw.findViewById(R.id.et_draw_account)).setText("demo@example.com");
        // $30.00 is above the $25.00 balance.
        submit(withdraw, "30");
        assertEquals("The amount is more than your withdrawable balance of $25.00", toast());
        // $5.00 is below the $10.00 minimum.
        submit(withdraw, "5");
        assertEquals("The minimum withdrawal is $10.00", toast());
        assertTrue(shows(open(new Intent(app, WithDrawActivity.class)), "$25.00"));
    }

    @Test
    public void aFailedFirstLoadOfTheBalanceOffersARetryThatLoadsIt() throws Exception {
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        // Opening settles the first load while the host still points at the dead port, so the
        // screen offers a retry.
        Activity withdraw = open(new Intent(app, WithDrawActivity.class));
        // The host is restored before tapping, so the retry reaches the server.
        System.setProperty("baozi.host", server.baseUrl());
        tapText(withdraw.getWindow().getDecorView(), "Tap to retry");
        settle(1500);
        assertTrue(shows(withdraw, "$25.00"));
    }

    @Test
    public void aFailedFirstLoadOfTheRecordsOffersARetryThatLoadsThem() throws Exception {
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity records = open(new Intent(app, DrawRecordingActivity.class));
        System.setProperty("baozi.host", server.baseUrl());
        tapText(records.getWindow().getDecorView(), "Tap to retry");
        settle(1500);
        // $12.00 is the amount the records list shows once the retried load succeeds.
        assertTrue(shows(records, "$12.00"));
    }
}
