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
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.libdata.bean.ShareGoodsBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share sheets: the text sheet a web page opens, and the seven picture cards, each target run through its code. */
public class ShareJobsTest extends AccountSteps {
    private static final String LINK = "https://wap.example/deals";

    /** What a device grants at install, and the media store the card pictures are saved to. */
    @Before
    public void deviceServices() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        MediaStoreOnDevice.install();
    }

    @Test
    public void aWebPagesShareSheetRunsEachTarget() throws Exception {
        logIn("demo@example.com", "123456");
        Activity page = open(new Intent(app, WebIndexActivity.class).putExtra("title", "Deals").putExtra("urlLink", LINK)
                .putExtra("showShare", true).putExtra("share_url", LINK).putExtra("share_title", "Deals today")
                .putExtra("share_image", "/img/share.png"));

        tapTarget(textSheet(page), 4);
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(LINK + "?lang="));
        assertEquals("Copied", toast());

        tapTarget(textSheet(page), 1);
        Intent tweet = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(LINK));

        tapTarget(textSheet(page), 2);
        assertEquals("Please install Instagram", toast());

        tapTarget(textSheet(page), 0);
        started(FacebookActivity.class);

        RecyclerView sheet = textSheet(page);
        tapTarget(sheet, 3);
        settle(1500);
        assertFalse("WeChat's stand-in fails and the sheet closes", sheet.isShown());
    }

    @Test
    public void everyPictureCardShowsAndSavesOrSharesItsPicture() throws Exception {
        Activity host = open(new Intent(app, WebIndexActivity.class).putExtra("title", "Deals").putExtra("urlLink", LINK));
        for (int type = 1; type <= 7; type++) {
            tapTarget(card(host, type), 4);
            assertEquals("card " + type, "Image saved", toast());
            tapTarget(card(host, type), 1);
            Intent tweet = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
            assertNotNull("card " + type + " shares its picture", tweet.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        tapTarget(card(host, 0), 0);
        started(FacebookActivity.class);
        tapTarget(card(host, 0), 2);
        assertEquals("Please install Instagram", toast());
        tapTarget(card(host, 0), 3);
        assertEquals("您需要安装微信客户端", toast());
    }

    /** The web page's share button opens the text sheet; its target list. */
    private RecyclerView textSheet(Activity page) throws Exception {
        page.findViewById(R.id.iv_toolbar_right).performClick();
        settle(1000);
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_dis_rule);
    }

    /** The picture card of one kind (1 shop, 2 goods, 3 coupon, 4 forum, 5 sign-in, 6 team, else default), opened as its callers open it. */
    private RecyclerView card(Activity host, int type) throws Exception {
        ShareGoodsBean bean = new ShareGoodsBean();
        bean.setUrl(LINK);
        bean.setShare_title("Deals today");
        bean.setShare_image("/img/share.png");
        ShareUtil.share(host, type, bean);
        settle(1000);
        DialogFragment card = (DialogFragment) host.getFragmentManager().findFragmentByTag("blur_sample");
        assertTrue(card.getDialog().isShowing());
        return card.getView().findViewById(R.id.rv_dis_rule);
    }

    /** Taps the target at the position, as the sheet's list shows it. */
    private void tapTarget(RecyclerView targets, int position) throws Exception {
        ShadowToast.reset();
        RecyclerView.ViewHolder holder = targets.getAdapter().createViewHolder(targets, targets.getAdapter().getItemViewType(position));
        targets.getAdapter().bindViewHolder(holder, position);
        clickable(holder.itemView).performClick();
        settle(1500);
    }

    private Intent started(String action) throws Exception {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) {
                return next;
            }
            settle(20);
        }
        throw new AssertionError(action + " was not started");
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
