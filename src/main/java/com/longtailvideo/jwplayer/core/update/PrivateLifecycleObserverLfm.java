/*
 * Clears the static PlayerHost instance when the observed lifecycle is destroyed, so that field
 * holds no host afterwards.
 */
package com.longtailvideo.jwplayer.core.update;

import install.PlayerHost;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrivateLifecycleObserverLfm implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PlayerHost.instance = null;
    }
}
