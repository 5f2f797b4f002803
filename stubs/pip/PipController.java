package pip;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.events2.AdEventDispatcher;
import app.events2.OpenCloseDispatcher;
import app.events2.PlaybackEventHandler;

/**
 * Stand-in for the JW Player SDK's picture-in-picture controller (not served here): tells whether
 * the activity that shows the player view is in picture-in-picture mode. A TV player opens no
 * picture-in-picture window of its own, so when the player goes its controller has none to update.
 */
public final class PipController {
    public final View playerView;

    public PipController(Object player, Object uiCoordinator, Object playbackState, Object playbackHandler,
            PlaybackEventHandler playbackDispatcher, AdEventDispatcher adDispatcher, OpenCloseDispatcher[] pipDispatchers,
            View playerView, Lifecycle lifecycle) {
        this.playerView = playerView;
    }

    public boolean isInPipMode() {
        Context context = playerView.getContext();
        return Build.VERSION.SDK_INT >= 24 && context instanceof Activity
                && ((Activity) context).isInPictureInPictureMode();
    }

    public void update() {
    }
}
