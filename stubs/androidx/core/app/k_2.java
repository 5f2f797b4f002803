// Stand-in for an R8-merged piece of androidx.core (not served under this name), under the
// shortened name DispatchRunnable (case 6) uses: a static it reads before recreating an activity.
package androidx.core.app;

public class k_2 {
    public static int a;
}
