/*
 * Robolectric tests of a merchant's store screen, each opened by routing with a shop id after
 * logging in, on a default 360 by 1200 dp screen. Each test moves the screen's ViewPager with
 * page(), waits with settle, and compares what is shown, or the next started intent, with seed
 * data read through helpers such as seedList, goods and goodsOnSale. The page indexes used here
 * are 0 for the home tab with its coupon, 1 for goods, 2 for new goods and 3 for categories. One
 * test overrides the screen size to check the goods tab on a short screen.
 */
package com.peldetec.modulegoods.ui.merchantStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.classify.ClassifyActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchantStoreActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.ShopSearchDetailActivity;
import com.peldetec.modulegoods.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A merchant's store: its info, following it, its coupons, goods, new goods, categories and search inside it. */
@Config(qualifiers = "w360dp-h1200dp")
public class MerchantStoreTest extends GoodsJobTest {

    /**
     * Logs in before routing, so every store test acts as the same signed-in user; shopId goes in
     * as a string extra beside a fixed classify_name.
     */
    private Activity store(String shopId) throws Exception {
        logIn("lee@example.com", "abc12345");
        return route("/goods/merchant_store", extras("shop_id", shopId, "classify_name", "Sunny Store"), MerchantStoreActivity.class);
    }

    /**
     * Selecting the tab and waiting 300 ms lets the pager create and lay out the page before
     * currentPage reads it; index must be within the pager's tabs, so 1 returns the goods page.
     */
    private View page(Activity store, int index) throws Exception {
        ViewPager pager = store.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        settle(300);
        return currentPage(pager);
    }

    @Test
    public void shopInfoAndFollowToggle() throws Exception {
        Activity store = store("2");
        assertTrue(shows(store, "Maple Home"));
        TextView fans = store.findViewById(R.id.tv_attention_number);
        // The fan count must begin with the number of shop_follows seed rows for shop 2, so if
        // three rows match, the text starts with 3.
        long before = seedList("shop_follows").stream().filter(f -> f.get("shop_id").getAsInt() == 2).count();
        assertTrue(fans.getText().toString().startsWith(String.valueOf(before)));
        store.findViewById(R.id.tv_attention).performClick();
        settle(800);
        // The first tap follows the shop: the count rises by one, 3 to 4 in that example, and the
        // shop read through goods 4 now reports is_follow 1.
        assertTrue(fans.getText().toString().startsWith(String.valueOf(before + 1)));
        assertEquals(1, goods("4").getShop().getInfo().getIs_follow());
        // A second tap undoes the follow, bringing the count back to its start and is_follow to 0.
        store.findViewById(R.id.tv_attention).performClick();
        settle(800);
        assertTrue(fans.getText().toString().startsWith(String.valueOf(before)));
        assertEquals(0, goods("4").getShop().getInfo().getIs_follow());
    }

    @Test
    public void homeCouponIsTakenOnce() throws Exception {
        View home = page(store("1"), 0);
        assertTrue(shows(home, "Canvas Sneakers"));
        // The same coupon on shop 1's home tab is taken twice: the first tap gets it, the second
        // gets the limit message.
        home.findViewById(R.id.tv_coupon_state).performClick();
        settle(800);
        assertEquals("Coupon received", toast());
        home.findViewById(R.id.tv_coupon_state).performClick();
        settle(800);
        assertEquals("You have reached the limit for this coupon", toast());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aSmallScreenGivesTheGoodsTabAHeight() throws Exception {
        Activity store = store("2");
        ViewPager pager = store.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle(300);
        // On the 320 by 470 dp screen, ll_change on the goods tab must still be laid out with a
        // height above zero.
        assertTrue(store.findViewById(R.id.ll_change).getHeight() > 0);
    }

    @Test
    public void goodsNewGoodsAndCategoriesOfTheShop() throws Exception {
        Activity store = store("2");
        RecyclerView goods = page(store, 1).findViewById(R.id.rv_shop_goods);
        // An empty keyword to goodsOnSale matches all of shop 2's goods on sale, and the adapter
        // must hold exactly that many.
        assertEquals(goodsOnSale("2", "").size(), goods.getAdapter().getItemCount());
        assertTrue(shows(goods, "Ceramic Mug"));
        assertTrue(shows(page(store, 2), "Glass Teapot"));

        View categories = page(store, 3);
        assertTrue(shows(categories, "Kitchen"));
        // Tapping a category starts ClassifyActivity with its classify_id; opening that intent
        // lists only that category, so the teapot shows and the cutting board does not.
        tap(categories, "Cups and pots");
        Intent classify = next(ClassifyActivity.class);
        assertEquals("331", classify.getStringExtra("classify_id"));
        Activity list = open(classify);
        assertTrue(shows(list, "Glass Teapot"));
        assertFalse(shows(list, "Bamboo Cutting Board"));
    }

    @Test
    public void searchInsideTheShop() throws Exception {
        Activity store = store("2");
        // The store's search bar goes through SearchActivity; sending "e" from the keyboard starts
        // the shop's own results screen with shopId 2.
        store.findViewById(R.id.tv_content).performClick();
        Activity search = open(next(SearchActivity.class));
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("e");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Intent results = next(ShopSearchDetailActivity.class);
        assertEquals("2", results.getStringExtra("shopId"));
        Activity found = open(results);
        RecyclerView list = found.findViewById(R.id.rv_shop_goods);
        // The results are shop 2's goods on sale matching "e", and the other shop's name must not
        // appear; tapping back finishes the screen.
        assertEquals(goodsOnSale("2", "e").size(), list.getAdapter().getItemCount());
        assertFalse(shows(list, "Sunny Store"));
        seen(found.findViewById(R.id.ll_back)).performClick();
        assertTrue(found.isFinishing());
    }
}
