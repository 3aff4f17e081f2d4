/*
 * Exercises the address book screens against the stub server: adding through the form with its
 * region picker, editing with the postal code look-up, setting and deleting the default, and
 * choosing an address for a caller. Each test reopens the address manager to see what the server
 * now stores, since the manager loads its rows afresh when it opens. Choose mode, set by the
 * boolean extra, is what shows the default tag and makes a tapped row return its address, so
 * defaultAddressName and the choosing test open it that way.
 */
package com.peldetec.modulepersonal.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.AssetsSteps;
import com.peldetec.modulepersonal.ui.add_address.AddAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Addresses: list, add through the form and its region picker, edit with the postal code look-up, default, delete, choose. */
public class AddressJobsTest extends AssetsSteps {

    private Activity manager(boolean choose) throws Exception {
        return open(new Intent(app, AddressManagerActivity.class).putExtra("isChose", choose));
    }

    /**
     * Setting text directly fills the field without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The default address is the one whose tag shows when choosing. */
    private String defaultAddressName() throws Exception {
        // In choose mode only the default row carries the tag, so the first tag found marks it;
        // "?" means the row showed neither known name.
        View tag = find(manager(true).getWindow().getDecorView(), R.id.tv_address_tag, 0);
        View row = (View) tag.getParent();
        return shows(row, "Jane Doe") ? "Jane Doe" : shows(row, "Demo Shopper") ? "Demo Shopper" : "?";
    }

    @Test
    public void addressIsAddedThroughTheFormWithItsRegionPicker() throws Exception {
        Activity addresses = manager(false);
        addresses.findViewById(R.id.tv_add_address).performClick();
        Intent asked = next(AddAddressActivity.class);
        assertTrue(asked.getBooleanExtra("isManager", false));
        Activity form = open(asked);
        View root = form.getWindow().getDecorView();
        // An empty form is rejected with a prompt for the first missing field.
        tapText(root, "Submit");
        settle(300);
        assertEquals("Please enter Last name", toast());

        type(form, R.id.et_name, "Ann");
        type(form, R.id.et_surname, "Lee");
        type(form, R.id.et_phone, "5125550199");
        // An email without "@" is rejected even with every other field filled.
        type(form, R.id.et_email, "ann.example.com");
        type(form, R.id.et_city, "Austin");
        type(form, R.id.et_address1, "1 Congress Ave");
        type(form, R.id.et_postcard, "73301");
        tapText(root, "Submit");
        settle(300);
        assertEquals("Please enter Email", toast());
        type(form, R.id.et_email, "ann@example.com");
        form.findViewById(R.id.tv_state).performClick();
        // Confirming the region picker without scrolling takes its first entry, California.
        tapText(root, "OK");
        settle(300);
        assertTrue(shows(form, "California"));
        tapText(root, "Submit");
        settle(1500);
        assertEquals("Address added", toast());
        assertTrue(form.isFinishing());
        Activity after = manager(false);
        RecyclerView list = after.findViewById(R.id.rv_add_content);
        // The list held two addresses before, so the new one is the third row.
        assertEquals(3, list.getAdapter().getItemCount());
        // The third row may be off screen and not yet bound, so the list scrolls to it before its
        // text is checked.
        list.scrollToPosition(2);
        settle(300);
        assertTrue(shows(after, "1 Congress Ave"));
    }

    @Test
    public void addressIsEditedWithThePostalCodeLookUp() throws Exception {
        Activity addresses = manager(false);
        // The first row's edit button opens the second form, prefilled with the stored address.
        find(addresses.getWindow().getDecorView(), R.id.tv_edit, 0).performClick();
        Activity edit = open(next(AddAddressActivity2.class));
        assertTrue(shows(edit, "California"));
        assertEquals("United States", ((TextView) edit.findViewById(R.id.tv_contry_name)).getText().toString());
        type(edit, R.id.et_city_name, "");
        type(edit, R.id.et_postal_code, "10001");
        // The postal code look-up runs after the code is typed and fills the state once the server
        // answers.
        settle(1500);
        // the app's default language is Chinese: the look-up's Chinese state name is shown
        assertEquals("纽约", ((TextView) edit.findViewById(R.id.tv_province_name)).getText().toString());
        type(edit, R.id.et_city_name, "New York");
        type(edit, R.id.et_detailel_address, "20 W 34th St");
        edit.findViewById(R.id.tv_commit).performClick();
        // Saving asks for confirmation, and the dialog's OK button sends the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertTrue(edit.isFinishing());
        Activity again = manager(false);
        assertTrue(shows(again, "20 W 34th St"));
        // The row joins city, state, country and postal code into one line.
        assertTrue(shows(again, "New York New York United States 10001"));
    }

    @Test
    public void defaultIsSetAndMovesOnWhenTheDefaultIsDeleted() throws Exception {
        assertEquals("Demo Shopper", defaultAddressName());
        // Index 1 is the second row's default button, which makes that address the default.
        find(manager(false).getWindow().getDecorView(), R.id.tv_default, 1).performClick();
        settle(1500);
        assertEquals("Jane Doe", defaultAddressName());

        Activity addresses = manager(false);
        // Deleting the default row makes the remaining address the default again.
        find(addresses.getWindow().getDecorView(), R.id.tv_delete, 1).performClick();
        settle(1500);
        assertFalse(shows(addresses, "Jane Doe"));
        assertEquals("Demo Shopper", defaultAddressName());

        // Deleting the last address leaves the list without it.
        find(addresses.getWindow().getDecorView(), R.id.tv_delete, 0).performClick();
        settle(1500);
        assertFalse(shows(addresses, "Demo Shopper"));
    }

    @Test
    public void choosingAnAddressReturnsItToTheCaller() throws Exception {
        Activity addresses = manager(true);
        assertEquals("Default address", ((TextView) find(addresses.getWindow().getDecorView(), R.id.tv_address_tag, 0)).getText().toString());
        // tapText climbs to the row's clickable parent, which in choose mode returns the address
        // to the caller.
        tapText(addresses.getWindow().getDecorView(), "100 Market St");
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // The chosen address travels back as a Parcelable extra, here the address with id "1".
        AddressListBean.AddressBean chosen = shadowOf(addresses).getResultIntent().getParcelableExtra("order_choose_address");
        assertEquals("1", chosen.getAddress_id());
        assertTrue(addresses.isFinishing());
    }
}
