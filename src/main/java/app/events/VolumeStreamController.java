package app.events;

import android.app.Activity;
import android.content.Context;

import event.bridge.PlayerStateEvent;

import app.events2.AdEventDispatcher;
import app.events2.PlaybackEventHandler;

import listeners.AdEventListeners;
import listeners.PlayerEventListeners;

/**
 * Sends hardware volume keys to the media stream before playback starts, and back to the default
 * stream on pause or completion.
 */
public final class VolumeStreamController
        implements AdEventListeners.OnBeforePlayListener,
        PlayerEventListeners.OnCompleteListener,
        PlayerEventListeners.OnPauseListener {
    public final Context context;

    public VolumeStreamController(Context context, PlaybackEventHandler playbackEventHandler, AdEventDispatcher adEventDispatcher) {
        this.context = context;
        adEventDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_PLAY, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
    }

    @Override
    public final void onBeforePlay() {
        Context context = this.context;
        // A context that is not an Activity has no volume control stream, so nothing changes then.
        if (context instanceof Activity) {
            // AudioManager.STREAM_MUSIC
            ((Activity) context).setVolumeControlStream(3);
        }
    }

    @Override
    public final void onPause(PlayerStateEvent playerStateEvent) {
        resetVolumeStream();
    }

    @Override
    public final void onComplete() {
        resetVolumeStream();
    }

    /**
     * Shared by pause and complete. Calling it again just sets the same stream.
     */
    public final void resetVolumeStream() {
        Context context = this.context;
        if (context instanceof Activity) {
            // AudioManager.USE_DEFAULT_STREAM_TYPE
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
