/*
 * On each lifecycle resume, restarts ad playback through the IMA video ad player, but only when it
 * is flagged active. imaManager must be assigned first.
 */
package com.longtailvideo.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.ima.ImaVideoAdPlayer;

public class PrivateLifecycleObserverIvp implements LifecycleObserver {
    public ImaVideoAdPlayer imaManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        if (imaManager.active) {
            imaManager.resumePlayback();
        }
    }
}
