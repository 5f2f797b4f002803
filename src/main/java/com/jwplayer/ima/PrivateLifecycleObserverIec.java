/*
 * When the observed lifecycle is destroyed, sets the static AdsLoaderManager.instance to null,
 * dropping the process-wide reference it held.
 */
package com.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads2.AdsLoaderManager;

public class PrivateLifecycleObserverIec implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        AdsLoaderManager.instance = null;
    }
}
