// Stand-in for an R8-merged piece of androidx.activity (not served under this name), under the
// shortened name DispatchRunnable (case 2) uses: a holder of one pending task, which that case runs once.
package androidx.activity;

public class k_2 {
    public Runnable c;
}
