package com.peldetec.libdata.event;

/**
 * Posted after a success page; jumpType tells the home screen where to go.
 */
public class ScuessEvent {
    private final int jumpType;

    public ScuessEvent(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpType() {
        return jumpType;
    }
}
