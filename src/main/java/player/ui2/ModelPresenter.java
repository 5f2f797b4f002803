package player.ui2;

import androidx.lifecycle.n0_2;

import event.bridge.FullscreenEvent;

import app.events2.ControlsDispatcher;

import app.player.model.PlayerConfig;

import listeners.EventListeners;

import viewmodel.PlayerViewModel;

public abstract class ModelPresenter implements EventListeners.OnControlsListener, PlayerViewModel {
   public final n0_2 activeState;
   public boolean attached;
   public final n0_2 controlsState;
   public ControlsDispatcher playerContext;

   public ModelPresenter(ControlsDispatcher playerContext) {
      this.playerContext = playerContext;
      this.activeState = new n0_2();
      this.controlsState = new n0_2();
   }

   @Override
   public final void onControls(FullscreenEvent event) {
      this.setControlsState(event.enabled);
   }

   public void onAttach(PlayerConfig config) {
      // Re-attaching first detaches, so the CONTROLS listener is never registered twice. A
      // subclass override of onDetach runs here as well.
      if (this.attached) {
         this.onDetach();
      }

      // Every attach starts inactive, and the controls state is then taken from config.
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
      // Detaches before clearing playerContext, because onDetach still needs it.
      this.onDetach();
      this.playerContext = null;
   }

   public void setActiveState(Boolean active) {
      this.activeState.p(active);
   }

   public void setControlsState(Boolean enabled) {
      this.controlsState.p(enabled);
   }
}
