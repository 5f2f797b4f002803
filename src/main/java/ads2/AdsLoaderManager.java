/*
 * Gates ad requests behind one readiness check that controllers share. state starts at 1, and
 * AdController.requestAds may move it to 2 and registers itself as a listener. setEnabled records
 * the ready flag, sets state to 3 and posts one CallbackTask per registered listener on the
 * handler. Each task passes ready to that listener's setEnabled.
 */
package ads2;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import ads.vast.JsonMapper;

import com.jwplayer.ima.PrivateLifecycleObserverIec;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdsLoaderManager implements AdStateListener {
    public static AdsLoaderManager instance;
    public final Handler handler;
    public final JsonMapper analytics;
    public final String sessionId;

    /**
     * Being a set, a controller that registers on several requests is notified only once;
     * listeners stay registered after notification.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public int state;
    public boolean ready;

    public AdsLoaderManager(Lifecycle lifecycle, Handler handler, JsonMapper analytics, String sessionId) {
        this.state = 1;
        this.ready = false;
        this.handler = handler;
        this.analytics = analytics;
        this.sessionId = sessionId;
        lifecycle.addObserver(new PrivateLifecycleObserverIec());
    }

    @Override
    public final void setEnabled(boolean ready) {
        this.ready = ready;
        this.state = 3;
        Iterator<AdStateListener> listeners = this.listeners.iterator();

        while (true) {
            if (!listeners.hasNext()) {
                return;
            }

            AdStateListener listener = listeners.next();
            this.handler.post(new CallbackTask(this, listener, 1));
        }
    }
}
