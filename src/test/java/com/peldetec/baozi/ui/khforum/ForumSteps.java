package com.peldetec.baozi.ui.khforum;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.start.JobTest;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The steps the forum job tests share: routes as the app's callers take them, views found by id or text, the app's forum service. */
public abstract class ForumSteps extends JobTest {

    protected void logInDemo() {
        logIn("demo@example.com", "123456");
    }

    protected void logInLee() {
        logIn("lee@example.com", "abc12345");
    }

    /** The app's own forum service, as its models create it. */
    protected static ForumService api() {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/");
    }

    protected static Map<String, String> form(String... keysAndValues) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return form;
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    /** Opens the screen the app started last, which must be of the given class. */
    protected Activity go(Class<? extends Activity> type) throws Exception {
        return open(next(type));
    }

    /** Navigates as the app's callers do and opens the screen that comes. */
    protected Activity route(String path, Bundle extras, Class<? extends Activity> type) throws Exception {
        if (extras == null) {
            ARouterUtil.goActivity(path);
        } else {
            ARouterUtil.goActivity(path, extras);
        }
        return go(type);
    }

    /** The n-th shown view with the id in the tree, in layout order. */
    protected static View find(View root, int id, int n) {
        List<View> found = collect(root, v -> v.getId() == id);
        assertNotNull("no view " + n + " with that id", n < found.size() ? found.get(n) : null);
        return found.get(n);
    }

    /** The first shown text view holding the text. */
    protected static TextView text(View root, String text) {
        List<View> found = collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        assertNotNull("no text " + text, found.isEmpty() ? null : found.get(0));
        return (TextView) found.get(0);
    }

    /** Clicks the nearest clickable parent of the shown text. */
    protected static void tap(View root, String text) {
        View v = text(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Lays the list out tall enough that its rows are bound, and returns it. */
    protected static RecyclerView rows(View root, int id) {
        RecyclerView rv = (RecyclerView) find(root, id, 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    /** Scrolls the list until the row with the text is at its top, as a user would, and returns that row. */
    protected View scrollTo(Activity activity, int listId, String text) throws Exception {
        RecyclerView rv = rows(activity, listId);
        View v = text(rv, text);
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        ((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(rv.getChildAdapterPosition(v), 0);
        rv.requestLayout();
        settle(300);
        v = text(rv, text);
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The page a pager shows, wherever its first page lies (a pager opened on a later page puts earlier ones to the left). */
    protected static View shownPage(View pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            if (((ViewGroup) pager).getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((ViewGroup) pager).getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static TextView text(Activity activity, String text) {
        return text(root(activity), text);
    }

    protected static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    protected static RecyclerView rows(Activity activity, int id) {
        return rows(root(activity), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
