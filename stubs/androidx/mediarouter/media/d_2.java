// Stand-in for an R8-merged piece of androidx.mediarouter (not served under this name), under the
// shortened name DispatchRunnable (case 9) uses: an object whose field n that case resets to -1.
package androidx.mediarouter.media;

public class d_2 {
    public int n;
}
