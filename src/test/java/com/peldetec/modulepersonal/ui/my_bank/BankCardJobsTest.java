/*
 * Covers the two kinds of card a user keeps: debit cards listed on the card screen for
 * withdrawals, and credit cards on the bank screen that also carry a billing address. Each test
 * starts from a server that already lists the debit card ending 9424 and the credit card ending
 * 4242. Adding, editing and deleting all go through the screens and then re-check the lists, which
 * show each card masked to its last four digits. The failure tests swap the host setting to a dead
 * port around a load to make just that load fail.
 */
package com.peldetec.modulepersonal.ui.my_bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.AssetsSteps;
import com.peldetec.modulepersonal.ui.add_bank.AddbankCardActivity;
import com.peldetec.modulepersonal.ui.address.CreditAddManagerActivity;
import com.peldetec.modulepersonal.ui.mine_team.BankCard.AddDrawCardActivity;
import com.peldetec.modulepersonal.ui.mine_team.BankCard.BankCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

/** Bank cards: debit cards to withdraw to and credit cards with a billing address; add, edit, delete, validation. */
public class BankCardJobsTest extends AssetsSteps {

    /**
     * Sets text directly, so no key events or focus changes happen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the add screen so callers can check whether it finished, which it does only when the
     * card was accepted.
     */
    private Activity addDebitCard(Activity cards, String number, String holder) throws Exception {
        // The toolbar's right icon opens the add-card screen.
        cards.findViewById(R.id.iv_toolbar_right).performClick();
        Activity add = open(next(AddDrawCardActivity.class));
        type(add, R.id.et_bank_account, number);
        type(add, R.id.et_card_name, holder);
        add.findViewById(R.id.tv_commit).performClick();
        // Lets the add request and the list reload complete before the caller reads the toast.
        settle(1500);
        return add;
    }

    @Test
    public void debitCardIsAddedListedAndDeleted() throws Exception {
        Activity cards = open(new Intent(app, BankCardActivity.class));
        assertTrue(shows(cards, "**** **** **** 9424"));
        // A number typed with spaces is accepted, and the new row masks it to its last four
        // digits, "1111".
        Activity add = addDebitCard(cards, "4111 1111 1111 1111", "Demo Shopper");
        assertEquals("Added", toast());
        assertTrue(add.isFinishing());
        assertTrue(shows(cards, "**** **** **** 1111"));

        // Deletes the card through the row control that find returns for index 1, then waits for
        // the request and reload.
        find(cards.getWindow().getDecorView(), R.id.tv_delete, 1).performClick();
        settle(1500);
        assertEquals("Deleted", toast());
        assertFalse(shows(cards, "**** **** **** 1111"));
    }

    @Test
    public void cardNumbersAreCheckedAndACardIsAddedOnce() throws Exception {
        Activity cards = open(new Intent(app, BankCardActivity.class));
        // This number is refused and the add screen stays open.
        Activity add = addDebitCard(cards, "4111111111111112", "Demo Shopper");
        assertEquals("Please enter a valid card number", toast());
        assertFalse(add.isFinishing());
        // Finishing the refused screen by hand keeps it out of the way of the next add.
        add.finish();
        // The number ends in 9424, the card already listed, so the add is refused as a duplicate.
        addDebitCard(cards, "6011000990139424", "Demo Shopper");
        assertEquals("This card has already been added", toast());
    }

    @Test
    public void aFailedFirstLoadOfTheDebitCardsOffersARetryThatLoadsThem() throws Exception {
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity cards = open(new Intent(app, BankCardActivity.class));
        System.setProperty("baozi.host", server.baseUrl());
        tapText(cards.getWindow().getDecorView(), "Tap to retry");
        settle(1500);
        assertTrue(shows(cards, "**** **** **** 9424"));
    }

    @Test
    public void aFailedRefreshOfTheCreditCardsEndsTheRefresh() throws Exception {
        Activity myCards = open(new Intent(app, MyBankActivity.class).putExtra("is_show_add_button", false));
        SmartRefreshLayout refresh = myCards.findViewById(R.id.refreshLayout);
        // The host changes only after open, so the first load succeeds and only the refresh fails.
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        assertTrue(refresh.autoRefresh());
        settle(1500);
        // State None means the failed refresh was ended rather than left spinning, and the list
        // keeps the 4242 card loaded before.
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(shows(myCards, "**** **** **** 4242"));
    }

    private Activity creditCardForm(Activity myCards) throws Exception {
        myCards.findViewById(R.id.iv_toolbar_right).performClick();
        return open(next(AddbankCardActivity.class));
    }

    @Test
    public void creditCardIsAddedWithABillingAddressThenEditedAndDeleted() throws Exception {
        Activity myCards = open(new Intent(app, MyBankActivity.class).putExtra("is_show_add_button", false));
        assertTrue(shows(myCards, "**** **** **** 4242"));
        Activity form = creditCardForm(myCards);
        type(form, R.id.et_banck_number, "5555555555554444");
        type(form, R.id.et_first_name, "Demo");
        type(form, R.id.et_last_name, "Shopper");
        seen(form.findViewById(R.id.tv_expiration_date)).performClick();
        // Opens the expiration date picker and confirms it with OK, keeping its default date.
        tapText(form.getWindow().getDecorView(), "OK");
        form.findViewById(R.id.rl_chose_add).performClick();
        Intent asked = next(CreditAddManagerActivity.class);
        Activity addresses = open(asked);
        tapText(addresses.getWindow().getDecorView(), "100 Market St");
        // Hands the chosen address back as if the address screen had returned, using the same
        // started intent so the request code matches.
        shadowOf(form).receiveResult(asked, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The form now shows the chosen address's phone number.
        assertTrue(shows(form, "4155550100"));
        seen(form.findViewById(R.id.tv_commit)).performClick();
        settle(1500);
        assertTrue(form.isFinishing());
        assertTrue(shows(myCards, "**** **** **** 4444"));

        View root = myCards.getWindow().getDecorView();
        // Opens the edit form for a listed credit card; the form comes back filled, billing
        // address included.
        find(root, R.id.tv_edit, 1).performClick();
        Activity edit = open(next(AddbankCardActivity.class));
        assertTrue(shows(edit, "100 Market St"));
        // This 15-digit number is refused with the "Card number" toast and the form stays open.
        type(edit, R.id.et_banck_number, "378282246310005");
        edit.findViewById(R.id.tv_commit).performClick();
        settle(500);
        assertEquals("Card number", toast());
        // The accepted number replaces the old card: 5556 shows and 4444 is gone.
        type(edit, R.id.et_banck_number, "4000056655665556");
        edit.findViewById(R.id.tv_commit).performClick();
        settle(1500);
        assertTrue(shows(myCards, "**** **** **** 5556"));
        assertFalse(shows(myCards, "**** **** **** 4444"));

        find(root, R.id.iv_delete, 1).performClick();
        settle(1500);
        assertEquals("Deleted", toast());
        assertFalse(shows(myCards, "**** **** **** 5556"));
    }
}
