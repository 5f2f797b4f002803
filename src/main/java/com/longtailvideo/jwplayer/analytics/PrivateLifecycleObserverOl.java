/*
 * Disables an OrientationEventListener when the observed lifecycle is destroyed, so it stops
 * getting sensor orientation callbacks. The listener is host.e cast to OrientationEventListener,
 * and host must be set before ON_DESTROY.
 */
package com.longtailvideo.jwplayer.analytics;

import android.view.OrientationEventListener;

import androidx.leanback.widget.f0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrivateLifecycleObserverOl implements LifecycleObserver {
    public f0_2 host;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        f0_2 orientationHost = this.host;
        OrientationEventListener orientationListener = (OrientationEventListener) orientationHost.e;
        orientationListener.disable();
    }
}
