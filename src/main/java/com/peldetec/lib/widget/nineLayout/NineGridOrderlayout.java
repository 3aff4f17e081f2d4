package com.peldetec.lib.widget.nineLayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Order goods pictures in one row: setImagesData(urls, max, marginPx) shows at most `max`, the
 * cells sharing the width left after marginPx.
 */
public class NineGridOrderlayout extends NineGridlayout {

    public NineGridOrderlayout(Context context) {
        super(context);
    }

    public NineGridOrderlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(List<String> urls, int max) {
        setImagesData(urls, max, 0);
    }

    @Override
    protected int shownCount() {
        return Math.min(mColumns, mUrls.size());
    }

    @Override
    protected int cellSize(int width) {
        int cols = columns();
        return Math.max(0, (width - mSizeArg - (cols - 1) * mGap) / cols);
    }
}
