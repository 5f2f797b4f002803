/*
 * Holds the message and code of the most recent setup or playback error as LiveData, and activates
 * the presenter when either kind of error arrives. A new playlist item deactivates the presenter
 * and resets the pair to an empty string and -1. Subscriptions last from onAttach to onDetach. The
 * constructor sets none of the dispatcher or LiveData fields, so all five must be assigned before
 * onAttach dereferences them.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.player.model.PlayerConfig;

import app.events2.ControlsDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SetupEventDispatcher;

import event.bridge.ErrorEvent;
import event.bridge.CueEvent;
import event.bridge.SegmentEvent;

import listeners.PlayerListeners;

import uistate.ErrorStateListener;

public final class ErrorViewModel extends ModelPresenter implements PlayerListeners.ErrorListener,
        PlayerListeners.PlaylistItemListener, PlayerListeners.SetupErrorListener, ErrorStateListener {
    public MutableLiveData errorMessage;
    public MutableLiveData errorCode;
    public PlaybackEventHandler playbackEvents;
    public PlaylistEventDispatcher itemEvents;
    public SetupEventDispatcher setupEvents;

    @Override
    public final void release() {
        super.release();
        // onDetach reads these dispatchers, so it must run before release clears them.
        this.playbackEvents = null;
        this.itemEvents = null;
        this.setupEvents = null;
    }

    public ErrorViewModel(ControlsDispatcher controls) {
        super(controls);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        this.setupEvents.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        this.itemEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        // The empty message and code -1 are the no-error values, and onPlaylistItem restores the
        // same pair.
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.setupEvents.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, this);
        this.playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.ERROR, this);
        this.itemEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
    }


    @Override
    public final void onSetupError(CueEvent event) {
        // Setup errors carry their text in name and their code in index, while playback errors use
        // message and code.
        this.errorMessage.setValue(event.name);
        this.errorCode.setValue(event.index);
        this.setActiveState(Boolean.TRUE);
    }


    @Override
    public final void onPlaylistItem(SegmentEvent event) {
        this.setActiveState(Boolean.FALSE);
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }


    @Override
    public final void onError(ErrorEvent event) {
        this.errorMessage.setValue(event.message);
        this.errorCode.setValue(event.code);
        this.setActiveState(Boolean.TRUE);
    }

}
