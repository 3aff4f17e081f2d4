/*
 * Drives the app's share sheets on a Robolectric device: the text sheet a web page's toolbar
 * button opens, and the picture card that each of six caller screens opens. textSheet or card
 * clicks a caller's share button and returns the sheet's target list. tapTarget scrolls that list
 * to an adapter position, checks the item lies wholly inside the list's width and clicks its first
 * view with a click listener. The test then reads the toast, the clipboard or the next started
 * activity. Every tap clears earlier toasts first, so toast() reports only what that tap produced;
 * logIn, open, settle, seen and toast come from AccountSteps.
 */
package com.peldetec.libdata.dialog.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.AccountSteps;
import com.peldetec.baozi.ui.khforum.detail.ForumDetailActivity;
import com.peldetec.baozi.ui.signIn.KhSigninActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchantStoreActivity;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.MineTeamActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share sheets: the text sheet a web page opens, and the six picture cards opened from their callers, each target tapped in the shown sheet. */
public class ShareJobsTest extends AccountSteps {
    /**
     * Link the web page is opened with; the copied and shared texts are checked to start with it.
     */
    private static final String LINK = "https://wap.example/deals";

    /** What a device grants at install, and the media store the card pictures are saved to. */
    @Before
    public void deviceServices() {
        // Granted before each test on the shadow application, as a device grants it at install.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Installed before every test, so a card save writes where galleryCopies counts files:
        // cache-directory names that start with "media-".
        MediaStoreOnDevice.install();
    }

    @Test
    public void aWebPagesShareSheetRunsEachTarget() throws Exception {
        logIn("demo@example.com", "123456");
        // With showShare and the share extras set, the page's toolbar right button opens the text
        // sheet that textSheet reads.
        Activity page = open(new Intent(app, WebIndexActivity.class).putExtra("title", "Deals").putExtra("urlLink", LINK)
                .putExtra("showShare", true).putExtra("share_url", LINK).putExtra("share_title", "Deals today")
                .putExtra("share_image", "/img/share.png"));

        // The sheet is reopened before each tap because a tap can close it; position 4 is expected
        // to put the link on the clipboard.
        tapTarget(textSheet(page), 4);
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // This is a prefix check because only the "?lang=" part of the query is fixed here; the
        // message argument shows the copied text when it fails.
        assertTrue(copied, copied.startsWith(LINK + "?lang="));
        assertEquals("Copied", toast());

        tapTarget(textSheet(page), 1);
        // The share intent is wrapped in the chooser, so it is read from the chooser's
        // EXTRA_INTENT.
        Intent tweet = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(LINK));

        tapTarget(textSheet(page), 2);
        // On this device the app behind position 2 is absent, so the sheet answers with a toast.
        assertEquals("Please install Instagram", toast());

        tapTarget(textSheet(page), 0);
        // This overload takes a class and is inherited; its return value is unused, so the call
        // serves only as the check that this screen started.
        started(FacebookActivity.class);

