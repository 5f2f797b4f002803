/*
 * Each player callback updates LiveData fields, and some callbacks share plain state: hadError,
 * playlistIndex, playlistSize, captionsIndex and the inherited suppressed flag. Time and seeked
 * events both pass through updateTimeline, which classifies the stream as live, DVR or on demand
 * by the sign of its duration and then derives the position and seekability. The setActiveState
 * override gates every activation, keeping the presenter inactive while the ad-break presenter is
 * detached or the ad playback controller reports loaded. onAttach seeds defaults and subscribes,
 * onDetach unsubscribes, and release then drops the dispatcher references.
 */
package player.ui2;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.player.events.PlayerEventBridge;

import player.bridge.ItemsCallback;

import captions.CaptionTrack;

import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.media.captions.CaptionType;

import app.player.model.PlayerConfig;

import app.events2.AdEventDispatcher;
import app.events2.BufferDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.MuteVolumeDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SeekRangeDispatcher;
import app.events2.SetupEventDispatcher;

import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import event.bridge.ProgressEvent;
import event.bridge.CaptionIndexEvent;
import event.bridge.ThumbnailsEvent;
import event.bridge.ErrorEvent;
import event.bridge.AdPauseEvent;
import event.bridge.ControlsEvent;
import event.bridge.ConfigEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.RateEvent;
import event.bridge.CaptionsEvent;
import event.bridge.SegmentEvent;
import event.bridge.PositionEvent;
import event.bridge.VolumeEvent;
import event.bridge.CueEvent;
import event.bridge.BufferedEvent;

import java.util.List;

import listeners.AdListeners;
import listeners.PlayerListeners;

import com.jwplayer.player.events.PlayerEventListeners;

import events.ItemEvent;

import app.events.AdPlaybackController;

import playlist.PlaylistItem;

import related.PlaylistListener;
import related.RelatedFeedManager;

import playback.SeekRangeEvent;

import ads2.ActionRunnable;

import app.captions.ThumbnailManager;

import timing.TimeWindow;

import app.player.ui.PlayerStateTracker;

import player.ui.AdPauseController;
import player.ui.ChapterMenuSource;
import player.ui.SettingsMenuActions;
import player.ui.Toggleable;

import uistate.ViewStateListener;

/**
 * Mirrors player, playlist, caption, seek, buffer and ad events into LiveData fields for the
 * controls UI. Every listener added in onAttach is removed in onDetach, so the two lists must change
 * together.
 */
