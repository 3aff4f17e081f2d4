package com.peldetec.modulepersonal.ui.mine_team;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.start.JobTest;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Steps the team area's job tests share: an English device with a tall screen (lists show all their rows), routes as the app's callers use them, toasts and dialogs. */
@Config(qualifiers = "w360dp-h1800dp")
public abstract class TeamSteps extends JobTest {

    @Before
    public void englishDevice() {
        // what SplashActivity stores on a device set to English
        GlobalUtils.putLanguageType("en");
    }

    /** Navigates the route as the app's callers do and opens the screen it starts, which must be of the given class. */
    protected Activity route(String path, Bundle extras, Class<? extends Activity> type) throws Exception {
        ARouterUtil.goActivity(path, extras == null ? new Bundle() : extras);
        return open(next(type));
    }

    /** Lets go of the screens started so far (some by no class, like the system's file picker). */
    protected void forgetStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean dialogShows(String text) {
        return shows(dialog().getWindow().getDecorView(), text);
    }

    protected static View row(View list, int index) {
        return ((RecyclerView) list).getChildAt(index);
    }

    /** The row of the list holding a text view with exactly this text. */
    protected static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (holds(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view as a finger does: the nearest view from it up that takes clicks gets the click. */
    protected static void tap(View view) {
        View taker = view;
        while (!taker.isClickable()) {
            if (!(taker.getParent() instanceof View)) throw new AssertionError("nothing takes a tap on " + view);
            taker = (View) taker.getParent();
        }
        taker.performClick();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    protected static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }
}
