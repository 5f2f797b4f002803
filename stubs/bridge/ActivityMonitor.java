package bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): the app's activities it follows, of which it keeps how many are started.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    public static final ActivityMonitor INSTANCE = new ActivityMonitor();
    public int started;

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
