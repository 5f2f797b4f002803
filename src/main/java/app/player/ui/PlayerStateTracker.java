/*
 * Turns player and ad callbacks into UiState values posted to viewModel, and keeps a flag for
 * whether an ad break is active. Play, pause, buffer, idle, complete, setup error and error each
 * post one fixed state. An ad break end posts PLAYING and time events post IDLE. postValue hands
 * the value to the main thread, so observers see only the latest of several quick posts.
 */
package app.player.ui;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiState;

import event.bridge.AdClientEvent;
import event.bridge.AdImpressionEvent;
import event.bridge.AdSkipEvent;
import event.bridge.CueEvent;
import event.bridge.ErrorEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.SegmentEvent;

import com.jwplayer.player.events.PlayerEventListeners;

import listeners.AdListeners;
import listeners.PlayerListeners;

import playback.TimeEvent;

public final class PlayerStateTracker implements PlayerEventListeners.TimeListener, PlayerListeners.PlayListener,
        PlayerListeners.PauseListener, PlayerListeners.IdleListener, AdListeners.AdBreakEndListener,
        PlayerListeners.SetupErrorListener, AdListeners.AdBreakStartListener, PlayerListeners.BufferListener,
        PlayerListeners.ErrorListener, PlayerListeners.SegmentListener, PlayerListeners.CompleteListener {

    /**
     * Only onAdBreakStart sets this; onTime, onSegment and onAdBreakEnd clear it.
     */
    public boolean adActive;
    /**
     * Must be set before any callback that posts; each of those reads it without a check.
     */
    public MutableLiveData viewModel;

    @Override
    public final void onPlay(PlayerStateChangeEvent playerStateChangeEvent) {
        this.viewModel.postValue(UiState.PLAYING);
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        this.viewModel.postValue(UiState.IDLE);
        this.adActive = false;
    }

    @Override
    public final void onPause(PlayerStateEvent playerStateEvent) {
        this.viewModel.postValue(UiState.PAUSED);
    }

    @Override
    public final void onAdBreakStart(AdSkipEvent adSkipEvent) {
        // The start of an ad break posts nothing; only the flag changes.
        this.adActive = true;
    }

    @Override
    public final void onBuffer(AdImpressionEvent adImpressionEvent) {
        this.viewModel.postValue(UiState.LOADING);
    }

    @Override
    public final void onSegment(SegmentEvent segmentEvent) {
        this.adActive = false;
    }

    @Override
    public final void onIdle() {
        this.viewModel.postValue(UiState.IDLE);
    }

    @Override
    public final void onComplete() {
        this.viewModel.postValue(UiState.COMPLETE);
    }

    @Override
    public final void onSetupError(CueEvent cueEvent) {
        this.viewModel.postValue(UiState.ERROR);
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent adClientEvent) {
        this.adActive = false;
        // Ending a break always posts PLAYING, whatever state was posted before it.
        this.viewModel.postValue(UiState.PLAYING);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.viewModel.postValue(UiState.ERROR);
    }
}
