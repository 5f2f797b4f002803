/*
 * Implements the IMA VideoAdPlayer contract on top of the app's MediaPlayerController. loadAd
 * loads the ad URL and playAd resumes it; pauseAd and stopAd pause it or tear it down, and release
 * clears all state. State changes that arrive through onPlayerStateChanged become IMA callback
 * notifications (play, resume, pause, ended) and start or stop a PositionWorker. Most
 * notifications go out only while active is set. getAdProgress samples position and duration into
 * currentTime and duration, and currentTime is also the start position when playback is reloaded.
 */
package ads.ima;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.ima.PrivateLifecycleObserverIvp;

import java.util.ArrayList;

import app.player3.PlaybackControls;
import app.player3.MediaPlayerController;
import app.events.PlaybackCommands;
import playback.PlayerEventListener;
import ads.AdPlaybackListener;
import ads.AdPlaybackHandler;
import workers.PositionWorker;
import com.brightcove.ima.b_2;

/**
 * IMA video ad player backed by the app's media player
 */
public final class ImaVideoAdPlayer implements VideoAdPlayer, AdPlaybackListener, PlayerEventListener {

    public final AdPlaybackHandler adPlaybackHandler;
    public final MediaPlayerController playbackController;
    public final b_2 urlResolver;
    public final PlaybackCommands playerConfig;
    /**
     * Registered IMA callbacks, notified in the order they were added; a callback added twice is
     * notified twice.
     */
    public final ArrayList callbacks;
    public PositionWorker positionWorker;
    public PlaybackControls mediaPlayer;
    /**
     * -1 means no sample yet. Because load receives currentTime, a reload resumes from the last
     * position that getAdProgress sampled.
     */
    public long currentTime;
    public long duration;
    public String currentUrl;
    /**
     * True when the last loadAd switched to a different URL. It makes the next ready-with-autoPlay
     * state report onPlay once instead of onResume.
     */
    public boolean urlChanged;
    public boolean active;
    public AdMediaInfo mediaInfo;
    public ImaAdEventReporter eventReporter;

    public ImaVideoAdPlayer(
        Lifecycle lifecycle, MediaPlayerController playbackController, PlaybackCommands playerConfig, AdPlaybackHandler adPlaybackHandler, b_2 urlResolver) {
        this.callbacks = new ArrayList(1);
        this.currentTime = -1;
        this.duration = -1;
        this.active = false;
        this.playerConfig = playerConfig;
        this.playbackController = playbackController;
        this.adPlaybackHandler = adPlaybackHandler;
        this.urlResolver = urlResolver;
        this.urlChanged = false;

        PrivateLifecycleObserverIvp privateLifecycleObserver = new PrivateLifecycleObserverIvp();
        privateLifecycleObserver.imaManager = this;
        lifecycle.addObserver(privateLifecycleObserver);
    }

    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
        if (active) {
            for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onError(mediaInfo);
        }
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    public final void startPlayback(String url) {
        currentUrl = url;
        active = true;
        // Media the controller already holds is released first, so the ad replaces it rather than
        // running alongside it.
        if (playbackController.getPlaybackControls() != null) {
            playbackController.release(true);
        }
        mediaPlayer = playbackController.load(currentUrl, false, currentTime, false, -1, null, 1.0f, null, false);
        if (mediaPlayer != null) {
            // Volume follows playerConfig.isPlaying(): when that returns true the ad plays at 0.0
            // and callbacks get 0, otherwise 1.0 and 100.
            boolean muted = playerConfig.isPlaying();
            mediaPlayer.setVolume(muted ? 0.0f : 1.0f);
            int volumePcnt = (muted ? 0 : 1) * 100;
            if (active) {
                for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onVolumeChanged(mediaInfo, volumePcnt);
            }
            // This registration routes later player state changes into onPlayerStateChanged.
            mediaPlayer.getListenerRegistry().addPlayerEventListener(this);
        }
    }