public final class PlayerViewModel extends TrackPresenter implements PlayerEventListeners.SeekRangeListener,
        PlayerEventBridge.BridgeListener, AdListeners.AdBreakEndListener, AdListeners.AdBreakStartListener,
        PlayerListeners.BufferChangeListener, PlayerListeners.CaptionsChangedListener,
        PlayerListeners.CaptionsListListener, PlayerListeners.ErrorListener,
        PlayerListeners.FirstFrameListener, PlayerListeners.FullscreenListener,
        PlayerListeners.IdleListener, PlayerListeners.MuteListener, PlayerListeners.PauseListener,
        PlayerListeners.PlayListener, PlayerListeners.PlaybackRateChangedListener,
        PlayerListeners.PlaylistCompleteListener, PlayerListeners.PlaylistItemListener,
        PlayerListeners.PlaylistListener, PlayerListeners.SeekListener,
        PlayerListeners.SeekedListener, PlayerListeners.SetupErrorListener,
        PlayerListeners.TimeListener, ViewStateListener, ItemsCallback, PlaylistListener {
    public MutableLiveData relatedItems;
    public MutableLiveData hasNext;
    /**
     * Set to 101 by default for each playlist item, and to 103 once any of its tracks is a
     * thumbnails track.
     */
    public MutableLiveData thumbnailMode;
    public MutableLiveData seekThumbnail;
    public MutableLiveData playbackRate;
    public MutableLiveData seekRange;
    /**
     * True after a setup or playback error, until the next playlist item resets it.
     */
    public MutableLiveData errorShown;
    public MutableLiveData seeking;
    public SetupEventDispatcher setupDispatcher;
    public PlaybackEventHandler playbackDispatcher;
    public PlaylistEventDispatcher playlistDispatcher;
    public MuteVolumeDispatcher muteDispatcher;
    public FullscreenDispatcher fullscreenDispatcher;
    public SeekDispatcher seekDispatcher;
    public CaptionsDispatcher captionsDispatcher;
    public BufferDispatcher bufferDispatcher;
    public ControlsDispatcher controlsDispatcher;
    public AdEventDispatcher adDispatcher;
    public AdPlaybackController adPlaybackController;
    public RelatedFeedManager relatedFeedManager;
    public Toggleable toggle;
    public SettingsMenuActions settingsMenu;
    /**
     * Set only by playback errors, not by setup errors; onIdle reads it and the next playlist item
     * clears it.
     */
    public boolean hadError;
    /** Set once the playlist has played to its end. */
    public boolean playlistEnded;
    /**
     * playlistIndex and playlistSize feed updateHasNext; the size comes from onPlaylist and the
     * index from onPlaylistItem.
     */
    public int playlistIndex;
    public int playlistSize;
    /**
     * Caption track index, where 0 or below counts as captions off; onAttach resets it to 0.
     */
    public int captionsIndex;
    public PlayerEventBridge captionRenderer;
    public ControlsController controlsController;
    public Handler handler;
    public Runnable menuRunnable;
    public ThumbnailManager thumbnailManager;
    public MutableLiveData bufferedPosition;
    public MutableLiveData currentPosition;
    /**
     * When this is set, a captions list that arrives while captionsIndex is above 0 reapplies that
     * track instead of replacing the list.
     */
    public boolean restoreCaptions;
    public MutableLiveData duration;
    public MutableLiveData mute;
    public MutableLiveData hasCaptions;
    public MutableLiveData captionsOn;
    public MutableLiveData captionsList;
    public MutableLiveData itemFlag;
    public MutableLiveData seekable;
    public MutableLiveData isLive;
    public MutableLiveData isDvr;
    public MutableLiveData streamType;
    public MutableLiveData hasPlaylist;
    public MutableLiveData panelVisible;
    public MutableLiveData menuVisible;
    public MutableLiveData uiGroupsEnabled;
    public MutableLiveData fullscreen;
    public AdBreakViewModel adBreakViewModel;
    public SeekRangeDispatcher seekRangeDispatcher;
    public ChapterMenuSource chapterMenuSource;


    @Override
    public final void setCaptionRenderer(PlayerEventBridge renderer) {
        captionRenderer = renderer;
    }


    @Override
    public final void onSeekRange(SeekRangeEvent event) {
        // The window stored here supplies the minimum DVR length that updateTimeline checks.
        seekRange.setValue(event.window);
    }


    @Override
    public final void onVisibilityChanged(boolean blocked) {
        // suppressed is recorded in every state so that a later onPause can honour it, but the
        // active state only changes while loading, playing or paused; in any other state the
        // current activation is left alone.
        this.suppressed = blocked;
        UiState uiState = (UiState) items.viewModel.getValue();
        if (uiState == UiState.LOADING || uiState == UiState.PLAYING || uiState == UiState.PAUSED) {
            setActiveState(!blocked);
        }
    }

    @Override
    public final void onFullscreen(ControlsEvent event) {
        boolean isFullscreen = event.enabled;
        fullscreen.setValue(isFullscreen);
        updateHasNext();
        // Entering or leaving fullscreen activates the presenter unless the UI is idle, then asks
        // the controls controller to recompute its UI groups.
        setActiveState(items.viewModel.getValue() != UiState.IDLE);
        controlsController.refreshUiGroups();
    }

    @Override
    public final void setActiveState(Boolean active) {
        boolean attached = adBreakViewModel.attached;
        // Any activation needs the ad-break presenter attached and the ad playback controller not
        // loaded, while a deactivation always passes through. active is unboxed, so a null
        // argument throws.
        super.setActiveState(active && attached && !adPlaybackController.loaded);
    }

    @Override
    public final void onMute(ConfigEvent event) {
        mute.setValue(event.enabled);
    }

    public final void hideSettings() {
        SettingsMenuActions menu = settingsMenu;
        // Acts only while the settings menu is visible, and then only disables its cast settings.
        if (menu.isSettingsVisible()) {
            menu.setCastSettingsEnabled(false);
        }
    }

    @Override
    public final void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 content) {
        // Only ever sets hasPlaylist to true; a null payload leaves the earlier value in place.
        if (content.a != null) {
            hasPlaylist.setValue(Boolean.TRUE);
        }

    }

    @Override
    public final void onCaptionsList(ThumbnailsEvent event) {
        int index = captionsIndex;
        // With a remembered track above 0 and restoreCaptions set, the controller is asked to
        // select that track again, and the incoming list, index and flags are left untouched.
        if (index > 0 && restoreCaptions) {
            adPlaybackController.setSubtitleTrack(index);
        } else {
            List tracks = event.items;
            captionsList.setValue(tracks);
            captionsIndex = event.index;
            // At least two entries count as having captions; a single-entry list sets hasCaptions
            // false and leaves captionsOn as it was.
            if (tracks.size() >= 2) {
                hasCaptions.setValue(Boolean.TRUE);
                captionsOn.setValue(captionsIndex > 0);
            } else {
                hasCaptions.setValue(Boolean.FALSE);
            }
        }

    }


    @Override
    public final void onPlaylist(CaptionsEvent event) {
        playlistSize = event.items.size();
        // A single item or an empty list gives false, and two or more items give true.
        if (event.items.size() > 1) {
            hasPlaylist.setValue(Boolean.TRUE);
        } else {
            hasPlaylist.setValue(Boolean.FALSE);
        }

    }


    @Override
    public final void onPlaybackRateChanged(RateEvent event) {
        // The rate is cleared to null on attach and on each new playlist item, so null means no
        // rate has been reported for the current item.
        playbackRate.setValue(event.rate);
    }

    @Override
    public final void onPlaylistComplete() {
        playlistEnded = true;
        // After the last item, the presenter stays active only if the host was told to stay
        // visible, and that request still passes the setActiveState gate.
        setActiveState(host.stayVisible);
    }


    @Override
    public final void release() {
        // onDetach dereferences every dispatcher nulled here, so it must run before release.
        super.release();
        playbackDispatcher = null;
        playlistDispatcher = null;
        muteDispatcher = null;
        seekDispatcher = null;
        captionsDispatcher = null;
        bufferDispatcher = null;
        setupDispatcher = null;
        adDispatcher = null;
        seekRangeDispatcher = null;
        adPlaybackController = null;
        relatedFeedManager = null;
    }


    @Override
    public final void onAdBreakStart(AdSkipEvent event) {
        // The start of an ad break always deactivates the presenter, and onAdBreakEnd asks to
        // reactivate it.
        setActiveState(Boolean.FALSE);
    }


    @Override
    public final void onItems(List items) {
        relatedItems.setValue(items);
    }


    @Override
    public final void onBufferChange(ProgressEvent event) {
        double streamDuration = event.duration;
        // event.index is treated as a percentage of the duration: 40 of a 300 second stream gives
        // 120. A duration of -1 skips the update, and abs turns a negative DVR product positive,
        // so 50 of -600 gives 300.
        if (streamDuration != -1.0D) {
            int buffered = Double.valueOf(event.index * streamDuration / 100.0D).intValue();
            bufferedPosition.setValue(Math.abs(buffered));
        }

    }

    @Override
    public final void onIdle() {
        // After a playback error an idle event deactivates the presenter; otherwise an idle event
        // activates it.
        setActiveState(!hadError);
    }

    @Override
    public final void onCaptionsChanged(CaptionIndexEvent event) {
        // captionsIndex is updated before captionsOn, so when restoreCaptions is set a later
        // onCaptionsList sees the newly chosen track.
        int index = this.captionsIndex = event.index;
        this.captionsOn.setValue(index > 0);
    }

    @Override
    public final void onError(ErrorEvent event) {
        this.hadError = true;
        Boolean shown = Boolean.TRUE;
        // Activates the presenter, pins the host visible and shows the error; hadError then makes
        // a later idle event deactivate the presenter.
        this.setActiveState(shown);
        this.host.stayVisible = true;
        this.errorShown.setValue(shown);
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent event) {
        // Reactivation after a break still passes the setActiveState gate, so the presenter stays
        // off while the ad controller reports loaded.
        this.setActiveState(Boolean.TRUE);
    }


    @Override
    public final void onPlaylistItem(SegmentEvent event) {
        // playlistIndex is recorded first, so a later updateHasNext uses the new item.
        this.playlistIndex = event.index;
        // 103 marks an item that carries thumbnail tracks
        this.thumbnailMode.setValue(101);
        // Each scan only raises thumbnailMode to 103, so the default 101 set above stays for items
        // with no tracks or no thumbnails track.
        PlaylistItem item = event.segment;
        List tracks = item.getTracks();
        if (tracks != null) {
            for (CaptionTrack track : (List<CaptionTrack>) tracks) {
                if (track.getCaptionType().equals(CaptionType.THUMBNAILS)) {
                    this.thumbnailMode.setValue(103);
                }
            }
        }

        Boolean reset = Boolean.FALSE;
        // Per-item state goes back to its starting values: no duration, position 0, no error, rate
        // unset and presenter inactive.
        this.itemFlag.setValue(reset);
        this.duration.setValue(0.0D);
        this.currentPosition.setValue(0.0D);
        this.hadError = false;
        this.errorShown.setValue(reset);
        this.playbackRate.setValue(null);
        this.setActiveState(reset);
        // The tracks are read again after the resets, and any thumbnails track sets 103 once more.
        List trackList = item.getTracks();
        if (trackList != null) {
            for (CaptionTrack track : (List<CaptionTrack>) trackList) {
                if (track.getCaptionType() == CaptionType.THUMBNAILS) {
                    this.thumbnailMode.setValue(103);
                }
            }
        }
    }

    /**
     * The constructor only forwards its arguments, so every dispatcher, LiveData and collaborator
     * field must be assigned before onAttach dereferences them.
     */
    public PlayerViewModel(ControlsDispatcher controls, AdPauseController pauseController, PlayerStateTracker stateTracker, AdPauseController secondPauseController) {
        super(controls, pauseController, stateTracker, secondPauseController);
    }

    @Override
    public final void onPlay(PlayerStateChangeEvent event) {
        // stayVisible follows hasOnlyAds on every play event, so a pin set by an error is cleared
        // here when hasOnlyAds returns false.
        host.stayVisible = adPlaybackController.hasOnlyAds();
        updateHasNext();
    }

    @Override
    public final void onFirstFrame(AdPauseEvent event) {
        // Asks the web player to run a script that passes the player's cues, serialized with
        // JSON.stringify, to WebResultHandler.getCues.
        adPlaybackController.webPlayerProvider.runScript(false, "WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));");
        setActiveState(Boolean.TRUE);
    }


    @Override
    public final void onSeeked(VolumeEvent event) {
        double streamDuration = 0.0D;
        // A seek carries no duration, so the last stored duration is reused, or 0 if none was set
        // yet, which makes updateTimeline treat the stream as on demand.
        Double current = (Double) duration.getValue();
        if (current != null) {
            streamDuration = current;
        }

        updateTimeline(event.value, streamDuration);
        // While a cast session is connected, neither onSeek nor onSeeked touches seeking, so it
        // keeps whatever value it had.
        if (!adPlaybackController.isCastConnected()) {
            seeking.setValue(Boolean.FALSE);
        }

    }

    public final void updateHasNext() {
        // For example, index 2 of 3 items is the last one, so hasNext is false even in fullscreen;
        // a null fullscreen value counts as not fullscreen.
        boolean notLast = this.playlistIndex < this.playlistSize - 1;
        Boolean fullscreenValue = (Boolean) this.fullscreen.getValue();
        boolean isFullscreen = fullscreenValue != null ? fullscreenValue : false;
        this.hasNext.setValue(isFullscreen && notLast);
    }


    @Override
    public final void onSetupError(CueEvent event) {
        // Same as onError except that hadError stays unset, so a later idle event still activates
        // the presenter.
        Boolean shown = Boolean.TRUE;
        this.setActiveState(shown);
        this.host.stayVisible = true;
        this.errorShown.setValue(shown);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Each removal must match a registration in onAttach; the order differs, but both cover
        // the same set.
        this.setupDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.FIRST_FRAME, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAYBACK_RATE_CHANGED, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PAUSE, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
        this.playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        this.playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.muteDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, this);
        this.fullscreenDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        this.seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEK, this);
        this.seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEKED, this);
        this.seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        this.captionsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
        this.captionsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
        this.bufferDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, this);
        this.adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        this.adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        this.seekRangeDispatcher.removeListener(com.jwplayer.player.events.PlayerEvent.SEEK_RANGE, this);
        // Besides its dispatcher subscriptions, this instance was added to the session manager's
        // cueKeys and to the related feed's listeners, and it must leave both.
        this.adPlaybackController.sessionManager.cueKeys.remove(this);
        this.relatedFeedManager.listeners.remove(this);
    }


    @Override
    public final void onSeek(PositionEvent event) {
        // The thumbnail is looked up for the seek target, event.end, before the seek completes.
        this.seekThumbnail.setValue(this.thumbnailManager.getThumbnail(event.end));
        if (!this.adPlaybackController.isCastConnected()) {
            this.seeking.setValue(Boolean.TRUE);
        }

    }

    @Override
    public final void onTime(BufferedEvent event) {
        // Time events carry the position in minValue and the duration in maxValue.
        this.updateTimeline(event.minValue, event.maxValue);
    }

    public final void updateTimeline(double position, double streamDuration) {
        // a duration of -1 marks a live stream, lower values a DVR window
        if (streamDuration == -1.0D) {
            this.isLive.setValue(Boolean.TRUE);
            this.isDvr.setValue(Boolean.FALSE);
            this.streamType.setValue(com.jwplayer.ui.b.b_2.LIVE);
        } else if (streamDuration < -1.0D) {
            this.isDvr.setValue(Boolean.TRUE);
            this.isLive.setValue(Boolean.FALSE);
            this.streamType.setValue(com.jwplayer.ui.b.b_2.DVR);
        } else {
            this.streamType.setValue(com.jwplayer.ui.b.b_2.VOD);
            Boolean off = Boolean.FALSE;
            this.isLive.setValue(off);
            this.isDvr.setValue(off);
        }
        // The raw, possibly negative duration is stored, so readers such as onSeeked get the sign
        // back and classify the stream the same way.
        this.duration.setValue(streamDuration);
        TimeWindow window = (TimeWindow) this.seekRange.getValue();
        // With no seek range reported yet, the window defaults to 30 seconds.
        long minWindow = window != null ? window.defaultPositionSeconds : 30L;
        if (position < 0.0D) {
            // A negative position is shifted by the window length, so -20 with a -600 duration
            // becomes 580.
            position += Math.abs(streamDuration);
        }
        this.currentPosition.setValue(position);
        // Live and on-demand streams are always seekable. A DVR stream needs a window length >=
        // minWindow: a 12 second window with the default 30 is not.
        this.seekable.setValue(streamDuration >= -1.0D || Math.abs(streamDuration) >= minWindow);
    }


    @Override
    public final void onPlaylistItemEvent(ItemEvent event) {
        // As in onPlaylistReady, a non-null item sets hasPlaylist to true and nothing here sets it
        // to false.
        if ((PlaylistItem) event.item != null) {
            this.hasPlaylist.setValue(Boolean.TRUE);
        }

    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        this.relatedFeedManager.listeners.add(this);
        this.setupDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.FIRST_FRAME, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAYBACK_RATE_CHANGED, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PAUSE, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        this.playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        this.playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.muteDispatcher.addListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, this);
        this.fullscreenDispatcher.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        this.seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEKED, this);
        this.seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEK, this);
        this.seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        this.captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
        this.captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
        this.bufferDispatcher.addListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, this);
        this.adDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        this.adDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        this.seekRangeDispatcher.addListener(com.jwplayer.player.events.PlayerEvent.SEEK_RANGE, this);
        this.duration.setValue(0.0D);
        this.currentPosition.setValue(0.0D);
        // A mute value absent from the config counts as unmuted.
        this.mute.setValue(config.mute == null ? false : config.mute);
        Boolean off = Boolean.FALSE;
        this.hasCaptions.setValue(off);
        this.captionsOn.setValue(off);
        this.itemFlag.setValue(off);
        this.fullscreen.setValue(off);
        this.isLive.setValue(off);
        this.isDvr.setValue(off);
        // hasPlaylist starts true only for a configured playlist of two or more items, which
        // matches the rule in onPlaylist.
        this.hasPlaylist.setValue(config.playlist != null && config.playlist.size() > 1);
        this.panelVisible.setValue(off);
        this.menuVisible.setValue(off);
        this.uiGroupsEnabled.setValue(config.uiGroups.controlBar);
        this.hasNext.setValue(off);
        ActionRunnable action = new ActionRunnable(6, this, this.controlsController);
        // The action is posted to the handler, so it runs after onAttach returns, not inline.
        this.handler.post(action);
        this.streamType.setValue(com.jwplayer.ui.b.b_2.UNKNOWN);
        adPlaybackController.sessionManager.cueKeys.add(this);
        // captionsList and playbackRate start null, so observers see no list and no rate until
        // events arrive.
        captionsList.setValue(null);
        this.playbackRate.setValue(null);
        // Resetting the index keeps onCaptionsList from reapplying a track left over from an
        // earlier attach.
        this.captionsIndex = 0;
    }

    @Override
    public final void onPause(PlayerStateEvent event) {
        // While visibility is blocked, a pause changes neither the active state nor hasNext.
        if (!this.suppressed) {
            this.setActiveState(Boolean.TRUE);
            this.updateHasNext();
        }

    }

}
