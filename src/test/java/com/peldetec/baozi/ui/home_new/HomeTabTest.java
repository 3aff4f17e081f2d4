/*
 * Checks the first tab of the home screen: paging of "you may like", links from banners and icons,
 * search, messages and the register strip. Each test opens HomeActivity through the helpers it
 * inherits, finds views on the page the pager shows and drives them by click. Several tests set
 * the "baozi.host" system property to a port where no server answers, then set it back to the stub
 * server's address, so a test can fail a request and then let the next one succeed. Log-in through
 * logIn comes before any step that needs a signed-in user.
 */
package com.peldetec.baozi.ui.home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.baozi.ui.calendar.CalendarListActivity;
import com.peldetec.baozi.ui.message.MessageActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulegoods.ui.search.SearchActivity;
import com.peldetec.stubserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** Home's first tab: refresh and paging of "you may like", links of banners and icons, search, messages, register strip. */
public class HomeTabTest extends HomeSteps {

    /**
     * Opens a fresh HomeActivity and returns the view of the pager's current page, which is the
     * tab the tests work on.
     */
    private View home() throws Exception {
        Activity activity = open(new Intent(app, HomeActivity.class));
        return currentPage((ViewPager) activity.findViewById(R.id.vp_pager));
    }

    @Test
    public void pullToRefreshAndLoadMoreOfYouMayLike() throws Exception {
        View home = home();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = home.findViewById(R.id.smart_refresh_layout);
        // This count holds every row the adapter has after the first load, not only the goods of
        // the first page.
        int firstPage = list.getAdapter().getItemCount();

        Map<String, String> all = new HashMap<>();
        all.put("limit", "100");
        // Asks for up to 100 liked goods in one call, through the same service type the app uses,
        // so the size is the whole number on sale rather than one page of it.
        int onSale = RxManager.getInstance().createApi(HomeService.class, "https://api.example/app4_0/")
                .getAppHomeLike(all).blockingFirst().getContent().getGoods().size();

        assertTrue(refresh.autoLoadMore());
        // 10 a page, fewer than 20 goods on sale: the second page adds the rest and ends the paging
        until("second page", () -> list.getAdapter().getItemCount() == firstPage + onSale - 10);
        settle(2000);
        scrollToEnd(list);
        assertShows(list, "Running Shoes");
        // A second load-more is refused once the last page has come, because paging has ended.
        assertFalse(refresh.autoLoadMore());

        // A refresh must bring the row count back to the first page and reopen paging, which the
        // load-more at the end shows.
        assertTrue(refresh.autoRefresh());
        until("first page again", () -> list.getAdapter().getItemCount() == firstPage);
        settle(2000);
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void aFailedLoadMoreOfYouMayLikeLeavesItsPageForTheNextTry() throws Exception {
        View home = home();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = home.findViewById(R.id.smart_refresh_layout);
        int firstPage = list.getAdapter().getItemCount();
        // no server answers on this port: the load-more fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        assertTrue(refresh.autoLoadMore());
        settle(2000);
        // The server address is restored before the retry, so only the first attempt fails.
        System.setProperty("baozi.host", server.baseUrl());
        assertTrue(refresh.autoLoadMore());
        // The retry passes only if the failed attempt did not move the page counter on. If it had,
        // the retry would ask for a page past the end.
        until("second page", () -> list.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void aHomeWhoseFirstLoadFailsOffersARetryThatLoadsIt() throws Exception {
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        View home = home();
        settle(1500);
        System.setProperty("baozi.host", server.baseUrl());
        // With the first load failed, the state view offers this text, and tapping it reloads.
        tapText(home, "No network. Tap to retry");
        until("the home loaded", () -> !home.findViewById(R.id.state_view).isShown());
        // A loaded home has at least one row.
        assertTrue(((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void comingBackWithoutANetworkKeepsTheLoadedHome() throws Exception {
        // Builds the activity through a controller so the test can drive its lifecycle later.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().visible();
        settle(3000);
        View home = currentPage((ViewPager) screen.get().findViewById(R.id.vp_pager));
        View state = home.findViewById(R.id.state_view);
        assertFalse(state.isShown());

        // A null active network makes the device look offline when the screen comes back.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The screen is left and then shown again, which would trigger a reload that cannot reach
        // the server.
        screen.pause().stop().restart().resume();
        settle(500);
        // The error state stays hidden, so the home loaded earlier is kept.
        assertFalse(state.isShown());
    }

    @Test
    public void bannerAndIconsGoWhereTheirLinksSay() throws Exception {
        View home = home();
        // logged out, a banner asks for the log-in first
        find(home, R.id.iv_cover, 0).performClick();
        next(LoginActivity.class);

        logIn("demo@example.com", "123456");
        // The home is opened again after log-in, so the banner now acts for a signed-in user.
        home = home();
        find(home, R.id.iv_cover, 0).performClick();
        Intent detail = next(GoodsDetailActivity.class);
        assertEquals("1", detail.getStringExtra("goods_id"));

        tapText(home, "Launches");
        next(CalendarListActivity.class);
        tapText(home, "Events");
        Intent web = next(WebIndexActivity.class);
        assertEquals("Spring events", web.getStringExtra("title"));
        // The link is the server's events page with a language query appended, so only its start
        // is compared.
        assertTrue(web.getStringExtra("urlLink").startsWith(server.baseUrl() + "/page/events?lang="));
    }

    @Test
    public void eachGoodsOfTheDealsCardOpensItsDetail() throws Exception {
        logIn("demo@example.com", "123456");
        View home = home();
        ((RecyclerView) home.findViewById(R.id.recycler_view)).scrollToPosition(4);
        settle(300);
        int[] goods = {R.id.cl_container_left, R.id.cl_container_middle, R.id.cl_container_right};
        // The left, middle and right cells are expected to open goods 3, 7 and 10, matched by
        // index.
        String[] ids = {"3", "7", "10"};
        for (int i = 0; i < 3; i++) {
            seen(find(home, goods[i], 0)).performClick();
            assertEquals(ids[i], next(GoodsDetailActivity.class).getStringExtra("goods_id"));
        }
    }

    @Test
    public void choiceModuleSpreadsItsGoodsAcrossTheRowAndOpensDetailAndItsList() throws Exception {
        logIn("demo@example.com", "123456");
        View home = home();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.scrollToPosition(5);
        settle(300);
        RecyclerView grid = (RecyclerView) inRow(home, "Editor's picks", R.id.recycler_view);
        // module type 2: two columns, each about half the row, the name on one line
        assertTrue(grid.getChildAt(0).getWidth() > list.getWidth() / 3);
        TextView name = (TextView) find(grid, R.id.tv_title, 0);
        assertEquals(1, name.getLineCount());
        tap(seen(name));
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
        seen(inRow(home, "Editor's picks", R.id.iv_more)).performClick();
        // The "more" arrow opens the module's own list, passing its id, 1.
        assertEquals(1, next(TopicActivity.class).getIntExtra("module_id", 0));
    }

    @Test
    public void searchBarOpensSearchWithTheHotWordAndMessageIconOpensMessages() throws Exception {
        logIn("demo@example.com", "123456");
        View home = home();
        find(home, R.id.tv_search_bottom, 0).performClick();
        Intent search = next(SearchActivity.class);
        // The search screen receives the hot word shown in the bar as its keyword.
        assertEquals("t-shirt", search.getStringExtra("keyword"));

        find(home, R.id.iv_message_tip, 0).performClick();
        next(MessageActivity.class);
    }

    @Test
    public void registerStripRefusesEmptyAndMalformedEmailsAndRegistersAValidOne() throws Exception {
        View home = home();
        ((RecyclerView) home.findViewById(R.id.recycler_view)).scrollToPosition(2);
        settle(300);
        find(home, R.id.tv_register, 0).performClick();
        settle(900);
        // With the email box empty, tapping register starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) find(home, R.id.et_email, 0)).setText("new-shopper");
        find(home, R.id.tv_register, 0).performClick();
        // An address without "@" still goes on to the log-in screen, which gets it prefilled in
        // the account box.
        Activity login = open(next(LoginActivity.class));
        EditText account = login.findViewById(R.id.et_account);
        assertEquals("new-shopper", account.getText().toString());
        ((EditText) login.findViewById(R.id.et_password)).setText("secret12");
        login.findViewById(R.id.tv_commit).performClick();
        // The log-in screen's commit rejects the malformed address with its email error.
        assertEquals(login.getString(R.string.login_register_email_hint), account.getError().toString());

        account.setText("new.shopper@example.com");
        login.findViewById(R.id.tv_email_code).performClick();
        // The stub server records the code it sent, so the test can type it in without a real
        // inbox.
        until("code sent", () -> ShopServer.lastCode("new.shopper@example.com") != null);
        ((EditText) login.findViewById(R.id.et_email_code)).setText(ShopServer.lastCode("new.shopper@example.com"));
        login.findViewById(R.id.tv_commit).performClick();
        // Submitting the code registers the new account and leaves the app logged in.
        until("registered and logged in", GlobalUtils::isLogin);
    }
}
