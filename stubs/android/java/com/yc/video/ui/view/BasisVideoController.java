// Stand-in for the YC basic video controller: a thumbnail plus control components that follow the player's state.
package com.yc.video.ui.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.video.controller.ControlWrapper;
import com.yc.video.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class BasisVideoController extends FrameLayout {
    private final ImageView thumb;
    private final List<InterControlView> components = new ArrayList<>();
    private ControlWrapper wrapper;

    public BasisVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumb() {
        return thumb;
    }

    /** This player has no fullscreen, so there is no rotation to follow. */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    /** A dissociated component stays where it is in the layout; otherwise its view is added here. */
    public void addControlComponent(InterControlView component, boolean isDissociate) {
        components.add(component);
        if (!isDissociate) {
            addView(component.getView());
        }
        if (wrapper != null) {
            component.attach(wrapper);
        }
    }

    public void setPlayer(VideoPlayer<?> player) {
        wrapper = new ControlWrapper(player);
        for (InterControlView component : components) {
            component.attach(wrapper);
        }
    }

    public void onPlayStateChanged(int playState) {
        thumb.setVisibility(playState == VideoPlayer.STATE_PLAYING || playState == VideoPlayer.STATE_PAUSED ? GONE : VISIBLE);
        for (InterControlView component : components) {
            component.onPlayStateChanged(playState);
        }
    }
}
