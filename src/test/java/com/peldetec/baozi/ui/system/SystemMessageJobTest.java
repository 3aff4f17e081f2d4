/*
 * Logs in as the demo user, opens the system message screen, lays it out and checks that two
 * seeded notices appear in it, using the login, open, layout and text-search steps inherited from
 * OrderSteps.
 */
package com.peldetec.baozi.ui.system;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.peldetec.moduleorder.ui.order_list.OrderSteps;

import org.junit.Test;

/** System messages: the user's notices, newest first. */
public class SystemMessageJobTest extends OrderSteps {

    @Test
    public void systemMessagesListTheUsersNotices() throws Exception {
        // The notices listed belong to whoever is logged in, so the login has to come before the
        // screen opens.
        logIn("demo@example.com", "123456");
        Activity messages = open(new Intent(app, SystemMessageActivity.class));
        View screen = laidOut(messages);
        assertTrue(shows(screen, "Weekend sale"));
        assertTrue(shows(screen, "Thanks for joining us."));
    }
}
