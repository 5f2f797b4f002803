/*
 * Stand-in for the Google IMA SDK's VideoAdPlayer (the IMA SDK is not served here): the callbacks
 * a video ad player gives while it plays an ad.
 */
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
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
