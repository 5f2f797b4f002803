package app.lifecycle;

/**
 * Told when the lifecycle that a LifecycleEventDispatcher watches is destroyed.
 */
public interface LifecycleListener {

    void onDestroy();
}
