package androidx.leanback.widget;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;

import app.wrapper.TaggedWrapper;
import player.fullscreen.OrientationListener;

/**
 * Stand-in for a class the app's shrinker made in the JW Player SDK (not served here): follows the
 * device's orientation (e, an OrientationListener of kind 1, enabled at once) and tells the web
 * player's bridge (d) each change from portrait (0) to landscape (1) and back, b being the last
 * told and c the context; f is the lifecycle observer that disables it.
 */
public final class f0_2 {
    public final OrientationEventListener e;
    public Object f;
    public int b = -1;
    public final Object c;
    public final Object d;

    public f0_2(Context context, Lifecycle lifecycle, Handler handler, TaggedWrapper bridge) {
        c = context;
        d = bridge;
        e = new OrientationListener(this, context, 1);
        e.enable();
    }
}
