package com.peldetec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.api.RetrofitApi;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.net.LoginService;
import com.peldetec.libdata.sku.observer.ObserverHolder;
import com.peldetec.stubserver.ShopServer;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;

/**
 * What every job test shares: the replacement server in-process with the host setting pointed at it, the app
 * started as a device starts it (providers, permissions, ARouter's route tables), and the steps a user takes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ShopServer server;
    protected Application app;

    @Before
    public void startAppAndServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("baozi.host", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        StartApp.startProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDexFileForARouter.initARouter(app);
        // each test is a new process: no spec sheet of an earlier test still listens for choices
        ((List<?>) ReflectionHelpers.getField(ObserverHolder.getInstance(), "mObservers")).clear();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // a request still under way fails now, against the stopped server, and its answer lands in this test: a
        // late one would reach the next test's server or none (some screens take a failure for a lost login)
        OkHttpClient client = ReflectionHelpers.getStaticField(RetrofitApi.class, "sClient");
        for (int i = 0; i < 100 && client != null && client.dispatcher().runningCallsCount() > 0; i++) {
            settleAfterTheTest();
        }
        settleAfterTheTest();
        System.clearProperty("baozi.host");
    }

    private void settleAfterTheTest() throws Exception {
        try {
            settle(50);
        } catch (RuntimeException late) {
            // what an old screen does with a late answer is no part of the test that has ended
        }
    }

    /** Logs in through the app's own login service, storing what its login screen stores; returns the token. */
    protected String logIn(String account, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("account", account);
        form.put("password", password);
        String token = RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/")
                .getlogin(form).blockingFirst().getContent().getCustomer().getToken();
        GlobalUtils.putLoginState(true);
        GlobalUtils.putToken(token);
        return token;
    }

    /** Starts the activity the intent names and lets it load. */
    protected Activity open(Intent intent) throws Exception {
        return StartApp.open(intent);
    }

    protected void settle(long millis) throws Exception {
        StartApp.settle(millis);
    }

    /** The next screen started, which must be of the given class (navigation may pass a pool thread). */
    protected Intent next(Class<? extends Activity> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            StartApp.settle(20);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                assertEquals(type.getName(), started.getComponent().getClassName());
                return started;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started", null);
        return null;
    }

    /** The page the pager shows now (the others lie beside it, off the screen). */
    protected static View currentPage(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        pager.scrollTo(pager.getCurrentItem() * 480, 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    /** Whether a visible text view in the view's tree contains the text. */
    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The view a user taps: it must be laid out with a size, draw something (text, hint, picture, background or a drawn
     *  child) and lie in its window or inside something that scrolls. */
    protected static View seen(View view) {
        assertTrue(view + " draws nothing a user could tap", draws(view));
        if (!inWindow(view) && view.getRootView().getParent() != null) {
            // laidOut lays a screen out larger than its window: lay it out again at its window's size, as a device does
            Object window = view.getRootView().getParent();
            int width = org.robolectric.util.ReflectionHelpers.getField(window, "mWidth");
            int height = org.robolectric.util.ReflectionHelpers.getField(window, "mHeight");
            view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.getRootView().layout(0, 0, width, height);
            assertTrue(view + " draws nothing a user could tap", draws(view));
        }
        assertTrue(view + " lies outside its window and nothing around it scrolls", inWindow(view));
        return view;
    }

    private static boolean inWindow(View v) {
        if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return true;
        }
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View s = (View) p;
            if (s.canScrollVertically(1) || s.canScrollVertically(-1) || s.canScrollHorizontally(1) || s.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    private static boolean draws(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v.getBackground() != null || v instanceof CompoundButton || v instanceof EditText) {
            return true;
        }
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            boolean icon = false;
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) {
                icon |= d != null;
            }
            return text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0 || icon;
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (draws(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return v.getClass() != View.class;
    }

    /** Lays the view out tall enough that lists bind all their rows. */
    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 6000);
        return view;
    }

    protected static View laidOut(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    /** The first shown view with the id whose tree shows the text, e.g. a list row by its goods name. */
    protected static View row(View root, int id, String text) {
        List<View> found = collect(root, v -> v.getId() == id && shows(v, text));
        if (found.isEmpty()) throw new AssertionError("no row showing " + text);
        return found.get(0);
    }

    protected interface Match {
        boolean test(View v);
    }

    /** The shown views of the tree that match, in layout order. */
    protected static List<View> collect(View root, Match match) {
        List<View> into = new ArrayList<>();
        collect(root, match, into);
        return into;
    }

    protected static void collect(View v, Match match, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(v)) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, into);
            }
        }
    }
}
