/*
 * Drives the home area's campaign screens (new listings, newcomer zone, ranking, gift boxes, news)
 * by starting them the way Home routes them, through ARouterUtil or JumpRouterUtils. next() takes
 * the intent the router started and open() launches it; assertShows and until then poll while the
 * app and the server catch up. Failure paths are forced by pointing the "baozi.host" property at a
 * port where nothing answers before the screen makes its request. pick() walks the spec dialog
 * that each gift-box add opens, and cartCount() reads the server's cart count so that adds can be
 * checked as a before and after difference. The tall screen qualifier gives lists room to lay out
 * several rows without scrolling.
 */
package com.peldetec.baozi.ui.acitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.baozi.ui.acitive.giftArea.GiftListActivity;
import com.peldetec.baozi.ui.acitive.giftArea.GiftListDetailActivity;
import com.peldetec.baozi.ui.acitive.khNews.KhNewsActivity;
import com.peldetec.baozi.ui.acitive.newListing.NewsListingActivity;
import com.peldetec.baozi.ui.acitive.newcomer.NewcomerActivity;
import com.peldetec.baozi.ui.acitive.ranking.RankingActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** New listings, newcomer zone, ranking, gift boxes and news, each opened as Home opens it. */
@Config(qualifiers = "w480dp-h1600dp")
public class CampaignsTest extends HomeSteps {

    /**
     * Asks the server directly and blocks, so the count reflects the server's state rather than
     * what a screen shows.
     */
    private int cartCount() {
        return RxManager.getInstance().createApi(HomeService.class, "https://api.example/app4_0/")
                .getCusCartsNum("2").blockingFirst().getContent().getCount();
    }

