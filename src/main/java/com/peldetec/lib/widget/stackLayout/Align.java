package com.peldetec.lib.widget.stackLayout;

/**
 * Side to which the cards behind the current one stick out.
 */
public enum Align {
    LEFT, RIGHT
}
