/*
 * Keeps an inAdBreak LiveData flag for the controls: an ad break start sets it true, and both an
 * ad break end and a new playlist item set it false. Listeners are registered in the constructor
 * rather than on attach, so an instance receives these events from construction until release
 * removes the same three registrations. controlsEnabled starts true and the presenter starts
 * inactive, and nothing here changes either one afterwards.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.player.events.PlayerEventBridge;

import app.events2.AdEventDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.PlaylistEventDispatcher;

import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import event.bridge.SegmentEvent;

import listeners.AdListeners;
import listeners.PlayerListeners;

import uistate.PlayerStateListener;

public final class AdBreakViewModel extends ModelPresenter implements PlayerEventBridge.BridgeListener,
        AdListeners.AdBreakEndListener, AdListeners.AdBreakStartListener,
        PlayerListeners.PlaylistItemListener, PlayerStateListener {
    public final MutableLiveData controlsEnabled;
    public final MutableLiveData inAdBreak;
    public ControlsDispatcher controlsDispatcher;

    public final PlaylistEventDispatcher playlistEvents;
    public AdEventDispatcher adEvents;
    public PlayerEventBridge captionRenderer;

    public AdBreakViewModel(ControlsDispatcher presenterDispatcher,
                            ControlsDispatcher controlsDispatcher,
                            PlaylistEventDispatcher playlistEvents,
                            AdEventDispatcher adEvents,
                            PlayerEventBridge captionRenderer) {
        super(presenterDispatcher);
        this.controlsEnabled = new MutableLiveData();
        this.inAdBreak = new MutableLiveData();
        this.controlsDispatcher = controlsDispatcher;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.captionRenderer = captionRenderer;
        this.controlsEnabled.setValue(Boolean.TRUE);
        Boolean off = Boolean.FALSE;
        this.setActiveState(off);
        this.inAdBreak.setValue(off);
        // Subscribing here means the three callbacks can fire as soon as the constructor returns,
        // before any attach, so the dispatchers passed in must be non-null.
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent event) {
        this.inAdBreak.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPlaylistItem(SegmentEvent event) {
        // A new item clears the flag whether or not an end event arrived for the previous break.
        this.inAdBreak.setValue(Boolean.FALSE);
    }


    @Override
    public final void onAdBreakStart(AdSkipEvent event) {
        this.inAdBreak.setValue(Boolean.TRUE);
    }

    @Override
    public final void setCaptionRenderer(PlayerEventBridge renderer) {
        this.captionRenderer = renderer;
    }

    @Override
    public final void release() {
        super.release();
        this.controlsDispatcher = null;
        // These removals mirror the constructor's three addListener calls one for one, so a
        // subscription added there needs a matching removal here.
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        // adEvents is nulled only after its listeners are removed, and reversing that order would
        // throw; playlistEvents is final and stays set.
        this.adEvents = null;
        this.captionRenderer = null;
    }
}
