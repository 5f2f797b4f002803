/*
 * Drives a delayed action on a shared Handler from player events, keeping three flags: playing,
 * visible and paused. The action is posted only when playing and visible are both true and paused
 * is false. Losing visibility, an ad pause or an ad completion drops every pending message on the
 * handler. The handler must be assigned before any event arrives, since both helpers dereference
 * it.
 */
package app.controls;

import android.os.Handler;

import dispatch.EventListener2;

import event.bridge.AdDismissEvent;
import event.bridge.AdStartEvent;
import event.bridge.AudioTrackEvent;
import event.bridge.StateChangeEvent;

import listeners.AdListeners;
import listeners.PlayerListeners;

import app.runnables.DelayedRunnable;

public final class ControlsAutoHider implements AdListeners.AdCompleteListener, AdListeners.AdPauseListener, AdListeners.PlayerStateListener, PlayerListeners.ViewableListener {
    public Handler handler;
    public boolean paused;
    public boolean playing;
    public boolean visible;
    public EventListener2 firstDispatcher;
    public EventListener2 secondDispatcher;
    public Runnable runnable;

    /**
     * Posts a DelayedRunnable built with this and 25, to run 2000 ms later, and does nothing while
     * paused is set.
     */
    public final void scheduleHide() {
        if (!paused) {
            handler.postDelayed(new DelayedRunnable(this, 25), 2000L);
        }
    }

    /**
     * A null token removes every pending callback and message on the handler, not only the ones
     * scheduleHide posted.
     */
    public final void cancelHide() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewable(AudioTrackEvent audioTrackEvent) {
        boolean enabled = audioTrackEvent.enabled;
        // Only a change of state acts, so a repeated event with the same value neither reschedules
        // nor cancels.
        if (enabled != visible) {
            if (!enabled) {
                cancelHide();
            } else if (playing) {
                scheduleHide();
            }
        }
        // Assigned after the checks so that the comparison above sees the previous value.
        visible = enabled;
    }

    @Override
    public final void onAdPause(AdStartEvent adStartEvent) {
        playing = false;
        cancelHide();
    }

    @Override
    public final void onAdComplete(AdDismissEvent adDismissEvent) {
        cancelHide();
        paused = false;
    }

    @Override
    public final void onAdPlay(StateChangeEvent stateChangeEvent) {
        playing = true;
        if (visible) {
            scheduleHide();
        }
    }
}
