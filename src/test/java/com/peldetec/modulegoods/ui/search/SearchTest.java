/*
 * Robolectric tests of goods search: the search screen with hot words, history and suggestions,
 * and the results screen, whose ViewPager holds a goods tab and a shops tab. homeSearch and
 * results both route with isHome set, one to the search screen with a fixed keyword, the other
 * straight to the results for a given keyword. Goods results load ten per page through a
 * SmartRefreshLayout and can be sorted from a popup, ordered by price and filtered by brand or
 * price range in a dialog sheet. Other tests cover empty results, coupon goods, loading with the
 * server stopped and paging again after a new sort.
 */
package com.peldetec.modulegoods.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulegoods.ui.search_goods.SearchGoodsActivity;
import com.peldetec.modulegoods.ui.search_goods.SearchResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Search: hot words, history, suggestions, goods and shop results with sort, filter and paging, coupon goods. */
public class SearchTest extends GoodsJobTest {

    private Activity homeSearch() throws Exception {
        android.os.Bundle extras = extras("keyword", "t-shirt");
        extras.putBoolean("isHome", true);
        return route("/goods/search_activity", extras, SearchActivity.class);
    }

    private Activity results(String keyword) throws Exception {
        android.os.Bundle extras = extras("keyword", keyword);
        extras.putBoolean("isHome", true);
        return route("/goods/result_activity", extras, SearchGoodsActivity.class);
    }

    @Test
    public void filterSheetIsReadableAndFiltersByBrand() throws Exception {
        Activity results = results("e");
        View items = currentPage(results.findViewById(R.id.view_pager));
        items.findViewById(R.id.ll_brand).performClick();
        settle(800);
        // dialog(results, "code") returns the brand sheet; its width must exceed 240 dp in pixels,
        // so more than 480 px at density 2, and the brand name must fit on one line.
        View sheet = dialog(results, "code");
        float dp = sheet.getResources().getDisplayMetrics().density;
        assertTrue("sheet " + sheet.getWidth() + " px wide", sheet.getWidth() > 240 * dp);
        assertEquals(1, text(sheet, "Glow Care").getLineCount());
        tap(sheet, "Glow Care");
        // Choosing Glow Care and confirming leaves exactly its two goods.
        seen(sheet.findViewById(R.id.tv_ok)).performClick();
        settle(1000);
        View list = laidOut(items.findViewById(R.id.rv_goods_shop));
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(shows(list, "Face Cream") && shows(list, "Lip Balm Set"));
    }

