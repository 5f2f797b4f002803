/*
 * Routes cast, settings and chapter menu requests to presenters looked up in a
 * UiComponentRegistry. The variant chosen at construction steers two shared methods. Variant 0
 * targets the casting menu for openCastOrSettings and getAvailabilityLiveData; any other value
 * targets the settings menu and the chapters component. Menu openings are posted to the registry
 * handler as DeferredMenuAction runnables instead of running inline. disconnectCast and the live
 * data getters act on the presenters directly. Each lookup casts the registered presenter, so the
 * groups used must be registered with matching types.
 */
package player.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;

import player.ui2.CastPresenter;
import player.ui2.FullscreenPresenter;
import player.ui2.ModelPresenter;

public final class CastMenuBridge implements CastMenuHost, SettingsMenuActions, ChapterMenuSource {
    public final int variant;
    public final UiComponentRegistry registry;
    
    public CastMenuBridge(UiComponentRegistry registry, int variant) {
        this.variant = variant;
        this.registry = registry;
    }

    @Override
    public MutableLiveData getCastStatusLiveData() {
        // Requires CASTING_MENU to be registered as a CastPresenter. getComponent returns null
        // otherwise, and this line then throws.
        return ((CastPresenter) registry.getComponent(UiGroup.CASTING_MENU)).castState;
    }

    @Override
    public MutableLiveData getCastNameLiveData() {
        return ((CastPresenter) registry.getComponent(UiGroup.CASTING_MENU)).deviceName;
    }

    @Override
    public void disconnectCast() {
        CastPresenter component = (CastPresenter) registry.getComponent(UiGroup.CASTING_MENU);
        // Does nothing unless connected. Otherwise it unselects the route, sets the state to
        // DISCONNECTED, clears the device name and deactivates the presenter. LiveData.setValue
        // must run on the main thread.
        if (component.isConnected()) {
            component.mediaRouter.unselect(1);
            component.castState.setValue(com.jwplayer.ui.b.a_2.DISCONNECTED);
            component.deviceName.setValue(null);
            component.setActiveState(false);
        }
    }

    @Override
    public void setCastSettingsEnabled(boolean newState) {
        // Posted, so the change happens later on the handler's thread, not before this method
        // returns.
        registry.handler.post(new com.google.android.exoplayer2.audio.a_2(2, (ModelPresenter) registry.groupComponents.get(UiGroup.SETTINGS_MENU), newState));
    }

    @Override
    public void openCastOrSettings() {
        ModelPresenter component;
        DeferredMenuAction action;
        // Variant 0 activates the casting menu (action 0). Any other variant activates the
        // settings menu and selects its captions submenu (action 1).
        switch (variant) {
            default: {
                component = (ModelPresenter) registry.groupComponents.get(UiGroup.SETTINGS_MENU);
                action = new DeferredMenuAction(component, 1);
                break;
            }
            case 0: {
                component = (ModelPresenter) registry.groupComponents.get(UiGroup.CASTING_MENU);
                action = new DeferredMenuAction(component, 0);
            }
        }
        registry.handler.post(action);
    }

    @Override
    public void openSettingsMenu() {
        ModelPresenter component = (ModelPresenter) registry.groupComponents.get(UiGroup.SETTINGS_MENU);
        // Action 2 activates the settings menu and selects its playback submenu.
        registry.handler.post(new DeferredMenuAction(component, 2));
    }

    @Override
    public boolean isSettingsVisible() {
        Boolean active = (Boolean) ((ModelPresenter) registry.groupComponents.get(UiGroup.SETTINGS_MENU)).activeState.getValue();
        // A null active state counts as not visible.
        return active != null && active;
    }

    @Override
    public void resetChapters() {
        ((FullscreenPresenter) (registry.getComponent(UiGroup.CHAPTERS))).fullscreenModel.clearChapters();
    }

    @Override
    public LiveData getAvailabilityLiveData() {
        // Variant 0 exposes cast availability; other variants expose the chapters component's
        // fullscreen icon data.
        switch (variant) {
            case 0: {
                return ((CastPresenter) registry.groupComponents.get(UiGroup.CASTING_MENU)).castAvailable;
            }
            default: {
                return ((FullscreenPresenter) registry.getComponent(UiGroup.CHAPTERS)).getFullscreenIconLiveData();
            }
        }
    }

    @Override
    public LiveData getChaptersLiveData() {
        return ((FullscreenPresenter) registry.getComponent(UiGroup.CHAPTERS)).fullscreenModel.chaptersLiveData;
    }

}