        // The sheet is kept in a variable, so visibility is read on the same view after the tap
        // rather than on a reopened sheet.
        RecyclerView sheet = textSheet(page);
        tapTarget(sheet, 3);
        // This adds 1500 ms to tapTarget's own settle, giving the failing share time to close the
        // dialog.
        settle(1500);
        assertFalse("WeChat's stand-in fails and the sheet closes", sheet.isShown());
    }

    @Test
    public void everyPictureCardShowsAndSavesOrSharesItsPicture() throws Exception {
        logIn("demo@example.com", "123456");
        // Each row holds a caller intent and the id of that caller's share button; some buttons
        // open the card directly, others go through a text sheet first, as card handles.
        Object[][] callers = {{new Intent(app, MerchantStoreActivity.class).putExtra("shop_id", "1"), R.id.iv_share_shop},
                {new Intent(app, GoodsDetailActivity.class).putExtra("goods_id", "301"), R.id.iv_good_share},
                {new Intent(app, WebIndexActivity.class).putExtra("title", "Deals").putExtra("urlLink", LINK).putExtra("showShare", true)
                        .putExtra("share_url", LINK).putExtra("share_title", "Deals today").putExtra("share_image", "/img/share.png")
                        .putExtra("share_logo", "/img/logo.png"), R.id.iv_toolbar_right},
                {new Intent(app, KhSigninActivity.class), R.id.iv_toolbar_right},
                {new Intent(app, MineTeamActivity2.class), R.id.tv_invited},
                {new Intent(app, ForumDetailActivity.class).putExtra("postId", "800"), R.id.iv_share_forum}};
        // The caller is kept after the loop, so the remaining targets are checked only on the last
        // row, the forum detail screen; reordering the rows would break the R.id.iv_share_forum
        // calls below.
        Activity caller = null;
        for (Object[] kind : callers) {
            caller = open((Intent) kind[0]);
            int share = (Integer) kind[1];
            // On a card, position 4 saves the picture rather than copying a link.
            tapTarget(card(caller, share), 4);
            assertEquals(caller.getClass().getSimpleName(), "Image saved", toast());
            tapTarget(card(caller, share), 1);
            Intent tweet = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
            // A non-null EXTRA_STREAM shows that the picture itself is attached to the share, not
            // only text.
            assertNotNull(caller.getClass().getSimpleName() + " shares its picture", tweet.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        tapTarget(card(caller, R.id.iv_share_forum), 0);
        started(FacebookActivity.class);
        tapTarget(card(caller, R.id.iv_share_forum), 2);
        assertEquals("Please install Instagram", toast());
        tapTarget(card(caller, R.id.iv_share_forum), 3);
        // On the card, position 3 gives this toast, while on the web page's text sheet the same
        // position closes the sheet.
        assertEquals("您需要安装微信客户端", toast());
        RecyclerView card = card(caller, R.id.iv_share_forum);
        // Close sits outside the target list but in the same window, so it is found from the
        // list's root view.
        seen(card.getRootView().findViewById(R.id.tv_colse)).performClick();
        settle(300);
        assertFalse("Close closes the card", card.isShown());
    }

    @Test
    public void savingACardLeavesOneCopyInTheGallery() throws Exception {
        logIn("demo@example.com", "123456");
        Activity goods = open(new Intent(app, GoodsDetailActivity.class).putExtra("goods_id", "301"));
        // The count is taken before the save, so files from earlier saves don't matter; the save
        // must add exactly one file.
        int before = galleryCopies();
        tapTarget(card(goods, R.id.iv_good_share), 4);
        assertEquals("Image saved", toast());
        assertEquals(before + 1, galleryCopies());
    }

    @Test
    public void theTeamCardClosesFromItsCloseButton() throws Exception {
        logIn("demo@example.com", "123456");
        RecyclerView card = card(open(new Intent(app, MineTeamActivity2.class)), R.id.tv_invited);
        seen(card.getRootView().findViewById(R.id.tv_colse)).performClick();
        settle(300);
        assertFalse("Close closes the card", card.isShown());
    }

    /** The pictures saved in the device's gallery (MediaStoreOnDevice keeps one file a row). */
    private int galleryCopies() {
        // File.list returns null when the directory can't be listed, which is counted as no
        // pictures.
        String[] files = app.getCacheDir().list((dir, name) -> name.startsWith("media-"));
        return files == null ? 0 : files.length;
    }

    /** The web page's share button opens the text sheet; its target list. */
    private RecyclerView textSheet(Activity page) throws Exception {
        // The share button opens a dialog after a delay, so the clock is run for 1000 ms before
        // the latest dialog is read.
        page.findViewById(R.id.iv_toolbar_right).performClick();
        settle(1000);
        // The latest dialog is whichever dialog was shown last, so a sheet must just have opened
        // for this to return its list.
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_dis_rule);
    }

    /** The picture card its caller's share button opens, its Close shown; a text sheet in between opens it with its "Code" target. */
    private RecyclerView card(Activity caller, int shareButton) throws Exception {
        // Some share buttons open the card at once and others open a text sheet first; the card is
        // recognised by its "blur_sample" fragment tag.
        caller.findViewById(shareButton).performClick();
        settle(1000);
        if (caller.getFragmentManager().findFragmentByTag("blur_sample") == null) {
            // No card yet means a text sheet was shown, and its position 5 target opens the card.
            tapTarget(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dis_rule), 5);
        }
        DialogFragment card = (DialogFragment) caller.getFragmentManager().findFragmentByTag("blur_sample");
        // The card must both exist and have a showing dialog; the message names the caller so a
        // failing row in the loop can be told apart.
        assertTrue(caller.getClass().getSimpleName() + " shows its card", card != null && card.getDialog().isShowing());
        // The card counts only with its Close in view, so the close tests below can tap it.
        seen(card.getView().findViewById(R.id.tv_colse));
        return card.getView().findViewById(R.id.rv_dis_rule);
    }

    /** Taps the target at the position in the shown sheet, scrolled to as a swipe brings it in; it must show whole, as laid out at the device's size. */
    private void tapTarget(RecyclerView targets, int position) throws Exception {
        // Clearing toasts first makes toast() after the tap return this tap's toast or null, never
        // one from an earlier tap.
        ShadowToast.reset();
        // findViewHolderForAdapterPosition returns null for items that aren't laid out, so the
        // list is scrolled and the clock run first.
        targets.scrollToPosition(position);
        settle(300);
        RecyclerView.ViewHolder holder = targets.findViewHolderForAdapterPosition(position);
        assertNotNull("target " + position + " is laid out", holder);
        // An item clipped at either edge fails: with a 480 px list, an item with left 400 and
        // right 520 does not show whole.
        assertTrue("target " + position + " shows whole", holder.itemView.getLeft() >= 0 && holder.itemView.getRight() <= targets.getWidth());
        // The click goes to the first view with a listener in depth-first order, because the
        // item's root may not carry the listener itself.
        seen(clickable(holder.itemView)).performClick();
        settle(1500);
    }

    /**
     * Polls up to 50 times, running 20 ms of clock between polls, about one second in all;
     * getNextStartedActivity removes each intent it returns, so non-matching starts read here are
     * dropped.
     */
    private Intent started(String action) throws Exception {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Calling equals on the wanted action also handles intents that have no action.
            if (next != null && action.equals(next.getAction())) {
                return next;
            }
            settle(20);
        }
        throw new AssertionError(action + " was not started");
    }

    /**
     * Pre-order depth-first search: the view itself if it has click listeners, else the first such
     * descendant, else null.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The instanceof test in the loop condition means leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
