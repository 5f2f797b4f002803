/*
 * Base for presenters that keep the passed AdPauseController as their AdStateListener. refresh
 * forwards to that listener's onAdStopped, and release clears it, so refresh must not run after
 * release.
 */
package player.ui2;

import app.events2.ControlsDispatcher;
import player.ui.AdPauseController;
import player.ui.AdStateListener;

public abstract class ComponentPresenter extends ModelPresenter {

    // controller
    public AdStateListener controller;

    public ComponentPresenter(ControlsDispatcher events, AdPauseController controller) {
        super(events);
        this.controller = controller;
    }

    @Override
    public void release() {
        super.release();
        controller = null;
    }

    public final void refresh() {
        controller.onAdStopped();
    }

}
