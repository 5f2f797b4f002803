/*
 * Manages a VisibilityController's scheduled work across the host lifecycle. Resume posts a
 * delayed runnable on its visibility handler, and pause cancels everything pending there. Destroy
 * also cancels pending work and detaches the controller from ad-play and setup-ready events.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.SetupEvent;

import app.player3.VisibilityController;

public class PrivateLifecycleObserverPnvh implements LifecycleObserver {
    public VisibilityController playerHandler;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        // Passing null removes every pending callback and message on that handler.
        playerHandler.visibilityHandler.removeCallbacksAndMessages((Object) null);
        playerHandler.adEventDispatcher.removeListener(AdEvent.AD_PLAY, playerHandler);
        playerHandler.eventSource.removeListener(SetupEvent.READY, playerHandler);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        playerHandler.visibilityHandler.removeCallbacksAndMessages((Object) null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        VisibilityController playerHandler = this.playerHandler;
        playerHandler.getClass();
        app.runnables.DelayedRunnable runnable = new app.runnables.DelayedRunnable(playerHandler, 27);
        // The runnable fires 500 ms after resume unless a pause cancels it first.
        playerHandler.visibilityHandler.postDelayed(runnable, 500);
    }
}
