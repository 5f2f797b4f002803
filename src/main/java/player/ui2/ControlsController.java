/*
 * Decides whether the player's control overlay is active and which settings groups are shown. The
 * groups come from the presenters in qualityButton, shareButton, captionsButton and
 * playbackRateButton. refreshUiGroups reads each group's visibility LiveData and publishes a
 * visibility map plus an overall flag, and it deactivates the controls when no group is visible.
 * setActiveState is reached from refreshUiGroups and from playlist-item and fullscreen events. It
 * switches the models' enabled state, pauses playback through adPauseStrategy when the controls
 * open during PLAYING, and resumes playback when they close. onAttach subscribes and seeds the
 * LiveData; onDetach removes those subscriptions and the stored observers.
 */
package player.ui2;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.carousel2.DispatchRunnable;
import app.events.AdPlaybackController;
import app.events.PlayerStateProvider;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.PlaylistEventDispatcher;
import app.player.model.PlayerConfig;
import app.util2.MiscUtils;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import event.bridge.ControlsEvent;
import event.bridge.SegmentEvent;

import listeners.PlayerListeners;

import player.ui.AdPauseController;
import player.ui.UiGroupProvider;

public final class ControlsController extends ModelPresenter implements PlayerListeners.ControlsListener, PlayerListeners.PlaylistItemListener, PlayerListeners.FullscreenListener {
    public StateObserver captionsVisibilityObserver;
    public StateObserver qualitySelectionObserver;
    public StateObserver shareSelectionObserver;
    public StateObserver rateSelectionObserver;
    public StateObserver captionsSelectionObserver;
    /**
     * Last enabled state pushed to models through MiscUtils.setAllEnabled, so the call is skipped
     * when nothing changes.
     */
    public boolean modelsEnabled;
    public Handler handler;
    public PlaylistEventDispatcher playlistEvents;
    public FullscreenDispatcher fullscreenEvents;
    public AdPlaybackController adPauseStrategy;
    public PlayerStateProvider playerStateProvider;
    public List models;
    public AdPauseController pauseController;
    /**
     * True when at least one group's visibility value is true.
     */
    public MutableLiveData controlsVisible;
    /**
     * Mirrors the last fullscreen event's enabled flag; while it is true, activating the controls
     * neither enables the models nor pauses playback.
     */
    public MutableLiveData controlsEnabledLive;
    public MutableLiveData liveGroupStates;
    public MutableLiveData playlistLive;
    public MutableLiveData currentItemLive;
    public MutableLiveData titleLive;
    public MutableLiveData mediator;
    public MutableLiveData currentSubmenu;
    /**
     * PLAYING when opening the controls paused playback, so closing them should resume it; null
     * means closing must not resume.
     */
    public PlayerState previousState;
    public QualityPresenter qualityButton;
    public CaptionsPresenter captionsButton;
    public AudioTracksPresenter shareButton;
    public PlaybackRatePresenter playbackRateButton;
    public StateObserver qualityVisibilityObserver;
    public StateObserver shareVisibilityObserver;
    public StateObserver rateVisibilityObserver;

    public ControlsController(ControlsDispatcher events) {
        super(events);
    }

    // Publishes which UI groups are visible; hides the controls when none is.
    public final void refreshUiGroups() {
        // Maps each UiGroup to its visibility; a group whose LiveData holds null is left out of
        // the map.
        HashMap hashMap = new HashMap();
        UiGroup uiGroup = null;
        // uiGroup ends up as the first visible group, but only its non-null-ness is used. Example:
        // quality false, share true, the others null gives the map {quality=false, share=true},
        // controlsVisible true, and an early return.
        for (UiGroupProvider uiGroupPresenter : Arrays.asList(this.qualityButton, this.shareButton, this.captionsButton, this.playbackRateButton)) {
            Boolean f = (Boolean) uiGroupPresenter.getLiveData().getValue();
            if (f != null) {
                hashMap.put(uiGroupPresenter.getUiGroup(), f);
                if (f.booleanValue() && uiGroup == null) {
                    uiGroup = uiGroupPresenter.getUiGroup();
                }
            }
        }
        boolean z = uiGroup != null;
        this.controlsVisible.setValue(Boolean.valueOf(z));
        this.liveGroupStates.setValue(hashMap);
        // When a group is visible the active state is left unchanged; only the none-visible case
        // forces the controls closed.
        if (z) {
            return;
        }
        setActiveState(Boolean.FALSE);
    }

