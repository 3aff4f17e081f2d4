/*
 * Puts a tap-to-pause control layer over a video player in a feed, showing a cover image, a play
 * button and a mobile-network warning inflated from one layout. A tap is detected in onTouchEvent
 * and then passed through performClick to the click listener, which toggles playback on the
 * ControlWrapper given to attach. Playback-state callbacks then show or hide the cover image and
 * play button, or raise the warning overlay. Until attach has run, taps and the retry button
 * change nothing about playback.
 */
package com.peldetec.baozi.ui.khforum.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.yc.kernel.utils.VideoLogUtils;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.player.VideoViewManager;
import com.yc.video.ui.view.InterControlView;
import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;

/**
 * 模仿抖音播放的控制器
 */
public class TikTokView extends FrameLayout implements InterControlView {
    /**
     * Visible in the idle state and hidden once the player reports playing or paused.
     */
    private ImageView thumb;
    private ImageView mPlayBtn;
    private FrameLayout fl_net_warning;
    /**
     * The start coordinates, stored on ACTION_DOWN and compared with the ACTION_UP position to
     * tell a tap from a drag.
     */
    private int mStartX;
    private int mStartY;
    private int mScaledTouchSlop;
    /**
     * Null until attach is called, so every handler checks it before calling it.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Each of the three constructors runs the same setup: inflate the layout, find the views, wire
     * both listeners and read the touch slop.
     */
    public TikTokView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        fl_net_warning = findViewById(R.id.fl_net_warning);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });

        // The retry handler hides the overlay and sets the flag on the process-wide
        // VideoViewManager instance, so the setting stays in force after this view is gone. It
        // starts playback only if a wrapper is attached.
        fl_net_warning.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                fl_net_warning.setVisibility(GONE);
                //点击重试后强制播放
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                if (mControlWrapper != null)
                    mControlWrapper.start();
            }
        });

        // The distance in pixels, scaled for screen density, that a finger may move and still
        // count as a tap.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        fl_net_warning = findViewById(R.id.fl_net_warning);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });

        fl_net_warning.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                fl_net_warning.setVisibility(GONE);
                //点击重试后强制播放
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                if (mControlWrapper != null)
                    mControlWrapper.start();
            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);

        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        fl_net_warning = findViewById(R.id.fl_net_warning);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });

        fl_net_warning.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                fl_net_warning.setVisibility(GONE);
                //点击重试后强制播放
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                if (mControlWrapper != null)
                    mControlWrapper.start();
            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN is required: without it this view does not receive the
                // matching UP event, and no tap can be detected.
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // For example, with a slop of 24 px, a touch going down at (100,200) and up at
                // (110,215) moves 10 and 15 px, both under 24, so it clicks and toggles playback.
                // Going up at (130,200) moves 30 px, so the touch is treated as a drag and nothing
                // happens.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
        }
        // UP, and every action other than DOWN, returns false here.
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // Stores the wrapper that the tap and retry handlers use.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Play states arrive as plain ints, labelled by the case comments. Any state not listed
        // leaves the views unchanged.
        switch (playState) {
            case 0: // idle
                VideoLogUtils.e("STATE_IDLE " + this.hashCode());
                // Idle shows the cover image again but does not change the play button.
                thumb.setVisibility(VISIBLE);
                break;
            case 3: // playing
                VideoLogUtils.e("STATE_PLAYING " + this.hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case 4: // paused
                VideoLogUtils.e("STATE_PAUSED " + this.hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case 2: // prepared
                VideoLogUtils.e("STATE_PREPARED " + this.hashCode());
                break;
            case -1: // error
                VideoLogUtils.e("STATE_ERROR " + this.hashCode());
                // A short toast is shown each time the error state is reported. No view is hidden
                // or shown.
                Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                break;
            case 8: // show the mobile network warning
                // The whole controller is made visible first, in case it was hidden. bringToFront
                // then draws the warning above the cover image and play button.
                setVisibility(VISIBLE);
                fl_net_warning.setVisibility(VISIBLE);
                fl_net_warning.bringToFront();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
