/*
 * Builds a SimpleToolBar on the application context, registers a right-text click listener and
 * taps the right text three times. Two taps at the same clock time count once, and a tap made
 * after the clock is moved on by one second counts again.
 */
package com.peldetec.lib.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.peldetec.lib.R;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The toolbar's right text goes through OnMultiClickListener: a quick second tap is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleToolBarClickTest {

    @Test
    public void doubleTapOnRightTextRunsOnce() {
        SimpleToolBar toolBar = new SimpleToolBar(RuntimeEnvironment.getApplication());
        int[] runs = {0};
        toolBar.setRightTextClickListener(() -> runs[0]++);
        toolBar.setRightText("Save");
        View right = toolBar.findViewById(R.id.tv_toolbar_right);

        // Robolectric's clock does not move between these calls, so both taps land at the same
        // instant and the second falls inside the guard.
        right.performClick();
        right.performClick();
        assertEquals(1, runs[0]);

        // The guard's interval must be no longer than one second for the third tap to count, and
        // the first check shows it is longer than zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        right.performClick();
        assertEquals(2, runs[0]);
    }
}
