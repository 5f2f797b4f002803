/*
 * TextureView-based video surface that acts as its own SurfaceTextureListener. Texture
 * availability and destruction are reported to one optional listener. getSurface lazily wraps the
 * current SurfaceTexture in a Surface, which is released and forgotten when the texture is
 * destroyed, so the next texture gets a fresh wrapper.
 */
package app.video3;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import app.surfaces.SurfaceReadyListener;

public final class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, VideoSurface {
    public SurfaceReadyListener listener;
    public Surface surface;

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public final synchronized Surface getSurface() {
        // Created once per texture and cached until it is destroyed; synchronized so concurrent
        // callers get the same instance.
        if (surface == null) {
            surface = new Surface(getSurfaceTexture());
        }
        return surface;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setSurfaceReadyListener(@NonNull SurfaceReadyListener surfaceReadyListener) {
        listener = surfaceReadyListener;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        if (listener != null) {
            listener.onSurfaceReady();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (listener != null) {
            // The listener hears of destruction while the cached Surface still exists, before it
            // is released below.
            listener.onSurfaceDestroyed();
        }
        // Locks the same monitor as getSurface, so a release cannot interleave with creating the
        // Surface.
        synchronized (this) {
            if (surface != null) {
                surface.release();
                // Cleared so the next getSurface wraps the new texture instead of the released
                // one.
                surface = null;
            }
        }
        // Returning true lets TextureView release the SurfaceTexture itself once this method
        // returns.
        return true;
    }
}
