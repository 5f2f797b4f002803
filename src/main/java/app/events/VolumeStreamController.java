/*
 * Switches which audio stream the hardware volume keys control for the hosting Activity. Before
 * playback starts it points them at the music stream, and on pause or completion it hands them
 * back to the default. The constructor registers for all three events, so creating an instance is
 * enough to wire it up.
 */
package app.events;

import android.app.Activity;
import android.content.Context;

import event.bridge.PlayerStateEvent;

import app.events2.AdEventDispatcher;
import app.events2.PlaybackEventHandler;

import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import listeners.AdListeners;
import listeners.PlayerListeners;

public final class VolumeStreamController
        implements AdListeners.BeforePlayListener,
        PlayerListeners.CompleteListener,
        PlayerListeners.PauseListener {
    public final Context context;

    public VolumeStreamController(Context context, PlaybackEventHandler playbackEventHandler, AdEventDispatcher adEventDispatcher) {
        this.context = context;
        adEventDispatcher.addListener(AdEvent.BEFORE_PLAY, this);
        playbackEventHandler.addListener(PlayerEvent.COMPLETE, this);
        playbackEventHandler.addListener(PlayerEvent.PAUSE, this);
    }

    @Override
    public final void onBeforePlay() {
        Context context = this.context;
        // Only an Activity offers setVolumeControlStream; for any other Context the call is
        // skipped and the keys keep their current behavior.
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
     * Shared by pause and complete so both restore the same default; nothing happens when the
     * context is not an Activity.
     */
    public final void resetVolumeStream() {
        Context context = this.context;
        if (context instanceof Activity) {
            // AudioManager.USE_DEFAULT_STREAM_TYPE
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
