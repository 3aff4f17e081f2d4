/*
 * Drives the whole video-post flow under Robolectric through real screens. Home's center button
 * opens the picker, which PublishSteps.pick answers with a temporary clip. The post screen, the
 * cover screen and the publish button then run against the stub server. Both tests share the same
 * opening steps and differ only in what happens before publishing: the first drags the cover bar
 * and keeps the clip, while the second accepts the default cover and deletes the clip. Results are
 * checked in three places: the latest toast, the server's stored post read through storedPost, and
 * the intent the newest feed starts for the post.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.khforum.detail.ForumVideoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The video post: picked from Home's button, cover chosen, compressed, uploaded with its cover, published. */
public class ForumVodioActivityTest extends PublishSteps {

    @Test
    public void videoPostWithAChosenCoverOpensAsAVideoFromTheNewestFeed() throws Exception {
        logIn("demo@example.com", "123456");
        // The clip is seven seconds at 640×480. video() registers these values and a set of frames
        // for the clip's path, so the decoder has something to report when the post and cover
        // screens read it.
        File clip = video(7000, 640, 480);
        Activity home = open(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.ll_center).performClick();
        // pick answers the picker Home started, so the next screen Home starts is the video post
        // screen opened on the following line.
        pick(home, clip);
        Activity video = open(next(ForumVodioActivity.class));

        video.findViewById(R.id.ll_add_img).performClick();
        Intent coverIntent = next(ForumVodioPicActivity.class);
        Activity cover = open(coverIntent);
        SeekBar bar = cover.findViewById(R.id.sb_select);
        // setProgress alone reports the change as not coming from the user. Calling the listener's
        // start and stop around it mimics a real drag, so whatever the screen does when a drag
        // ends runs with progress 50.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(50);
        drag.onStopTrackingTouch(bar);
        cover.findViewById(R.id.ll_ok).performClick();
        // The cover screen's result reaches the post screen only through returnTo. Without it the
        // post screen never learns that a cover was chosen, and the visibility checks below fail.
        returnTo(video, coverIntent, cover);
        // Once a cover is chosen, the add-cover button gives way to the change link.
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_video_change).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ll_add_img).getVisibility());

        ((EditText) video.findViewById(R.id.et_title)).setText("Backpack in motion");
        ((EditText) video.findViewById(R.id.et_content)).setText("All the zips.");
        // Publishing uploads the clip and its cover before the post itself, which is why settle
        // waits longer here than after other steps.
        video.findViewById(R.id.tv_commit).performClick();
        settle(4000);
        assertEquals(app.getString(R.string.forum_add_success), ShadowToast.getTextOfLatestToast());
        JsonObject post = storedPost("Backpack in motion");
        // The post as the server keeps it is marked as a video (is_video 1) with pic_type 3.
        assertEquals(1, post.get("is_video").getAsInt());
        assertEquals(3, post.get("pic_type").getAsInt());

        // Row 0 of the refreshed newest feed is the post just published. Tapping its content area
        // must open the video detail screen, not a picture post.
        tapRow(newestFeed(home).findViewById(R.id.rv_forum_newest), 0, R.id.ll_content);
        Intent detail = next(ForumVideoDetailActivity.class);
        String videoUrl = detail.getExtras().getString("videoUrl");
        // The detail screen plays the uploaded file itself, so its URL must lie under the stub
        // server's upload path and keep the .mp4 extension.
        assertTrue(videoUrl, videoUrl.startsWith(server.baseUrl() + "/img/upload/") && videoUrl.endsWith(".mp4"));
        assertEquals(post.get("post_id").getAsString(), detail.getExtras().getString("postId"));
    }

    @Test
    public void aVideoThatFailsToUploadClosesTheUploadDialogAndPostsNothing() throws Exception {
        logIn("demo@example.com", "123456");
        File clip = video(7000, 640, 480);
        Activity home = open(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.ll_center).performClick();
        pick(home, clip);
        Activity video = open(next(ForumVodioActivity.class));
        video.findViewById(R.id.ll_add_img).performClick();
        Intent coverIntent = next(ForumVodioPicActivity.class);
        Activity cover = open(coverIntent);
        // No drag this time: the cover screen's default position is accepted.
        cover.findViewById(R.id.ll_ok).performClick();
        returnTo(video, coverIntent, cover);

        ((EditText) video.findViewById(R.id.et_title)).setText("Lost clip");
        ((EditText) video.findViewById(R.id.et_content)).setText("Gone before it went up.");
        // the clip is gone from the device by the time it is sent: its upload fails
        assertTrue(clip.delete());
        video.findViewById(R.id.tv_commit).performClick();
        settle(4000);
        // A failed upload shows the network error and closes the progress dialog rather than
        // leaving it up. No post with this title reaches the server.
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(storedPost("Lost clip"));
    }

    /** A video file whose length, size and frames the device's decoder reports (the frames the screens ask for). */
    private static File video(int millis, int width, int height) throws Exception {
        // A .mp4 temp file, so the path ends as a video path would.
        File file = File.createTempFile("clip", ".mp4");
        // The file only gets a few bytes of content. Duration, size and frames are not read from
        // these bytes but from the metadata registered for the path below.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        // One seventh of the length, in microseconds, with int division done first: for 7000 ms,
        // 7000 / 7 = 1000, and 1000 × 1000 = 1,000,000 µs.
        long step = millis / 7 * 1000L;
        // Frames are registered at 0 and 1 ms, at the midpoint (7000 × 500 = 3,500,000 µs, half of
        // 7,000,000), and 500 µs before each of the seven step marks, from 999,500 up to 6,999,500
        // µs. Each frame is a blank bitmap of the clip's size.
        for (long micros : new long[]{0, 1000, millis * 500L, step - 500, 2 * step - 500, 3 * step - 500, 4 * step - 500,
                5 * step - 500, 6 * step - 500, 7 * step - 500}) {
            ShadowMediaMetadataRetriever.addFrame(path, micros, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        return file;
    }
}
