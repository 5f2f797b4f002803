/*
 * Presents the playback-speed menu as one of the UI groups. Its rateVisibleLive is what
 * getLiveData hands to ControlsController.refreshUiGroups. The rates from the config, or
 * PlayerConfig.defaultPlaybackRates when the config has none, become strings in levels. The
 * selection resets to "1.0" on attach and on each playlist item. Visibility drops on each new
 * item, returns once a non-empty rate list is applied or a rate change arrives, and follows time
 * events whenever the duration changes.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.events.AdPlaybackController;
import app.events2.ControlsDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.player.model.PlayerConfig;

import com.jwplayer.pub.api.UiGroup;

import java.util.ArrayList;

import event.bridge.BufferedEvent;
import event.bridge.RateEvent;
import event.bridge.SegmentEvent;

import listeners.PlayerListeners;

import player.ui.AdPauseController;
import player.ui.UiGroupProvider;

public final class PlaybackRatePresenter extends UiGroupPresenter implements PlayerListeners.PlaybackRateChangedListener, PlayerListeners.PlaylistItemListener, PlayerListeners.TimeListener, UiGroupProvider {
    public AdPlaybackController adPlaybackController;
    public PlaybackEventHandler playbackEvents;
    public SeekDispatcher timeEvents;
    public PlaylistEventDispatcher playlistEvents;
    /**
     * Duration from the last time event; starts at 0.0, so a first event with duration 0 changes
     * nothing.
     */
    public double lastDuration;
    public MutableLiveData rateVisibleLive;

    public PlaybackRatePresenter(ControlsDispatcher events, UiGroup uiGroup, AdPauseController pauseController) {
        super(events, uiGroup, pauseController);
    }

    public final void applyPlaybackRates(PlayerConfig playerConfig) {
        ArrayList<String> arrayList = new ArrayList<>();
        double[] dArr = playerConfig.playbackRates;
        if (dArr == null) {
            dArr = PlayerConfig.defaultPlaybackRates;
        }
        // String.valueOf(double) gives entries such as "0.5", "1.0" and "2.0", matching the "1.0"
        // selection and the strings written by onPlaybackRateChanged.
        for (double d : dArr) {
            arrayList.add(String.valueOf(d));
        }
        this.levels.setValue(arrayList);
        this.selectedLevel.setValue("1.0");
        // An empty rate array leaves visibility unchanged, hidden after onAttach or a new playlist
        // item.
        if (arrayList.size() > 0) {
            this.rateVisibleLive.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.playbackEvents = null;
        this.adPlaybackController = null;
    }

    @Override
    public final void onPlaybackRateChanged(RateEvent rateEvent) {
        // Uses the same String.valueOf form as levels, so the selection matches an entry when the
        // rate is in the list.
        this.selectedLevel.setValue(String.valueOf(rateEvent.rate));
        this.rateVisibleLive.setValue(Boolean.TRUE);
    }

    @Override
    public final void onTime(BufferedEvent bufferedEvent) {
        double d = bufferedEvent.maxValue;
        // Only a change in duration updates visibility; a duration of exactly -1.0 hides the
        // group, any other shows it.
        if (d == this.lastDuration) {
            return;
        }
        this.lastDuration = d;
        this.rateVisibleLive.setValue(Boolean.valueOf(d != -1.0d));
    }

    @Override
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        // Hides the group first; applyPlaybackRates then shows it again if the configured rate
        // list is non-empty.
        this.rateVisibleLive.setValue(Boolean.FALSE);
        applyPlaybackRates(this.adPlaybackController.playerModel.playerConfig);
    }

    @Override
    public final MutableLiveData getLiveData() {
        return this.rateVisibleLive;
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // Hidden and inactive before subscribing; applying the rates last makes the group visible
        // when the config has any rates.
        Boolean b = Boolean.FALSE;
        this.rateVisibleLive.setValue(b);
        setActiveState(b);
        this.playbackEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAYBACK_RATE_CHANGED, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        applyPlaybackRates(playerConfig);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playbackEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAYBACK_RATE_CHANGED, this);
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
    }
}
