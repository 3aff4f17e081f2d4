package com.peldetec.modulegoods;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldetec.lib.BuildConfig;
import com.peldetec.lib.api.RetrofitApi;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.net.GoodsService;
import com.peldetec.start.JobTest;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** What the goods area's job tests share: screens opened by their route, texts found and tapped, the server asked. */
public abstract class GoodsJobTest extends JobTest {

    /** Frames run with the clock, so an endless view animation does not race it forward. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The app's shared Retrofit (ServiceInject) takes the host setting once per JVM; each test's server has its own
     * port, so the shared instance is pointed at this one, as a device's single start would have done.
     */
    @Before
    public void sharedServicesUseThisServer() throws Exception {
        Retrofit retrofit = RetrofitApi.getInstance().mRetrofit;
        Field baseUrl = Retrofit.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(retrofit, HttpUrl.get(RetrofitApi.hostOf(BuildConfig.BASE_URL)));
        Field methods = Retrofit.class.getDeclaredField("serviceMethodCache");
        methods.setAccessible(true);
        ((Map<?, ?>) methods.get(retrofit)).clear();
    }

    /** Opens a screen as its callers do, by its route and extras. */
    protected Activity route(String path, Bundle extras, Class<? extends Activity> type) throws Exception {
        ARouterUtil.goActivity(path, extras);
        return open(next(type));
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    /** The shown text view with exactly this text. */
    protected static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no shown text " + text, found);
        return found;
    }

    /** Taps the shown text as a finger would: the nearest clickable view holding it gets the click. */
    protected static void tap(View root, String text) {
        View view = text(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View dialog(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The goods as the server now answers it to the logged-in user, through the app's goods service. */
    protected static GoodsMainInfo goods(String goodsId) {
        Map<String, String> form = new HashMap<>();
        form.put("goods_id", goodsId);
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/")
                .getGoodsMainData(form).blockingFirst().getContent();
    }

    /** A list's records in every seed file, as the server joins them at its start (each area adds its own). */
    protected static List<JsonObject> seedList(String name) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        try (DirectoryStream<Path> seeds = Files.newDirectoryStream(Paths.get("stubs/server/resources"), "seed*.json")) {
            for (Path seed : seeds) {
                JsonElement list = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject().get(name);
                if (list != null) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    /** The seed's goods on sale in the shop ("" for any) whose name, category name or brand name holds the word. */
    protected static List<JsonObject> goodsOnSale(String shopId, String word) throws IOException {
        List<JsonObject> brands = seedList("brands");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : seedList("goods")) {
            StringBuilder text = new StringBuilder(g.get("name").getAsString()).append('\n')
                    .append(categoryName(seedList("categories"), g.get("category_id").getAsString()));
            for (JsonObject b : brands) {
                if (b.getAsJsonArray("goods_ids").contains(g.get("goods_id"))) {
                    text.append('\n').append(b.get("name").getAsString());
                }
            }
            if (g.get("on_sale").getAsInt() == 1 && (shopId.isEmpty() || g.get("shop_id").getAsString().equals(shopId))
                    && text.toString().toLowerCase(Locale.ROOT).contains(word)) {
                found.add(g);
            }
        }
        return found;
    }

    private static String categoryName(List<JsonObject> tree, String id) {
        for (JsonObject c : tree) {
            if (c.get("category_id").getAsString().equals(id)) {
                return c.get("name").getAsString();
            }
            List<JsonObject> children = new ArrayList<>();
            if (c.has("child_category")) {
                c.getAsJsonArray("child_category").forEach(e -> children.add(e.getAsJsonObject()));
            }
            String name = categoryName(children, id);
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }
}
