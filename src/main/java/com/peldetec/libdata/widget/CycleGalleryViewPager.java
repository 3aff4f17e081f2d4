/*
 * Scales every page by its distance from the current one, so the centred page stays full size and
 * side pages shrink toward narrowFactor; the default of 1 leaves all pages unscaled.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose side pages shrink by narrowFactor, so the page in the middle stands out.
 */
public class CycleGalleryViewPager extends ViewPager {
    private float mNarrowFactor = 1f;

    public CycleGalleryViewPager(Context context) {
        this(context, null);
    }

    public CycleGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            float distance = Math.min(1f, Math.abs(position));
            // The scale runs linearly from 1 down to narrowFactor. With a factor of 0.8, a page at
            // position 0.5 gets 1 - 0.2 * 0.5 = 0.9. Distance is capped at 1, so pages further out
            // stay at 0.8.
            float scale = 1f - (1f - mNarrowFactor) * distance;
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }

    public void setNarrowFactor(float narrowFactor) {
        mNarrowFactor = narrowFactor;
    }
}
