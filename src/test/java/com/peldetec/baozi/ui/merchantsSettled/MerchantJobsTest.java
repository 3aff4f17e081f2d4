/*
 * Walks the merchant settlement flow as the demo user: the application state reached from the Me
 * tab, the company form reopened from a rejected application, and the person form with its checks.
 * Forms are filled by setting EditText values, confirming picker dialogs, and uploading pictures
 * through upload(), which answers each slot's picker request with a small PNG. A submit with a
 * missing item shows a settled_empty_tip toast naming the first one. A filled form reaches the
 * server, which answers bad values with its own toast. A successful submit starts
 * MerchantsSucActivity with a status extra.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamSteps;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Merchant settlement: the state of the application from the Me tab, changing a rejected one (its W-9 PDF shown), the person form. */
public class MerchantJobsTest extends TeamSteps {

    /**
     * Opens the state screen from the Me tab's shop entering control. forgetStarted runs first
     * because the test starts MerchantsSucActivity more than once, and next() must return the one
     * from this tap.
     */
    private Activity shopEntering(Activity home) throws Exception {
        forgetStarted();
        home.findViewById(R.id.tv_cus_shop_entering).performClick();
        return open(next(MerchantsSucActivity.class));
    }

    /** Picks a picture for each slot through the picker, as a user does, and lets it upload. */
    private void upload(Activity form, int... slots) throws Exception {
        // A single 40 by 30 PNG in the cache dir serves every slot, and each call writes it again.
        File picked = new File(app.getCacheDir(), "document.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int slot : slots) {
            form.findViewById(slot).performClick();
            // getNextStartedActivityForResult takes the request that the slot tap just made. If a
            // tap starts nothing for a result, it returns null and reading .intent fails.
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            // RESULT_OK with the file's Uri as data is what the form reads as a picked picture.
            // The settle after each slot lets that upload answer before the next slot is tapped;
            // aPictureStillUploadingWhenTheNextSlotIsTappedLandsInItsOwnSlot covers the case
            // without it.
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            settle(1500);
        }
        // Forgetting the recorded starts keeps the picker requests from being returned by a later
        // next().
        forgetStarted();
    }

    @Test
    public void aRejectedApplicationIsChangedAndSentAgain() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(4).performClick();
        // Child 4 of the tab bar is the Me tab. The longer settle lets it load before the shop
        // entering control is tapped.
        settle(2500);
        Activity state = shopEntering(home);
        // The state screen shows the server's reason for rejecting the application.
        assertTrue(shows(state, "The business licence is not readable, please upload it again"));

        state.findViewById(R.id.tv_confirm).performClick();
        // tv_confirm reopens the company form filled from the earlier application, including
        // company name, country and ship time.
        Activity form = open(next(NewMerchantHomeActivity.class));
        assertEquals("Demo Trading LLC", ((EditText) form.findViewById(R.id.et_company)).getText().toString());
        assertTrue(shows(form, "United States"));
        assertTrue(shows(form, "Ships within 3 days"));

        form.findViewById(R.id.iv_table).performClick();
        Intent pdf = next(PdfActivity.class);
        // The W-9 is written to a file whose path travels in the path extra. Its first bytes must
        // be the PDF header before PdfActivity is opened on it.
        byte[] file = Files.readAllBytes(new File(pdf.getStringExtra("path")).toPath());
        assertTrue(new String(file, StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));
        open(pdf);

        // the documents are cleared (the W-9 PDF after a confirmation) and pictures picked again
        for (int clear : new int[]{R.id.iv_register_file_clear, R.id.iv_company_business_clear, R.id.iv_table_clear,
                R.id.iv_id_card_front_clear, R.id.iv_id_card_back_clear}) {
            seen(form.findViewById(clear)).performClick();
        }
        dialog().findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        settle(300);
        // With every document cleared, submit names the register file, the first item the form
        // checks.
        assertEquals(form.getString(R.string.settled_empty_tip, form.getString(R.string.settled_company_register_file_title)), toast());
        upload(form, R.id.iv_register_file, R.id.iv_company_business, R.id.iv_table, R.id.iv_id_card_front, R.id.iv_id_card_back);

