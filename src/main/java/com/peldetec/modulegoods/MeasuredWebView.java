/*
 * Exposes the WebView content size through two public getters that return the protected horizontal
 * and vertical scroll ranges, which give the full width and height of the rendered content rather
 * than the size of the visible view.
 */
package com.peldetec.modulegoods;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MeasuredWebView extends WebView {
    public MeasuredWebView(Context context) {
        super(context);
    }

    public MeasuredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMeasureContentWidth() {
        return computeHorizontalScrollRange();
    }

    public int getMeasureContentHeight() {
        return computeVerticalScrollRange();
    }
}
