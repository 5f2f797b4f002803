package player.ui;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.UiGroup;

import player.ui2.ControlsController;
import player.ui2.ModelPresenter;

/**
 * A runnable used to apply a deferred ActiveState change to a {@link ModelPresenter}.
 */
public final class DeferredMenuAction implements Runnable {

    /**
     * 0 only activates the target. 1 and every other value also pick a settings submenu.
     */
    public final int index;
    @NonNull
    public final ModelPresenter target;

    /**
     * @param target The target of the ActiveState update
     * @param index  0 activates the target, 1 also opens the captions submenu, any other value the playback submenu
     */
    public DeferredMenuAction(@NonNull ModelPresenter target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        Object object;
        // Indexes other than 0 cast the target to ControlsController, so any other ModelPresenter
        // throws ClassCastException. The submenu is set after activation.
        switch (index) {
            case 0:
                target.setActiveState(true);
                break;
            case 1:
                target.setActiveState(true);
                object = (ControlsController) target;
                ((ControlsController)object).currentSubmenu.setValue(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
                break;
            default:
                target.setActiveState(true);
                object = (ControlsController) target;
                ((ControlsController)object).currentSubmenu.setValue(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
                break;
        }
    }
}
