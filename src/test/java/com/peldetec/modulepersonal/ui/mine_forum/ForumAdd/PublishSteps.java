package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.peldetec.lib.api.RetrofitApi;
import com.peldetec.baozi.R;
import com.peldetec.start.JobTest;
import com.peldetec.stubserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

/** Steps the publishing tests share: the picker answered as a user picks, results handed back, the newest feed. */
public abstract class PublishSteps extends JobTest {

    /**
     * The upload path keeps one Retrofit made for the host of its first use; the app starts afresh for each
     * test as a new process would, so the one of an earlier test's server goes.
     */
    @Before
    public void forgetEarlierHost() throws Exception {
        Field instance = RetrofitApi.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The picker the screen opened for a forum pick, answered with the files as the system picker would. */
    protected void pick(Activity host, File... files) throws Exception {
        Intent asked = next(PictureSelectorActivity.class);
        Activity picker = open(asked);
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        ClipData chosen = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            chosen.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(chosen);
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, answer);
        returnTo(host, asked, picker);
    }

    /** Hands the result of a finished screen to the screen that started it. */
    protected void returnTo(Activity caller, Intent started, Activity done) throws Exception {
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle(500);
    }

    protected static File png(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps the view with the id (the row itself for 0) in row n of the list. */
    protected static void tapRow(RecyclerView list, int n, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(n).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Home's forum tab on its newest feed, pulled to refresh. */
    protected View newestFeed(Activity home) throws Exception {
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        ViewPager feeds = currentPage(home.findViewById(R.id.vp_pager)).findViewById(R.id.vp_data);
        feeds.setCurrentItem(1);
        settle(500);
        View page = currentPage(feeds);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        settle(2000);
        return currentPage(feeds);
    }

    /** The post with the title as the server keeps it. */
    protected JsonObject storedPost(String title) throws Exception {
        Field field = ShopServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method list = store.getClass().getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        for (JsonElement post : (JsonArray) list.invoke(store, "posts")) {
            if (post.getAsJsonObject().get("title").getAsString().equals(title)) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }
}
