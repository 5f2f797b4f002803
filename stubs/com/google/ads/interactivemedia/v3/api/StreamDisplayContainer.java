/*
 * Stand-in for the Google IMA SDK's StreamDisplayContainer (the IMA SDK is not served here): the
 * display of an IMA DAI stream, the player that plays it and the views over it.
 */
package com.google.ads.interactivemedia.v3.api;

import android.view.View;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.List;

public class StreamDisplayContainer extends AdDisplayContainer {
    private VideoStreamPlayer videoStreamPlayer;
    private final List<View> overlays = new ArrayList<>();

    public void setVideoStreamPlayer(VideoStreamPlayer videoStreamPlayer) {
        this.videoStreamPlayer = videoStreamPlayer;
    }

    public VideoStreamPlayer getVideoStreamPlayer() {
        return videoStreamPlayer;
    }

    public void registerVideoControlsOverlay(View view) {
        overlays.add(view);
    }
}
