/*
 * Declares three no-argument callbacks: start, stop and release.
 */
package resolve.java;

public interface LifecycleCallbacks {

    void onStart();

    void onStop();

    void onRelease();
}
