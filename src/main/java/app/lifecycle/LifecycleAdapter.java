/*
 * Routes lifecycle events to one of two handlers chosen by id, so a single observer class serves
 * both.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAdapter implements LifecycleEventObserver {

    public final int id;
    public final Object target;

    public LifecycleAdapter(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Id 0 needs target to be a LifecycleHost, and any other id needs the savedstate type. A
        // mismatch throws ClassCastException.
        int selector = this.id;
        Object obj = this.target;
        switch (selector) {
            case 0:
                LifecycleHost.onLifecycleEvent((LifecycleHost) obj, source, event);
                return;
            default:
                androidx.savedstate.a_2.a((androidx.savedstate.a_2) obj, source, event);
                return;
        }
    }
}
