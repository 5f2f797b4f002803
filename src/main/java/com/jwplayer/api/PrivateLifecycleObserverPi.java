/*
 * Forwards Android lifecycle events from a host to the PlayerEventBridge in player, which must be
 * set before any event arrives. Pause reaches listeners only outside picture-in-picture. Resume
 * adds the viewable and captions dispatchers to the analytics tracker's listeners, then notifies
 * listeners. Destroy posts a dispatch runnable and drops the bridge's weak entries from the shared
 * PlayerHost lists. It then removes the two dispatchers, releases and clears the group components,
 * and detaches the player swapper from its adapter.
 */
package com.jwplayer.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.providers.Provider;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.listeners.PlayerListener;

import install.PlayerHost;

import metadata2.PlayerSwapper;

import player.ui2.ModelPresenter;

import app.player.events.PlayerEventBridge;

import app.carousel2.DispatchRunnable;

import app.events2.ViewableDispatcher;

import app.player3.VisibilityController;

public class PrivateLifecycleObserverPi implements LifecycleObserver {
    public PlayerEventBridge player;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        PlayerEventBridge bridge = this.player;
        // While in picture-in-picture the pause is not forwarded, so no listener gets onHostPause.
        if (!bridge.sessionTracker.isInPipMode()) {
            for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) bridge.listeners) {
                listener.onHostPause();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        PlayerEventBridge bridge = this.player;
        VisibilityController controller = bridge.analyticsTracker;
        ViewableDispatcher visibilityListener = bridge.viewableModule;
        // Both dispatchers added here are removed again in handleLifecycleDestroy.
        controller.visibilityListeners.add(visibilityListener);
        VisibilityController overlayController = bridge.analyticsTracker;
        ViewableDispatcher overlayListener = bridge.captionsModule;
        overlayController.visibilityListeners.add(overlayListener);
        for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) bridge.listeners) {
            listener.onHostResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PlayerEventBridge bridge = this.player;
        // The runnable is posted to the bridge's handler, so it runs later on that handler's
        // thread rather than inside this callback.
        DispatchRunnable runnable = new DispatchRunnable(bridge, 19);
        bridge.handler.post(runnable);
        PlayerHost registry = bridge.sharedState;
        WeakReference viewReference = null;
        // Compares referents by identity. If more than one reference points at the core, the last
        // match is kept, and only that one is removed.
        for (WeakReference reference : (List<WeakReference>) registry.pageViews) {
            if (reference.get() == bridge.core) {
                viewReference = reference;
            }
        }
        if (viewReference != null) {
            ((List) registry.pageViews).remove(viewReference);
        }
        WeakReference handlerReference = null;
        // Same identity search as for pageViews, this time for the bridge's videoHolder.
        for (WeakReference reference : (List<WeakReference>) registry.errorListeners) {
            if (reference.get() == bridge.videoHolder) {
                handlerReference = reference;
            }
        }
        ((List) registry.errorListeners).remove(handlerReference);
        WeakReference overlayReference = null;
        // Same search again, for the bridge's componentListener among installObservers.
        for (WeakReference reference : (List<WeakReference>) registry.installObservers) {
            if (reference.get() == bridge.componentListener) {
                overlayReference = reference;
            }
        }
        ((List) registry.installObservers).remove(overlayReference);
        // Undoes the two additions made in handleLifecycleResume.
        ViewableDispatcher visibilityListener = bridge.viewableModule;
        VisibilityController controller = bridge.analyticsTracker;
        controller.visibilityListeners.remove(visibilityListener);
        ViewableDispatcher overlayListener = bridge.captionsModule;
        controller.visibilityListeners.remove(overlayListener);
        java.util.Map components = bridge.settingsController.groupComponents;
        // Each component is released first, then the map is cleared, so no released component is
        // left in the map.
        for (ModelPresenter component : (Collection<ModelPresenter>) components.values()) {
            component.release();
        }
        components.clear();
        // The provider swapper leaves its adapter and drops the provider it follows.
        PlayerSwapper binding = bridge.cueHolder;
        // Must run before owner is nulled; swapping these lines would call remove on null.
        binding.adapter.listeners.remove(binding);
        binding.adapter = null;
        binding.currentPlayer = null;
    }
}
