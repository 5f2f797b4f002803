package player.ui2;

import app.events2.ControlsDispatcher;

import app.player.model.PlayerConfig;

import app.player.ui.TrackListModel;

import player.ui.ActivationListener;
import player.ui.AdPauseController;
import player.ui.VisibilityListener;

/**
 * While suppressed is true the presenter stays inactive, whatever activate() or setActiveState
 * asks for.
 */
public abstract class TrackPresenter extends ComponentPresenter implements ActivationListener, VisibilityListener {
   public AdPauseController host;
   public TrackListModel items;
   public boolean suppressed;

   public TrackPresenter(ControlsDispatcher dispatcher, AdPauseController controller, TrackListModel items, AdPauseController host) {
      super(dispatcher, controller);
      this.items = items;
      this.suppressed = false;
      this.host = host;
   }

   @Override
   public final void deactivate() {
      this.setActiveState(Boolean.FALSE);
   }

   @Override
   public final void activate() {
      this.setActiveState(Boolean.TRUE);
   }

   @Override
   public void onAttach(PlayerConfig config) {
      super.onAttach(config);
      // Registered on attach and removed on detach, so host reaches it only while attached.
      this.host.listeners.add(this);
   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.host.listeners.remove(this);
   }

   @Override
   public void release() {
      super.release();
      this.items = null;
      this.host = null;
   }

   @Override
   public void setActiveState(Boolean active) {
      // active must not be null, because unboxing it here would throw.
      if (active && !this.suppressed) {
         super.setActiveState(Boolean.TRUE);
      } else {
         super.setActiveState(Boolean.FALSE);
      }

   }
}
