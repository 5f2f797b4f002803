/*
 * Ties an ExoMediaPlayerController to the host lifecycle. The audio receiver is unregistered on
 * pause and registered again on resume. On resume, UI visibility is also refreshed from the player
 * state. On destroy, the controller is marked released, its receiver is dropped, and it is
 * released.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.PlayerState;

import app.player3.ExoMediaPlayerController;

public class PrivateLifecycleObserverEmpc implements LifecycleObserver {
    public ExoMediaPlayerController playerController;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        ExoMediaPlayerController playerController = this.playerController;
        // The released flag is set before release(true) runs.
        playerController.released = true;
        playerController.setAudioReceiverRegistered(false);

        playerController.release(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.playerController.setAudioReceiverRegistered(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        // Visible (0) while the player is idle, invisible (4) otherwise
        this.playerController.uiController.setVisibility(((playerController.playerConfig.state == PlayerState.IDLE) ? 1 :
                0) == 0 ? 4 : 0);
        this.playerController.setAudioReceiverRegistered(true);
    }
}
