/*
 * Checks server-side rules of the home and goods areas by calling the app's own HomeService and
 * GoodsService, built by RxManager against one fixed host, and blocking on each call's first
 * emission. The rules covered are flash-sale slot order and reminder errors, launch-calendar
 * reminders, gift-box cart checks, and category goods filtering and paging. Results depend on
 * login state, so the tests call logIn partway through to switch from the logged-out answers to an
 * account's. form() turns alternating key and value arguments into the request map each call
 * sends.
 */
package com.peldetec.baozi.ui;

import static org.junit.Assert.assertEquals;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.home.SpikeTime;
import com.peldetec.libdata.net.GoodsService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The rules the home area's jobs rest on, through the app's own services. */
public class HomeRulesTest extends HomeSteps {
    private static final String HOST = "https://api.example/app4_0/";

    /**
     * A fresh API object is created per call; nothing here holds it between requests.
     */
    private HomeService home() {
        return RxManager.getInstance().createApi(HomeService.class, HOST);
    }

    private GoodsService goods() {
        return RxManager.getInstance().createApi(GoodsService.class, HOST);
    }

    /**
     * Arguments must come in key/value pairs: an odd count makes pairs[i + 1] run past the end and
     * throw, and a repeated key keeps its last value.
     */
    private static Map<String, String> form(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void flashSaleSlotsFollowEachOtherFromTheRunningOneAndOnlyComingOnesTakeReminders() {
        // The slot list is read as the service returns it; the test expects three, with the
        // running one first.
        List<SpikeTime.ActivitysBean> slots = home().getSpikeTime(form("t", "2")).blockingFirst().getContent().getActivitys();
        assertEquals(3, slots.size());
        SpikeTime.ActivitysBean running = slots.get(0);
        assertEquals(2, running.getStart());
        // The running slot (start 2) must contain time_news: start_time ≤ time_news < end_time.
        assertEquals(true, running.getStart_time() <= running.getTime_news() && running.getTime_news() < running.getEnd_time());
        for (int i = 1; i < slots.size(); i++) {
            assertEquals(3, slots.get(i).getStart());
            // Each coming slot (start 3) begins where the previous one ends and lasts exactly
            // 7200, so the slots form one unbroken chain.
            assertEquals(slots.get(i - 1).getEnd_time(), slots.get(i).getStart_time());
            assertEquals(7200, slots.get(i).getEnd_time() - slots.get(i).getStart_time());
        }

        // Run before logIn, the reminder call answers code 401; after logIn, the same endpoint
        // returns rule messages instead.
        assertEquals(401, home().getcomplainGoodsg(form("activity_id", "212", "goods_id", "3")).blockingFirst().code);
        logIn("demo@example.com", "123456");
        assertEquals("This sale has already started",
                home().getcomplainGoodsg(form("activity_id", "211", "goods_id", "1")).blockingFirst().getMessage());
        assertEquals("This goods is not in the sale",
                home().getcomplainGoodsg(form("activity_id", "212", "goods_id", "1")).blockingFirst().getMessage());
    }

    @Test
    public void launchRemindersOnlyForComingLaunchesAndOnlyCancelledWhenSet() {
        logIn("lee@example.com", "abc12345");
        assertEquals("This launch is already on sale", home().getCalendarSendNotice(271).blockingFirst().getMessage());
        assertEquals("The launch date is not set yet", home().getCalendarSendNotice(274).blockingFirst().getMessage());
        // The cancel must be tried on 273 before the send that follows, since once a reminder is
        // set this call would no longer report that there is none.
        assertEquals("There is no reminder to cancel", home().getCalendarCancelNotice(273).blockingFirst().getMessage());
        // Code 0 means the reminder was set; sending it again then hits the duplicate rule on the
        // next line.
        assertEquals(0, home().getCalendarSendNotice(273).blockingFirst().code);
        assertEquals("You will already be reminded", home().getCalendarSendNotice(273).blockingFirst().getMessage());
        assertEquals(4, home().getCalendarDetail(272).blockingFirst().getContent().getStatus());
        assertEquals(3, home().getCalendarDetail(273).blockingFirst().getContent().getStatus());
    }

    @Test
    public void giftBoxTakesExactlyItsCountOfItsOwnGoodsInStock() {
        logIn("demo@example.com", "123456");
        // The box fields come first and "data" last, for a gift box of goods 260 with option 2601,
        // which requires three items.
        String box = "goods_id,260,option_id,2601,quantity,1,data,";
        assertEquals("Pick 3 items for this gift box", addBox(box + "[{\"goods_id\":\"1\",\"option_id\":\"101\",\"quantity\":2}]"));
        assertEquals("This goods is not in the gift box", addBox(box + "[{\"goods_id\":\"4\",\"option_id\":\"108\",\"quantity\":3}]"));
        assertEquals("Not enough stock", addBox(box + "[{\"goods_id\":\"12\",\"option_id\":\"118\",\"quantity\":3}]"));
        assertEquals("This gift box does not exist", addBox("goods_id,261,option_id,2601,quantity,1,data,[]"));
        assertEquals("success", addBox(box + "[{\"goods_id\":\"1\",\"option_id\":\"101\",\"quantity\":3}]"));
    }

    private String addBox(String pairs) {
        // The limit of 8 keeps the JSON in "data" whole although it contains commas:
        // "goods_id,260,option_id,2601,quantity,1,data,[{...,...}]" splits into four key/value
        // pairs with the whole array as the last value.
        return goods().getaddBoxCart(form(pairs.split(",", 8))).blockingFirst().getMessage();
    }

    @Test
    public void categoryGoodsTakeTheWholeSubtreeWithinPriceAndStock() {
        // Clothing holds the goods of its leaves T-shirts, Jackets and Sports shoes, whatever the seed adds
        Set<String> leaves = new HashSet<>();
        // Names from the three leaves are pooled in a set, so order and duplicates do not matter
        // when compared with the parent's list.
        for (String leaf : new String[]{"111", "112", "121"}) {
            leaves.addAll(names(form("category_id", leaf, "limit", "100")));
        }
        List<String> clothing = names(form("category_id", "1", "limit", "100"));
        assertEquals(leaves, new HashSet<>(clothing));
        // With "price" set the list compare is order-sensitive, so it checks the order the server
        // sorts by as well as membership.
        assertEquals(List.of("Cotton T-shirt", "Wool Scarf"), names(form("category_id", "111", "price", "1")));
        assertEquals(List.of("Cotton T-shirt", "Sun Hat"), names(form("category_id", "1", "min_price", "8", "max_price", "15", "price", "1")));
        // Adding "stock" to the same price window drops Sun Hat, leaving only the goods in stock.
        assertEquals(List.of("Cotton T-shirt"), names(form("category_id", "1", "min_price", "8", "max_price", "15", "stock", "1")));
        // an off-sale item stays out of its category
        assertEquals(List.of("Bamboo Cutting Board"), names(form("category_id", "212")));
        // Page 2 with limit 4 holds whatever follows the first four goods, capped at four: for
        // example 6 clothing goods give 2, and 10 give 4.
        assertEquals(Math.min(4, clothing.size() - 4), names(form("category_id", "1", "limit", "4", "page", "2")).size());
    }

    private List<String> names(Map<String, String> query) {
        List<String> out = new ArrayList<>();
        for (GoodsBean g : goods().getSearchSearchGoods(query).blockingFirst().getContent().getGoods()) {
            out.add(g.getName());
        }
        return out;
    }
}
