package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Brightcove IMA plugin's ad player (the Brightcove SDK is not served here): it
 * keeps the ad media it was last told to play or pause, whether it is playing, and tells its
 * callbacks. It renders nothing; the IMA stand-in never hands it an ad.
 */
public class GoogleIMAVideoAdPlayer implements VideoAdPlayer {
    private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>();
    private AdMediaInfo currentAdMediaInfo;
    private boolean playing;

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void playAd(AdMediaInfo info) {
        boolean resumed = info == currentAdMediaInfo && info != null;
        currentAdMediaInfo = info;
        playing = true;
        for (VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
            if (resumed) {
                callback.onResume(info);
            } else {
                callback.onPlay(info);
            }
        }
    }

    @Override
    public void pauseAd(AdMediaInfo info) {
        currentAdMediaInfo = info;
        playing = false;
        for (VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
            callback.onPause(info);
        }
    }

    @Override
    public void loadAd(AdMediaInfo info, AdPodInfo podInfo) {
        currentAdMediaInfo = info;
    }

    @Override
    public void stopAd(AdMediaInfo info) {
        currentAdMediaInfo = info;
        playing = false;
    }

    @Override
    public void release() {
        currentAdMediaInfo = null;
        playing = false;
    }

    @Override
    public int getVolume() {
        return 100;
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    public boolean isPlaying() {
        return playing;
    }

    public AdMediaInfo getCurrentAdMediaInfo() {
        return currentAdMediaInfo;
    }
}
