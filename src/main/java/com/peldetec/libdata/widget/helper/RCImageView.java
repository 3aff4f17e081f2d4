/*
 * Clips all image drawing to a rounded rectangle with 5dp corners covering the whole view. The
 * clip path is rebuilt only when the size changes. onDraw saves the canvas, applies the clip
 * around the normal image drawing, then restores it, so nothing drawn afterwards is clipped.
 */
package com.peldetec.libdata.widget.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class RCImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();
    private final float mRadius;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5 dp in pixels, for example 10 px at density 2, fixed for the life of the view.
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBounds.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
