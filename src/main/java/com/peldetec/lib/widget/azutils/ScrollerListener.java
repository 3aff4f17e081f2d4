package com.peldetec.lib.widget.azutils;

/**
 * BubbleScroller callbacks: dragging along the index reports the position (0..1) and section under
 * the finger; a tap reports the section tapped.
 */
public interface ScrollerListener {

    void onScrollPositionChanged(float percentage, int section);

    void onSectionClicked(int section);
}
