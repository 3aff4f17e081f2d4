package com.peldetec.modulegoods.ui.evaluate_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;

import org.junit.Test;

/** The reviews list opened from the goods detail, all reviews or only those with pictures. */
public class EvaluateListTest extends GoodsJobTest {

    @Test
    public void reviewsListAndThePictureFilter() throws Exception {
        Activity detail = route("/goods/goods_detail", extras("goods_id", "1"), GoodsDetailActivity.class);
        detail.findViewById(R.id.rl_evaluation).performClick();
        Activity reviews = open(next(EvaluateListActivity2.class));
        RecyclerView list = reviews.findViewById(R.id.rv_evaluate);
        assertTrue(shows(reviews, "Positive rate：67%"));
        assertTrue(shows(list, "The seams came loose."));
        assertTrue(shows(list, "Sorry, please contact us for a replacement."));
        assertEquals(3, list.getAdapter().getItemCount());

        reviews.findViewById(R.id.rl_score).performClick();
        settle(1000);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
