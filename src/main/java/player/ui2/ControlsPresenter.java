package player.ui2;

import androidx.core.app.j_2;
import androidx.lifecycle.n0_2;

import com.jwplayer.pub.api.UiState;

import app.player.model.PlayerConfig;

import app.events2.AdEventDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SetupEventDispatcher;

import event.bridge.AdImpressionEvent;
import event.bridge.AdSkipEvent;
import event.bridge.BufferedEvent;
import event.bridge.ControlsEvent;
import event.bridge.CueEvent;
import event.bridge.ErrorEvent;
import event.bridge.LevelEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;
import event.bridge.PositionEvent;
import event.bridge.SegmentEvent;
import com.longtailvideo.jwplayer.core.events.SetupEvent;
import event.bridge.ToggleEvent;
import event.bridge.VolumeEvent;

import helpers.ViewHelper;

import listeners.AdListeners;
import listeners.CastListeners;
import listeners.PlayerListeners;

import player.ui.CastMenuHost;
import models.PlayerModel;

import app.events.AdPlaybackController;

import playlist.PlaylistItem;

import app.util2.MiscUtils;

/**
 * Sets the control-bar visibility flags from player, playlist, seek, ad, fullscreen and cast
 * events. Listeners are added in onAttach and removed in onDetach.
 */
