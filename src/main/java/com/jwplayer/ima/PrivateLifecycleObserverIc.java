/*
 * When the observed lifecycle is destroyed, calls releaseLoader on the AdController in releasable,
 * which must be set beforehand.
 */
package com.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads2.AdController;

public class PrivateLifecycleObserverIc implements LifecycleObserver {
    public AdController releasable;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        releasable.releaseLoader();
    }
}
