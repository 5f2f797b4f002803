/*
 * Keeps a snapshot of player state by listening to 28 player, ad, playlist, track, volume,
 * controls and setup events and copying each event's values into public fields, with getState
 * exposing the current PlayerState. The constructor registers this one object with every
 * dispatcher, so all updates arrive through the handlers below. Playback, buffering, ad and error
 * events move state between IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE and ERROR. Playlist-item
 * changes and resetState clear the per-item tracks, levels, indexes and timings. updateControlBar
 * swaps playerConfig for a rebuilt copy whose UI groups show or hide the player-controls
 * container.
 */
package app.events;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import event.bridge.AdDismissEvent;
import event.bridge.AdImpressionEvent;
import event.bridge.AdStartEvent;
import event.bridge.BufferedEvent;
import event.bridge.CaptionIndexEvent;
import event.bridge.CaptionsEvent;
import event.bridge.CaptionsListEvent;
import event.bridge.ConfigEvent;
import event.bridge.ControlsEvent;
import event.bridge.CueEvent;
import event.bridge.CurrentItemEvent;
import event.bridge.ErrorEvent;
import event.bridge.IndexEvent;
import event.bridge.LevelIndexEvent;
import event.bridge.MuteEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.PlaylistChangeEvent;
import event.bridge.ProgressEvent;
import event.bridge.RangeEvent;
import event.bridge.RateEvent;
import event.bridge.SegmentEvent;
import event.bridge.StateChangeEvent;
import event.bridge.ThumbnailsEvent;
import event.bridge.VisualQualityChangeEvent;
import event.bridge.VolumeEvent;

import app.events2.AdEventDispatcher;
import app.events2.AudioTrackDispatcher;
import app.events2.BufferDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.LevelsDispatcher;
import app.events2.MuteVolumeDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SetupEventDispatcher;

import listeners.AdListeners;
import listeners.PlayerListeners;

import playlist.PlaylistItem;

import app.player.model.ConfigBuilder;
import app.player.model.PlayerConfig;
import app.player.model.UiGroupVisibility;

