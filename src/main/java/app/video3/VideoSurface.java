/*
 * Supplies a rendering Surface and its View, and reports surface readiness and destruction to a
 * listener.
 */
package app.video3;

import android.view.Surface;
import android.view.View;

import app.surfaces.SurfaceReadyListener;

public interface VideoSurface {
    Surface getSurface();

    View getView();

    void setSurfaceReadyListener(SurfaceReadyListener surfaceReadyListener);
}
