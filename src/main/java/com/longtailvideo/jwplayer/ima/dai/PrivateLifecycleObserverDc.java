/*
 * Connects lifecycle events to an ads controller. On pause during an ad break, it disables ad
 * event tracking and reports a paused ad event. On resume, it tells the controller that content
 * has resumed.
 */
package com.longtailvideo.jwplayer.ima.dai;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.ima2.PausedAdEvent;
import ads.ima2.ImaAdsController;
import ads.ima2.ImaDaiAdProvider;

public class PrivateLifecycleObserverDc implements LifecycleObserver {
    public ImaAdsController daiManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        if (daiManager.inAdBreak) {
            ImaDaiAdProvider adEventTracker = daiManager.adEventTracker;
            boolean z = false;
            // Pausing is reported only when both the tracker and the stream player exist.
            if (adEventTracker != null && daiManager.videoStreamPlayer != null) {
                z = true;
            }

            if (z) {
                adEventTracker.enabled = false;
                daiManager.onAdEvent(new PausedAdEvent(daiManager));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        daiManager.handleContentResumed();
    }
}