    @Override
    public final void release() {
        super.release();
        // onDetach dereferences these dispatchers, so release must come after onDetach.
        this.playlistEvents = null;
        this.fullscreenEvents = null;
        this.adPauseStrategy = null;
        this.playerStateProvider = null;
    }

    @Override
    public final void setActiveState(Boolean z) {
        // A null current value and a null argument both count as false; when the requested state
        // equals the current one nothing runs, so repeated calls are no-ops.
        Boolean f = (Boolean) this.activeState.getValue();
        boolean z2 = false;
        boolean booleanValue = f != null ? f.booleanValue() : false;
        if (z == null) {
            z = false;
        }
        if (booleanValue != z.booleanValue()) {
            super.setActiveState(z);
            LiveData h0Var = this.controlsEnabledLive;
            Boolean f2 = (Boolean) h0Var.getValue();
            boolean booleanValue2 = f2 != null ? f2.booleanValue() : false;
            // Models are enabled only on activation while controlsEnabledLive is not true.
            // Example: z true, controlsEnabledLive false gives z2 true.
            if (z.booleanValue() && !booleanValue2) {
                z2 = true;
            }
            if (z2 != this.modelsEnabled) {
                MiscUtils.setAllEnabled(this.models, z2);
            }
            Boolean f3 = (Boolean) h0Var.getValue();
            boolean booleanValue3 = f3 != null ? f3.booleanValue() : false;
            // Opening during PLAYING with controlsEnabledLive not true records PLAYING and pauses;
            // any other opening clears previousState so the next close does not resume.
            if (z.booleanValue() && this.playerStateProvider.getState() == PlayerState.PLAYING && !booleanValue3) {
                this.previousState = this.playerStateProvider.getState();
                this.adPauseStrategy.pause();
            } else if (z.booleanValue()) {
                this.previousState = null;
            }
            // Resumes only when this controller's own pause is pending, then clears the record so
            // the resume happens once.
            if (!z.booleanValue() && this.previousState == PlayerState.PLAYING) {
                this.adPauseStrategy.play();
                this.previousState = null;
            }
            this.pauseController.setControlsHovered(z.booleanValue());
            this.modelsEnabled = z2;
        }
    }

    @Override
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        // Every new playlist item closes the controls.
        setActiveState(Boolean.FALSE);
    }

    @Override
    public final void onFullscreen(ControlsEvent controlsEvent) {
        // Only enabled=false closes the controls; enabled=true just updates controlsEnabledLive
        // and leaves them closed until something activates them.
        if (!controlsEvent.enabled) {
            setActiveState(Boolean.FALSE);
        }
        this.controlsEnabledLive.setValue(Boolean.valueOf(controlsEvent.enabled));
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        Boolean b = Boolean.FALSE;
        this.controlsVisible.setValue(b);
        this.controlsEnabledLive.setValue(b);
        this.playlistLive.setValue(b);
        this.currentItemLive.setValue(null);
        this.titleLive.setValue("");
        // Seeds previousState, so a deactivation before any activation resumes only if playback was
        // already PLAYING at attach.
        this.previousState = this.playerStateProvider.getState();
        // Handler.post queues the runnable, so it runs after onAttach has returned.
        this.handler.post(new DispatchRunnable(this, 21));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        // Removes the eight stored observers, one visibility and one selection observer for each
        // of the four group presenters.
        UiGroupPresenter quality = this.qualityButton;
        quality.visibleFlag.removeObserver(this.qualityVisibilityObserver);
        AudioTracksPresenter share = this.shareButton;
        share.hasAlternatives.removeObserver(this.shareVisibilityObserver);
        PlaybackRatePresenter rate = this.playbackRateButton;
        rate.rateVisibleLive.removeObserver(this.rateVisibilityObserver);
        UiGroupPresenter captions = this.captionsButton;
        captions.visibleFlag.removeObserver(this.captionsVisibilityObserver);
        quality.selectedLevel.removeObserver(this.qualitySelectionObserver);
        share.selectedLevel.removeObserver(this.shareSelectionObserver);
        rate.selectedLevel.removeObserver(this.rateSelectionObserver);
        captions.selectedLevel.removeObserver(this.captionsSelectionObserver);
    }
}
