// Stand-in for an R8-merged task of the bundled libraries (not served under this name), under the
// shortened name DispatchRunnable (case 6) posts: kind 2 marks the activity being recreated on its
// lifecycle callbacks, kind 3 unregisters those callbacks (androidx.core's ActivityRecreator).
package androidx.appcompat.widget;

import android.app.Application;

import androidx.core.app.m_2;

public final class j_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((m_2) first).setRecreatingToken(second);
        } else if (kind == 3) {
            ((Application) first).unregisterActivityLifecycleCallbacks((m_2) second);
        }
    }
}
