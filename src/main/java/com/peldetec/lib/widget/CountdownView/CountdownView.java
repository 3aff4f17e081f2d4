/*
 * Counts down against SystemClock.elapsedRealtime, so the end time holds across sleep and
 * wall-clock changes, and repaints on a tick aligned to whole seconds. start sets mEndTime and
 * schedules mTick. Each tick recomputes what is left and shows it, then either reschedules itself
 * or clears mRunning and calls the end listener. Detaching removes the tick and attaching posts it
 * again while mRunning stays set, so a view that leaves and rejoins the window resumes at the true
 * remaining time.
 */
package com.peldetec.lib.widget.CountdownView;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down in real time and shows what is left as "HH:MM:SS", with "Nd " before it while a day
 * or more is left. At zero it stops and tells its OnCountdownEndListener.
 */
public class CountdownView extends AppCompatTextView {

    private long mEndTime;
    private boolean mRunning;
    private OnCountdownEndListener mEndListener;

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndTime - SystemClock.elapsedRealtime();
            show(left);
            if (left <= 0) {
                mRunning = false;
                if (mEndListener != null) {
                    mEndListener.onEnd(CountdownView.this);
                }
            } else {
                // Waits until the next whole-second step of what is left, so the shown seconds
                // change on time: with 2350 ms left it shows 3 s, and the next tick comes in 350
                // ms and shows 2 s; exactly 2000 ms left waits a full 1000 ms.
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts over with millis milliseconds left; nothing left shows zero at once, without ending. */
    public void start(long millis) {
        removeCallbacks(mTick);
        if (millis <= 0) {
            mRunning = false;
            show(0);
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mRunning = true;
        show(millis);
        postDelayed(mTick, millis % 1000 == 0 ? 1000 : millis % 1000);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so the display reads 00:00:01 until the last millisecond,
        // and a negative remainder shows as zero: 1500 ms gives (1500 + 999) / 1000 = 2 seconds.
        long seconds = (Math.max(0, millis) + 999) / 1000;
        long days = seconds / 86400;
        // Hours are taken modulo a day because whole days go into the prefix: 90061 s is 1 day and
        // 01:01:01, shown as "1d 01:01:01". Locale.US keeps the digits ASCII.
        String time = String.format(Locale.US, "%02d:%02d:%02d",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "d " + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tick was removed on detach; mEndTime is unchanged, so ticking at once shows the
        // correct remaining time.
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick while off the window; mRunning stays true so reattaching resumes.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
