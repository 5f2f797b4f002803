/*
 * SurfaceView-based video surface that registers itself as its holder's callback in the
 * constructor. It forwards surface creation and destruction to one optional listener and ignores
 * size changes and redraw requests. getSurface reads the holder's current Surface on each call,
 * which is usable only between surfaceCreated and surfaceDestroyed.
 */
package app.video3;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import app.surfaces.SurfaceReadyListener;

public final class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback2, VideoSurface {
    public SurfaceReadyListener listener;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final Surface getSurface() {
        return getHolder().getSurface();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setSurfaceReadyListener(@NonNull SurfaceReadyListener surfaceReadyListener) {
        // Holds a single listener, so a new call replaces the previous one.
        listener = surfaceReadyListener;
    }

    public VideoSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A listener set after the surface already exists does not get onSurfaceReady for it.
        if (listener != null) {
            listener.onSurfaceReady();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
    }
}
