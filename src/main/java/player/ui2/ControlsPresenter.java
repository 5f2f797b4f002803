/*
 * Drives the visibility flags of a player control bar from player events. onAttach stores the
 * player config, sets the flags to their starting values and registers this object on seven
 * dispatchers; onDetach removes those registrations, and release clears uiModel and most
 * dispatcher references. Each handler rewrites a set of the MutableLiveData flags and calls
 * setActiveState, which folds in the current UI state and the uiModel.loaded latch before passing
 * the result to the parent. The booleans playbackStarted, adBreakPending, seeking, isLive and
 * isDvr carry state between events, so the order in which events arrive decides what is shown.
 */
package player.ui2;

import androidx.core.app.j_2;
import androidx.lifecycle.MutableLiveData;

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
import event.bridge.CaptionsEvent;
import event.bridge.PositionEvent;
import event.bridge.SegmentEvent;
import event.bridge.AdClientEvent;
import event.bridge.ToggleEvent;
import event.bridge.VolumeEvent;

import listeners.AdListeners;
import listeners.CastListeners;
import listeners.PlayerListeners;

import player.ui.CastMenuHost;
import player.ui.AdPauseController;
import app.player.ui.PlayerStateTracker;

import app.events.AdPlaybackController;

import playlist.PlaylistItem;

import app.util2.MiscUtils;

