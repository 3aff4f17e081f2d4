/*
 * Draws two filled sine waves over the view's lower half and animates them by moving a shared
 * phase. While the view is attached, mDrift raises mPhase and reposts itself every 40 ms, and
 * onDraw rebuilds one reused Path per layer from that phase.
 */
package com.peldetec.lib.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sine wave filling the lower part of the view, drifting sideways while the view is shown.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mPhase;

    private final Runnable mDrift = new Runnable() {
        @Override
        public void run() {
            // Adding 0.08 rad every 40 ms gives 2 rad/s, so the wave shifts left by one full width
            // in about 3.1 s.
            mPhase += 0.08f;
            invalidate();
            postDelayed(this, 40);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#49F9C7C2"));
    }

    public void setWaveColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // With amplitude h/8 around h/2, the crest line stays between 3h/8 and 5h/8; for h = 400
        // that is y 150 to 250.
        float amplitude = h / 8f, base = h / 2f;
        for (int layer = 0; layer < 2; layer++) {
            mPath.reset();
            mPath.moveTo(0, h);
            // The path samples one sine period every 4 px, then drops to (w, h); close() then
            // fills everything beneath the wave.
            for (int x = 0; x <= w; x += 4) {
                double angle = 2 * Math.PI * x / w + mPhase + layer * Math.PI / 2;
                mPath.lineTo(x, (float) (base + amplitude * Math.sin(angle)));
            }
            mPath.lineTo(w, h);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mDrift);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mDrift);
        super.onDetachedFromWindow();
    }
}