    @Test
    public void newListingTabsSwitchTheGoodsAndItemsOpenDetail() throws Exception {
        ARouterUtil.goActivity("/app/new_listing_activity", new Bundle());
        Activity listing = open(next(NewsListingActivity.class));
        assertShows(listing, "Desk Lamp");
        assertShows(listing, "Cotton T-shirt");
        // The first tab shows its own goods only; Linen Pillow Cover appears only once the Home
        // tab is chosen.
        assertFalse(shows(listing, "Linen Pillow Cover"));

        tapText(listing, "Home");
        settle(1000);
        assertShows(listing, "Linen Pillow Cover");
        assertFalse(shows(listing, "Cotton T-shirt"));
        // After the switch, the first shown detail row belongs to the Home tab, so the goods
        // opened is 9.
        find(listing, R.id.ll_goods_detail).performClick();
        assertEquals("9", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void newListingGoodsListsTakeTheAppLanguage() throws Exception {
        ARouterUtil.goActivity("/app/new_listing_activity", new Bundle());
        Activity listing = open(next(NewsListingActivity.class));
        for (String list : new String[] {"newListingActiveAdapte", "newsListingGoodsAdapte"}) {
            // The adapter field names are read as they stand; both adapters must hold the language
            // type that GlobalUtils reports.
            Object adapter = ReflectionHelpers.getField(listing, list);
            assertEquals(GlobalUtils.getLanguageType(), ReflectionHelpers.getField(adapter, "mLanguageType"));
        }
    }

    @Test
    public void newcomerCouponsOncePerUserCategoriesAndCart() throws Exception {
        logIn("demo@example.com", "123456");
        // Jump type 12 routes to the newcomer zone.
        JumpRouterUtils.jumpType(12, new JumpValueBean());
        Activity newcomer = open(next(NewcomerActivity.class));
        assertShows(newcomer, "First buys");
        assertShows(newcomer, "8.90");

        tapText(newcomer, "Under 10");
        settle(1000);
        assertShows(newcomer, "9.90");
        assertFalse(shows(newcomer, "8.90"));

        find(newcomer, R.id.iv_coupon_top).performClick();
        assertToast(newcomer.getString(R.string.shop_car_coupon_suc));
        // A second claim by the same user must be refused; assertToast cleared the first toast, so
        // only the new one can match.
        find(newcomer, R.id.iv_coupon_top).performClick();
        assertToast("You have already received the new shopper coupons");

        int before = cartCount();
        find(newcomer, R.id.iv_goods_car).performClick();
        assertToast(newcomer.getString(R.string.goods_goods_add_car_success));
        assertEquals(before + 1, cartCount());
        ((View) find(newcomer, R.id.iv_goods).getParent()).findViewById(R.id.ll_content).performClick();
        assertEquals("8", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void newcomerWhoseFirstRequestFailsOffersARetry() throws Exception {
        // The jump is made before the host change and open() after it, so only the newcomer
        // screen's own first request fails.
        JumpRouterUtils.jumpType(12, new JumpValueBean());
        // no server answers on this port: the newcomer request fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity newcomer = open(next(NewcomerActivity.class));
        settle(1000);
        assertShows(newcomer, newcomer.getString(R.string.lib_state_retry));
    }

    @Test
    public void rankingPagesTabsAndDetail() throws Exception {
        ARouterUtil.goActivity("/app/home_rangking_activity");
        Activity ranking = open(next(RankingActivity.class));
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        int firstPage = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) ranking.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more is expected to append exactly one item to the first page.
        until("second page", () -> list.getAdapter().getItemCount() == firstPage + 1);

        tapText(ranking, "Beauty");
        // The Beauty tab holds eight fewer items than the first page of the default tab: for
        // example 10 becomes 2.
        until("the tab's goods", () -> list.getAdapter().getItemCount() == firstPage - 8);
        assertShows(ranking, "Face Cream");
        find(ranking, R.id.ll_goods_detail).performClick();
        assertEquals("8", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void rankingLoadMoreThatFailsLeavesItsPageForTheNextTry() throws Exception {
        ARouterUtil.goActivity("/app/home_rangking_activity");
        Activity ranking = open(next(RankingActivity.class));
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        SmartRefreshLayout refresh = ranking.findViewById(R.id.refreshLayout);
        int firstPage = list.getAdapter().getItemCount();
        // no server answers on this port: the load-more fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        refresh.autoLoadMore();
        settle(1500);
        // The first load-more failed while the host was unreachable; with the host restored, a
        // second try must bring exactly one more item, so the failed attempt cannot have used up
        // the page.
        System.setProperty("baozi.host", server.baseUrl());
        refresh.autoLoadMore();
        until("second page", () -> list.getAdapter().getItemCount() == firstPage + 1);
    }

    /** Picks one item in the spec dialog the goods tap opens. */
    private void pick(Activity detail, int item, String option) throws Exception {
        // The previous dialog is kept so that the wait below recognises a newly opened spec dialog
        // and not a stale one.
        Dialog last = ShadowDialog.getLatestDialog();
        // item picks the n-th shown add button in tree order, so 0, 1 and 2 are the first three
        // gifts listed.
        find(detail, R.id.ll_join_car, item).performClick();
        until("the spec dialog", () -> ShadowDialog.getLatestDialog() != last
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
        Dialog spec = ShadowDialog.getLatestDialog();
        tapText(spec.getWindow().getDecorView(), option);
        spec.findViewById(R.id.tv_sure).performClick();
        settle(900);
        if (spec.isShowing()) {
            // the dialog's show type is static: one left at 2 by an earlier goods screen keeps it open, so the user closes it
            spec.onBackPressed();
            settle(300);
        }
    }

    @Test
    public void giftBoxFilledWithItsCountGoesToTheCart() throws Exception {
        logIn("demo@example.com", "123456");
        JumpRouterUtils.jumpType(15, new JumpValueBean());
        Activity list = open(next(GiftListActivity.class));
        assertShows(list, "Ceramic Mug");
        find(list, R.id.iv_banner).performClick();
        Activity detail = open(next(GiftListDetailActivity.class));
        assertShows(detail, "Pick 3 for 20");
        assertShows(detail, "Wool Scarf");

        pick(detail, 0, "M");
        pick(detail, 1, "S");
        // The counter reads picks over the box's required three, here after two picks.
        assertEquals("2/3", ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());
        pick(detail, 2, "Standard");
        assertEquals("3/3", ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());

        int before = cartCount();
        // The last spec dialog is kept so that the wait below sees the gift box dialog open on top
        // of it.
        Dialog spec = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.ll_shopping_car).performClick();
        until("the gift box dialog", () -> ShadowDialog.getLatestDialog() != spec);
        settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy).performClick();
        assertToast(detail.getString(R.string.goods_goods_add_car_success));
        assertEquals(before + 1, cartCount());
    }

    @Test
    public void takingAGiftOutOfTheFullBoxStopsItsPurchase() throws Exception {
        logIn("demo@example.com", "123456");
        JumpRouterUtils.jumpType(15, new JumpValueBean());
        find(open(next(GiftListActivity.class)), R.id.iv_banner).performClick();
        Activity detail = open(next(GiftListDetailActivity.class));
        pick(detail, 0, "M");
        pick(detail, 1, "S");
        pick(detail, 2, "Standard");
        Dialog spec = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.ll_shopping_car).performClick();
        until("the gift box dialog", () -> ShadowDialog.getLatestDialog() != spec);
        settle(500);
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.findViewById(R.id.tv_buy).isEnabled());
        // The first minus button in the box dialog takes one gift out, leaving two of the three.
        find(box.getWindow().getDecorView(), R.id.iv_sub, 0).performClick();
        settle(300);
        assertFalse("two gifts do not fill a box of three", box.findViewById(R.id.tv_buy).isEnabled());
    }

    @Test
    public void newsTabsShowTheirTypePagesEndAndItemsOpenTheArticle() throws Exception {
        // Jump type 11 routes to the news screen, whose tabs are pages of a ViewPager.
        JumpRouterUtils.jumpType(11, new JumpValueBean());
        Activity news = open(next(KhNewsActivity.class));
        ViewPager pages = news.findViewById(R.id.vp_news);
        assertShows(currentPage(pages), "How we pick our cotton");
        ((SmartRefreshLayout) find(currentPage(pages), R.id.refreshLayout, 0)).autoLoadMore();
        assertToast(news.getString(R.string.load_normore));

        tapText(news, "Activities");
        settle(500);
        assertShows(currentPage(pages), "Spring sale starts Monday");
        tapText(news, "Notices");
        settle(500);
        assertShows(currentPage(pages), "Caring for linen");
        find(currentPage(pages), R.id.cv_content, 0).performClick();
        // The article opens in the web screen, and its link must carry the tapped item's
        // information id, 205.
        assertTrue(next(WebIndexActivity.class).getStringExtra("urlLink").contains("informationid=205"));
    }
}
