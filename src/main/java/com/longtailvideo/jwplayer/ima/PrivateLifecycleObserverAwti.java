/*
 * Unregisters an ad-clearing listener from its manager's playlist-item events when the observed
 * lifecycle is destroyed. The adsController field must be set before that event arrives.
 */
package com.longtailvideo.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events.PlaylistEvent;

import ads.ima.AdClearingListener;

public class PrivateLifecycleObserverAwti implements LifecycleObserver {
    public AdClearingListener adsController;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        adsController.manager.removeListener(PlaylistEvent.PLAYLIST_ITEM, adsController);
    }
}
