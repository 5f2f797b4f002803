// Stand-in for an R8-merged task of the bundled libraries (not served under this name), under the
// shortened name DispatchRunnable posts with a work dispatcher (kind 10) or the player's UI
// registry (kind 24). It keeps what it is given. Nothing in the app posts this task; what the library ran here is not known, so it does nothing.
package androidx.core.app;

public final class j_2 implements Runnable {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
