package com.peldetec.modulepersonal.ui.photoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldetec.baozi.R;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.libdata.databean.TagCommitInfo;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumModel;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.PublishSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/** Photo tags: a tap on the picture asks SearchTagActivity for a goods tag; the tag keeps its place up to the post. */
public class PhotoViewActivityTest extends PublishSteps {

    @Test
    public void tagsPlacedOnAPictureAreSentWithThePostAtTheirPlaces() throws Exception {
        logIn("demo@example.com", "123456");
        File picture = png(320, 320);
        ArrayList<TagCommitInfo> pictures = new ArrayList<>();
        pictures.add(new TagCommitInfo(picture.getAbsolutePath(), new ArrayList<>(), 2));
        pictures.add(new TagCommitInfo(picture.getAbsolutePath(), new ArrayList<>(), 2));
        Activity photos = open(new Intent(app, PhotoViewActivity.class).putParcelableArrayListExtra("urlList", pictures));
        photos.findViewById(R.id.rl_fishpond_step1).performClick();
        photos.findViewById(R.id.rl_fishpond_step2).performClick();
        View tagLayout = ((ViewPager) photos.findViewById(R.id.vp_post_tag)).getChildAt(0).findViewById(R.id.tag_layout);
        long now = SystemClock.uptimeMillis();
        tagLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 80, 0));
        tagLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 120, 80, 0));
        settle(1000);
        ShadowActivity.IntentForResult asked = shadowOf(photos).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        Activity search = open(asked.intent);
        EditText keyword = search.findViewById(R.id.et_search_content);
        keyword.setText("lamp");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        tapRow(search.findViewById(R.id.rv_search_hot), 0, 0);
        returnTo(photos, asked.intent, search);
        assertTrue(shows(tagLayout, "Desk Lamp"));

        photos.findViewById(R.id.tv_toolbar_right).performClick();
        settle(1500);
        ArrayList<TagCommitInfo> tagged = shadowOf(photos).getResultIntent().getParcelableArrayListExtra("urlList");
        assertEquals(1, tagged.get(0).getTagModel().size());
        assertEquals(0, tagged.get(1).getTagModel().size());

        String[] uploaded = new String[1];
        new NetRequest(photos).uploadVideoImgFile(picture.getAbsolutePath(), url -> uploaded[0] = url, 320, 320);
        settle(2000);
        for (TagCommitInfo each : tagged) {
            each.setPicture(uploaded[0]);
        }
        Map<String, String> form = new ArrayMap<>();
        form.put("title", "Lamp light");
        form.put("content", "Reading corner.");
        form.put("pic_list", new Gson().toJson(tagged));
        assertEquals(0, new ForumModel().getReleasePost(form).blockingFirst().code);
        JsonObject tag = storedPost("Lamp light").getAsJsonArray("pictures").get(0).getAsJsonObject()
                .getAsJsonArray("tag").get(0).getAsJsonObject();
        assertEquals("9", tag.get("goods_id").getAsString());
        assertEquals("Desk Lamp", tag.get("content").getAsString());
        assertEquals(120 / 320f, tag.get("coordinate_x").getAsFloat(), 0.001);
        assertEquals(80 / 320f, tag.get("coordinate_y").getAsFloat(), 0.001);
    }
}
