/*
 * Keeps the last known control bar visibility, which is null until set, and replays it whenever an
 * ad starts playing or setup reports ready. Each replay goes to every VisibilityListener and to
 * the player's mute command. The constructor subscribes to both events, posts lifecycle work to
 * the main handler, and schedules a delayed task on its own handler after 500 ms.
 */
package app.player3;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.events.AdPlaybackController;
import app.events2.AdEventDispatcher;
import app.events2.SetupEventDispatcher;
import app.runnables.DelayedRunnable;
import ads2.ActionRunnable;
import event.bridge.LevelEvent;
import event.bridge.StateChangeEvent;
import listeners.AdListeners.PlayerStateListener;
import listeners.PlayerListeners.ControlBarEventListener;

public final class VisibilityController implements PlayerStateListener, ControlBarEventListener {
    public final CopyOnWriteArraySet visibilityListeners;
    public final SetupEventDispatcher eventSource;
    public final JWPlayerView jwPlayerView;
    public final AdPlaybackController controlBarConfig;
    public final AdEventDispatcher adEventDispatcher;
    /**
     * While null, neither event sends anything.
     */
    public Boolean controlBarVisible = null;
    public Handler visibilityHandler = null;
    public VisibilityController(Lifecycle lifecycle, Handler mainHandler, JWPlayerView jwPlayerView, AdPlaybackController controlBarConfig, SetupEventDispatcher eventSource, AdEventDispatcher adEventDispatcher) {

        this.visibilityListeners = new CopyOnWriteArraySet();
        this.jwPlayerView = jwPlayerView;
        this.controlBarConfig = controlBarConfig;
        this.eventSource = eventSource;
        this.adEventDispatcher = adEventDispatcher;
        // The no-argument Handler binds to the constructing thread's Looper, so the delayed task
        // runs on that thread.
        this.visibilityHandler = new Handler();
        mainHandler.post(new ActionRunnable(19, this, lifecycle));

        adEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, this);
        eventSource.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        visibilityHandler.postDelayed(new DelayedRunnable(this, 27), 500L);

    }
    public void notifyVisibility(boolean visible) {
        Iterator iterator = this.visibilityListeners.iterator();
        while (iterator.hasNext()) {
            VisibilityListener listener = (VisibilityListener) iterator.next();
            listener.onVisibilityChanged(visible);
        }

        // The same flag is also forwarded to playerApi.commands.notifyMuted after the listeners
        // are told.
        this.controlBarConfig.playerApi.commands.notifyMuted(visible);

    }
    @Override
    public void onAdPlay(StateChangeEvent stateChangeEvent) {
        Boolean visible = this.controlBarVisible;
        if (visible != null) {
            notifyVisibility(visible);

        }
    }

    @Override
    public void onReady(LevelEvent levelEvent) {
        Boolean visible = this.controlBarVisible;
        if (visible != null) {
            notifyVisibility(visible);

        }

    }

}
