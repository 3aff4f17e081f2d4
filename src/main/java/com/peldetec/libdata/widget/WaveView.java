/*
 * Fills the area below a level line, set as a percentage from the bottom, with a closed path whose
 * top edge is four alternating curved bumps across the full width. The path is rebuilt on every
 * draw, and each setter invalidates the view so the next frame shows the change.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress filled from the bottom up to progress percent, with a wave of waveHeight pixels on
 * its surface.
 */
public class WaveView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mProgress;
    private int mWaveHeight = 20;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#49f9c7c2"));
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setWaveHeight(int waveHeight) {
        mWaveHeight = waveHeight;
        invalidate();
    }

    public void setWaveColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Progress is clamped to 0..100 when set. At 40 percent in a 200px-tall view the level is
        // 200 - 80 = 120 px from the top.
        float level = height - height * mProgress / 100f;
        mPath.reset();
        mPath.moveTo(0, level);
        float half = width / 4f;
        for (int i = 0; i < 4; i++) {
            // Even segments bend upward and odd ones downward, each with its control point
            // waveHeight / 2 away from the level.
            float sign = i % 2 == 0 ? -1 : 1;
            mPath.quadTo(half * i + half / 2, level + sign * mWaveHeight / 2f, half * (i + 1), level);
        }
        mPath.lineTo(width, height);
        mPath.lineTo(0, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
