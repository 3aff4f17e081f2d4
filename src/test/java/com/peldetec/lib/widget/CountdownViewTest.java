/*
 * Puts a CountdownView into a real activity and starts it with one day, one hour, one minute and
 * one second left. It then advances Robolectric's main-looper clock and checks the text at each
 * step. It also checks that the end listener fires once, and only once the count reaches zero.
 */
package com.peldetec.lib.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.peldetec.lib.widget.CountdownView.CountdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Counts down with the clock while on screen, shows days before HH:MM:SS and reports the end once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownViewTest {

    @Test
    public void countsDownToEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView view = new CountdownView(activity);
        activity.setContentView(view);
        // A one-element array lets the lambda increment a count that the test can read.
        int[] ends = {0};
        view.setOnCountdownEndListener(cv -> ends[0]++);

        // (86400 + 3600 + 61) s is 90061 s, or 90061000 ms, which is 1 day, 1 h, 1 min and 1 s.
        view.start((86400 + 3600 + 61) * 1000L);
        assertEquals("1d 01:01:01", view.getText().toString());

        // 90061 - 90000 leaves 61 s, and with no whole day left the day part is dropped, giving
        // 00:01:01.
        ShadowLooper.idleMainLooper(86400 + 3600, TimeUnit.SECONDS);
        assertEquals("00:01:01", view.getText().toString());
        assertEquals(0, ends[0]);

        // The last 61 s bring the count to zero, and the listener runs once.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("00:00:00", view.getText().toString());
        assertEquals(1, ends[0]);
    }
}
