/*
 * Holds the player UI presenters keyed by UiGroup, plus the shared handler, state tracker, ad
 * controller and dispatchers they use. getComponent looks a presenter up and returns null when its
 * group is not registered. updateControls broadcasts a controls event built from the
 * CaptionTrackInfo that setPlayer stored. On entering fullscreen outside an ad, it also activates
 * the track presenters and may start the auto-hide through the AdPauseController. The fields are
 * public and assigned from outside. groupComponents, both handler registries, playerStateHolder
 * and adController must be set before updateControls runs.
 */
package player.ui;

import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import event.bridge.FullscreenEvent;

import app.ads.events.HandlerRegistry;
import app.captions.ThumbnailManager;
import app.chapters.ChapterController;
import app.events.AdPlaybackController;
import app.events2.SeekRangeDispatcher;
import app.player.events.PlayerEventBridge;
import app.player.ui.PlayerStateTracker;

import com.longtailvideo.jwplayer.core.events.ControlsEvent;

import captions.CaptionTrackInfo;
import dispatch.EventListener2;

import player.ui2.ModelPresenter;
import player.ui2.PlayerViewModel;
import player.ui2.TrackPresenter;

public final class UiComponentRegistry implements CaptionTrackInfo.Holder {
    public SessionManager sessionManager;
    public PlayerStateTracker playerStateHolder;
    public Handler handler;
    /**
     * Raw map from UiGroup to ModelPresenter. Callers cast the values, so a presenter of the wrong
     * type fails with ClassCastException at the caller.
     */
    public HashMap groupComponents;
    public ThumbnailManager castManager;
    public AdPauseController adController;
    public CaptionTrackInfo playerEvents;
    public ChapterController settingsStore;
    public MediaRouter mediaRouter;
    public HandlerRegistry controlBarStore;
    public HandlerRegistry centerControlsStore;
    public SeekRangeDispatcher playlistStore;
    public AdPlaybackController nextUpStore;
    public ArrayList pendingMenus;

    @Nullable
    public ModelPresenter getComponent(UiGroup group) {
        HashMap components = groupComponents;
        // An unregistered group gives null, so callers that cast and use the result need that
        // group registered.
        if (components.containsKey(group)) {
            return (ModelPresenter) components.get(group);
        }
        return null;
    }

    public void updateControls(boolean isFullscreen) {
        FullscreenEvent videoInfo = new FullscreenEvent(playerEvents, isFullscreen);
        EventListener2 ctrlHandler = controlBarStore.setupHandler;
        ControlsEvent controlsType = ControlsEvent.CONTROLS;
        // The control bar and the center controls receive the same CONTROLS event, both on
        // entering and on leaving fullscreen.
        ctrlHandler.dispatch(controlsType, videoInfo);
        centerControlsStore.setupHandler.dispatch(controlsType, videoInfo);

        if (isFullscreen) {
            PlayerStateTracker availabilityTracker = playerStateHolder;
            // While the tracker reports an ad, nothing is activated and no hide is scheduled.
            if (!availabilityTracker.adActive) {
                UiState playerState = (UiState) availabilityTracker.viewModel.getValue();
                // A null UiState counts as invalid here.
                boolean stateValid = playerState == UiState.PLAYING
                        || playerState == UiState.PAUSED
                        || playerState == UiState.LOADING;

                HashMap components = groupComponents;
                for (UiGroup componentGroup : (Set<UiGroup>) components.keySet()) {
                    ModelPresenter component = (ModelPresenter) components.get(componentGroup);

                    boolean includeInView;
                    // Only TrackPresenter instances are activated. A PlayerViewModel is excluded
                    // whenever the state is not playing, paused or loading, even if it is also a
                    // TrackPresenter.
                    if (component instanceof PlayerViewModel && !stateValid) {
                        includeInView = false;
                    } else {
                        includeInView = component instanceof TrackPresenter;
                    }

                    if (includeInView) {
                        ((TrackPresenter) component).setActiveState(true);
                    }
                }

                // Example: going fullscreen while PLAYING activates the track presenters, then
                // posts a hide after the current hideDelayMs. PAUSED or LOADING activates them but
                // schedules no hide.
                if (playerState == UiState.PLAYING) {
                    adController.scheduleHide();
                }
            }
        }
    }

    @Override
    public final void setPlayer(CaptionTrackInfo event) {
        playerEvents = event;
    }

}
