// Stand-in under the shortened name DispatchRunnable (case 6) uses for androidx.core's
// ActivityRecreator.LifecycleCheckCallbacks (served, but private to that class): the lifecycle
// callbacks registered while an activity is recreated. It keeps the token of the activity being
// recreated and does nothing on the callbacks.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class m_2 implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public Object recreatingToken;

    public m_2(Activity activity) {
        this.activity = activity;
    }

    public void setRecreatingToken(Object token) {
        recreatingToken = token;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
