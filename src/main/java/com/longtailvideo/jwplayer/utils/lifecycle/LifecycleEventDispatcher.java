/*
 * Passes the host lifecycle's destroy event on to LifecycleListener objects. The dispatcher
 * subscribes itself on construction, and callers add listeners to the public observers list, which
 * is walked in insertion order on destroy.
 */
package com.longtailvideo.jwplayer.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;

import app.lifecycle.LifecycleListener;

public class LifecycleEventDispatcher implements LifecycleObserver {
    public final ArrayList observers;

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        observers = new ArrayList();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }
}
