/*
 * Exercises the SKU choice rules without any dialog. Two SkuAdapters, one for colours and one for
 * sizes, sit on a UiData whose result is Sku.skuCollection built from stock keyed by member ids
 * joined with underscores. A click goes through the ItemClickListener set on each adapter, which
 * updates the CHECKED, CHECKABLE and UNCHECKABLE status of the members in both adapters. The test
 * registers itself with the ObserverHolder singleton and keeps the spec id sent with
 * SKU_GETSPECID, so it must be the only observer while it runs.
 */
package com.peldetec.libdata.sku;

import static org.junit.Assert.assertEquals;

import com.orhanobut.hawk.Hawk;
import com.peldetec.libdata.dialog.skuDialog.SkuAdapter;
import com.peldetec.libdata.sku.ProductModel.AttributeMemberStatus;
import com.peldetec.libdata.sku.ProductModel.AttributesEntity.AttributeMembersEntity;
import com.peldetec.libdata.sku.observer.IObservable;
import com.peldetec.libdata.sku.observer.IObserver;
import com.peldetec.libdata.sku.observer.ObserverEventCode;
import com.peldetec.libdata.sku.observer.ObserverHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Colours red(1)/blue(2), sizes S(10)/M(11); only red+S is in stock.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuSelectionTest implements IObserver {
    /**
     * Colours share a first argument of 0 and sizes share 1; the second argument is the id that
     * appears in the stock keys.
     */
    private final AttributeMembersEntity red = new AttributeMembersEntity(0, 1, "red");
    private final AttributeMembersEntity blue = new AttributeMembersEntity(0, 2, "blue");
    private final AttributeMembersEntity small = new AttributeMembersEntity(1, 10, "S");
    private final AttributeMembersEntity medium = new AttributeMembersEntity(1, 11, "M");
    /**
     * The last spec id broadcast with SKU_GETSPECID; it stays null until the first click.
     */
    private String specId;
    private SkuAdapter colours;
    private SkuAdapter sizes;

    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // a spec dialog left open by an earlier test in this JVM would answer too
        try {
            // The list is reached by its field name through reflection, so renaming the field
            // makes every test in this class fail here with an AssertionError.
            java.lang.reflect.Field observers = ObserverHolder.class.getDeclaredField("mObservers");
            observers.setAccessible(true);
            ((java.util.List<?>) observers.get(ObserverHolder.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Registered after the clear, so this test is the only listener.
        ObserverHolder.getInstance().register(this);
        Map<String, BaseSkuModel> stocks = new HashMap<>();
        // Red with S ("1_10") has stock 3; red with M and blue with S have 0; blue with M has no
        // entry at all.
        stocks.put("1_10", new BaseSkuModel("5", "", "", 3));
        stocks.put("1_11", new BaseSkuModel("6", "", "", 0));
        stocks.put("2_10", new BaseSkuModel("7", "", "", 0));
        UiData uiData = new UiData();
        uiData.setResult(Sku.skuCollection(stocks));
        colours = new SkuAdapter(Arrays.asList(red, blue), "colour");
        sizes = new SkuAdapter(Arrays.asList(small, medium), "size");
        uiData.getAdapters().add(colours);
        uiData.getAdapters().add(sizes);
        // Both listeners share the same uiData, so a click in one adapter updates the statuses in
        // the other.
        colours.setOnClickListener(new ItemClickListener(uiData, colours));
        sizes.setOnClickListener(new ItemClickListener(uiData, sizes));
    }

    @After
    public void tearDown() {
        // Unregistering keeps a later test from receiving this instance's messages.
        ObserverHolder.getInstance().unregister(this);
    }

    @Override
    public void onMessageReceived(IObservable observable, Object obj, int code) {
        // Messages with other codes are ignored.
        if (code == ObserverEventCode.SKU_GETSPECID) {
            specId = (String) obj;
        }
    }

    @Test
    public void valuesFollowStockAndTheFullChoiceGivesTheSku() {
        // After red is picked, S is CHECKABLE because "1_10" has stock 3, and M is UNCHECKABLE
        // because "1_11" has 0; with no size chosen the broadcast id is the string "null".
        colours.getOnClickListener().onItemClickListener(red);
        assertEquals(AttributeMemberStatus.CHECKED, red.getStatus());
        assertEquals(AttributeMemberStatus.CHECKABLE, small.getStatus());
        assertEquals(AttributeMemberStatus.UNCHECKABLE, medium.getStatus());
        assertEquals("null", specId);

        // Clicking an UNCHECKABLE value changes nothing, so M stays as it was.
        sizes.getOnClickListener().onItemClickListener(medium);
        assertEquals(AttributeMemberStatus.UNCHECKABLE, medium.getStatus());

        // With red and S picked, the spec id is "1_10_" with a trailing underscore; blue becomes
        // UNCHECKABLE because "2_10" has stock 0.
        sizes.getOnClickListener().onItemClickListener(small);
        assertEquals(AttributeMemberStatus.UNCHECKABLE, blue.getStatus());
        assertEquals("1_10_", specId);

        // A second click on red deselects it, so the spec falls back to "null" and red becomes
        // CHECKABLE again.
        colours.getOnClickListener().onItemClickListener(red);
        assertEquals("null", specId);
        assertEquals(AttributeMemberStatus.CHECKABLE, red.getStatus());
    }
}
