/*
 * Covers Home's module page, the topic list and a topic page, each opened by route or jump type
 * and checked against the test server. moduleMore opens the module page with module 1 and scrolls
 * its list so the goods rows are bound. Tests tap a row's container, its collect button and the
 * back button, and reopen the page to see that collecting was kept. The topic tests page through a
 * topic to its end, add a goods to the cart, and hand in a reply without pictures.
 */
package com.peldetec.baozi.ui.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.baozi.ui.acitive.category.CategoryActivity;
import com.peldetec.baozi.ui.home_new.TopicActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Home module pages, topic pages and the topic list. */
public class TopicsTest extends HomeSteps {

    private Activity moduleMore() throws Exception {
        // as Home's module "more" opens it
        Bundle bundle = new Bundle();
        // These are the extras Home's module "more" passes: the module id and the title.
        bundle.putInt("module_id", 1);
        bundle.putString("title", "Editor's picks");
        ARouterUtil.goActivity("/app/topic_activity", bundle);
        Activity topic = open(next(TopicActivity.class));
        // the goods rows lie below the header: scrolled up as a user does
        ((RecyclerView) find(topic, R.id.recycler_view)).scrollBy(0, 200);
        return topic;
    }

    @Test
    public void moduleShowsItsGoodsItemOpensDetailCollectKeepsOnTheServerAndBackCloses() throws Exception {
        logIn("demo@example.com", "123456");
        Activity topic = moduleMore();
        assertShows(topic, "Face Cream");
        assertShows(topic, "Denim Jacket");

        find(topic, R.id.cl_container).performClick();
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        find(topic, R.id.iv_collect).performClick();
        // The server answers later, so the test waits for the button to turn selected, and the
        // reopened page must show it selected too.
        until("collected", () -> find(topic, R.id.iv_collect).isSelected());
        Activity again = moduleMore();
        assertTrue(find(again, R.id.iv_collect).isSelected());
        // The toolbar's left button finishes the page.
        seen(find(again, R.id.iv_toolbar_left)).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aModulePageWhoseFirstLoadFailsOffersARetryThatLoadsIt() throws Exception {
        logIn("demo@example.com", "123456");
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity topic = moduleMore();
        settle(1500);
        System.setProperty("baozi.host", server.baseUrl());
        // The host is put back before the tap, so only the first load fails and the retry loads
        // the goods.
        tapText(topic, "No network. Tap to retry");
        assertShows(topic, "Face Cream");
    }

    @Test
    public void topicListOpensATopicWhosePagesEndAndWhoseGoodsGoToCartAndDetail() throws Exception {
        logIn("demo@example.com", "123456");
        // The jump with type 13 must start the category activity that lists the topics.
        JumpRouterUtils.jumpType(13, new JumpValueBean());
        Activity list = open(next(CategoryActivity.class));
        assertShows(list, "Kitchen corner");
        assertShows(list, "Summer picks");
        find(list, R.id.rl_content).performClick();
        Activity topic = open(next(GoodsTopicActivity.class));

        RecyclerView goods = topic.findViewById(R.id.rv_goods_topic);
        SmartRefreshLayout refresh = topic.findViewById(R.id.refreshLayout);
        // The first page's count is kept, so the second page must add exactly one goods row. A
        // further load-more must toast that nothing more is left.
        int firstPage = goods.getAdapter().getItemCount();
        refresh.autoLoadMore();
        until("second page", () -> goods.getAdapter().getItemCount() == firstPage + 1);
        settle(1500);
        refresh.autoLoadMore();
        assertToast(topic.getString(R.string.load_normore));

        // A goods row's cart button adds it and toasts success, and the row itself opens the
        // detail of goods 1.
        seen(find(topic, R.id.iv_join_car)).performClick();
        assertToast(topic.getString(R.string.goods_goods_add_car_success));
        find(topic, R.id.ll_goods).performClick();
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void collectShowsAPictureWithItsWordAndATapTurnsItToSaved() throws Exception {
        logIn("demo@example.com", "123456");
        Activity topic = moduleMore();
        // the first goods not yet collected by the seed user
        int n = 0;
        // n counts rows from the top until it reaches a collect button that is not selected.
        while (find(topic, R.id.iv_collect, n).isSelected()) {
            n++;
        }
        final int row = n;
        // getCurrent takes the state drawable now shown, so the bitmaps before and after the tap
        // can be compared and must differ.
        Drawable save = ((ImageView) find(topic, R.id.iv_collect, row)).getDrawable().getCurrent();
        assertTrue(save instanceof BitmapDrawable);

        find(topic, R.id.iv_collect, row).performClick();
        until("collected", () -> find(topic, R.id.iv_collect, row).isSelected());
        Drawable saved = ((ImageView) find(topic, R.id.iv_collect, row)).getDrawable().getCurrent();
        assertTrue(saved instanceof BitmapDrawable);
        assertNotSame(((BitmapDrawable) save).getBitmap(), ((BitmapDrawable) saved).getBitmap());
    }

    @Test
    public void aTopicReplyWithoutPicturesStillShowsItsGoods() throws Exception {
        logIn("demo@example.com", "123456");
        JumpRouterUtils.jumpType(13, new JumpValueBean());
        Activity list = open(next(CategoryActivity.class));
        find(list, R.id.rl_content).performClick();
        GoodsTopicActivity topic = (GoodsTopicActivity) open(next(GoodsTopicActivity.class));
        RecyclerView goods = topic.findViewById(R.id.rv_goods_topic);
        int summerPicks = goods.getAdapter().getItemCount();
        // the reply to a refresh: "Kitchen corner", its three goods, and no pictures
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The reply is fetched from the goods service, turned into a JSON tree, and given an empty
        // images array before it is handed to showTopicGoodInfo.
        com.google.gson.JsonObject reply = gson.toJsonTree(com.peldetec.lib.api.RxManager.getInstance()
                .createApi(com.peldetec.libdata.net.GoodsService.class, "https://android.shop.example/app4_0/")
                .getTopicInfo("2", "202", 1, 1, 1, 10).blockingFirst().getContent()).getAsJsonObject();
        reply.add("images", new com.google.gson.JsonArray());
        topic.showTopicGoodInfo(gson.fromJson(reply, com.peldetec.libdata.bean.app.TopicBean.class));
        settle(300);
        // The page's row count after the reply must be exactly 7 below the count before it.
        assertEquals(summerPicks - 7, goods.getAdapter().getItemCount());
    }
}
