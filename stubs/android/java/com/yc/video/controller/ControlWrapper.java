// Stand-in for the YC video control wrapper handed to control views.
package com.yc.video.controller;

import com.yc.video.player.VideoPlayer;

public class ControlWrapper {
    private final VideoPlayer<?> player;

    public ControlWrapper(VideoPlayer<?> player) {
        this.player = player;
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void start() {
        player.start();
    }
}
