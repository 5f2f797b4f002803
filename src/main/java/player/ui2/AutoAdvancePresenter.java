/*
 * Holds the pieces of an auto-advance control: a label, a delayed hide runnable with its handler,
 * and controller and model references. Its only behaviour is in detach and release. Detach removes
 * a pending hide callback, and release clears the handler, controller and model after the base
 * release.
 */
package player.ui2;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.events.AdPlaybackController;
import app.events2.ControlsDispatcher;
import app.player.model.PlayerConfig;
import player.ui.AdPauseController;
import app.runnables.DelayedRunnable;

public final class AutoAdvancePresenter extends ModelPresenter {

    public Handler hideHandler;

    @Override
    public final void release() {
        super.release();
        // Once release has cleared the handler, a later detach skips the callback removal instead
        // of dereferencing null.
        hideHandler = null;
        controller = null;
        model = null;
    }

    public DelayedRunnable hideRunnable;
    public MutableLiveData<String> labelText;

    // controller & model
    public AdPlaybackController controller;
    public AdPauseController model;

    public AutoAdvancePresenter(ControlsDispatcher events) {
        super(events);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // drop a pending hide callback
        if (hideHandler != null) {
            // Only the stored hideRunnable is removed from the queue, so a hide scheduled before
            // detach cannot run against a detached view.
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

}
