/*
 * Lifecycle observer that destroys its ExoPlayerProvider when the owner is destroyed and clears
 * the provider's resumeAfterBuffer flag when the owner pauses.
 */
package com.longtailvideo.jwplayer.core.providers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrivateLifecycleObserverEpp implements LifecycleObserver {
    /**
     * Must be assigned before either event arrives, or the handlers throw NullPointerException.
     */
    public ExoPlayerProvider provider;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        provider.destroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        provider.resumeAfterBuffer = false;
    }
}
