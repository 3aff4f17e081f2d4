package com.peldetec.start;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.Manifest;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.ConcealActivity;
import com.peldetec.baozi.ui.GuideActivity;
import com.peldetec.baozi.ui.HomeActivity;

import com.peldetec.stubserver.ShopServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from its launcher activity under Robolectric, with the
 * replacement server in-process on a loopback port and the host setting pointed at it. It prints each
 * screen it passes (visible views and their texts) and writes a PNG of each to target/screens/.
 * Not a test: Surefire runs *Test classes only; {@link #main} runs this class through JUnit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 8;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("baozi.host", server.baseUrl());
        System.out.println("replacement server: " + server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            startProviders(app);
            // the user allows what the app asks for
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                System.out.println("no launcher activity in the manifest yet");
                return;
            }
            Activity previous = null;
            Intent next = launch;
            for (int i = 1; i <= MAX_SCREENS && next != null; i++) {
                Activity activity = open(next);
                show(activity, activity.getClass().getSimpleName());
                actAsUser(activity, previous, next);
                settle(3000);
                previous = activity;
                next = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static int sScreens;

    /**
     * Starts the content providers the manifest declares, as a device does when the app starts
     * (Robolectric creates them only when first asked for).
     */
    @SuppressWarnings("unchecked")
    public static void startProviders(Application app) throws Exception {
        try {
            // As on a device, URL.getContent() answers with the body's stream (the desktop JVM gives an AWT image)
            java.net.URLConnection.setContentHandlerFactory(type -> new java.net.ContentHandler() {
                @Override
                public Object getContent(java.net.URLConnection connection) throws java.io.IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // set once per JVM
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Starts the activity the intent names and lets it load. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle(3000);
        return activity;
    }

    /** What a user does on the screens of the start: agree, page through the guide, try each tab. */
    private static void actAsUser(Activity activity, Activity previous, Intent started) throws Exception {
        if (activity instanceof ConcealActivity) {
            activity.findViewById(R.id.tv_agree).performClick();
            shadowOf(previous).receiveResult(started, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        } else if (activity instanceof GuideActivity) {
            ViewPager pages = activity.findViewById(R.id.vp_guide);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            settle(500);
            show(activity, "GuideActivity, last page");
            activity.findViewById(R.id.tv_enter).performClick();
        } else if (activity instanceof HomeActivity) {
            ViewGroup tabs = activity.findViewById(R.id.tabbar);
            for (int tab = 1; tab < tabs.getChildCount(); tab++) {
                tabs.getChildAt(tab).performClick();
                settle(3000);
                show(activity, "HomeActivity, tab " + (tab + 1));
                View forumGuide = activity.findViewById(R.id.rl_fishpond_step3);
                if (forumGuide.isShown()) {
                    forumGuide.performClick();
                }
            }
        }
    }

    /** Prints the visible views of the screen with their texts and writes its picture. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        int index = ++sScreens;
        System.out.println("== screen " + index + ": " + name);
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, index + "-" + name.replaceAll("[^A-Za-z0-9]+", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + png.getPath() + ")");
    }

    /**
     * Lets the main looper, its idle handlers and the app's background requests run for the given time.
     * Robolectric's paused looper does not call idle handlers by itself, so they are run here when the
     * queue has nothing due.
     */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            runIdleHandlers();
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    private static void runIdleHandlers() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field field = MessageQueue.class.getDeclaredField("mIdleHandlers");
        field.setAccessible(true);
        List<MessageQueue.IdleHandler> handlers;
        synchronized (queue) {
            handlers = new ArrayList<>((List<MessageQueue.IdleHandler>) field.get(queue));
        }
        for (MessageQueue.IdleHandler handler : handlers) {
            if (!handler.queueIdle()) {
                queue.removeIdleHandler(handler);
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
