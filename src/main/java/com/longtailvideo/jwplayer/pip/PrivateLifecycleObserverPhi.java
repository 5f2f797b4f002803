/*
 * Copies the observed lifecycle's paused state into the PipController's activityPaused flag: true
 * on pause and false on resume. pipController must be assigned before events arrive.
 */
package com.longtailvideo.jwplayer.pip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import pip.PipController;

public class PrivateLifecycleObserverPhi implements LifecycleObserver {
    public PipController pipController;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.pipController.activityPaused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        this.pipController.activityPaused = false;
    }
}
