package com.peldetec.baozi.ui.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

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
        bundle.putInt("module_id", 1);
        bundle.putString("title", "Editor's picks");
        ARouterUtil.goActivity("/app/topic_activity", bundle);
        return open(next(TopicActivity.class));
    }

    @Test
    public void moduleShowsItsGoodsItemOpensDetailAndCollectKeepsOnTheServer() throws Exception {
        logIn("demo@example.com", "123456");
        Activity topic = moduleMore();
        assertTrue(shows(topic, "Face Cream"));
        assertTrue(shows(topic, "Denim Jacket"));

        find(topic, R.id.cl_container).performClick();
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        find(topic, R.id.iv_collect).performClick();
        settle(1000);
        assertTrue(find(topic, R.id.iv_collect).isSelected());
        assertTrue(find(moduleMore(), R.id.iv_collect).isSelected());
    }

    @Test
    public void topicListOpensATopicWhosePagesEndAndWhoseGoodsGoToCartAndDetail() throws Exception {
        logIn("demo@example.com", "123456");
        JumpRouterUtils.jumpType(13, new JumpValueBean());
        Activity list = open(next(CategoryActivity.class));
        assertTrue(shows(list, "Kitchen corner"));
        assertTrue(shows(list, "Summer picks"));
        find(list, R.id.rl_content).performClick();
        Activity topic = open(next(GoodsTopicActivity.class));

        RecyclerView goods = topic.findViewById(R.id.rv_goods_topic);
        SmartRefreshLayout refresh = topic.findViewById(R.id.refreshLayout);
        int firstPage = goods.getAdapter().getItemCount();
        refresh.autoLoadMore();
        settle(1500);
        assertEquals(firstPage + 1, goods.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle(1500);
        assertEquals(topic.getString(R.string.load_normore), toast());

        find(topic, R.id.iv_join_car).performClick();
        settle(1000);
        assertEquals(topic.getString(R.string.goods_goods_add_car_success), toast());
        find(topic, R.id.ll_goods).performClick();
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }
}