public final class ControlsPresenter extends TrackPresenter implements AdListeners.AdClientListener, AdListeners.AdSkipListener, CastListeners.CaptionsListener,
        PlayerListeners.PlayerStateListener, PlayerListeners.PlaylistListener, PlayerListeners.SeekListener, PlayerListeners.SegmentListener, PlayerListeners.AdImpressionListener,
        PlayerListeners.CaptionsEventListener, PlayerListeners.ToggleListener, PlayerListeners.LevelListener, PlayerListeners.CueListener, PlayerListeners.PositionListener,
        PlayerListeners.VolumeListener, PlayerListeners.ErrorListener, PlayerListeners.BufferListener, PlayerListeners.ControlBarEventListener, Refreshable {
    public SetupEventDispatcher generalEvents;
    public PlaybackEventHandler playbackEvents;
    public PlaylistEventDispatcher playlistEvents;
    public SeekDispatcher timeEvents;
    public CastDispatcher castEvents;
    public boolean seeking;
    public j_2 accessibilityHelper;
    public AdPlaybackController uiModel;
    public boolean playbackStarted;
    public boolean isLive;
    public boolean isDvr;
    public int itemIndex;
    public int playlistSize;
    public AdEventDispatcher adEvents;
    public FullscreenDispatcher fullscreenEvents;
    public CastMenuHost visibilityTracker;
    public AdPauseController config;
    public PlayerConfig playerConfig;
    public boolean settingsAllowed;
    public boolean adBreakPending;
    public n0_2 playButtonVisible;
    public n0_2 pauseButtonVisible;
    public n0_2 spinnerVisible;
    public n0_2 liveIndicatorVisible;
    public n0_2 dvrControlsVisible;
    public n0_2 nextButtonVisible;
    public n0_2 replayButtonVisible;
    public n0_2 controlsVisible;
    public n0_2 titleText;
    public n0_2 fullscreenVisible;
    public n0_2 descriptionText;
    public n0_2 captionsVisible;
    public n0_2 settingsVisible;
    public n0_2 adVisible;
    public n0_2 volumeVisible;
    public n0_2 castVisible;

    /**
     * Drops the dispatcher and model references. After this, any handler that reads uiModel or a
     * dispatcher throws NullPointerException, so no events may arrive once released.
     */
    @Override
    public final void release() {
        super.release();
        uiModel = null;
        playbackEvents = null;
        playlistEvents = null;
        timeEvents = null;
        generalEvents = null;
        adEvents = null;
        fullscreenEvents = null;
        visibilityTracker = null;
    }

    /**
     * While the UI state is PLAYING, activation also requires config.enabled. In every other state
     * only z and uiModel.loaded matter. Unboxing a null z throws.
     */
    @Override
    public final void setActiveState(Boolean z) {
        boolean booleanValue;
        if (playerState.uiState.f() == UiState.PLAYING) {
            booleanValue = config.enabled;
        } else {
            booleanValue = true;
        }
        // A set loaded flag blocks exactly one activation request. It is read before being
        // cleared, so the next call is not blocked.
        super.setActiveState(z && booleanValue && !uiModel.loaded);
        if (uiModel.loaded) {
            uiModel.loaded = false;
        }
    }

    /**
     * Per-item reset. Clearing playbackStarted lets the next onPlay reveal the cast and ad flags
     * again. The argument is never read, which is why onSetupError can pass null.
     */
    @Override
    public final void onPlaylistItem(PlayerStateChangeEvent playerStateChangeEvent) {
        playbackStarted = false;
        castVisible.p(false);
        setActiveState(true);
        playButtonVisible.p(false);
        pauseButtonVisible.p(true);
        if (!isLive) {
            liveIndicatorVisible.p(true);
            dvrControlsVisible.p(!isDvr);
        }
        replayButtonVisible.p(false);
        nextButtonVisible.p(false);
        // True only for playlists of two or more items, e.g. size 1 gives false. playlistSize
        // comes from onPlaylistLoaded and stays 0 until then.
        spinnerVisible.p(playlistSize > 1);
        // A null controls or fullscreen setting counts as true, here and in every other handler.
        Boolean bool = playerConfig.controls;
        boolean booleanValue = true;
        boolean booleanValue2;
        if (bool != null) {
            booleanValue2 = bool.booleanValue();
        } else {
            booleanValue2 = true;
        }
        // Requires the controls setting, the current volumeVisible value and an item that is not
        // ads-only.
        fullscreenVisible.p(booleanValue2 && MiscUtils.unwrapBoolean(volumeVisible) && !uiModel.hasOnlyAds());
        Boolean bool2 = playerConfig.fullscreen;
        if (bool2 != null) {
            booleanValue = bool2.booleanValue();
        }
        captionsVisible.p(booleanValue && MiscUtils.unwrapBoolean(volumeVisible) && !uiModel.hasOnlyAds());
        settingsVisible.p(settingsAllowed);
    }

    /**
     * Same reset as onPlaylistItem, but with play shown and pause hidden.
     */
    @Override
    public final void onPlaylistComplete(PlayerStateEvent playerStateEvent) {
        setActiveState(true);
        playButtonVisible.p(true);
        pauseButtonVisible.p(false);
        replayButtonVisible.p(false);
        nextButtonVisible.p(false);
        spinnerVisible.p(playlistSize > 1);
        if (!isLive) {
            liveIndicatorVisible.p(true);
            dvrControlsVisible.p(!isDvr);
        }
    }

    @Override
    public final void onPause(AdSkipEvent adSkipEvent) {
        // suppressed stays true until onMetadata, onSetupError, onAdError or onVisibilityChanged
        // sets it again.
        setActiveState(false);
        suppressed = true;
    }

    @Override
    public final void onIdle(PositionEvent positionEvent) {
        // Skipped while uiModel reports the state as locked, so idling cannot deactivate a locked
        // UI. onBufferFull has the same guard.
        if (!uiModel.isStateLocked()) {
            setActiveState(false);
        }
    }

    @Override
    public final void onTime(BufferedEvent bufferedEvent) {
        // -1 marks live content, anything lower marks DVR content
        double d = bufferedEvent.maxValue;
        // Skips updates that change nothing: live content already marked live, or DVR content
        // already marked DVR. Example: -1 while isLive skips. A value of 30 clears both flags and
        // leaves the indicators untouched.
        if ((d != -1.0 || !isLive) && (d >= -1.0 || !isDvr)) {
            n0_2 dvrControls = dvrControlsVisible;
            n0_2 liveIndicator = liveIndicatorVisible;
            double d2 = bufferedEvent.maxValue;
            // A DVR value is always below -1, so it also falls through to clear isLive below.
            if (d2 < -1.0) {
                isDvr = true;
                liveIndicator.p(true);
                dvrControls.p(false);
            } else {
                isDvr = false;
            }
            // Only exactly -1 sets isLive, and it also hides both the live and DVR flags.
            if (bufferedEvent.maxValue != -1.0) {
                isLive = false;
                return;
            }
            isLive = true;
            liveIndicator.p(false);
            dvrControls.p(false);
        }
    }

    @Override
    public final void onBufferFull(VolumeEvent volumeEvent) {
        if (!uiModel.isStateLocked()) {
            setActiveState(true);
        }
    }

    @Override
    public final void onAdBreakStart(ToggleEvent toggleEvent) {
        // adBreakPending makes the onPlay that follows the break skip revealing the cast and ad
        // flags.
        setActiveState(true);
        spinnerVisible.p(false);
        liveIndicatorVisible.p(false);
        dvrControlsVisible.p(false);
        nextButtonVisible.p(false);
        playButtonVisible.p(false);
        pauseButtonVisible.p(false);
        replayButtonVisible.p(true);
        adBreakPending = true;
    }

    @Override
    public final void onAdBreakEnd(AdImpressionEvent adImpressionEvent) {
        setActiveState(true);
        nextButtonVisible.p(false);
        playButtonVisible.p(false);
        pauseButtonVisible.p(false);
        replayButtonVisible.p(true);
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // suppressed always follows z. Activation changes only in LOADING, PLAYING or PAUSED; any
        // other state keeps the current active state.
        suppressed = z;
        UiState uiState = (UiState) playerState.uiState.f();
        boolean z2 = !z;
        if (uiState == UiState.LOADING) {
            setActiveState(z2);
        } else if (uiState == UiState.PLAYING) {
            setActiveState(z2);
        } else if (uiState == UiState.PAUSED) {
            setActiveState(z2);
        }
    }

    @Override
    public final void onMetadata(SegmentEvent segmentEvent) {
        String str;
        String str2;
        PlaylistItem playlistItem = segmentEvent.segment;
        String str3 = playlistItem.title;
        // A null title or description becomes an empty string, so the text flags never receive
        // null.
        if (str3 == null) {
            str = "";
        } else {
            str = str3;
        }
        String str4 = playlistItem.description;
        if (str4 != null) {
            str2 = str4;
        } else {
            str2 = "";
        }
        titleText.p(str);
        descriptionText.p(str2);
        itemIndex = segmentEvent.index;
        suppressed = false;
    }

    @Override
    public final void onMuteChanged(ControlsEvent controlsEvent) {
        // enabled drives the volume and controls flags. Fullscreen and captions are additionally
        // hidden while seeking is true.
        volumeVisible.p(controlsEvent.enabled);
        boolean z = controlsEvent.enabled;
        controlsVisible.p(z);
        Boolean bool = playerConfig.controls;
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        fullscreenVisible.p(booleanValue && z && !seeking);
        Boolean bool2 = playerConfig.fullscreen;
        captionsVisible.p((bool2 == null || bool2.booleanValue()) && z && !seeking);
    }

    @Override
    public final void onPlay() {
        seeking = false;
        setActiveState(true);
        // Cast and ad flags are revealed at most once per item: on the first play with
        // config.enabled and no pending ad break.
        if (config.enabled && !playbackStarted && !adBreakPending) {
            castVisible.p(true);
            adVisible.p(true);
            playbackStarted = true;
        }
        // Always cleared, so only the first play after a break or refresh2 skips the reveal.
        adBreakPending = false;
    }

    @Override
    public final void refresh2() {
        // Has the same effect as an ad break start on the next onPlay.
        adBreakPending = true;
    }

    @Override
    public final void onError() {
        // Marking playback as started keeps later onPlay calls from revealing the cast and ad
        // flags. Unlike onPlaylistItem, the ads-only check is not applied here.
        playbackStarted = true;
        setActiveState(true);
        nextButtonVisible.p(true);
        playButtonVisible.p(false);
        pauseButtonVisible.p(false);
        spinnerVisible.p(false);
        liveIndicatorVisible.p(false);
        dvrControlsVisible.p(false);
        replayButtonVisible.p(false);
        Boolean bool = playerConfig.controls;
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        fullscreenVisible.p(booleanValue && MiscUtils.unwrapBoolean(volumeVisible));
        Boolean bool2 = playerConfig.fullscreen;
        captionsVisible.p((bool2 == null || bool2.booleanValue()) && MiscUtils.unwrapBoolean(volumeVisible));
        castVisible.p(false);
    }

    @Override
    public final void onSeekStart(CueEvent cueEvent) {
        // seeking stays true until onPlay or onAdError clears it, hiding fullscreen and captions
        // in onMuteChanged.
        seeking = true;
        hideControls();
    }

    @Override
    public final void onSetupError(SetupEvent setupEvent) {
        suppressed = false;
        onPlaylistItem(null);
    }

    @Override
    public final void onPlaylistLoaded(PlaylistEvent playlistEvent) {
        playlistSize = playlistEvent.playlist.size();
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        // Initial flags are passed before the listeners are added, so the first event sees a known
        // state. All values are false except cast. All dispatchers must still be set, i.e. attach
        // must come before release.
        super.onAttach(playerConfig);
        this.playerConfig = playerConfig;
        Boolean bool = Boolean.FALSE;
        playButtonVisible.p(bool);
        pauseButtonVisible.p(bool);
        spinnerVisible.p(bool);
        liveIndicatorVisible.p(bool);
        nextButtonVisible.p(bool);
        dvrControlsVisible.p(bool);
        replayButtonVisible.p(bool);
        controlsVisible.p(bool);
        adVisible.p(bool);
        volumeVisible.p(bool);
        castVisible.p(Boolean.TRUE);
        generalEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        generalEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        castEvents.addListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
        setActiveState(playerConfig.uiConfig.active);
        titleText.p("");
        descriptionText.p("");
        Boolean bool2 = playerConfig.controls;
        boolean booleanValue;
        if (bool2 == null) {
            booleanValue = true;
        } else {
            booleanValue = bool2.booleanValue();
        }
        fullscreenVisible.p(booleanValue);
        Boolean bool3 = playerConfig.fullscreen;
        captionsVisible.p(bool3 != null ? bool3.booleanValue() : true);
        // Cleared so the first play after attaching can reveal the cast and ad flags.
        adBreakPending = false;
    }

    @Override
    public final void onSeekEnd(ErrorEvent errorEvent) {
        seeking = true;
        hideControls();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        generalEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        generalEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        // Handlers that read playerConfig throw if they run after detach.
        playerConfig = null;
    }

    @Override
    public final void onAdError(LevelEvent levelEvent) {
        seeking = false;
        suppressed = false;
        // Marks playback as started, so later onPlay calls do not reveal the cast and ad flags.
        playbackStarted = true;
        setActiveState(true);
        playButtonVisible.p(true);
        pauseButtonVisible.p(false);
        nextButtonVisible.p(false);
        replayButtonVisible.p(false);
        spinnerVisible.p(false);
        liveIndicatorVisible.p(false);
        dvrControlsVisible.p(false);
        fullscreenVisible.p(false);
        captionsVisible.p(false);
        settingsVisible.p(false);
    }

    /** Keeps the controls active while hiding every control button. */
    public final void hideControls() {
        setActiveState(true);
        Boolean bool = Boolean.FALSE;
        spinnerVisible.p(bool);
        liveIndicatorVisible.p(bool);
        dvrControlsVisible.p(bool);
        nextButtonVisible.p(bool);
        replayButtonVisible.p(bool);
        playButtonVisible.p(bool);
        pauseButtonVisible.p(bool);
        settingsVisible.p(bool);
        castVisible.p(bool);
    }

    /**
     * All four arguments go unchanged to TrackPresenter.
     */
    public ControlsPresenter(ControlsDispatcher controlsDispatcher, PlayerModel primaryModel, ViewHelper viewHelper, PlayerModel secondaryModel) {
        super(controlsDispatcher, primaryModel, viewHelper, secondaryModel);
    }
}
