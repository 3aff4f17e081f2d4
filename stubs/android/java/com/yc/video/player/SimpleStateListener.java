// Stand-in for the YC video player state listener.
package com.yc.video.player;

public abstract class SimpleStateListener {
    public void onPlayStateChanged(int playState) {
    }
}
