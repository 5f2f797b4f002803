/*
 * Base for presenters shown and hidden through the visibility interfaces. show and hide map onto
 * setActiveState, which turns a true request into false while suppressed is set. onAttach adds
 * this presenter to the host's listener list and onDetach removes it; release drops items and
 * host.
 */
package player.ui2;

import app.events2.ControlsDispatcher;

import app.player.model.PlayerConfig;

import app.player.ui.PlayerStateTracker;

import player.ui.AdPauseController;
import player.ui.VisibilityListener;
import player.ui.VisibilityTarget;

/**
 * While suppressed is true the presenter stays inactive, whatever show() or setActiveState
 * asks for.
 */
public abstract class TrackPresenter extends ComponentPresenter implements VisibilityTarget, VisibilityListener {
   public AdPauseController host;
   public PlayerStateTracker items;
   public boolean suppressed;

   public TrackPresenter(ControlsDispatcher dispatcher, AdPauseController controller, PlayerStateTracker items, AdPauseController host) {
      super(dispatcher, controller);
      this.items = items;
      this.suppressed = false;
      this.host = host;
   }

   @Override
   public final void hide() {
      this.setActiveState(Boolean.FALSE);
   }

   @Override
   public final void show() {
      this.setActiveState(Boolean.TRUE);
   }

   @Override
   public void onAttach(PlayerConfig config) {
      super.onAttach(config);
      // Registration follows super.onAttach, and onDetach removes the same entry.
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
      // Nulled after super.release, which may still call onDetach and so reach host.
      this.host = null;
   }

   @Override
   public void setActiveState(Boolean active) {
      // For example, active true with suppressed false gives true; every other combination gives
      // false.
      if (active && !this.suppressed) {
         super.setActiveState(Boolean.TRUE);
      } else {
         super.setActiveState(Boolean.FALSE);
      }

   }
}
