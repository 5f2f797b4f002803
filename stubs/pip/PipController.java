package pip;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.events2.AdEventDispatcher;
import app.events2.OpenCloseDispatcher;
import app.events2.PlaybackEventHandler;

import com.longtailvideo.jwplayer.pip.PrivateLifecycleObserverPhi;

/**
 * Stand-in for the JW Player SDK's picture-in-picture controller (not served here): tells whether
 * the activity that shows the player view is in picture-in-picture mode. A TV player opens no
 * picture-in-picture window of its own, so when the player goes its controller has none to update;
 * it enters the mode when asked to.
 */
public final class PipController {
    public final View playerView;
    /** True between the screen's pause and its next resume. */
    public boolean activityPaused;

    public PipController(Object player, Object uiCoordinator, Object playbackState, Object playbackHandler,
            PlaybackEventHandler playbackDispatcher, AdEventDispatcher adDispatcher, OpenCloseDispatcher[] pipDispatchers,
            View playerView, Lifecycle lifecycle) {
        this.playerView = playerView;
        PrivateLifecycleObserverPhi observer = new PrivateLifecycleObserverPhi();
        observer.pipController = this;
        lifecycle.addObserver(observer);
    }

    /** Puts the activity that shows the player view into picture-in-picture mode. */
    public void enter() {
        Context context = playerView.getContext();
        if (Build.VERSION.SDK_INT >= 26 && context instanceof Activity) {
            ((Activity) context).enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    public boolean isInPipMode() {
        Context context = playerView.getContext();
        return Build.VERSION.SDK_INT >= 24 && context instanceof Activity
                && ((Activity) context).isInPictureInPictureMode();
    }

    public void update() {
    }
}
