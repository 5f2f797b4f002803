package player.ui2;

import androidx.lifecycle.n0_2;

import app.events.AdPlaybackController;
import app.events2.AdEventDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SetupEventDispatcher;
import app.player.model.PlayerConfig;
import app.playlist.PlaylistItem;

import contracts.MetadataListener;

import event.bridge.AdImpressionEvent;
import event.bridge.ControlsEvent;
import event.bridge.CueEvent;
import event.bridge.LevelEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.SegmentEvent;
import event.bridge.ToggleEvent;

import listeners.AdListeners;
import listeners.PlayerListeners;
import listeners.ToggleListeners;

/**
 * Holds the current item's title, description and image plus fullscreen and controls flags. It
 * becomes active while suspendPlayback() reports true or the toggle is on.
 */
public final class MetadataPresenter extends ModelPresenter implements AdListeners.PlaybackListener, ToggleListeners.ToggleListener, PlayerListeners.ControlBarEventListener, PlayerListeners.ControlsListener, PlayerListeners.PlayerStateChangeListener, PlayerListeners.PlayListener, PlayerListeners.SegmentListener, PlayerListeners.LevelListener, PlayerListeners.CueListener, MetadataListener {
    public n0_2 titleLive;
    public n0_2 fullscreenLive;
    public n0_2 descriptionLive;
    public n0_2 controlsLive;
    public n0_2 imageLive;
    public PlaybackEventHandler timeEvents;
    public PlaylistEventDispatcher playlistEvents;
    public AdEventDispatcher adEvents;
    public SetupEventDispatcher readyEvents;
    public AdPlaybackController adPlaybackController;
    public FullscreenDispatcher fullscreenEvents;
    public CastDispatcher castEvents;
    public boolean toggleEnabled;

    public MetadataPresenter(ControlsDispatcher events) {
        super(events);
    }

    @Override
    public final void release() {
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
    public final void onPlayerStateChange(PlayerStateChangeEvent playerStateChangeEvent) {
        // Same rule as onAdImpression. onPlaybackStateChange below ignores toggleEnabled.
        setActiveState(Boolean.valueOf(this.adPlaybackController.suspendPlayback() || this.toggleEnabled));
    }

    @Override
    public final void onPlaybackStateChange() {
        setActiveState(Boolean.valueOf(this.adPlaybackController.suspendPlayback()));
    }

    @Override
    public final void onToggle(ToggleEvent toggleEvent) {
        String image = (String) this.imageLive.f();
        // The toggle is recorded only when an image is set, and null and empty both count as none.
        // Otherwise the earlier value stays.
        if (!(image == null ? "" : image).isEmpty()) {
            this.toggleEnabled = toggleEvent.enabled;
        }
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        setActiveState(Boolean.valueOf(this.adPlaybackController.suspendPlayback() || this.toggleEnabled));
    }

    @Override
    public final void onReset(SegmentEvent segmentEvent) {
        String str3;
        // segmentEvent.segment must be non-null. Missing fields become empty strings, so an item
        // without an image clears the previous one.
        PlaylistItem playlistItem = segmentEvent.segment;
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
        this.titleLive.p(str4);
        this.descriptionLive.p(str5);
        n0_2 h0Var = this.imageLive;
        // Protocol-relative image URLs get an https scheme.
        if (str6.startsWith("//")) {
            str3 = "https:" + str6;
        } else {
            str3 = str6;
        }
        h0Var.p(str3);
    }

    @Override
    public final void onControlsEvent(ControlsEvent controlsEvent) {
        // Both flags are the inverse of the event's enabled value.
        this.fullscreenLive.p(Boolean.valueOf(!controlsEvent.enabled));
        this.controlsLive.p(Boolean.valueOf(!controlsEvent.enabled));
    }

    /**
     * Play and level changes activate, and a cue deactivates.
     */
    @Override
    public final void onPlay() {
        setActiveState(Boolean.TRUE);
    }

    @Override
    public final void onCue(CueEvent cueEvent) {
        setActiveState(Boolean.FALSE);
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // An empty image at attach means onToggle ignores toggles until the first item arrives.
        this.titleLive.p("");
        this.descriptionLive.p("");
        this.imageLive.p("");
        n0_2 h0Var = this.fullscreenLive;
        Boolean bool = playerConfig.controls;
        // Missing config values default to true. fullscreenLive is seeded from controls and
        // controlsLive from fullscreen.
        h0Var.p(Boolean.valueOf(bool != null ? bool.booleanValue() : true));
        n0_2 h0Var2 = this.controlsLive;
        Boolean bool2 = playerConfig.fullscreen;
        h0Var2.p(Boolean.valueOf(bool2 != null ? bool2.booleanValue() : true));
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        this.readyEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        this.readyEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_PLAY, this);
        this.fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        this.castEvents.addListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
    }

    @Override
    public final void onDetach() {
        // Unregisters the same nine event types registered in onAttach.
        super.onDetach();
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.readyEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
        this.readyEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_PLAY, this);
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        this.fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        this.castEvents.removeListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
    }

    @Override
    public final void onLevelChanged(LevelEvent levelEvent) {
        setActiveState(Boolean.TRUE);
    }
}
