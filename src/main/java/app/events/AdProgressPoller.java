/*
 * Turns the native player's position into periodic TIME events while no VAST ad break is running.
 * Each poll reads the provider's player, derives a position and duration in seconds, sends one
 * BufferedEvent to every SeekDispatcher, and queues pollTask on the handler 50 ms later. The
 * constructor subscribes to ad-break start and end and to player errors, and a VAST break start or
 * an error cancels the queued task. providers must be assigned before acquire is called.
 */
package app.events;

import android.os.Handler;

import com.jwplayer.pub.api.media.ads.AdClient;

import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import event.bridge.BufferedEvent;
import event.bridge.ErrorEvent;

import app.events2.AdEventDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.SeekDispatcher;

import listeners.AdListeners;
import listeners.PlayerListeners;

import app.player3.PlaybackControls;

import com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider;

import app.carousel2.DispatchRunnable;

public final class AdProgressPoller
        implements AdListeners.AdBreakEndListener,
        AdListeners.AdBreakStartListener,
        PlayerListeners.ErrorListener {
    public final SeekDispatcher[] adapters;
    public final Handler handler;
    public final DispatchRunnable pollTask;
    /**
     * True only between a VAST ad-break start and its end; while it is true, pollProgress neither
     * dispatches nor requeues.
     */
    public boolean adActive;
    public ExoPlayerProvider providers;

    public AdProgressPoller(Handler handler, SeekDispatcher[] seekDispatchers, AdEventDispatcher eventDispatcher, PlaybackEventHandler playbackEventHandler) {
        this.pollTask = new DispatchRunnable(this, 25);
        this.adActive = false;
        this.adapters = seekDispatchers;
        this.handler = handler;
        eventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        eventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
    }

    public final void pollProgress() {
        if (!adActive) {
            // Removing any queued pollTask first keeps at most one pending on the handler, even if
            // acquire runs while one is already waiting.
            stopPolling();
            ExoPlayerProvider provider = providers;
            PlaybackControls controls = provider.exoPlayer;
            BufferedEvent event;
            // With no player yet, no event goes out but the task is still requeued below, so
            // polling goes on until a player exists.
            if (controls == null) {
                event = null;
            } else {
                // Plain VOD reads the player's position; live and DVR streams start from
                // defaultPositionMs instead.
                double base = !provider.isDvr && !provider.isDynamic ? controls.getPosition() : (double) provider.defaultPositionMs;
                double upper;
                if (provider.isDynamic && !provider.isDvr) {
                    upper = -1000.0;
                } else if (provider.isDvr) {
                    upper = (double) (provider.exoPlayer.getDuration() * -1L);
                    long liveMs = provider.defaultPositionMs;
                    if (liveMs > 0) {
                        base = (double) liveMs + upper;
                    }
                } else {
                    // VOD example: position 15000 and duration 60000 become 15.0 and 60.0 seconds.
                    upper = (double) provider.exoPlayer.getDuration();
                }
                double positionInSeconds = base / 1000.0;
                upper /= 1000.0;
                event = new BufferedEvent(provider.trackSelectorListener, positionInSeconds, upper);
            }
            if (event != null) {
                for (SeekDispatcher dispatcher : adapters) {
                    dispatcher.dispatch(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, event);
                }
            }
            handler.postDelayed(pollTask, 50L);
        }
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // adActive is left alone, so a later acquire restarts polling after an error.
        stopPolling();
    }

    public final void stopPolling() {
        handler.removeCallbacks(pollTask);
    }

    // The provider holds the poller while its native player plays, and lets it go when it stops.
    public final void acquire() {
        pollProgress();
    }

    public final void release() {
        stopPolling();
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent adClientEvent) {
        // Clearing the flag does not requeue pollTask; polling resumes only on the next acquire or
        // pollProgress call.
        if (adClientEvent.client == AdClient.VAST) {
            adActive = false;
        }
    }

    @Override
    public final void onAdBreakStart(AdSkipEvent adSkipEvent) {
        if (adSkipEvent.client == AdClient.VAST) {
            stopPolling();
            adActive = true;
        }
    }
}
