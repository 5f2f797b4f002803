package app.player.ui;

import androidx.lifecycle.n0_2;

import com.jwplayer.pub.api.UiState;

import event.bridge.AdClientEvent;
import event.bridge.AdImpressionEvent;
import event.bridge.AdSkipEvent;
import event.bridge.CueEvent;
import event.bridge.ErrorEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.SegmentEvent;

import listeners.PlayerListeners;
import listeners.StateListeners;

import playback.TimeEvent;

/**
 * Turns player callbacks into fixed UiState values pushed to viewModel, and tracks adActive.
 */
public final class PlayerStateTracker implements com.jwplayer.b.a.a.a_2.b_2, StateListeners.PlayerStateChangeListener,
        StateListeners.PlayerStateListener, PlayerListeners.IdleListener, PlayerListeners.AdClientListener,
        PlayerListeners.CueListener, PlayerListeners.AdSkipListener, PlayerListeners.AdImpressionListener,
        PlayerListeners.ErrorListener, PlayerListeners.SegmentListener, PlayerListeners.CompleteListener {

    /**
     * Only onAdSkip sets this; K, onSegment and onAdClient clear it.
     */
    public boolean adActive;
    public n0_2 viewModel;

    @Override
    public final void onPlayerStateChange(PlayerStateChangeEvent playerStateChangeEvent) {
        this.viewModel.p(UiState.PLAYING);
    }

    @Override
    public final void K(TimeEvent timeEvent) {
        this.viewModel.p(UiState.IDLE);
        this.adActive = false;
    }

    @Override
    public final void onPlayerState(PlayerStateEvent playerStateEvent) {
        this.viewModel.p(UiState.PAUSED);
    }

    @Override
    public final void onAdSkip(AdSkipEvent adSkipEvent) {
        this.adActive = true;
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        this.viewModel.p(UiState.LOADING);
    }

    @Override
    public final void onSegment(SegmentEvent segmentEvent) {
        this.adActive = false;
    }

    @Override
    public final void onIdle() {
        this.viewModel.p(UiState.IDLE);
    }

    @Override
    public final void onComplete() {
        this.viewModel.p(UiState.COMPLETE);
    }

    @Override
    public final void onCue(CueEvent cueEvent) {
        this.viewModel.p(UiState.ERROR);
    }

    @Override
    public final void onAdClient(AdClientEvent adClientEvent) {
        this.adActive = false;
        this.viewModel.p(UiState.PLAYING);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.viewModel.p(UiState.ERROR);
    }
}
