package com.peldetec.lib.widget.JpTabbar;

/**
 * Tab bar callbacks: onInterruptSelect is asked first and returning true keeps the current tab;
 * onTabSelect follows every selection.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
