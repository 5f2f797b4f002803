/*
 * Detaches an AdPauseController from every event source it registered with once the observed
 * lifecycle reaches ON_DESTROY. The androidx lifecycle runtime finds the annotated private method
 * and calls it. That method reads the controller from the public player field, so the field must
 * be set before the owner is destroyed; otherwise the first dereference throws
 * NullPointerException.
 */
package com.jwplayer.ui;

import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.CastEvent;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;

import dispatch.EventListener2;

import player.ui.AdPauseController;

public class PrivateLifecycleObserverChh implements LifecycleObserver {
    public AdPauseController player;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        // Each removal passes the controller itself as the listener, together with the enum key it
        // is filed under on that source.
        AdPauseController localPlayer = this.player;
        PlayerEvent playEvent = PlayerEvent.PLAY;
        EventListener2 eventSource = localPlayer.adEventSource;
        eventSource.removeListener(playEvent, localPlayer);
        PlayerEvent errorEvent = PlayerEvent.ERROR;
        // This reads the same adEventSource field as eventSource above, so the PLAY, ERROR, PAUSE
        // and IDLE removals all act on one source.
        EventListener2 adEventSource = localPlayer.adEventSource;
        adEventSource.removeListener(errorEvent, localPlayer);
        PlayerEvent pauseEvent = PlayerEvent.PAUSE;
        adEventSource.removeListener(pauseEvent, localPlayer);
        adEventSource.removeListener(PlayerEvent.IDLE, localPlayer);
        localPlayer.adTimeline.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, localPlayer);
        AdEvent adEvent = AdEvent.AD_BREAK_START;
        // AD_BREAK_START and AD_BREAK_END are removed from adPlayerState, a separate source from
        // adEventSource.
        EventListener2 adPlayerState = localPlayer.adPlayerState;
        adPlayerState.removeListener(adEvent, localPlayer);
        adEvent = AdEvent.AD_BREAK_END;
        adPlayerState.removeListener(adEvent, localPlayer);
        CastEvent castEvent = CastEvent.CAST;
        eventSource = localPlayer.adMediaState;
        eventSource.removeListener(castEvent, localPlayer);
        // The controller is also an accessibility state change listener, so it is unregistered
        // from the platform AccessibilityManager as well.
        AccessibilityManager accessibilityManagerRef = localPlayer.accessibilityManager;
        accessibilityManagerRef.removeAccessibilityStateChangeListener(localPlayer);
    }
}
