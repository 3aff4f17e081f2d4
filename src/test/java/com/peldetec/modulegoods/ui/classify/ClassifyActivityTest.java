/*
 * Drives the goods list of one category as Home's category entry opens it, on a tall 480x1600dp
 * screen. The steps run in order on one list: two price sorts, a cancelled and then a confirmed
 * sort menu, a brand filter down to one goods, load more that ends the pages, and a row that opens
 * the goods detail. Each change is awaited with until, because the list reloads from the test
 * server. The second test starts with an unreachable host, so the first load fails and the retry
 * text must load the goods. open, next, until, shows, find, tapText, topWindow, settle,
 * assertToast and server come from HomeSteps.
 */
package com.peldetec.modulegoods.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Goods of a category: sorted by sales, price and date, filtered by brand, paged, item to detail. */
@Config(qualifiers = "w480dp-h1600dp")
public class ClassifyActivityTest extends HomeSteps {

    /**
     * The text of whichever tv_goods_name view find returns; the assertions treat it as the top
     * row's name.
     */
    private static String first(Activity a) {
        return ((TextView) find(a, R.id.tv_goods_name)).getText().toString();
    }

    @Test
    public void sortFilterPageAndOpenAGoodsOfTheCategory() throws Exception {
        // as Home's category entry opens it
        JumpRouterUtils.jumpType(37, new Gson().fromJson("{\"category_id\": \"1\", \"category_name\": \"Clothing\"}", JumpValueBean.class));
        // The route's started intent is taken with next and then opened as an activity.
        Activity list = open(next(ClassifyActivity.class));
        until("first is Denim Jacket", () -> "Denim Jacket".equals(first(list)));
        // Goods from another category must not appear in this category's list.
        assertFalse(shows(list, "Face Cream"));

        // Two clicks on the price tab give two different orders, each checked by the top row's
        // name.
        list.findViewById(R.id.rb_price).performClick();
        until("first is Enamel Pin", () -> "Enamel Pin".equals(first(list)));
        list.findViewById(R.id.rb_price).performClick();
        until("first is Trail Running Shoes (pre-sale)", () -> "Trail Running Shoes (pre-sale)".equals(first(list)));

        // The sort menu opens in another window; after Cancel the top window is the activity's own
        // again, which shows the menu closed.
        list.findViewById(R.id.rl_complex).performClick();
        settle(500);
        seen(topWindow().findViewById(R.id.tv_cancle)).performClick();
        settle(300);
        assertEquals(list.getWindow().getDecorView(), topWindow());
        list.findViewById(R.id.rl_complex).performClick();
        settle(500);
        // The newest option is chosen by its string resource, so the test follows the app's
        // wording.
        tapText(topWindow(), list.getString(R.string.forum_tab_new));
        seen(topWindow().findViewById(R.id.tv_ok)).performClick();
        until("first is Trail Running Shoes (pre-sale)", () -> "Trail Running Shoes (pre-sale)".equals(first(list)));

        // The brand window loads the category's brands from the server, so it is awaited until
        // "Stride" shows.
        list.findViewById(R.id.ll_brand).performClick();
        until("the category's brands", () -> shows(topWindow(), "Stride"));
        tapText(topWindow(), "Stride");
        topWindow().findViewById(R.id.tv_ok).performClick();
        RecyclerView goods = list.findViewById(R.id.rv_search_classify);
        until("only the brand's goods", () -> goods.getAdapter().getItemCount() == 1);
        assertEquals("Running Shoes", first(list));

        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // With one goods left, loading more only shows the no-more toast.
        assertToast(list.getString(R.string.load_normore));
        // The single row opens the detail with that goods' id.
        find(list, R.id.ll_content).performClick();
        assertEquals("3", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void aCategoryWhoseFirstLoadFailsOffersARetryThatLoadsIt() throws Exception {
        // no server answers on this port: the first request fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        // The same category entry as the first test, but sent to the unreachable host.
        JumpRouterUtils.jumpType(37, new Gson().fromJson("{\"category_id\": \"1\", \"category_name\": \"Clothing\"}", JumpValueBean.class));
        Activity list = open(next(ClassifyActivity.class));
        // This gives the failed request time to end and the retry state to show.
        settle(2000);
        // The host is set back to the test server before Retry is tapped, so the retried load can
        // succeed.
        System.setProperty("baozi.host", server.baseUrl());
        tapText(list, list.getString(R.string.lib_state_retry));
        until("the category's goods", () -> shows(list, "Denim Jacket"));
        assertEquals("Denim Jacket", first(list));
    }
}
