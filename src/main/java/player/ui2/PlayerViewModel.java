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

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.BufferChangeEvent;
import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import event.bridge.ErrorEvent;
import events.FirstFrameEvent;
import com.longtailvideo.jwplayer.core.events.FullscreenEvent;
import events.MuteEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaybackRateChangedEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;
import events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.core.events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;

import java.util.List;

import listeners.AdListeners;
import listeners.PlaybackListeners;

import loading.ItemLoadEvent;

import app.events.AdPlaybackController;

import playlist.PlaylistItem;

import related.PlaylistListener;
import related.RelatedFeedManager;

import seek.SeekRangeEvent;

import ads2.ActionRunnable;

import app.captions.ThumbnailManager;

import time.TimeWindow;

import app.player.ui.PlayerStateTracker;

import player.ui.AdPauseController;
import player.ui.ChapterMenuSource;
import player.ui.SettingsMenuActions;
import player.ui.Toggleable;

import uistate.ViewStateListener;

import web.WebEventBridge;

/**
 * Mirrors player, playlist, caption, seek, buffer and ad events into LiveData fields for the
 * controls UI. Every listener added in setup is removed in onDetach, so the two lists must change
 * together.
 */
public final class PlayerViewModel extends BaseVideoViewModel implements com.jwplayer.b.a.a.a_2.a_3,
        PlayerEventBridge.BridgeListener, AdListeners.OnAdBreakEndListener, AdListeners.OnAdBreakStartListener,
        PlaybackListeners.OnBufferChangeListener, PlaybackListeners.OnCaptionsChangedListener,
        PlaybackListeners.OnCaptionsListListener, PlaybackListeners.OnErrorListener,
        PlaybackListeners.OnFirstFrameListener, PlaybackListeners.OnFullscreenListener,
        PlaybackListeners.OnIdleListener, PlaybackListeners.OnMuteListener, PlaybackListeners.OnPauseListener,
        PlaybackListeners.OnPlayListener, PlaybackListeners.OnPlaybackRateChangedListener,
        PlaybackListeners.OnPlaylistCompleteListener, PlaybackListeners.OnPlaylistItemListener,
        PlaybackListeners.OnPlaylistListener, PlaybackListeners.OnSeekListener,
        PlaybackListeners.OnSeekedListener, PlaybackListeners.OnSetupErrorListener,
        PlaybackListeners.OnTimeListener, ViewStateListener, ItemsCallback, PlaylistListener {
    public MutableLiveData relatedItems;
    public MutableLiveData hasNext;
    public MutableLiveData thumbnailMode;
    public MutableLiveData seekThumbnail;
    public MutableLiveData playbackRate;
    public MutableLiveData seekRange;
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
    public boolean hadError;
    public int playlistIndex;
    public int playlistSize;
    public int captionsIndex;
    public PlayerEventBridge captionRenderer;
    public ControlsController controlsController;
    public Handler handler;
    public ThumbnailManager thumbnailManager;
    public MutableLiveData bufferedPosition;
    public MutableLiveData currentPosition;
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
    public final void setCaptionRenderer(WebEventBridge renderer) {
        captionRenderer = renderer;
    }


    /**
     * updateTimeline reads this value back as a TimeWindow for its minimum DVR window.
     */
    @Override
    public final void P(SeekRangeEvent event) {
        seekRange.p(event.range);
    }


    @Override
    public final void onVisibilityChanged(boolean blocked) {
        this.blocked = blocked;
        UiState uiState = (UiState) stateTracker.uiState.getValue();
        if (uiState == UiState.LOADING || uiState == UiState.PLAYING || uiState == UiState.PAUSED) {
            setActiveState(!blocked);
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent event) {
        boolean isFullscreen = event.fullscreen;
        fullscreen.p(isFullscreen);
        updateHasNext();
        setActiveState(stateTracker.uiState.getValue() != UiState.IDLE);
        refreshUiGroups();
    }

    @Override
    public final void setActiveState(Boolean active) {
        boolean attached = adBreakViewModel.attached;
        super.setActiveState(active && attached && !adPlaybackController.loaded);
    }

    @Override
    public final void onMute(MuteEvent event) {
        mute.p(event.mute);
    }

    public final void hideSettings() {
        SettingsMenuActions menu = settingsMenu;
        if (menu.isSettingsVisible()) {
            menu.setCastSettingsEnabled(false);
        }
    }

    @Override
    public final void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 content) {
        if (content.a != null) {
            hasPlaylist.p(Boolean.TRUE);
        }

    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        int index = captionsIndex;
        if (index > 0 && restoreCaptions) {
            adPlaybackController.setSubtitleTrack(index);
        } else {
            // tracks must not be null, or size() throws.
            List tracks = event.tracks;
            captionsList.p(tracks);
            captionsIndex = event.currentIndex;
            // A single track (or none) is not a real choice, so captions need at least two
            // entries. For example, "off" plus one language gives 2.
            if (tracks.size() >= 2) {
                hasCaptions.p(Boolean.TRUE);
                captionsOn.p(captionsIndex > 0);
            } else {
                hasCaptions.p(Boolean.FALSE);
            }
        }

    }


    @Override
    public final void onPlaylist(PlaylistEvent event) {
        playlistSize = event.items.size();
        if (event.items.size() > 1) {
            hasPlaylist.p(Boolean.TRUE);
        } else {
            hasPlaylist.p(Boolean.FALSE);
        }

    }


    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        playbackRate.p(event.rate);
    }

    @Override
    public final void onPlaylistComplete() {
        // Once the playlist finishes, controls stay up only if stayVisible was set, by onError,
        // onSetupError or onPlay.
        setActiveState(visibilityManager.stayVisible);
    }


    @Override
    public final void release() {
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
    public final void onAdBreakStart(AdBreakStartEvent event) {
        setActiveState(Boolean.FALSE);
    }


    @Override
    public final void onItems(List items) {
        relatedItems.p(items);
    }


    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        double streamDuration = event.duration;
        if (streamDuration != -1.0D) {
            int buffered = Double.valueOf(event.bufferPercent * streamDuration / 100.0D).intValue();
            bufferedPosition.p(Math.abs(buffered));
        }

    }

    @Override
    public final void onIdle() {
        setActiveState(!hadError);
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        int index = this.captionsIndex = event.index;
        this.captionsOn.p(index > 0);
    }

    @Override
    public final void onError(ErrorEvent event) {
        this.hadError = true;
        Boolean shown = Boolean.TRUE;
        this.setActiveState(shown);
        this.visibilityManager.setStayVisible(true);
        this.errorShown.p(shown);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        this.setActiveState(Boolean.TRUE);
    }


    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        this.playlistIndex = event.index;
        // 103 marks an item that carries thumbnail tracks
        this.thumbnailMode.p(101);
        PlaylistItem item = event.item;
        List tracks = item.getTracks();
        if (tracks != null) {
            for (CaptionTrack track : (List<CaptionTrack>) tracks) {
                if (track.getCaptionType().equals(CaptionType.THUMBNAILS)) {
                    this.thumbnailMode.p(103);
                }
            }
        }

        // One FALSE instance is reused for every reset flag.
        Boolean reset = Boolean.FALSE;
        this.itemFlag.p(reset);
        this.duration.p(0.0D);
        this.currentPosition.p(0.0D);
        this.hadError = false;
        this.errorShown.p(reset);
        this.playbackRate.p(null);
        this.setActiveState(reset);
        List trackList = item.getTracks();
        if (trackList != null) {
            for (CaptionTrack track : (List<CaptionTrack>) trackList) {
                if (track.getCaptionType() == CaptionType.THUMBNAILS) {
                    this.thumbnailMode.p(103);
                }
            }
        }
    }

    public PlayerViewModel(ControlsDispatcher controls, AdPauseController pauseController, PlayerStateTracker stateTracker, AdPauseController secondPauseController) {
        super(controls, pauseController, stateTracker, secondPauseController);
    }

    @Override
    public final void onPlay(PlayEvent event) {
        visibilityManager.setStayVisible(adPlaybackController.hasOnlyAds());
        updateHasNext();
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent event) {
        adPlaybackController.webPlayerProvider.runJavascript("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));");
        setActiveState(Boolean.TRUE);
    }


    @Override
    public final void onSeeked(SeekedEvent event) {
        double streamDuration = 0.0D;
        Double current = (Double) duration.getValue();
        if (current != null) {
            streamDuration = current;
        }

        updateTimeline(event.position, streamDuration);
        // The seeking flag is only set in onSeek when not casting, and it is only cleared under
        // the same condition.
        if (!adPlaybackController.isCastConnected()) {
            seeking.p(Boolean.FALSE);
        }

    }

    /**
     * Next is offered only in fullscreen and before the last item. With index 2 of 4 items, 2 < 3
     * gives true. At index 3 it gives false. A null fullscreen value counts as false.
     */
    public final void updateHasNext() {
        boolean notLast = this.playlistIndex < this.playlistSize - 1;
        Boolean fullscreenValue = (Boolean) this.fullscreen.getValue();
        boolean isFullscreen = fullscreenValue != null ? fullscreenValue : false;
        this.hasNext.p(isFullscreen && notLast);
    }


    @Override
    public final void onSetupError(SetupErrorEvent event) {
        Boolean shown = Boolean.TRUE;
        this.setActiveState(shown);
        this.visibilityManager.setStayVisible(true);
        this.errorShown.p(shown);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.setupDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        this.playbackDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        this.playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        this.playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.muteDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, this);
        this.fullscreenDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        this.seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        this.seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        this.seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        this.captionsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
        this.captionsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
        this.bufferDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, this);
        this.adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        this.adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        this.seekRangeDispatcher.removeListener(com.jwplayer.b.a.a.b_2.SEEK_RANGE, this);
        this.adPlaybackController.sessionManager.cueKeys.remove(this);
        this.relatedFeedManager.listeners.remove(this);
    }


    @Override
    public final void onSeek(SeekEvent event) {
        this.seekThumbnail.p(this.thumbnailManager.getThumbnail(event.offset));
        if (!this.adPlaybackController.isCastConnected()) {
            this.seeking.p(Boolean.TRUE);
        }

    }

    @Override
    public final void onTime(TimeEvent event) {
        this.updateTimeline(event.position, event.duration);
    }

    /**
     * Classifies the stream from the sign of the duration, then publishes position and
     * seekability.
     */
    public final void updateTimeline(double position, double streamDuration) {
        // a duration of -1 marks a live stream, lower values a DVR window
        if (streamDuration == -1.0D) {
            this.isLive.p(Boolean.TRUE);
            this.isDvr.p(Boolean.FALSE);
            this.streamType.p(com.jwplayer.ui.b.b_2.LIVE);
        } else if (streamDuration < -1.0D) {
            this.isDvr.p(Boolean.TRUE);
            this.isLive.p(Boolean.FALSE);
            this.streamType.p(com.jwplayer.ui.b.b_2.DVR);
        } else {
            this.streamType.p(com.jwplayer.ui.b.b_2.VOD);
            Boolean off = Boolean.FALSE;
            this.isLive.p(off);
            this.isDvr.p(off);
        }
        this.duration.p(streamDuration);
        // With no seek range posted yet, the minimum window defaults to 30.
        TimeWindow window = (TimeWindow) this.seekRange.getValue();
        long minWindow = window != null ? window.minDvrWindow : 30L;
        // A negative position is shifted by the window length. With duration -600 and position
        // -120 this gives 480.
        if (position < 0.0D) {
            position += Math.abs(streamDuration);
        }
        this.currentPosition.p(position);
        // A live stream is always seekable. Anything else needs position >= minWindow: at 12 with
        // the default 30 it is not.
        this.seekable.p(streamDuration == -1.0D || position >= minWindow);
    }


    @Override
    public final void onItemLoaded(ItemLoadEvent event) {
        if ((PlaylistItem) event.item != null) {
            this.hasPlaylist.p(Boolean.TRUE);
        }

    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        this.relatedFeedManager.listeners.add(this);
        this.setupDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        this.playbackDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        this.playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        this.playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.muteDispatcher.addListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, this);
        this.fullscreenDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        this.seekDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        this.seekDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        this.seekDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        this.captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
        this.captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
        this.bufferDispatcher.addListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, this);
        this.adDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        this.adDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        this.seekRangeDispatcher.addListener(com.jwplayer.b.a.a.b_2.SEEK_RANGE, this);
        this.duration.p(0.0D);
        this.currentPosition.p(0.0D);
        // A null mute setting in the config counts as unmuted.
        this.mute.p(config.mute == null ? false : config.mute);
        Boolean off = Boolean.FALSE;
        this.hasCaptions.p(off);
        this.captionsOn.p(off);
        this.itemFlag.p(off);
        this.fullscreen.p(off);
        this.isLive.p(off);
        this.isDvr.p(off);
        // Matches onPlaylist: more than one item counts as a playlist.
        this.hasPlaylist.p(config.playlist != null && config.playlist.size() > 1);
        this.panelVisible.p(off);
        this.menuVisible.p(off);
        this.uiGroupsEnabled.p(config.uiGroups.playerControlsContainer);
        this.hasNext.p(off);
        ActionRunnable action = new ActionRunnable(6, this, this.controlsController);
        // The action is posted to the handler, so it runs after setup returns, not inline.
        this.handler.post(action);
        this.streamType.p(com.jwplayer.ui.b.b_2.UNKNOWN);
        adPlaybackController.sessionManager.cueKeys.add(this);
        captionsList.p(null);
        this.playbackRate.p(null);
        // Resetting the index keeps onCaptionsList from reapplying a track left over from an
        // earlier setup.
        this.captionsIndex = 0;
    }

    @Override
    public final void onPause(PauseEvent event) {
        // Pauses while blocked leave the controls as they are, matching onVisibilityChanged.
        if (!this.blocked) {
            this.setActiveState(Boolean.TRUE);
            this.updateHasNext();
        }

    }

}
