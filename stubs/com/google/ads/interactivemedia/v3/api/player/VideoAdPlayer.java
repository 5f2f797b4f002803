/*
 * Stand-in for the Google IMA SDK's VideoAdPlayer (the IMA SDK is not served here): the player an ad
 * plays in (played and paused by the media it is given) and the callbacks it gives while it plays.
 */
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    void playAd(AdMediaInfo info);

    void pauseAd(AdMediaInfo info);

    void loadAd(AdMediaInfo info, com.google.ads.interactivemedia.v3.api.AdPodInfo podInfo);

    void stopAd(AdMediaInfo info);

    void release();

    int getVolume();

    VideoProgressUpdate getAdProgress();

    interface VideoAdPlayerCallback {
        void onPlay(AdMediaInfo info);

        void onVolumeChanged(AdMediaInfo info, int volume);

        void onPause(AdMediaInfo info);

        void onResume(AdMediaInfo info);

        void onEnded(AdMediaInfo info);

        void onError(AdMediaInfo info);

        void onBuffering(AdMediaInfo info);

        void onLoaded(AdMediaInfo info);

        void onContentComplete();

        void onAdProgress(AdMediaInfo info, VideoProgressUpdate update);
    }
}
