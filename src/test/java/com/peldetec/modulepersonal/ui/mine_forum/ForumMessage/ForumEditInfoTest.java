/*
 * Tests editing one's forum profile from the manager screen. Each text row opens its editor for a
 * result, which the test fills, confirms and hands back. Each picture view starts a picker that
 * the test answers with a temporary 200×200 PNG. Results are read back from the server through
 * me(), a direct API call, rather than from the screen, and direct API calls also show what the
 * server refuses. asked drains the activity's queue of started-for-result intents, so each lookup
 * sees only screens started since the previous one.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.ForumSteps;
import com.peldetec.baozi.ui.khforum.forumOther.ForumManagerActivity;
import com.peldetec.libdata.databean.CustomerPostInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Editing one's forum profile: name and introduction, avatar and cover uploaded through the upload path. */
public class ForumEditInfoTest extends ForumSteps {

    /**
     * Reads one's own profile straight from the API (type 1, page 1), so the checks see what the
     * server saved, independent of what the edit screen shows.
     */
    private CustomerPostInfo.CutomerInfoDTO me() {
        return api().getCustomerPostInfo(form("type", "1", "page", "1")).blockingFirst().getContent().getCutomerInfo();
    }

    private Activity editInfo() throws Exception {
        // ForumManagerActivity is reached by its route; its edit-information button then starts
        // the screen under test.
        Activity profile = route("/app/forum_manager_activity", null, ForumManagerActivity.class);
        profile.findViewById(R.id.tv_edit_information).performClick();
        return go(ForumEditInfoActivity.class);
    }

    /** Opens the text editor behind a row, types and confirms, and hands its answer back. */
    private void edit(Activity info, int row, Class<? extends Activity> editor, String text) throws Exception {
        seen(info.findViewById(row)).performClick();
        // The editor is found by class name among the screens info asked a result from. It is
        // opened from that same intent so its result can be routed back to info.
        ShadowActivity.IntentForResult asked = asked(info, editor.getName());
        Activity screen = open(asked.intent);
        ((EditText) screen.findViewById(R.id.edit_content)).setText(text);
        screen.findViewById(R.id.iv_toolbar_right).performClick();
        // Hands the editor's result code and intent to info together with the request intent it
        // was started with, as the system would when the editor finishes.
        shadowOf(info).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(1000);
    }

    /** The last screen the activity asked for a result from (of the class, when named). */
    private ShadowActivity.IntentForResult asked(Activity activity, String type) throws Exception {
        // Gives the click time to post its startActivityForResult before the queue is read.
        settle(200);
        ShadowActivity.IntentForResult last = null;
        // Each call removes one entry from the shadow's queue. The loop empties the queue and
        // keeps the last match, so older starts are discarded and null comes back when nothing
        // matched.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            // A negative request code marks a plain startActivity, which expects no result. The
            // class filter needs a component, so an implicit intent can match only when type is
            // null.
            if (next.requestCode >= 0 && (type == null || next.intent.getComponent() != null && type.equals(next.intent.getComponent().getClassName()))) {
                last = next;
            }
        }
        return last;
    }

    /** Picks a picture for the tapped view, as the picker hands it back. */
    private void pick(Activity info, int view) throws Exception {
        info.findViewById(view).performClick();
        ShadowActivity.IntentForResult asked = asked(info, null);
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent picked = new Intent().setData(Uri.fromFile(png));
        // With a component, the start went to an in-app picker that in turn asks the system. That
        // inner request is answered first, and the picker's own result is forwarded to info. An
        // implicit intent is answered directly.
        if (asked.intent.getComponent() != null) {
            Activity picker = open(asked.intent);
            ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
            shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, picked);
            shadowOf(info).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } else {
            shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        }
        // Long enough for the upload and the save that follows it.
        settle(2000);
    }

    @Test
    public void nameAndIntroductionReachTheProfile() throws Exception {
        logInDemo();
        Activity info = editInfo();
        edit(info, R.id.rl_edit_name, ForumEditNameActivity.class, "Demo Buyer");
        // Saving the name ends with the success toast.
        assertEquals("修改成功", toast());
        edit(info, R.id.rl_edit_content, ForumEditContenActivity.class, "Deals every day");
        assertEquals("Demo Buyer", me().getNickname());
        assertEquals("Deals every day", me().getPostIntroduce());
        // Measured positions: the introduction must start at or after the right edge of its label,
        // so the two do not overlap.
        assertTrue("label and introduction lie apart", info.findViewById(R.id.tv_edit_content_title).getRight() <= info.findViewById(R.id.tv_content).getLeft());
        // A two-character name is refused: the saved name stays the same, and sending the same
        // name directly returns the length message.
        edit(info, R.id.rl_edit_name, ForumEditNameActivity.class, "Al");
        assertEquals("Demo Buyer", me().getNickname());
        assertEquals("The name must have 3 to 16 characters", api().getUpdateCustomerPost(form("nickname", "Al")).blockingFirst().message);
    }

    @Test
    public void avatarAndCoverAreUploadedThenSaved() throws Exception {
        logInDemo();
        Activity info = editInfo();
        String before = me().getPortrait();
        pick(info, R.id.iv_customer_icon);
        pick(info, R.id.rl_edit_bg);
        CustomerPostInfo.CutomerInfoDTO me = me();
        // Both pictures were replaced by files the stub server holds under its upload path.
        assertNotEquals(before, me.getPortrait());
        assertTrue(me.getPortrait(), me.getPortrait().startsWith(server.baseUrl() + "/img/upload/"));
        assertTrue(me.getPostPic(), me.getPostPic().startsWith(server.baseUrl() + "/img/upload/"));
        // The server accepts only pictures from its own upload path, so an outside URL is refused
        // with this message.
        assertEquals("Please upload the picture first",
                api().getUpdateCustomerPost(form("portrait", "https://elsewhere.example/a.png")).blockingFirst().message);
    }
}
