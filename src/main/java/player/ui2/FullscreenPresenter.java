/*
 * Decides whether a fullscreen control is shown and forwards fullscreen toggles. fullscreenState
 * is true only when the active value is true and the controls value is not false, and both
 * setActiveState and setControlsState recompute it before handing the new value to the parent.
 * onAttach and onDetach add and remove this object for the FULLSCREEN event, which copies the
 * event's enabled value into playButtonState.
 */
package player.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.chapters.ChapterController;

import app.player.model.PlayerConfig;

import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;

import event.bridge.ControlsEvent;

import listeners.PlayerListeners;

import app.events.AdPlaybackController;

import app.captions.ThumbnailManager;

import views.FullscreenStateListener;

public final class FullscreenPresenter extends ModelPresenter implements PlayerListeners.FullscreenListener, FullscreenStateListener {
    public FullscreenDispatcher fullscreenEvents;
    public ChapterController fullscreenModel;
    public ThumbnailManager fullscreenFlag;
    public AdPlaybackController fullscreenController;
    public MutableLiveData playButtonState;
    public MutableLiveData fullscreenState;

    @Override
    public final void release() {
        super.release();
        fullscreenEvents = null;
        fullscreenFlag = null;
        fullscreenController = null;
    }

    @Override
    public final void setActiveState(Boolean z) {
        boolean z2;
        if (z != null) {
            z2 = z.booleanValue();
        } else {
            z2 = false;
        }
        // The other input is the current controlsState value, where null counts as allowed.
        // Example: z true gives true with controlsState null and false with controlsState false.
        Boolean controls = (Boolean) controlsState.getValue();
        if (controls != null && !controls.booleanValue()) {
            fullscreenState.setValue(false);
        } else {
            fullscreenState.setValue(Boolean.valueOf(z2));
        }
        super.setActiveState(z);
    }

    @Override
    public final void onFullscreen(ControlsEvent controlsEvent) {
        playButtonState.setValue(Boolean.valueOf(controlsEvent.enabled));
    }

    /**
     * Both LiveData getters return fields of fullscreenModel, which must be set before either is
     * called.
     */
    @Override
    public final LiveData getFullscreenLiveData() {
        return fullscreenModel.titleLiveData;
    }

    @Override
    public final void onFullscreenToggle() {
        // The presenter is activated before fullscreenController is asked to switch modes.
        setActiveState(true);
        fullscreenController.toggleFullscreen();
    }

    @Override
    public final LiveData getFullscreenIconLiveData() {
        return fullscreenModel.visibleLiveData;
    }

    @Override
    public final void setControlsState(Boolean bool) {
        boolean z;
        // Mirror of setActiveState: a null activeState counts as false and a null bool counts as
        // allowed.
        Boolean active = (Boolean) activeState.getValue();
        if (active != null) {
            z = active.booleanValue();
        } else {
            z = false;
        }
        if (bool != null && !bool.booleanValue()) {
            fullscreenState.setValue(false);
        } else {
            fullscreenState.setValue(Boolean.valueOf(z));
        }
        super.setControlsState(bool);
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
    }

    public FullscreenPresenter(ControlsDispatcher controlsDispatcher) {
        super(controlsDispatcher);
    }
}
