package player.ui2;

import androidx.lifecycle.n0_2;

import app.events.AdPlaybackController;
import app.events2.ControlsDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.player.model.PlayerConfig;

import com.jwplayer.pub.api.UiGroup;

import contracts.PlaybackRateListener;

import java.util.ArrayList;

import event.bridge.BufferedEvent;
import event.bridge.RateEvent;
import event.bridge.SegmentEvent;

import listeners.PlayerListeners;

import player.ui.AdPauseController;

/**
 * Playback-rate menu, whose visibility is rateVisibleLive rather than the inherited flag.
 */
public final class PlaybackRatePresenter extends UiGroupPresenter implements PlayerListeners.RateListener, PlayerListeners.SegmentListener, PlayerListeners.BufferListener, PlaybackRateListener {
    public AdPlaybackController adPlaybackController;
    public PlaybackEventHandler playbackEvents;
    public SeekDispatcher timeEvents;
    public PlaylistEventDispatcher playlistEvents;
    public double lastDuration;
    public n0_2 rateVisibleLive;

    public PlaybackRatePresenter(ControlsDispatcher events, UiGroup uiGroup, AdPauseController pauseController) {
        super(events, uiGroup, pauseController);
    }

    /**
     * Labels come from the configured rates or the defaults, so {0.5, 1.0, 2.0} gives "0.5",
     * "1.0", "2.0". The selection resets to "1.0" whether or not it is listed. An empty array
     * leaves visibility unchanged.
     */
    public final void applyPlaybackRates(PlayerConfig playerConfig) {
        ArrayList<String> arrayList = new ArrayList<>();
        double[] dArr = playerConfig.playbackRates;
        if (dArr == null) {
            dArr = PlayerConfig.defaultPlaybackRates;
        }
        for (double d : dArr) {
            arrayList.add(String.valueOf(d));
        }
        this.levels.p(arrayList);
        this.selectedLevel.p("1.0");
        if (arrayList.size() > 0) {
            this.rateVisibleLive.p(Boolean.TRUE);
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
    public final void onRateChanged(RateEvent rateEvent) {
        // The label uses String.valueOf, so 1.5 becomes "1.5", matching the menu labels.
        this.selectedLevel.p(String.valueOf(rateEvent.rate));
        this.rateVisibleLive.p(Boolean.TRUE);
    }

    @Override
    public final void onBufferChanged(BufferedEvent bufferedEvent) {
        double d = bufferedEvent.maxValue;
        // Only a change of maxValue matters. A value of -1 hides the menu and any other value
        // shows it.
        if (d == this.lastDuration) {
            return;
        }
        this.lastDuration = d;
        this.rateVisibleLive.p(Boolean.valueOf(d != -1.0d));
    }

    @Override
    public final void onReset(SegmentEvent segmentEvent) {
        // The menu is hidden first, then shown again by applyPlaybackRates when at least one rate
        // exists. The config is read through adPlaybackController, which must be set.
        this.rateVisibleLive.p(Boolean.FALSE);
        applyPlaybackRates(this.adPlaybackController.playerModel.playerConfig);
    }

    @Override
    public final n0_2 getVisibleFlag() {
        return this.rateVisibleLive;
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        Boolean b = Boolean.FALSE;
        // Starts hidden and inactive before the rates are applied.
        this.rateVisibleLive.p(b);
        setActiveState(b);
        this.playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        applyPlaybackRates(playerConfig);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playbackEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
    }
}
