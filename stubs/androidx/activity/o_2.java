// Stand-in for an R8-merged piece of androidx.activity (not served under this name), under the
// shortened name DispatchRunnable uses. Nothing in the app posts this task; what the library ran here is not known, so it does nothing.
package androidx.activity;

public class o_2 {
    public static void a(o_2 target) {
    }
}
