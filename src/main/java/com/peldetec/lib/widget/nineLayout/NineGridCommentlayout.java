package com.peldetec.lib.widget.nineLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Review pictures: up to nine in rows of three (four pictures as two by two), cells of the size
 * asked in dp.
 */
public class NineGridCommentlayout extends NineGridlayout {

    public NineGridCommentlayout(Context context) {
        super(context);
    }

    public NineGridCommentlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int shownCount() {
        return Math.min(9, mUrls.size());
    }

    @Override
    protected int columns() {
        int count = shownCount();
        return count == 4 ? 2 : Math.max(1, Math.min(3, count));
    }
}
