/*
 * Taps the home screen's Events entry, follows it to the web page screen and fetches the page its
 * WebView was told to load from the test server. The jsfunction calls in the HTML are pulled out
 * with a regex, and each one is replayed by reflection on the object the WebView registered under
 * that name. The test then checks which app screen each replayed link starts and which id it
 * passes. bridgeCalls turns markup into arrays holding a name and its arguments, and follow
 * matches each array to a bridge method by name and argument count.
 */
package com.peldetec.baozi.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.baozi.ui.acitive.spike.SpikeActivity;
import com.peldetec.baozi.ui.special.GoodsTopicActivity;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Web pages: the page the server serves, its links into the app through the JavaScript bridge. */
@Config(qualifiers = "w480dp-h1600dp")
public class WebPagesTest extends HomeSteps {

    /** The bridge calls the page's links make, as "jsfunction.name('a','b')". */
    private static List<String[]> bridgeCalls(String html) {
        List<String[]> calls = new ArrayList<>();
        // The arguments are captured up to the first closing parenthesis, so an argument
        // containing ')' would cut the call short.
        Matcher m = Pattern.compile("jsfunction\\.(\\w+)\\(([^)]*)\\)").matcher(html);
        while (m.find()) {
            // The limit of -1 keeps trailing empty fields, so "x('a',)" gives two arguments. Empty
            // parentheses give one empty argument, which makes the call {name, ""} and matches
            // only one-parameter methods.
            String[] args = m.group(2).split(",", -1);
            String[] call = new String[args.length + 1];
            call[0] = m.group(1);
            for (int i = 0; i < args.length; i++) {
                // This trims spaces and drops every single quote, so " 'b'" becomes "b".
                call[i + 1] = args[i].trim().replace("'", "");
            }
            calls.add(call);
        }
        return calls;
    }

    /** Runs one link of the page on the object the page reaches as "jsfunction", as a tap on it does. */
    private static void follow(Object bridge, String[] call) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            // The first method returned by getMethods with this name and parameter count is used,
            // so overloads that differ only in their parameter types are not told apart.
            if (method.getName().equals(call[0]) && method.getParameterCount() == call.length - 1) {
                Object[] args = new Object[call.length - 1];
                for (int i = 0; i < args.length; i++) {
                    // An int parameter gets its text parsed, and a non-numeric argument throws
                    // NumberFormatException. Every other parameter type is passed the String as it
                    // is.
                    args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(call[i + 1]) : call[i + 1];
                }
                method.invoke(bridge, args);
                return;
            }
        }
        // This is reached only when no public method matches both the name and the count.
        throw new AssertionError("the page calls " + call[0] + ", which the bridge lacks");
    }

    @Test
    public void homeLinkLoadsTheServersPageWhoseLinksOpenAppScreens() throws Exception {
        logIn("demo@example.com", "123456");
        Activity home = open(new Intent(app, HomeActivity.class));
        View tab = currentPage((ViewPager) home.findViewById(R.id.vp_pager));
        tapText(tab, "Events");
        Activity page = open(next(WebIndexActivity.class));
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must point at the test server's events page and carry a lang query parameter.
        assertTrue(url, url.startsWith(server.baseUrl() + "/page/events?lang="));

        String html;
        // The shadow WebView only records the URL it was given, so the page is fetched again over
        // HTTP to read its HTML.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("Spring events"));
        List<String[]> links = bridgeCalls(html);
        // The assertions below depend on the page's link order: goods detail first, then the
        // topic, then the spike activity.
        assertEquals(3, links.size());
        Object bridge = shadowOf(web).getJavascriptInterface("jsfunction");
        follow(bridge, links.get(0));
        assertEquals("3", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
        follow(bridge, links.get(1));
        assertEquals("201", next(GoodsTopicActivity.class).getStringExtra("special_topic_id"));
        follow(bridge, links.get(2));
        assertEquals("211", next(SpikeActivity.class).getStringExtra("activity_id"));
    }
}
