package androidx.leanback.widget;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;

import app.wrapper.TaggedWrapper;

/**
 * Stand-in for a class the app's shrinker made in the JW Player SDK (not served here): follows the
 * device's orientation (e, enabled at once) and tells the web player's bridge each change from
 * portrait (0) to landscape (1) and back; f is the lifecycle observer that disables it.
 */
public final class f0_2 {
    public final OrientationEventListener e;
    public Object f;

    public f0_2(Context context, Lifecycle lifecycle, Handler handler, TaggedWrapper bridge) {
        e = new OrientationEventListener(context) {
            private int last = -1;

            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int landscape = (degrees > 45 && degrees < 135) || (degrees > 225 && degrees < 315) ? 1 : 0;
                if (landscape != last) {
                    last = landscape;
                    bridge.sendOrientation(landscape);
                }
            }
        };
        e.enable();
    }
}
