/*
 * Checks how links from a browser and the customer-service chat reach the right screens. `link`
 * resolves each URL the way the system would and requires Splash to take it. Splash then starts
 * Home plus any screen the path names. The tests read those starts in any order through `started`.
 * One test opens Home with a wake-up link and checks the channel code it keeps. Another runs four
 * paths one after another, so the started Intents build up between steps. `shown` decides whether
 * a started Home reaches the running instance or a new one. The chat test posts an incoming
 * message and watches the unread badge on the Me tab rise and then clear.
 */
package com.peldetec.baozi.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.AccountSteps;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.SplashActivity;
import com.peldetec.lib.application.MainActivity;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumPulishActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Deep links (MagicWindow in Splash, OpenInstall in Home) and the customer-service chat. */
public class LinkAndServiceJobsTest extends AccountSteps {

    @Test
    public void aMagicWindowLinkOpensTheGoodsItNames() throws Exception {
        GlobalUtils.putUserConceal(true);
        // The goods id comes after the colon in the path, so this link is expected to open goods
        // "301". Home receives the full link as its data.
        Activity splash = open(link("https://m.example/goods_detail:301"));
        assertEquals("https://m.example/goods_detail:301", started(HomeActivity.class).getDataString());
        assertEquals("301", started(GoodsDetailActivity.class).getStringExtra("goods_id"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aGoodsLinkWithoutAnIdClosesTheSplash() throws Exception {
        GlobalUtils.putUserConceal(true);
        // Without an id after the colon, Splash still starts Home and closes; no goods screen is
        // checked for here.
        Activity splash = open(link("https://m.example/goods_detail"));
        started(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOpenInstallWakeUpKeepsTheChannelAndOpensItsScreen() throws Exception {
        // The link carries channel code "C7" and URL-encoded JSON holding goods_id "302". Home is
        // expected to store the channel and open that goods screen.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://w.example/wake?channelCode=C7&bindData="
                + Uri.encode("{\"activity_id\":\"4\",\"goods_id\":\"302\"}")), app, HomeActivity.class));
        assertEquals("C7", GlobalUtils.getChannelCode());
        assertEquals("302", next(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void linkPathsAreReadByTheirFirstWord() throws Exception {
        GlobalUtils.putUserConceal(true);
        // Home runs first, so the forum link's started Home can be passed to the running instance
        // if the manifest calls for that.
        ActivityController<HomeActivity> home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        open(link("https://m.example/forum"));
        HomeActivity shown = shown(home, started(HomeActivity.class));
        // Index 2 of the pager is the forum tab.
        assertEquals("forum links switch the shown Home to the forum tab", 2, ((ViewPager) shown.findViewById(R.id.vp_pager)).getCurrentItem());

        logIn("demo@example.com", "123456");
        // This path opens the forum post screen; the user is logged in first, just before it.
        open(link("https://m.example/centerfish"));
        started(HomeActivity.class);
        started(ForumPulishActivity.class);

        // A path of encoded JSON is read for its goods_id, so "303" is expected.
        open(link("https://m.example/" + Uri.encode("{\"action_id\":\"4\",\"goods_id\":\"303\"}")));
        started(HomeActivity.class);
        assertEquals("303", started(GoodsDetailActivity.class).getStringExtra("goods_id"));

        open(link("https://m.example/goods_detail"));
        started(HomeActivity.class);
        // The short wait gives any late start time to appear before the check that nothing more
        // was started.
        settle(500);
        assertNull("a goods link without an id opens nothing more", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void customerServiceOpensTheChatAndCountsWhatIsUnread() throws Exception {
        logIn("demo@example.com", "123456");
        ActivityController<HomeActivity> home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((ViewGroup) home.get().findViewById(R.id.tabbar)).getChildAt(4).performClick();
        settle(1500);
        View me = currentPage(home.get().findViewById(R.id.vp_pager));
        // An incoming message while the Me page is shown should bring up its unread badge.
        Unicorn.receiveMessage("Your parcel left the warehouse");
        settle(500);
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_msg_number).getVisibility());

        me.findViewById(R.id.tv_cus_service).performClick();
        Activity chat = open(next(MainActivity.class));
        assertTrue(shows(chat, "Example Shop"));
        assertTrue(shows(chat, "Your parcel left the warehouse"));
        // Opening the chat marks everything read: the count drops to 0 and the badge hides again.
        assertEquals(0, Unicorn.getUnreadCount());
        assertEquals(View.GONE, me.findViewById(R.id.tv_msg_number).getVisibility());
    }

    /** The Home a started Home intent shows, by the manifest's launch mode (Robolectric only records the start): the running one told by onNewIntent, or a new one. */
    private HomeActivity shown(ActivityController<HomeActivity> running, Intent intent) throws Exception {
        // Robolectric only records the start, so the manifest's launch mode is read here. For
        // singleTask, the Intent goes to the running Home through onNewIntent; otherwise a new
        // Home is built from it.
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            running.newIntent(intent);
            settle(500);
            return running.get();
        }
        return start(HomeActivity.class, intent).get();
    }

    /** A link from a browser, started as the system does: the activity the package manager resolves it to. */
    private Intent link(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = app.getPackageManager().resolveActivity(view, 0);
        // Each link must resolve to some activity, and that activity must be Splash.
        assertNotNull("no activity takes " + url, found);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        // The resolved class is set on the Intent so that `open` starts exactly the activity the
        // system chose.
        return view.setClassName(found.activityInfo.packageName, found.activityInfo.name);
    }
}
