/*
 * Drives the message centre against the test server. After logging in, the test opens the centre
 * by its route and checks that it shows the newest message of each kind. It reads the unread total
 * from the server, not from the screen. Tapping the first kind's row must start the order-message
 * list, and opening that list must bring the server's total from 7 to 4.
 */
package com.peldetec.baozi.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.order_message.OrderMessageActivity2;
import com.peldetec.lib.api.RxManager;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

/** The message centre: the newest message and unread count of each kind; a kind opens its list and its messages become read. */
public class MessageJobTest extends OrderSteps {

    /**
     * Goes through the app's own home service. blockingFirst waits for the first reply, so each
     * call returns only once the server has counted.
     */
    private static long unread() {
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getUnreadMessageCount("2").blockingFirst().getContent().getMessage_count();
    }

    @Test
    public void eachKindShowsItsNewestAndUnreadCountAndOpensItsList() throws Exception {
        logIn("demo@example.com", "123456");
        Activity centre = route("/app/message_activity", new Bundle(), MessageActivity.class);
        View screen = laidOut(centre);
        assertTrue(shows(screen, "Your Bamboo Cutting Board is on its way."));
        assertTrue(shows(screen, "The store offers $12.00 for the Denim Jacket."));
        assertTrue(shows(screen, "Up to 30% off this weekend."));
        assertEquals(7, unread());

        // The kind rows are the second child of the toolbar's parent, so child 0 is the first
        // kind.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.toolbar_head).getParent()).getChildAt(1);
        rows.getChildAt(0).performClick();
        open(started(OrderMessageActivity2.class));
        // 7 - 4 = 3, so opening the list alone marks that kind's three messages read.
        assertEquals(4, unread());
    }
}
