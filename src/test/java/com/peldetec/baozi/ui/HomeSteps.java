package com.peldetec.baozi.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.start.JobTest;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps the home area's job tests share: finding shown views by id or text, tapping them, the last toast. */
public abstract class HomeSteps extends JobTest {

    /** The shown views with the id, in tree order. */
    protected static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, null, out);
        return out;
    }

    private static void collect(View view, int id, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((id != 0 && view.getId() == id) || (text != null && view instanceof TextView
                && text.equals(((TextView) view).getText().toString()))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, text, out);
            }
        }
    }

    /** The n-th shown view with the id. */
    protected static View find(View root, int id, int n) {
        List<View> views = all(root, id);
        if (views.size() <= n) {
            throw new AssertionError("no shown view #" + n + " of id " + root.getResources().getResourceEntryName(id));
        }
        return views.get(n);
    }

    protected static View find(Activity activity, int id, int n) {
        return find(activity.getWindow().getDecorView(), id, n);
    }

    protected static View find(Activity activity, int id) {
        return find(activity, id, 0);
    }

    /** Taps the shown text's nearest clickable view, as a finger on the text does. */
    protected static void tapText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, 0, text, views);
        if (views.isEmpty()) {
            throw new AssertionError("no shown text \"" + text + "\"");
        }
        tap(views.get(0));
    }

    /** Clicks the view's nearest clickable view, itself or a parent. */
    protected static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The view with the id in the list row that shows the text. */
    protected static View inRow(View root, String text, int id) {
        List<View> views = new ArrayList<>();
        collect(root, 0, text, views);
        if (views.isEmpty()) {
            throw new AssertionError("no shown text \"" + text + "\"");
        }
        View row = views.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Scrolls the list to its last item and lets it bind. */
    protected void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
    }

    /** The root view of the window shown on top (a dialog or pop-up over the screen). */
    @SuppressWarnings("unchecked")
    protected static View topWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
            return roots.get(roots.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app and the server work until the condition holds, for ten seconds at most. */
    protected void until(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError(what);
        }
    }

    protected void assertShows(View root, String text) throws Exception {
        until("shows \"" + text + "\"", () -> shows(root, text));
    }

    protected void assertShows(Activity activity, String text) throws Exception {
        assertShows(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the toast, then clears it so that a later check sees only new ones. */
    protected void assertToast(String text) throws Exception {
        until("toast \"" + text + "\", was \"" + toast() + "\"", () -> text.equals(toast()));
        ShadowToast.reset();
    }
}
