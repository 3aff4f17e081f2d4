package com.peldetec.baozi.modulelogin;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.start.JobTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Steps the account jobs share: screens kept by their controllers, typing, tapping, and the user the server now holds. */
public abstract class AccountSteps extends JobTest {

    /**
     * Screens of earlier tests are never destroyed, so they stay on the static event bus; a device starts
     * with a fresh one, and events of this test (a language change recreating Home) must not reach them.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts a screen and keeps its controller, so the test can come back to it as the user does. */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        settle(2500);
        return c;
    }

    /** The screen below comes to the front again after the one above it closed. */
    protected void backTo(ActivityController<? extends Activity> below) throws Exception {
        below.pause().stop().restart().resume();
        settle(2000);
    }

    /**
     * ARouter keeps "interceptors ready" in a static flag that its re-init in each test leaves set, so a route
     * taken before the test's own interceptors are loaded would skip the login guard: wait for them here, and
     * clear the flag after the test so the next test's routes wait for their interceptors again.
     */
    @Before
    public void routeGuardsLoaded() throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field loaded = warehouse.getDeclaredField("interceptors");
        Field declared = warehouse.getDeclaredField("interceptorsIndex");
        loaded.setAccessible(true);
        declared.setAccessible(true);
        for (int i = 0; i < 500 && ((List<?>) loaded.get(null)).size() < ((Map<?, ?>) declared.get(null)).size(); i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void routeGuardsLoadAgainNextTest() throws Exception {
        Field ready = Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl").getDeclaredField("interceptorHasInit");
        ready.setAccessible(true);
        ready.set(null, false);
    }

    private final List<Intent> started = new ArrayList<>();

    /** A screen started by now, in whatever order the app's starts (direct and routed) came; the others stay for later calls. */
    protected Intent started(Class<? extends Activity> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            for (Intent intent : started) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    started.remove(intent);
                    return intent;
                }
            }
            settle(20);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle(1500);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** The logged-in user as the server answers the app's own profile call, or the failure's message. */
    protected static PersonInfo.CustomerBean me() {
        BaseHttpResult<PersonInfo> r = RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/")
                .getUserInfos("2").blockingFirst();
        if (!r.isSuccessFul()) {
            throw new AssertionError(r.getMessage());
        }
        return r.getContent().getCustomer();
    }
}
