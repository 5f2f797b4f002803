/*
 * Drives the metadata overlay, which holds title, description, image and the fullscreen and
 * controls flags, and decides when that overlay is active. Ready and before-ad-play events
 * activate it and a setup error deactivates it. Play and buffer events keep it active only while
 * casting is connected or toggleEnabled is set, and playlist completion keeps it only while
 * casting. Each playlist item refreshes the text and image LiveData, with nulls replaced by empty
 * strings. onAttach seeds the LiveData and subscribes to nine event types, and onDetach removes
 * the same nine.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.events.AdPlaybackController;
import app.events2.AdEventDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SetupEventDispatcher;
import app.player.model.PlayerConfig;
import playlist.PlaylistItem;

import contracts.MetadataListener;

import event.bridge.AdImpressionEvent;
import event.bridge.ControlsEvent;
import event.bridge.CueEvent;
import event.bridge.LevelEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.SegmentEvent;
import event.bridge.ToggleEvent;

import listeners.AdListeners;
import listeners.CastListeners;
import listeners.PlayerListeners;

public final class MetadataPresenter extends ModelPresenter implements AdListeners.BeforePlayListener, CastListeners.CastListener, PlayerListeners.ControlBarEventListener, PlayerListeners.FullscreenListener, PlayerListeners.PlaylistCompleteListener, PlayerListeners.PlayListener, PlayerListeners.PlaylistItemListener, PlayerListeners.BufferListener, PlayerListeners.SetupErrorListener, MetadataListener {
    public MutableLiveData titleLive;
    public MutableLiveData fullscreenLive;
    public MutableLiveData descriptionLive;
    public MutableLiveData controlsLive;
    public MutableLiveData imageLive;
    public PlaybackEventHandler timeEvents;
    public PlaylistEventDispatcher playlistEvents;
    public AdEventDispatcher adEvents;
    public SetupEventDispatcher readyEvents;
    public AdPlaybackController adPlaybackController;
    public FullscreenDispatcher fullscreenEvents;
    public CastDispatcher castEvents;
    /**
     * Last cast toggle flag, accepted only while an image is set; read by onPlay and onBuffer.
     */
    public boolean toggleEnabled;

    public MetadataPresenter(ControlsDispatcher events) {
        super(events);
    }

    @Override
    public final void release() {
        // onDetach dereferences these dispatchers, so it must run before release.
        super.release();
        this.timeEvents = null;
        this.playlistEvents = null;
        this.adEvents = null;
        this.readyEvents = null;
        this.fullscreenEvents = null;
        this.castEvents = null;
        this.adPlaybackController = null;
    }

    @Override
    public final void onPlay(PlayerStateChangeEvent playerStateChangeEvent) {
        // Same rule as onBuffer. onPlaylistComplete below ignores toggleEnabled.
        setActiveState(Boolean.valueOf(this.adPlaybackController.isCastConnected() || this.toggleEnabled));
    }

    @Override
    public final void onPlaylistComplete() {
        // After the playlist ends the overlay stays active only while casting is connected.
        setActiveState(Boolean.valueOf(this.adPlaybackController.isCastConnected()));
    }

    @Override
    public final void onCast(ToggleEvent toggleEvent) {
        // While the image is null or empty, cast events are ignored and toggleEnabled keeps its
        // previous value.
        String image = (String) this.imageLive.getValue();
        if (!(image == null ? "" : image).isEmpty()) {
            this.toggleEnabled = toggleEvent.enabled;
        }
    }

    @Override
    public final void onBuffer(AdImpressionEvent adImpressionEvent) {
        setActiveState(Boolean.valueOf(this.adPlaybackController.isCastConnected() || this.toggleEnabled));
    }

    @Override
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        String str3;
        PlaylistItem playlistItem = segmentEvent.segment;
        // Null fields become "" so observers never receive null; an empty image passes through the
        // prefix check unchanged.
        String str4 = playlistItem.title;
        if (str4 == null) {
            str4 = "";
        }
        String str5 = playlistItem.description;
        if (str5 == null) {
            str5 = "";
        }
        String str6 = playlistItem.image;
        if (str6 == null) {
            str6 = "";
        }
        this.titleLive.setValue(str4);
        this.descriptionLive.setValue(str5);
        MutableLiveData h0Var = this.imageLive;
        // Protocol-relative image URLs get an https scheme.
        if (str6.startsWith("//")) {
            str3 = "https:" + str6;
        } else {
            str3 = str6;
        }
        h0Var.setValue(str3);
    }

    @Override
    public final void onFullscreen(ControlsEvent controlsEvent) {
        // Both flags become the inverse of the event's enabled flag. Example: enabled true sets
        // fullscreenLive and controlsLive to false.
        this.fullscreenLive.setValue(Boolean.valueOf(!controlsEvent.enabled));
        this.controlsLive.setValue(Boolean.valueOf(!controlsEvent.enabled));
    }

    @Override
    public final void onBeforePlay() {
        // Activates unconditionally, before the ad plays, whatever the cast or toggle state.
        setActiveState(Boolean.TRUE);
    }

    @Override
    public final void onSetupError(CueEvent cueEvent) {
        // A failed setup always hides the overlay.
        setActiveState(Boolean.FALSE);
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        this.titleLive.setValue("");
        this.descriptionLive.setValue("");
        this.imageLive.setValue("");
        MutableLiveData h0Var = this.fullscreenLive;
        Boolean bool = playerConfig.controls;
        // Each flag defaults to true when the config leaves it null.
        h0Var.setValue(Boolean.valueOf(bool != null ? bool.booleanValue() : true));
        MutableLiveData h0Var2 = this.controlsLive;
        Boolean bool2 = playerConfig.fullscreen;
        h0Var2.setValue(Boolean.valueOf(bool2 != null ? bool2.booleanValue() : true));
        // Every listener added here has a matching removal in onDetach; a new subscription needs
        // one there as well.
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.BUFFER, this);
        this.readyEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        this.readyEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_PLAY, this);
        this.fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        this.castEvents.addListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.readyEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        this.readyEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_PLAY, this);
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.BUFFER, this);
        this.fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        this.castEvents.removeListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
    }

    @Override
    public final void onReady(LevelEvent levelEvent) {
        // Setup completion activates the overlay unconditionally.
        setActiveState(Boolean.TRUE);
    }
}
