/*
 * Drives order reviews end to end, both through screens and directly against the order API. A
 * review sent from a received order's detail screen must reach the server and then appear on the
 * goods' review list. A follow-up starts from a list row. The commit and follow-up calls enforce
 * their own rules, and the reviews helper reads back what the server stored, so assertions check
 * server state and not only the screen.
 */
package com.peldetec.moduleorder.ui.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.order.OrderComments;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.modulegoods.ui.evaluate_list.EvaluateListActivity2;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;
import com.peldetec.moduleorder.ui.order_detail.OrderDetailActivity;
import com.peldetec.moduleorder.ui.order_list.OrderListActivity;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

import java.util.List;

/** Reviews: stars, words and a picture for each goods of a received order, a follow-up later, one review per line. */
public class EvaluateJobTest extends OrderSteps {

    /**
     * Fetches one order's stored reviews by blocking on the first emission, so it returns only
     * after the server has answered; callers do not rely on the order of the returned list.
     */
    private static List<OrderComments.CommentBean> reviews(String orderSn) {
        return orders().getOrderComments("2", orderSn).blockingFirst().getContent().getComment();
    }

    @Test
    public void reviewingAReceivedOrderFinishesItWithItsReviews() throws Exception {
        logIn("demo@example.com", "123456");
        Activity detail = route("/order/order_detail", extras("order_sn", "O1734200000504"), OrderDetailActivity.class);
        // This order's right-hand detail action is expected to start the review screen, which next
        // then opens.
        detail.findViewById(R.id.tv_order_right).performClick();
        Activity review = open(next(EvaluateOrdersActivity.class));
        View cream = item(laidOut(review), R.id.rv_evaluate, "Face Cream");
        ((RatingBar) cream.findViewById(R.id.rb_goods)).setRating(4);
        ((EditText) cream.findViewById(R.id.et_content)).setText("Soft on the skin");
        // Only the Face Cream row gets a picture; the Lip Balm Set row gets words alone, so only
        // the Face Cream review is later checked for exactly one image.
        pickPicture(review, cream.findViewById(R.id.ll_pic_add));
        ((EditText) item(laidOut(review), R.id.rv_evaluate, "Lip Balm Set").findViewById(R.id.et_content)).setText("Nice set");
        review.findViewById(R.id.tv_toolbar_right).performClick();
        // Waits for the submit request to finish before any server state is read.
        settle(2500);

        // Both lines of this order are reviewed here and the state reads 5; in the last test,
        // reviewing only Face Cream leaves the same order at 4.
        assertEquals(5, order("O1734200000504").getTotal_order_info().getOrder_state());
        List<OrderComments.CommentBean> made = reviews("O1734200000504");
        assertEquals(2, made.size());
        // Picks the Face Cream review by its name because the two reviews may come back in either
        // order.
        OrderComments.CommentBean first = "Face Cream".equals(made.get(0).getName()) ? made.get(0) : made.get(1);
        assertEquals("Soft on the skin", first.getContent());
        assertEquals(1, first.getImages().size());
        assertTrue(shows(laidOut(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()),
                review.getString(R.string.order_confirm_suc)));
        // Goods id 7 is Face Cream's, as in the last test's commit payload, so its public review
        // list must now hold the words written above.
        ARouterUtil.goActivity("/goods/evlauate_detail", extras("goods_id", "7"));
        Activity goodsReviews = open(started(EvaluateListActivity2.class));
        assertTrue(shows(laidOut(goodsReviews.findViewById(R.id.rv_evaluate)), "Soft on the skin"));
    }

    @Test
    public void aFinishedOrdersReviewIsFollowedUpFromTheList() throws Exception {
        logIn("demo@example.com", "123456");
        Bundle extras = new Bundle();
        extras.putInt(OrderParams.INT_ORDER_PAGE, 0);
        Activity list = route("/order/order_activity", extras, OrderListActivity.class);
        View all = laidOut(((FragmentAdapter) ((ViewPager) list.findViewById(R.id.vp_data)).getAdapter()).getItem(0).getView());
        // The row is found by its $23.00 subtotal, and its left-hand action is expected to start
        // the follow-up screen carrying that order's unified number.
        item(all, R.id.rv_goods, "SubTotal：$23.00").findViewById(R.id.tv_order_left).performClick();
        Intent started = next(EvaluateAddActivity.class);
        assertEquals("U1734100000505", started.getStringExtra("unified_order_sn"));
        Activity followUp = open(started);
        View scarf = item(laidOut(followUp), R.id.rv_evaluate, "Wool Scarf");
        assertTrue(shows(scarf, "Warm and soft, as shown."));
        ((EditText) scarf.findViewById(R.id.et_content)).setText("Still warm after a month");
        followUp.findViewById(R.id.tv_toolbar_right).performClick();
        settle(1500);
        // Once the follow-up is sent, the server refuses to open a new follow-up form for the
        // order, which shows that it recorded the follow-up.
        assertEquals("There is nothing to follow up in this order",
                answer(orders().getIntoOrderChaseComment(form("order_sn", "O1734100000505"))));
    }

    @Test
    public void eachLineIsReviewedOnceWithStarsAndWordsOnceReceived() throws Exception {
        logIn("demo@example.com", "123456");
        String cream = "{\"goods_id\":\"7\",\"option_id\":\"112\",\"comment\":\"Good\",\"commodity_score\":5}";
        // O1734300000503 is the shipped but not yet received order used by the detail tests, so
        // its lines cannot be reviewed yet.
        assertEquals("This order cannot be reviewed now", answer(orders().getCommitComment(form("order_sn", "O1734300000503", "comment", "[" + cream + "]"))));
        // The same line sent twice in one request is refused as already reviewed.
        assertEquals("Face Cream has already been reviewed", answer(orders().getCommitComment(form("order_sn", "O1734200000504", "comment", "[" + cream + "," + cream + "]"))));
        // A score of 0 counts as no rating, and the next case leaves the comment out entirely;
        // each refusal names the goods.
        assertEquals("Please rate Face Cream", answer(orders().getCommitComment(form("order_sn", "O1734200000504", "comment",
                "[{\"goods_id\":\"7\",\"option_id\":\"112\",\"comment\":\"Good\",\"commodity_score\":0}]"))));
        assertEquals("Please write a few words about Face Cream", answer(orders().getCommitComment(form("order_sn", "O1734200000504", "comment",
                "[{\"goods_id\":\"7\",\"option_id\":\"112\",\"commodity_score\":3}]"))));
        assertEquals("success", answer(orders().getCommitComment(form("order_sn", "O1734200000504", "comment", "[" + cream + "]"))));
        // Only Face Cream is reviewed here, so the order stays at state 4 and does not reach the 5
        // seen when both of its lines are reviewed.
        assertEquals(4, order("O1734200000504").getTotal_order_info().getOrder_state());
        assertEquals("Face Cream has already been reviewed", answer(orders().getCommitComment(form("order_sn", "O1734200000504", "comment", "[" + cream + "]"))));
        String again = "[{\"comment_id\":\"501\",\"comment\":\"Again\"}]";
        // A follow-up names the earlier review by its comment_id and is accepted only once for
        // that review.
        assertEquals("success", answer(orders().getchaseComment(form("unified_order_sn", "U1734100000505", "comment", again))));
        assertEquals("This review has already been followed up", answer(orders().getchaseComment(form("unified_order_sn", "U1734100000505", "comment", again))));
    }
}
