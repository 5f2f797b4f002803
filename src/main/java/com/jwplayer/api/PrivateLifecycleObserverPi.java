package com.jwplayer.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import binding.ProviderBinding;

import com.longtailvideo.jwplayer.core.providers.Provider;

import components.Component;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.PlayerListener;

import managers.ComponentManager;

import app.player.events.PlayerEventBridge;

import references.WeakReferenceRegistry;

import app.carousel2.DispatchRunnable;

import app.player3.VisibilityListener;

import app.player3.VisibilityController;

public class PrivateLifecycleObserverPi implements LifecycleObserver {
    public PlayerEventBridge player;

    /**
     * No onHostPause while picture-in-picture is active, so listeners are only told of a pause
     * when the player is not in that mode.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        PlayerEventBridge bridge = this.player;
        if (!bridge.pipHandler.isInPictureInPicture()) {
            for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) bridge.listeners) {
                listener.onHostPause();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        PlayerEventBridge bridge = this.player;
        VisibilityController controller = bridge.visibilityController;
        VisibilityListener visibilityListener = bridge.visibilityListener;
        // Both visibility listeners are attached before host listeners hear onHostResume.
        controller.listeners.add(visibilityListener);
        VisibilityController overlayController = bridge.visibilityController;
        VisibilityListener overlayListener = bridge.overlayVisibilityListener;
        overlayController.listeners.add(overlayListener);
        for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) bridge.listeners) {
            listener.onHostResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PlayerEventBridge bridge = this.player;
        // Posted through the handler, so it runs later rather than inside this teardown.
        DispatchRunnable runnable = new DispatchRunnable(bridge, 19);
        bridge.handler.post(runnable);
        WeakReferenceRegistry registry = bridge.registry;
        WeakReference viewReference = null;
        // Matches by referent identity; if several entries match, only the last is removed.
        for (WeakReference reference : (List<WeakReference>) registry.views) {
            if (reference.get() == bridge.view) {
                viewReference = reference;
            }
        }
        if (viewReference != null) {
            ((List) registry.views).remove(viewReference);
        }
        WeakReference handlerReference = null;
        for (WeakReference reference : (List<WeakReference>) registry.eventHandlers) {
            if (reference.get() == bridge.eventHandler) {
                handlerReference = reference;
            }
        }
        ((List) registry.eventHandlers).remove(handlerReference);
        WeakReference overlayReference = null;
        for (WeakReference reference : (List<WeakReference>) registry.overlays) {
            if (reference.get() == bridge.overlay) {
                overlayReference = reference;
            }
        }
        ((List) registry.overlays).remove(overlayReference);
        VisibilityListener visibilityListener = bridge.visibilityListener;
        VisibilityController controller = bridge.visibilityController;
        // Both listeners come off the same controller they were added to on resume.
        controller.listeners.remove(visibilityListener);
        VisibilityListener overlayListener = bridge.overlayVisibilityListener;
        controller.listeners.remove(overlayListener);
        ComponentManager manager = (ComponentManager) bridge.componentHost.manager;
        // Every component is destroyed before the map is cleared, so none stays reachable through
        // the manager afterwards.
        for (Component component : (Collection<Component>) manager.components.values()) {
            component.destroy();
        }
        manager.components.clear();
        ProviderBinding binding = bridge.providerBinding;
        Provider provider = binding.provider;
        if (provider != null) {
            // The provider's callback listener is cleared before the provider reference is
            // dropped.
            provider.getCallbacks().setListener(null);
        }
        // Must run before owner is nulled; swapping these lines would call removeObserver on null.
        binding.owner.removeObserver(binding);
        binding.owner = null;
        binding.provider = null;
    }
}
