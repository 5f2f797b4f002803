package startup;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the JW Player SDK's deferred start step of a new player view (not served here): the
 * media session it would start has no counterpart here, so running it does nothing more.
 */
public final class PostedAction implements Runnable {
    public PostedAction(Object mediaSessionTracker, View playerView, Context context, LifecycleOwner owner, int kind) {
    }

    @Override
    public void run() {
    }
}
