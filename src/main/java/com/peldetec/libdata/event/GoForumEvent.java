package com.peldetec.libdata.event;

/**
 * Asks the home screen to open a tab: 2 forum, 4 shopping cart.
 */
public class GoForumEvent {
    private final int jumpType;

    public GoForumEvent(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpType() {
        return jumpType;
    }
}