    public final void resumePlayback() {
        active = true;
        // With no media player, as after stopAd or release, the ad is reloaded from currentUrl at
        // currentTime. After resetState those are null and -1.
        if (mediaPlayer == null) {
            startPlayback(currentUrl);
        }
        PlaybackControls mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setPlayWhenReady(true);
        }
    }

    public final void resetState() {
        stopPositionWorker();
        if (mediaPlayer != null) {
            // The controller may already hold other media; only the player this object loaded is
            // released, otherwise the reference is kept.
            if (playbackController.getPlaybackControls() == mediaPlayer) {
                playbackController.release(true);
                mediaPlayer = null;
            }
        }
        currentTime = -1;
        duration = -1;
        active = false;
        currentUrl = null;
    }

    @Override
    public final void onDestroy() {
        release();
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onVideoSizeChanged(int code, float ratio, int width, int height) {
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final VideoProgressUpdate getAdProgress() {
        VideoProgressUpdate videoProgressUpdate;
        // A duration of -1 means the media is not ready, so IMA receives VIDEO_TIME_NOT_READY and
        // the stored samples stay unchanged.
        if (active && mediaPlayer != null && mediaPlayer.getDuration() != -1) {
            currentTime = mediaPlayer.getPosition();
            duration = mediaPlayer.getDuration();
            videoProgressUpdate = new VideoProgressUpdate(currentTime, duration);
        } else {
            videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        // Unlike the other notifications, this one is sent whether or not the player is active.
        for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onAdProgress(mediaInfo, videoProgressUpdate);
        return videoProgressUpdate;
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final int getVolume() {
        float f = 0.0f;
        if (mediaPlayer != null) f = mediaPlayer.getVolume();
        // Scales the 0.0 to 1.0 volume and truncates it; for example, 0.755 becomes 75.
        return (int) (f * 100);
    }

    @Override
    public final void onPlayerStateChanged(int state, boolean autoPlay) {
        // State 2 only stops the position worker, state 4 also reports onEnded, and states other
        // than 2, 3 and 4 are ignored.
        if (state == 2) {
            stopPositionWorker();
            return;
        }
        if (state != 3) {
            if (state == 4) {
                stopPositionWorker();
                if (active) {
                    for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onEnded(mediaInfo);
                }
            }
            return;
        }
        // In state 3 with autoPlay, a new URL reports onPlay once and pauses playerConfig, while
        // the same URL reports onResume. Without autoPlay the player reports onPause instead.
        if (autoPlay) {
            if (urlChanged) {
                urlChanged = false;
                if (active) {
                    for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onPlay(mediaInfo);
                    playerConfig.pause();
                }
            } else if (active) {
                for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onResume(mediaInfo);
            }
            // The worker is created lazily with the current media player and eventReporter.
            // stopPositionWorker discards it, so a later ready state builds a fresh one.
            if (positionWorker == null) {
                Log.e("IMADBG", "creating position worker with mMediaPlayer = " + mediaPlayer);
                positionWorker = new PositionWorker(mediaPlayer, eventReporter);
            }
            positionWorker.start();
        } else {
            if (active) {
                for (Object cb : callbacks) ((VideoAdPlayerCallback) cb).onPause(mediaInfo);
            }
            stopPositionWorker();
        }
    }

    public final void stopPositionWorker() {
        PositionWorker positionWorker = this.positionWorker;
        if (positionWorker != null) {
            positionWorker.cancel();
            this.positionWorker = null;
        }
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        String url = adMediaInfo.getUrl();
        String nextUrl = urlResolver.c(url);
        mediaInfo = adMediaInfo;
        active = false;
        // Compared before startPlayback overwrites currentUrl. After resetState currentUrl is
        // null, so any new URL counts as changed.
        urlChanged = !nextUrl.equals(currentUrl);
        startPlayback(nextUrl);
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void pauseAd(AdMediaInfo adMediaInfo) {
        mediaInfo = adMediaInfo;
        if (mediaPlayer != null) {
            String str = currentUrl;
            // Pauses only while the controller still holds this ad's URL, so media loaded after
            // the ad keeps playing.
            if (str != null && TextUtils.equals(str, playbackController.getMediaUrl())) {
                mediaPlayer.setPlayWhenReady(false);
            }
        }
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void playAd(AdMediaInfo adMediaInfo) {
        active = true;
        mediaInfo = adMediaInfo;
        resumePlayback();
        adPlaybackHandler.attach(this);
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void release() {
        mediaInfo = null;
        // Clearing the flag here stops a stale value from turning the next resume into an onPlay.
        urlChanged = false;
        resetState();
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    @Override
    public final void stopAd(AdMediaInfo adMediaInfo) {
        mediaInfo = adMediaInfo;
        resetState();
    }
}
