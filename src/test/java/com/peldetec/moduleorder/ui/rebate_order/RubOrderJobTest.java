package com.peldetec.moduleorder.ui.rebate_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.rebateOrder.RubOrderActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

/** The forum's rebate zone: sharing a paid order there, helping others' orders, and the rules on helping. */
public class RubOrderJobTest extends OrderSteps {

    private static ForumService forum() {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.shop.example/app4_0/");
    }

    private static RebateAllInfo.RebateOrderListBean zoneRow(String rebateId) {
        for (RebateAllInfo.RebateOrderListBean b : forum().getRebateAllInfo(form("page", "1", "limit", "20")).blockingFirst().getContent().getRebate_order_list()) {
            if (b.getRebate_id().equals(rebateId)) return b;
        }
        return null;
    }

    @Test
    public void helpingAnotherUsersOrderAddsToItsRebateAndUsesAChance() throws Exception {
        logIn("demo@example.com", "123456");
        Activity zone = route("/app/forum_ruborder_activity", null, RubOrderActivity.class);
        assertTrue(shows(zone.findViewById(R.id.tv_rebate_num), "3"));
        View lee = item(laidOut(zone), R.id.rv_forum_rub, "$59.9");
        lee.findViewById(R.id.iv_earn_tag).performClick();
        settle(2000);
        assertEquals("5.99", zoneRow("503").getRebate_help_amount());
        assertEquals("5.99", zoneRow("503").getTotal_help_amount());
        assertTrue(shows(zone.findViewById(R.id.tv_rebate_num), "2"));
    }

    @Test
    public void aPaidOrderIsSharedToTheRebateZone() throws Exception {
        logIn("demo@example.com", "123456");
        Activity share = route("/order/rebae_addorder_activity", null, AddRebateOrderActivity.class);
        View shoes = item(laidOut(share), R.id.rv_rebate_add, "Running Shoes");
        shoes.findViewById(R.id.cb_choose).performClick();
        share.findViewById(R.id.tv_rebate_commit).performClick();
        settle(1500);
        assertTrue(share.isFinishing());
        logIn("lee@example.com", "abc12345");
        assertEquals("0.00", zoneRow("505").getTotal_help_amount());
    }

    @Test
    public void anOrderIsHelpedOncePerUserWithinTheDaysChances() throws Exception {
        logIn("demo@example.com", "123456");
        assertEquals("You cannot help your own order", answer(forum().getCustomerRebateInfo(form("rebate_id", "501"))));
        assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", "503"))));
        assertEquals("You have already helped this order", answer(forum().getCustomerRebateInfo(form("rebate_id", "503"))));
        assertEquals("This order is already in the rebate zone", answer(forum().getAddRebateInfo(form("rebate_ids", "501"))));
        assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", "504"))));
        assertEquals("success", answer(forum().getCustomerRebateInfo(form("rebate_id", "506"))));
        assertEquals("Today's chances have run out", answer(forum().getCustomerRebateInfo(form("rebate_id", "507"))));
        logIn("lee@example.com", "abc12345");
        assertEquals("This rebate has ended", answer(forum().getCustomerRebateInfo(form("rebate_id", "502"))));
    }
}
