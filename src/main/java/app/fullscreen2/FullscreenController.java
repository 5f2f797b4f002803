/*
 * Applies fullscreen through two delegates: it locks the activity's orientation through the
 * orientation delegate, sets system UI visibility flags through the UI delegate, and then tells
 * the fullscreen listener. No constructor sets listener, orientationDelegate or systemUiDelegate,
 * so they must be assigned before enterFullscreen, exitFullscreen or setAutoRotate runs. Both
 * enter and exit go through setFullscreen, so each path performs the same steps in the same order.
 */
package app.fullscreen2;

import android.app.Activity;
import android.view.OrientationEventListener;
import android.view.ViewGroup;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

import player.fullscreen.FullscreenDelegate;

public final class FullscreenController
        implements FullscreenControl {
    public FullscreenDelegate listener;
    public DeviceOrientationDelegate orientationDelegate;
    public SystemUiDelegate systemUiDelegate;

    @Override
    public final void setAutoRotate(boolean enabled) {
        DeviceOrientationDelegate deviceOrientationDelegate = this.orientationDelegate;
        // setFullscreen reads this flag to decide whether to enable the orientation listener.
        deviceOrientationDelegate.g = enabled;
    }

    @Override
    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {
    }

    @Override
    public final void enterFullscreen() {
        setFullscreen(true);
    }

    @Override
    public final void exitFullscreen() {
        setFullscreen(false);
    }

    @Override
    public final void setSystemUiHidden(boolean hidden) {
        systemUiDelegate.getClass();
    }

    /**
     * Orientation goes first, then system UI, then the listener, so the listener is told only
     * after both changes have been applied.
     */
    public final void setFullscreen(boolean fullscreen) {
        SystemUiDelegate systemUiDelegate;
        int i;
        DeviceOrientationDelegate deviceOrientationDelegate = this.orientationDelegate;
        deviceOrientationDelegate.f = fullscreen;
        Activity activity = deviceOrientationDelegate.a;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (fullscreen) {
            // Landscape, or reverse landscape when the display is already rotated by 270 degrees
            if (rotation != 3) {
                activity.setRequestedOrientation(0);
            } else {
                activity.setRequestedOrientation(8);
            }
        } else {
            // Portrait
            activity.setRequestedOrientation(1);
        }
        // When the flag is set and the sensor can report orientation, the listener is enabled
        // after the orientation lock.
        if (deviceOrientationDelegate.g) {
            OrientationEventListener orientationListener = deviceOrientationDelegate.e;
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
        }
        // The flag is forced to true whatever it was. Example: after setAutoRotate(false), one
        // setFullscreen call skips enabling the listener, but the next call enables it.
        if (!deviceOrientationDelegate.g) {
            deviceOrientationDelegate.g = true;
        }
        systemUiDelegate = this.systemUiDelegate;
        systemUiDelegate.e = fullscreen;
        // Immersive sticky flags that hide the status and navigation bars
        if (fullscreen) {
            i = 5638;
        } else {
            i = 0;
        }
        this.systemUiDelegate.a.setSystemUiVisibility(i);
        this.listener.setFullscreen(fullscreen);
    }
}