public final class ControlsPresenter extends TrackPresenter implements AdListeners.AdBreakEndListener, AdListeners.AdBreakStartListener, CastListeners.CastListener,
        PlayerListeners.PlayListener, PlayerListeners.PlaylistListener, PlayerListeners.SeekListener, PlayerListeners.PlaylistItemListener, PlayerListeners.PauseListener,
        PlayerListeners.IdleListener, PlayerListeners.PlaylistCompleteListener, PlayerListeners.SetupErrorListener, PlayerListeners.SeekedListener, PlayerListeners.TimeListener,
        PlayerListeners.FullscreenListener, PlayerListeners.ErrorListener, PlayerListeners.BufferListener, PlayerListeners.ControlBarEventListener, Refreshable {
    public SetupEventDispatcher generalEvents;
    public PlaybackEventHandler playbackEvents;
    public PlaylistEventDispatcher playlistEvents;
    public SeekDispatcher timeEvents;
    public CastDispatcher castEvents;
    public boolean seeking;
    public j_2 accessibilityHelper;
    public AdPlaybackController uiModel;
    /**
     * Gates the reveal of the cast and ad flags in onIdle; onPlay clears it, while onIdle,
     * onPlaylistComplete and onReady set it.
     */
    public boolean playbackStarted;
    /**
     * Written only by onTime from the buffered event's maxValue; onPlay and onPause skip the live
     * indicator and DVR updates while isLive is true.
     */
    public boolean isLive;
    public boolean isDvr;
    public int itemIndex;
    /**
     * Item count from the last onPlaylist event; it is 0 until one arrives.
     */
    public int playlistSize;
    public AdEventDispatcher adEvents;
    public FullscreenDispatcher fullscreenEvents;
    public CastMenuHost visibilityTracker;
    public AdBreakViewModel adBreakViewModel;
    public AdPauseController config;
    public PlayerConfig playerConfig;
    /**
     * onPlay copies this value into settingsVisible.
     */
    public boolean settingsAllowed;
    /**
     * Set by onCast and refresh2 and cleared by each onIdle and by onAttach; while set, the next
     * onIdle does not reveal the cast and ad flags.
     */
    public boolean adBreakPending;
    /**
     * Observable flags for the view; handlers write Booleans to all of them except titleText and
     * descriptionText, which hold Strings.
     */
    public MutableLiveData playButtonVisible;
    public MutableLiveData pauseButtonVisible;
    public MutableLiveData spinnerVisible;
    public MutableLiveData liveIndicatorVisible;
    public MutableLiveData dvrControlsVisible;
    public MutableLiveData nextButtonVisible;
    public MutableLiveData replayButtonVisible;
    public MutableLiveData controlsVisible;
    public MutableLiveData titleText;
    public MutableLiveData fullscreenVisible;
    public MutableLiveData descriptionText;
    public MutableLiveData captionsVisible;
    public MutableLiveData settingsVisible;
    public MutableLiveData adVisible;
    public MutableLiveData volumeVisible;
    public MutableLiveData castVisible;

    @Override
    public final void release() {
        // The parent is released first. castEvents, playerConfig and the LiveData fields are kept,
        // but any handler that reaches setActiveState afterwards dereferences the null uiModel and
        // throws.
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
     * While the UI state is PLAYING, activation also requires host.enabled. In every other state
     * only z and uiModel.loaded matter. Unboxing a null z throws.
     */
    @Override
    public final void setActiveState(Boolean z) {
        boolean booleanValue;
        if (items.viewModel.getValue() == UiState.PLAYING) {
            booleanValue = host.enabled;
        } else {
            booleanValue = true;
        }
        // Example: in PLAYING with host.enabled false, z true still gives false; in PAUSED with z
        // true and uiModel.loaded false, the parent gets true.
        super.setActiveState(z && booleanValue && !uiModel.loaded);
        // uiModel.loaded works as a one-shot latch: the first call after it is set forces the
        // inactive state and clears it, so the next call is decided by z and the UI state again.
        if (uiModel.loaded) {
            uiModel.loaded = false;
        }
    }

    /**
     * Per-item reset. Clearing playbackStarted lets the next onIdle reveal the cast and ad flags
     * again. The argument is never read, which is why onAdBreakEnd can pass null.
     */
    @Override
    public final void onPlay(PlayerStateChangeEvent playerStateChangeEvent) {
        playbackStarted = false;
        castVisible.setValue(false);
        setActiveState(true);
        playButtonVisible.setValue(false);
        pauseButtonVisible.setValue(true);
        if (!isLive) {
            liveIndicatorVisible.setValue(true);
            dvrControlsVisible.setValue(!isDvr);
        }
        replayButtonVisible.setValue(false);
        nextButtonVisible.setValue(false);
        // True only for playlists of two or more items, e.g. size 1 gives false. playlistSize
        // comes from onPlaylist and stays 0 until then.
        spinnerVisible.setValue(playlistSize > 1);
        // A null controls setting counts as true; fullscreenVisible also needs volumeVisible true
        // and uiModel not reporting only ads. Example: controls null, volumeVisible true and
        // hasOnlyAds false give true.
        Boolean bool = playerConfig.controls;
        boolean booleanValue = true;
        boolean booleanValue2;
        if (bool != null) {
            booleanValue2 = bool.booleanValue();
        } else {
            booleanValue2 = true;
        }
        fullscreenVisible.setValue(booleanValue2 && MiscUtils.unwrapBoolean(volumeVisible) && !uiModel.hasOnlyAds());
        // The same rule applies to captionsVisible, keyed on playerConfig.fullscreen, with null
        // again counting as true.
        Boolean bool2 = playerConfig.fullscreen;
        if (bool2 != null) {
            booleanValue = bool2.booleanValue();
        }
        captionsVisible.setValue(booleanValue && MiscUtils.unwrapBoolean(volumeVisible) && !uiModel.hasOnlyAds());
        settingsVisible.setValue(settingsAllowed);
    }

    /**
     * Same reset as onPlay, but with play shown and pause hidden.
     */
    @Override
    public final void onPause(PlayerStateEvent playerStateEvent) {
        setActiveState(true);
        playButtonVisible.setValue(true);
        pauseButtonVisible.setValue(false);
        replayButtonVisible.setValue(false);
        nextButtonVisible.setValue(false);
        // Unlike onPlay, castVisible, playbackStarted, fullscreen, captions and settings are left
        // as they are.
        spinnerVisible.setValue(playlistSize > 1);
        if (!isLive) {
            liveIndicatorVisible.setValue(true);
            dvrControlsVisible.setValue(!isDvr);
        }
    }

    @Override
    public final void onAdBreakStart(AdSkipEvent adSkipEvent) {
        // suppressed stays true until onPlaylistItem, onAdBreakEnd, onReady or onVisibilityChanged
        // sets it again.
        setActiveState(false);
        suppressed = true;
    }

    @Override
    public final void onSeek(PositionEvent positionEvent) {
        // Skipped while uiModel reports the state as locked, so idling cannot deactivate a locked
        // UI. onSeeked has the same guard.
        if (!uiModel.isStateLocked()) {
            setActiveState(false);
        }
    }

    @Override
    public final void onTime(BufferedEvent bufferedEvent) {
        // -1 marks live content, anything lower marks DVR content
        double d = bufferedEvent.maxValue;
        // The block is skipped when the state it would set already holds: maxValue -1 while isLive
        // is true, or below -1 while isDvr is true. Example: maxValue -5 with isDvr false sets
        // isDvr, shows the live indicator, hides the DVR controls and then clears isLive.
        if ((d != -1.0 || !isLive) && (d >= -1.0 || !isDvr)) {
            MutableLiveData dvrControls = dvrControlsVisible;
            MutableLiveData liveIndicator = liveIndicatorVisible;
            double d2 = bufferedEvent.maxValue;
            if (d2 < -1.0) {
                isDvr = true;
                liveIndicator.setValue(true);
                dvrControls.setValue(false);
            } else {
                isDvr = false;
            }
            // Any value other than -1, including non-negative ones, clears isLive and returns
            // without touching the flags; exactly -1 sets isLive and hides both the live indicator
            // and the DVR controls.
            if (bufferedEvent.maxValue != -1.0) {
                isLive = false;
                return;
            }
            isLive = true;
            liveIndicator.setValue(false);
            dvrControls.setValue(false);
        }
    }

    @Override
    public final void onSeeked(VolumeEvent volumeEvent) {
        if (!uiModel.isStateLocked()) {
            setActiveState(true);
        }
    }

    @Override
    public final void onCast(ToggleEvent toggleEvent) {
        // adBreakPending makes the onIdle that follows the break skip revealing the cast and ad
        // flags.
        setActiveState(true);
        spinnerVisible.setValue(false);
        liveIndicatorVisible.setValue(false);
        dvrControlsVisible.setValue(false);
        nextButtonVisible.setValue(false);
        playButtonVisible.setValue(false);
        pauseButtonVisible.setValue(false);
        replayButtonVisible.setValue(true);
        adBreakPending = true;
    }

    @Override
    public final void onBuffer(AdImpressionEvent adImpressionEvent) {
        // Uses the same next, play, pause and replay layout as onCast, but leaves spinner, live
        // indicator, DVR controls and adBreakPending unchanged.
        setActiveState(true);
        nextButtonVisible.setValue(false);
        playButtonVisible.setValue(false);
        pauseButtonVisible.setValue(false);
        replayButtonVisible.setValue(true);
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        suppressed = z;
        // The inverted flag reaches setActiveState only in LOADING, PLAYING or PAUSED; in any
        // other UI state only suppressed changes. Example: z true while PAUSED stores suppressed
        // true and deactivates.
        UiState uiState = (UiState) items.viewModel.getValue();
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
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        String str;
        String str2;
        PlaylistItem playlistItem = segmentEvent.segment;
        String str3 = playlistItem.title;
        // A null title or description becomes an empty string, so observers get a String here,
        // never null.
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
        titleText.setValue(str);
        descriptionText.setValue(str2);
        itemIndex = segmentEvent.index;
        // This lifts the suppression set by onAdBreakStart when a new item starts.
        suppressed = false;
    }

    @Override
    public final void onFullscreen(ControlsEvent controlsEvent) {
        // The event's enabled value drives volumeVisible and controlsVisible directly, and onPlay
        // and onPlaylistComplete later read volumeVisible as set here. Fullscreen and captions
        // also need their config setting (null counts as true) and seeking false; for example,
        // enabled true, controls null and seeking true give fullscreenVisible false.
        volumeVisible.setValue(controlsEvent.enabled);
        boolean z = controlsEvent.enabled;
        controlsVisible.setValue(z);
        Boolean bool = playerConfig.controls;
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        fullscreenVisible.setValue(booleanValue && z && !seeking);
        Boolean bool2 = playerConfig.fullscreen;
        captionsVisible.setValue((bool2 == null || bool2.booleanValue()) && z && !seeking);
    }

    @Override
    public final void onIdle() {
        // Clearing seeking lets the next onFullscreen show fullscreen and captions again.
        seeking = false;
        setActiveState(true);
        // Cast and ad flags are revealed at most once per item: on the first play with
        // host.enabled and no pending ad break.
        if (host.enabled && !playbackStarted && !adBreakPending) {
            castVisible.setValue(true);
            adVisible.setValue(true);
            playbackStarted = true;
        }
        // Because this flag is cleared on every idle, it suppresses the reveal for one onIdle
        // only.
        adBreakPending = false;
    }

    @Override
    public final void refresh2() {
        // Has the same effect as an ad break start on the next onIdle.
        adBreakPending = true;
    }

    @Override
    public final void onPlaylistComplete() {
        // Marking playback as started keeps later onIdle calls from revealing the cast and ad
        // flags. Unlike onPlay, the ads-only check is not applied here.
        playbackStarted = true;
        setActiveState(true);
        // Of the playback buttons, only next is shown, and the cast flag is hidden.
        nextButtonVisible.setValue(true);
        playButtonVisible.setValue(false);
        pauseButtonVisible.setValue(false);
        spinnerVisible.setValue(false);
        liveIndicatorVisible.setValue(false);
        dvrControlsVisible.setValue(false);
        replayButtonVisible.setValue(false);
        Boolean bool = playerConfig.controls;
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        fullscreenVisible.setValue(booleanValue && MiscUtils.unwrapBoolean(volumeVisible));
        Boolean bool2 = playerConfig.fullscreen;
        captionsVisible.setValue((bool2 == null || bool2.booleanValue()) && MiscUtils.unwrapBoolean(volumeVisible));
        castVisible.setValue(false);
    }

    @Override
    public final void onSetupError(CueEvent cueEvent) {
        // seeking stays true until onIdle or onReady clears it, hiding fullscreen and captions
        // in onFullscreen.
        seeking = true;
        hideControls();
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent adClientEvent) {
        // Clears the suppression set by onAdBreakStart before reusing onPlay's per-item reset.
        suppressed = false;
        onPlay(null);
    }

    @Override
    public final void onPlaylist(CaptionsEvent playlistEvent) {
        // Only the count is kept; later onPlay and onPause calls compare it with 1.
        playlistSize = playlistEvent.items.size();
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        // The parent runs first. playerConfig must be stored before any handler reads its controls
        // or fullscreen settings.
        super.onAttach(playerConfig);
        this.playerConfig = playerConfig;
        Boolean bool = Boolean.FALSE;
        playButtonVisible.setValue(bool);
        pauseButtonVisible.setValue(bool);
        spinnerVisible.setValue(bool);
        liveIndicatorVisible.setValue(bool);
        nextButtonVisible.setValue(bool);
        dvrControlsVisible.setValue(bool);
        replayButtonVisible.setValue(bool);
        controlsVisible.setValue(bool);
        adVisible.setValue(bool);
        volumeVisible.setValue(bool);
        // The playback buttons, controls, ad and volume flags start false and castVisible starts
        // true; settingsVisible is not touched here.
        castVisible.setValue(Boolean.TRUE);
        // Each of these seventeen registrations has a matching removeListener in onDetach, so an
        // event added here needs the same change there.
        generalEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        generalEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PAUSE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.BUFFER, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEKED, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEK, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        castEvents.addListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
        // The initial activity comes from the config's playerControlsContainer group and goes
        // through setActiveState's state and latch rules.
        setActiveState(playerConfig.uiGroups.playerControlsContainer);
        titleText.setValue("");
        descriptionText.setValue("");
        Boolean bool2 = playerConfig.controls;
        boolean booleanValue;
        if (bool2 == null) {
            booleanValue = true;
        } else {
            booleanValue = bool2.booleanValue();
        }
        fullscreenVisible.setValue(booleanValue);
        Boolean bool3 = playerConfig.fullscreen;
        captionsVisible.setValue(bool3 != null ? bool3.booleanValue() : true);
        // Starting with no pending break lets the first onIdle reveal the cast and ad flags, given
        // host.enabled and playbackStarted still false.
        adBreakPending = false;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Handled the same way as onSetupError: seeking is set and every control button is hidden
        // while the controls stay active.
        seeking = true;
        hideControls();
    }

    @Override
    public final void onDetach() {
        // Removes the same seventeen registrations made in onAttach, then drops playerConfig;
        // handlers that read it, such as onPlay, must not run after this.
        super.onDetach();
        generalEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        generalEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PAUSE, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
        playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.BUFFER, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEK, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEKED, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        castEvents.removeListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
        playerConfig = null;
    }

    @Override
    public final void onReady(LevelEvent levelEvent) {
        seeking = false;
        suppressed = false;
        // Marks playback as started, so later onIdle calls do not reveal the cast and ad flags.
        playbackStarted = true;
        // Only the play button is shown, and fullscreen, captions and settings are hidden whatever
        // the config says.
        setActiveState(true);
        playButtonVisible.setValue(true);
        pauseButtonVisible.setValue(false);
        nextButtonVisible.setValue(false);
        replayButtonVisible.setValue(false);
        spinnerVisible.setValue(false);
        liveIndicatorVisible.setValue(false);
        dvrControlsVisible.setValue(false);
        fullscreenVisible.setValue(false);
        captionsVisible.setValue(false);
        settingsVisible.setValue(false);
    }

    /** Keeps the controls active while hiding every control button. */
    public final void hideControls() {
        setActiveState(true);
        Boolean bool = Boolean.FALSE;
        spinnerVisible.setValue(bool);
        liveIndicatorVisible.setValue(bool);
        dvrControlsVisible.setValue(bool);
        nextButtonVisible.setValue(bool);
        replayButtonVisible.setValue(bool);
        playButtonVisible.setValue(bool);
        pauseButtonVisible.setValue(bool);
        settingsVisible.setValue(bool);
        // fullscreenVisible, captionsVisible, volumeVisible and controlsVisible are left
        // untouched.
        castVisible.setValue(bool);
    }

    public ControlsPresenter(ControlsDispatcher controlsDispatcher, AdPauseController primaryModel, PlayerStateTracker viewHelper, AdPauseController secondaryModel) {
        // The dispatcher fields are not set by this constructor and must be non-null before
        // onAttach registers on them.
        super(controlsDispatcher, primaryModel, viewHelper, secondaryModel);
    }
}
