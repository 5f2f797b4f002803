package app.surfaces;

/**
 * Told when a video surface's drawing surface is created and when it is destroyed.
 */
public interface SurfaceReadyListener {
    void onSurfaceReady();

    void onSurfaceDestroyed();
}
