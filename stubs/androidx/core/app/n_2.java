// Stand-in under the shortened name DispatchRunnable (case 6) uses for androidx.core's
// ActivityRecreator (served, but package-private): the members it reads, taken from that class.
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class n_2 {
    public static final Class a = ActivityRecreator.activityThreadClass;
    public static final Field b = ActivityRecreator.mainThreadField;
    public static final Field c = ActivityRecreator.tokenField;
    public static final Method d = ActivityRecreator.performStopActivity3ParamsMethod;
    public static final Method e = ActivityRecreator.performStopActivity2ParamsMethod;
    public static final Method f = ActivityRecreator.requestRelaunchActivityMethod;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
