// Stand-in for the YC video player view: decodes nothing, but goes through the play states as called and reports them.
package com.yc.video.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.yc.video.ui.view.BasisVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_START_ABORT = 8;

    private final List<SimpleStateListener> listeners = new ArrayList<>();
    private BasisVideoController controller;
    private String url;
    private boolean looping;
    private int playState = STATE_IDLE;

    public VideoPlayer(Context context) {
        super(context);
    }

    /**
     * Only stored here and read by complete(), unlike the library, which passes it to its media
     * player.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addOnStateChangeListener(SimpleStateListener listener) {
        listeners.add(listener);
    }

    /** Starts from idle: an empty url is an error, mobile data without consent aborts, else it plays. */
    public void start() {
        if (playState != STATE_IDLE && playState != STATE_COMPLETED && playState != STATE_ERROR && playState != STATE_START_ABORT) {
            resume();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (onMobileNetwork() && !VideoViewManager.instance().isPlayOnMobileNetwork()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        // All three states are reported within this call, unlike the library, which reaches
        // prepared and playing only after its media player finishes preparing asynchronously.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /** The media has played to its end; a looping player starts again. */
    public void complete() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_COMPLETED);
            if (looping && playState == STATE_COMPLETED) {
                start();
            }
        }
    }

    public void release() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
        for (SimpleStateListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean onMobileNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