public final class PlayerStateTracker
        implements AdListeners.AdCompleteListener,
        AdListeners.AdPauseListener,
        AdListeners.PlayerStateListener,
        AdListeners.AdTimeListener,
        PlayerListeners.AudioTrackChangedListener,
        PlayerListeners.AudioTracksListener,
        PlayerListeners.BufferChangeListener,
        PlayerListeners.BufferListener,
        PlayerListeners.CaptionsChangedListener,
        PlayerListeners.CaptionsListListener,
        PlayerListeners.CompleteListener,
        PlayerListeners.PlayerEventSource,
        PlayerListeners.ErrorListener,
        PlayerListeners.FullscreenListener,
        PlayerListeners.IdleListener,
        PlayerListeners.LevelsChangedListener,
        PlayerListeners.LevelsListener,
        PlayerListeners.MuteListener,
        PlayerListeners.PauseListener,
        PlayerListeners.PlayListener,
        PlayerListeners.PlaybackRateChangedListener,
        PlayerListeners.PlaylistItemListener,
        PlayerListeners.PlaylistListener,
        PlayerListeners.SeekedListener,
        PlayerListeners.SetupErrorListener,
        PlayerListeners.TimeListener,
        PlayerListeners.VisualQualityListener,
        PlayerListeners.VolumeListener,
        PlayerStateProvider {
    /**
     * Written only by onFullscreen; resetState and item changes leave it as is.
     */
    public boolean fullscreen;
    /**
     * -1 means no selected level, which is distinct from 0, the first level; it is set by onLevels
     * and onLevelsChanged.
     */
    public int levelIndex;
    /**
     * Replaced, never edited in place, by updateControlBar; resetState reads its playlist and mute
     * values.
     */
    public PlayerConfig playerConfig;
    /**
     * Set from TIME events and from seeks; reset to 0 on each new item.
     */
    public double position;
    /**
     * Written only by onAdTime, and zeroed by onAdComplete, item changes and resetState; TIME
     * events do not touch it.
     */
    public double duration;
    /**
     * -1 means no selected track; set by onCaptionsChanged and onCaptionsList.
     */
    public int audioTrackIndex;
    public boolean muted;
    /**
     * Taken from the maxValue of each TIME event.
     */
    public double bufferPercent;
    public List levels;
    /**
     * Filled from playerConfig by resetState or replaced by onPlaylist events.
     */
    public List playlist;
    /**
     * Set only from onCaptionsList events; null after a reset.
     */
    public List audioTracks;
    /**
     * Set only from onAudioTracks events; null after a reset.
     */
    public List captions;
    /**
     * Starts as IDLE and changes only inside the event handlers and resetState.
     */
    public PlayerState state;
    public int itemIndex;

    /**
     * A null mute in the config counts as false, so a config without mute starts unmuted. Until
     * resetState or a playlist-item event runs, levelIndex and audioTrackIndex hold the int
     * default 0 rather than the -1 used after resets, and the lists are null.
     */
    public PlayerStateTracker(PlaybackEventHandler playbackEventHandler, AdEventDispatcher adEventDispatcher,
                              AudioTrackDispatcher audioTrackDispatcher, BufferDispatcher bufferDispatcher, CaptionsDispatcher captionsDispatcher,
                              PlaylistEventDispatcher playlistEventDispatcher, LevelsDispatcher levelsDispatcher, SeekDispatcher seekDispatcher,
                              MuteVolumeDispatcher muteVolumeDispatcher, ControlsDispatcher controlsDispatcher,
                              FullscreenDispatcher fullscreenDispatcher, SetupEventDispatcher setupEventDispatcher,
                              PlayerConfig playerConfig) {
        this.state = PlayerState.IDLE;
        this.playerConfig = playerConfig;
        Boolean mute = this.playerConfig.mute;
        this.muted = mute != null ? mute.booleanValue() : false;
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.BUFFER, this);
        captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
        captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
        fullscreenDispatcher.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PAUSE, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.COMPLETE, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        setupEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        playlistEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEKED, this);
        levelsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.LEVELS, this);
        levelsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.VISUAL_QUALITY, this);
        audioTrackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACKS, this);
        audioTrackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACK_CHANGED, this);
        muteVolumeDispatcher.addListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, this);
        muteVolumeDispatcher.addListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.VOLUME, this);
        playbackEventHandler.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAYBACK_RATE_CHANGED, this);
        controlsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, this);
        bufferDispatcher.addListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, this);
        levelsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.LEVELS_CHANGED, this);
        adEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, this);
        adEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PAUSE, this);
        adEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPLETE, this);
        adEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_TIME, this);
    }

    /**
     * Builds a new PlayerConfig instead of editing the current one: it starts from the configured
     * UI groups, turns the player-controls container on or off, copies the visibility, and passes
     * it through a ConfigBuilder seeded with the old config.
     */
    public final void updateControlBar(boolean enabled) {
        UiGroupVisibility visibility;
        if (enabled) {
            visibility = new UiGroupVisibility(playerConfig.uiGroups);

            UiGroup group = UiGroup.PLAYER_CONTROLS_CONTAINER;

            // group is fixed to PLAYER_CONTROLS_CONTAINER, so this sets playerControlsContainer to
            // true and leaves every other configured group as it was.
            switch (group) {
                case OVERLAY:
                    visibility.overlay = true;
                    break;
                case CONTROLBAR:
                    visibility.controlBar = true;
                    break;
                case CENTER_CONTROLS:
                    visibility.centerControls = true;
                    break;
                case NEXT_UP:
                    visibility.nextUp = true;
                    break;
                case SIDE_SEEK:
                    visibility.sideSeek = true;
                    break;
                case ERROR:
                    visibility.error = true;
                    break;
                case PLAYLIST:
                    visibility.playlist = true;
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    visibility.settingsMenu = true;
                    visibility.qualitySubmenu = true;
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    visibility.settingsMenu = true;
                    visibility.captionsSubmenu = true;
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    visibility.settingsMenu = true;
                    visibility.playbackSubmenu = true;
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    visibility.settingsMenu = true;
                    visibility.audioTracksSubmenu = true;
                    break;
                case SETTINGS_MENU:
                    visibility.settingsMenu = true;
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    visibility.playerControlsContainer = true;
                    break;
                case CASTING_MENU:
                    visibility.castingMenu = true;
                    break;
                case CHAPTERS:
                    visibility.chapters = true;
                    break;
                default:
                    break;
            }

            // The builder receives this copy rather than the instance edited above.
            visibility = visibility.copy();
        } else {
            // Disable container
            visibility = new UiGroupVisibility(playerConfig.uiGroups);
            // Only the controls container is hidden; the other groups keep their configured
            // visibility.
            visibility.disableGroup(UiGroup.PLAYER_CONTROLS_CONTAINER);
            visibility = visibility.copy();
        }

        ConfigBuilder builder = new ConfigBuilder(playerConfig);
        builder.uiGroups = visibility;
        // Code holding the previous PlayerConfig still sees the old UI groups; only this field
        // gets the new one.
        playerConfig = new PlayerConfig(builder);
    }

    /**
     * Puts the tracker back into a fresh-load state: IDLE, the config's playlist at index 0, mute
     * re-read from the config, and the same per-item clearing as onPlaylistItem. fullscreen is not
     * changed.
     */
    public final void resetState() {
        state = PlayerState.IDLE;
        playlist = playerConfig.playlist;
        itemIndex = 0;
        if (playlist != null && playlist.size() > itemIndex) {
            PlaylistItem item = (PlaylistItem) playlist.get(itemIndex);
        }
        Boolean mute = playerConfig.mute;
        muted = mute != null ? mute.booleanValue() : false;
        levels = null;
        captions = null;
        audioTracks = null;
        // -1 rather than 0, because 0 would select the first level or track.
        levelIndex = -1;
        audioTrackIndex = -1;

        position = 0.0;
        duration = 0.0;
        bufferPercent = 0.0;
    }

    @Override
    public final void onVolume(CurrentItemEvent currentItemEvent) {
    }

    @Override
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        // The new item's index is kept, while data from the previous item is dropped so its
        // tracks, levels and times are not read as the new item's. The playlist and state stay as
        // they were.
        itemIndex = segmentEvent.index;
        levels = null;
        captions = null;
        audioTracks = null;
        levelIndex = -1;
        audioTrackIndex = -1;

        position = 0.0;
        duration = 0.0;
        bufferPercent = 0.0;
    }

    @Override
    public final void onAudioTracks(PlaylistChangeEvent playlistChangeEvent) {
        // The list from this event is stored as captions; audioTracks is filled by onCaptionsList
        // instead.
        captions = playlistChangeEvent.items;
    }

    @Override
    public final void onMute(ConfigEvent configEvent) {
        muted = configEvent.enabled;
    }

    @Override
    public final void onLevels(CaptionsListEvent captionsListEvent) {
        // List and index come from the same event, so levelIndex refers into the list stored with
        // it.
        levels = captionsListEvent.items;
        levelIndex = captionsListEvent.index;
    }

    @Override
    public final void onCaptionsChanged(CaptionIndexEvent captionIndexEvent) {
        // Only the index changes; the audioTracks list stays as onCaptionsList last set it.
        audioTrackIndex = captionIndexEvent.index;
    }

    @Override
    public final void onCaptionsList(ThumbnailsEvent thumbnailsEvent) {
        audioTracks = thumbnailsEvent.items;
        audioTrackIndex = thumbnailsEvent.index;
    }

    @Override
    public final void onControlBarVisibilityChanged(MuteEvent muteEvent) {
    }

    @Override
    public final void onVisualQuality(VisualQualityChangeEvent visualQualityChangeEvent) {
    }

    @Override
    public final void onSeeked(VolumeEvent volumeEvent) {
        // A seek moves position at once, before the next TIME event; duration and bufferPercent
        // are untouched.
        position = volumeEvent.value;
    }

    @Override
    public final void onPlaybackRateChanged(RateEvent rateEvent) {
    }

    @Override
    public final void onFullscreen(ControlsEvent controlsEvent) {
        fullscreen = controlsEvent.enabled;
    }

    @Override
    public final void onAdTime(RangeEvent rangeEvent) {
        // The event's upperBound is the only source of duration in this tracker.
        duration = rangeEvent.upperBound;
    }

    @Override
    public final void onSetupError(CueEvent cueEvent) {
        // Setup and playback errors both end in ERROR, which holds until a play, pause, buffer,
        // idle, complete or ad event, or resetState, changes it.
        state = PlayerState.ERROR;
    }

    @Override
    public final void onTime(BufferedEvent bufferedEvent) {
        // Position and buffer come together from each TIME event, including those AdProgressPoller
        // sends when it shares this dispatcher.
        position = bufferedEvent.minValue;
        bufferPercent = bufferedEvent.maxValue;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        state = PlayerState.ERROR;
    }

    @Override
    public final void onAudioTrackChanged(IndexEvent indexEvent) {
    }

    @Override
    public final void onPlaylist(CaptionsEvent captionsEvent) {
        // itemIndex is kept as it was when the list is replaced.
        playlist = captionsEvent.items;
    }

    @Override
    public final void onAdPlay(StateChangeEvent stateChangeEvent) {
        // Ad playback is reported as PLAYING, the same as content playback.
        state = PlayerState.PLAYING;
    }

    @Override
    public final void onBufferChange(ProgressEvent progressEvent) {
    }

    @Override
    public final void onBuffer(AdImpressionEvent adImpressionEvent) {
        state = PlayerState.BUFFERING;
    }

    @Override
    public final void onLevelsChanged(LevelIndexEvent levelIndexEvent) {
        levelIndex = levelIndexEvent.index;
    }

    @Override
    public final void onIdle() {
        state = PlayerState.IDLE;
    }

    @Override
    public final void onPause(PlayerStateEvent playerStateEvent) {
        state = PlayerState.PAUSED;
    }

    @Override
    public final void onPlay(PlayerStateChangeEvent playerStateChangeEvent) {
        state = PlayerState.PLAYING;
    }

    @Override
    public final void onAdPause(AdStartEvent adStartEvent) {
        state = PlayerState.PAUSED;
    }

    @Override
    public final void onAdComplete(AdDismissEvent adDismissEvent) {
        // Completion of an IMA_DAI ad returns to PLAYING; any other client, including VAST or
        // null, gives COMPLETE. duration is zeroed in both cases.
        if (adDismissEvent.client == AdClient.IMA_DAI) {
            state = PlayerState.PLAYING;
        } else {
            state = PlayerState.COMPLETE;
        }
        duration = 0.0;
    }

    @Override
    public final void onComplete() {
        state = PlayerState.COMPLETE;
    }

    @Override
    public final PlayerState getState() {
        // Returns the last state a handler wrote, or IDLE if none has run since construction or
        // resetState.
        return state;
    }
}