        form.findViewById(R.id.tv_submit).performClick();
        Intent sent = next(MerchantsSucActivity.class);
        // The resubmit starts MerchantsSucActivity with status 5, the same value the person form
        // sends. Opening it shows the submit success text, and entering again from Me now shows
        // the review state.
        assertEquals(5, sent.getIntExtra("status", 0));
        assertTrue(shows(open(sent), form.getString(R.string.personal_merchant_submit_suc)));
        assertTrue(shows(shopEntering(home), form.getString(R.string.personal_merchant_review)));
    }

    @Test
    public void thePersonFormAsksForFieldsUploadsDocumentsAndTheServerChecksThem() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle fromSellerPage = new Bundle();
        fromSellerPage.putInt("type", 0);
        fromSellerPage.putString("email", "demo@example.com");
        Activity form = route("/app/merchants_person_activity", fromSellerPage, NewPersonMerchantActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        settle(300);
        // On an empty form, the first name is the first item named.
        assertEquals(form.getString(R.string.settled_empty_tip, form.getString(R.string.settled_first_name_title)), toast());

        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_company_address, R.id.et_security_code, R.id.et_email,
                R.id.et_phone, R.id.et_merchant_name_zh, R.id.et_merchant_name_en, R.id.et_address};
        // values pairs with fields by index, nine each. The email value is not a valid address, so
        // the form passes every empty check and fails only at the server.
        String[] values = {"Demo", "Shopper", "100 Market St", "123-45-6789", "demo-at-example", "4155550100", "Demo Goods",
                "Demo Goods", "100 Market St"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // Each of the three pickers opens a dialog, and its tv_confirm accepts what the dialog
        // shows: the company country, the country and the ship time, in turn.
        for (int picker : new int[]{R.id.tv_company_country, R.id.tv_country, R.id.tv_ship_time}) {
            seen(form.findViewById(picker)).performClick();
            settle(500);
            dialog().findViewById(R.id.tv_confirm).performClick();
            settle(500);
        }
        ((ViewGroup) form.findViewById(R.id.flex_box_layout)).getChildAt(0).performClick();
        int[] slots = {R.id.iv_personal_business, R.id.iv_table, R.id.iv_id_card_front, R.id.iv_id_card_back};
        upload(form, slots);
        // the pictures are cleared and picked again
        for (int clear : new int[]{R.id.iv_personal_business_clear, R.id.iv_table_clear, R.id.iv_id_card_front_clear,
                R.id.iv_id_card_back_clear}) {
            seen(form.findViewById(clear)).performClick();
        }
        form.findViewById(R.id.tv_submit).performClick();
        settle(300);
        // After the clears, submit names the personal business picture, the first of the four
        // slots.
        assertEquals(form.getString(R.string.settled_empty_tip, form.getString(R.string.settled_personal_business_title)), toast());
        upload(form, slots);

        form.findViewById(R.id.tv_submit).performClick();
        settle(1500);
        // The server rejects the email only once every field and picture is present. Correcting
        // the email alone lets the next submit start MerchantsSucActivity with status 5.
        assertEquals("Please enter a correct email", toast());
        ((EditText) form.findViewById(R.id.et_email)).setText("demo@example.com");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(5, next(MerchantsSucActivity.class).getIntExtra("status", 0));
    }

    @Test
    public void aPictureStillUploadingWhenTheNextSlotIsTappedLandsInItsOwnSlot() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle fromSellerPage = new Bundle();
        fromSellerPage.putInt("type", 0);
        fromSellerPage.putString("email", "demo@example.com");
        Activity form = route("/app/merchants_person_activity", fromSellerPage, NewPersonMerchantActivity.class);
        File picked = new File(app.getCacheDir(), "id-front.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The front is picked and its result delivered, then the back slot is tapped with no
        // settle between, so the front's upload is still in flight when the back's picker opens.
        form.findViewById(R.id.iv_id_card_front).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the back's picker is opened before the front's upload answers
        form.findViewById(R.id.iv_id_card_back).performClick();
        settle(1500);
        // No picture is ever returned to the back slot, so its clear control staying GONE shows
        // that the front's late reply landed in the front slot only.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_id_card_front_clear).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.iv_id_card_back_clear).getVisibility());
    }

    @Test
    public void aPersonConfirmingWhileOfflineKeepsTheScreen() throws Exception {
        logIn("demo@example.com", "123456");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity shadow report no connection, so the
        // screen's first load fails with the no_net toast as soon as it opens.
        shadowOf(network).setActiveNetworkInfo(null);
        Intent person = new Intent(app, LegalCfActivity.class).putExtra("contryType", 1);
        Activity legal = open(person);
        assertEquals(legal.getString(R.string.no_net), toast());
        // offline, the document types never came, so no card type is chosen
        legal.findViewById(R.id.tv_confirm).performClick();
        settle(1500);
        // With no card type chosen, the confirm tap leaves the screen open, and isFinishing stays
        // false.
        assertFalse(legal.isFinishing());
    }
}
