/*
 * Base presenter holding the controls dispatcher and two LiveData values, activeState and
 * controlsState. onAttach detaches first if already attached, resets activeState to false,
 * subscribes to controls events and seeds controlsState from the config; each controls event then
 * overwrites controlsState. release detaches and drops the dispatcher, so no dispatcher-using call
 * may follow it.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import event.bridge.FullscreenEvent;

import app.events2.ControlsDispatcher;

import app.player.model.PlayerConfig;

import listeners.PlayerListeners;

import viewmodel.PlayerViewModel;

public abstract class ModelPresenter implements PlayerListeners.ControlsListener, PlayerViewModel {
   public final MutableLiveData activeState;
   public boolean attached;
   public final MutableLiveData controlsState;
   public ControlsDispatcher playerContext;

   public ModelPresenter(ControlsDispatcher playerContext) {
      this.playerContext = playerContext;
      this.activeState = new MutableLiveData();
      this.controlsState = new MutableLiveData();
   }

   @Override
   public final void onControls(FullscreenEvent event) {
      this.setControlsState(event.enabled);
   }

   public void onAttach(PlayerConfig config) {
      // Detaching first keeps a repeated attach from leaving an extra controls listener
      // registered.
      if (this.attached) {
         this.onDetach();
      }

      // Goes through the overridable setActiveState, so subclass rules apply here too.
      this.setActiveState(Boolean.FALSE);
      this.playerContext.addListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLS, this);
      this.setControlsState(config.uiGroups.playerControlsContainer);
      this.attached = true;
   }

   public void onDetach() {
      this.playerContext.removeListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLS, this);
      this.attached = false;
   }

   public void release() {
      this.onDetach();
      // onDetach runs first because it still needs playerContext.
      this.playerContext = null;
   }

   public void setActiveState(Boolean active) {
      this.activeState.setValue(active);
   }

   public void setControlsState(Boolean enabled) {
      this.controlsState.setValue(enabled);
   }
}