    @Test
    public void hotWordSearchIsKeptInHistoryUntilCleared() throws Exception {
        Activity search = homeSearch();
        // Tapping a hot word starts the goods results with that keyword and records it, so a new
        // search screen lists it under history.
        text(search.findViewById(R.id.flow_hot), "mug").performClick();
        assertEquals("mug", next(SearchGoodsActivity.class).getStringExtra("keyword"));

        Activity again = homeSearch();
        assertTrue(shows(again.findViewById(R.id.flow_history), "mug"));
        again.findViewById(R.id.tv_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertEquals(View.GONE, again.findViewById(R.id.fl_history).getVisibility());
        assertFalse(shows(homeSearch(), "mug\n"));
    }

    @Test
    public void typingSuggestsGoodsNames() throws Exception {
        Activity search = homeSearch();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("mu");
        settle(800);
        tap(search.findViewById(R.id.rv_search_goods), "Ceramic Mug");
        assertEquals("Ceramic Mug", next(SearchGoodsActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void goodsResultsSortPageAndOpenDetail() throws Exception {
        List<JsonObject> found = goodsOnSale("", "e");
        // Between 11 and 19 matches span exactly two pages of ten, so the first load holds 10 and
        // one load-more brings them all, for example 14.
        assertTrue("two pages", found.size() > 10 && found.size() < 20);
        Activity results = results("e");
        View items = currentPage(results.findViewById(R.id.view_pager));
        RecyclerView list = items.findViewById(R.id.rv_goods_shop);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) items.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle(1000);
        assertEquals(found.size(), list.getAdapter().getItemCount());

        // The sort popup opens with iv_chose showing; choosing Newest hides it, and OK applies
        // that order.
        items.findViewById(R.id.rl_complex).performClick();
        settle(500);
        View sort = shadowOf(app).getLatestPopupWindow().getContentView();
        seen(sort.findViewById(R.id.iv_chose));
        tap(sort, "Newest");
        settle(300);
        assertEquals(View.GONE, sort.findViewById(R.id.iv_chose).getVisibility());
        sort.findViewById(R.id.tv_ok).performClick();
        settle(1000);
        // Sorting by price reloads from the first page, so the list is back to 10 cards.
        items.findViewById(R.id.rb_price).performClick();
        settle(1000);
        assertEquals(10, list.getAdapter().getItemCount());
        // ordered by the price the cards show
        List<Double> shown = prices(list);
        // The shown prices must be in ascending order, and the cheapest seeded match must be the
        // first card; tapping it opens its detail by goods_id.
        assertEquals(shown.stream().sorted().collect(Collectors.toList()), shown);
        JsonObject cheapest = found.stream().min(Comparator.comparingDouble(g -> g.get("price").getAsDouble())).get();
        assertTrue(shows(list.getChildAt(0), cheapest.get("name").getAsString()));
        tap(list, cheapest.get("name").getAsString());
        assertEquals(cheapest.get("goods_id").getAsString(), next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // Filtering by brand after the price sort leaves Glow Care's two goods.
        items.findViewById(R.id.ll_brand).performClick();
        settle(800);
        View brands = dialog(results, "code");
        tap(brands, "Glow Care");
        brands.findViewById(R.id.tv_ok).performClick();
        settle(1000);
        assertEquals(2, list.getAdapter().getItemCount());

        items.findViewById(R.id.ll_brand).performClick();
        settle(800);
        View filter = dialog(results, "code");
        // In the reopened sheet, tv_cancle is clicked before a price range of 1 to 10 is typed and
        // confirmed; the cutting board must then be listed.
        filter.findViewById(R.id.tv_cancle).performClick();
        ((EditText) filter.findViewById(R.id.et_left)).setText("1");
        ((EditText) filter.findViewById(R.id.et_right)).setText("10");
        filter.findViewById(R.id.tv_ok).performClick();
        settle(1000);
        assertTrue(shows(laidOut(list), "Bamboo Cutting Board"));
    }

    /** The prices the goods cards show, in card order. */
    private static List<Double> prices(RecyclerView list) {
        List<Double> out = new ArrayList<>();
        for (View v : collect(laidOut(list), v -> v.getId() == R.id.tv_market_price)) {
            out.add(Double.valueOf(((TextView) v).getText().toString().substring(1)));
        }
        return out;
    }

    @Test
    public void goodsResultsShowThePriceNowBesideTheMarketPrice() throws Exception {
        View lamp = currentPage(results("Lamp").findViewById(R.id.view_pager));
        // The Lamp card shows both $24.65 and $39.00, and the T-shirt search shows $8.90.
        assertTrue(shows(lamp, "$24.65"));
        assertTrue(shows(lamp, "$39.00"));
        assertTrue(shows(currentPage(results("T-shirt").findViewById(R.id.view_pager)), "$8.90"));
    }

    @Test
    public void noMatchShowsEmptyAndShopsTabListsShops() throws Exception {
        // A keyword with no match shows the empty text; for "shirt", the shops tab at index 1
        // lists Sunny Store and not Maple Home.
        assertTrue(shows(currentPage(results("zzz").findViewById(R.id.view_pager)), "No results found"));
        Activity results = results("shirt");
        ViewPager pager = results.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        settle(500);
        assertTrue(shows(currentPage(pager), "Sunny Store"));
        assertFalse(shows(currentPage(pager), "Maple Home"));
    }

    @Test
    public void couponGoodsAreTheCouponShops() throws Exception {
        logIn("lee@example.com", "abc12345");
        // Routing with a coupon id and a customer coupon id opens SearchResultActivity; its goods
        // count matches shop 2's goods on sale, and only Maple Home is named.
        Activity goods = route("/goods/add_order_activity", extras("coupon_id", "2", "customer_coupon_id", "7"), SearchResultActivity.class);
        RecyclerView list = goods.findViewById(R.id.rv_goods_shop);
        assertEquals(goodsOnSale("2", "").size(), list.getAdapter().getItemCount());
        assertTrue(shows(list, "Maple Home"));
        assertFalse(shows(list, "Sunny Store"));
    }

    @Test
    public void loadingMoreGoodsWithTheServerStoppedEndsTheLoad() throws Exception {
        View items = currentPage(results("e").findViewById(R.id.view_pager));
        SmartRefreshLayout refresh = items.findViewById(R.id.refreshLayout);
        // With the server stopped before loading more, the failed load must still return the
        // layout to RefreshState.None rather than leave it loading.
        server.stop();
        refresh.autoLoadMore();
        settle(1000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void sortingAgainAfterNoMorePagesAgain() throws Exception {
        View items = currentPage(results("e").findViewById(R.id.view_pager));
        RecyclerView list = items.findViewById(R.id.rv_goods_shop);
        SmartRefreshLayout refresh = items.findViewById(R.id.refreshLayout);
        // The first load-more fetches the second page; the second finds nothing more and shows "No
        // more".
        refresh.autoLoadMore();
        settle(1000);
        refresh.autoLoadMore();
        settle(1000);
        assertEquals("No more", toast());
        // A new price sort restarts at 10 cards, and loading more then adds cards again, so the
        // no-more state does not outlast the sort.
        items.findViewById(R.id.rb_price).performClick();
        settle(1000);
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle(1000);
        assertTrue(list.getAdapter().getItemCount() > 10);
    }
}
