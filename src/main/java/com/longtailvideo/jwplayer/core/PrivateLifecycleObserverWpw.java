/*
 * Forwards an owner's lifecycle events to the AdPlaybackController in the public player field.
 * Pause and stop both call suspendPlayback. Destroy and resume post a LifecycleRunnable to the
 * controller's handler only while webView is non-null, passing 1 on destroy and 0 on resume.
 * Resume also calls play() when adPlaying is set and playerState is PLAYING, then clears
 * adPlaying.
 */
package com.longtailvideo.jwplayer.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.PlayerState;

import app.events.AdPlaybackController;
import app.events.LifecycleRunnable;

public class PrivateLifecycleObserverWpw implements LifecycleObserver {
    public AdPlaybackController player;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        AdPlaybackController controller = player;
        Object webView = controller.webView;
        if (webView != null) {
            LifecycleRunnable lifecycleRunnable = new LifecycleRunnable(controller, 1);
            // Posting runs the runnable later on the handler's looper thread, not inside this
            // lifecycle callback.
            controller.handler.post(lifecycleRunnable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        AdPlaybackController adCallController = player;
        adCallController.suspendPlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        AdPlaybackController adPlaybackController = player;
        Object webView = adPlaybackController.webView;
        if (webView != null) {
            LifecycleRunnable lifecycleRunnable = new LifecycleRunnable(adPlaybackController, 0);
            adPlaybackController.handler.post(lifecycleRunnable);
        }

        // Both checks must hold: for example, adPlaying true with playerState PAUSED skips play().
        boolean adPlaying = adPlaybackController.adPlaying;
        if (adPlaying) {
            PlayerState playerState = adPlaybackController.playerState;
            PlayerState playing = PlayerState.PLAYING;
            if (playerState == playing) {
                adPlaybackController.play();
            }
        }

        // The flag is cleared whether or not play() ran, so a later resume calls play() only if
        // something sets adPlaying again.
        adPlaybackController.adPlaying = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void handleLifecycleStop() {
        AdPlaybackController adCallController = player;
        adCallController.suspendPlayback();
    }
}
