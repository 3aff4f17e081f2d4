package com.peldetec.lib.widget.stackLayout;

/**
 * Look of a StackLayoutManager. secondaryScale is the size of the card right behind the front one,
 * each card further back shrinks by scaleRatio of that step again; space is the dp each card sticks
 * out behind the one in front.
 */
public class Config {
    public float secondaryScale = 0.8f;
    public float scaleRatio = 0.4f;
    public int maxStackCount = 3;
    public int initialStackCount;
    public int space = 15;
    public Align align = Align.RIGHT;
}
