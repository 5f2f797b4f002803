package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.ControlbarView;
import player.ui2.PlayerViewModel;

/**
 * Kind 0 closes the player UI, and any other kind toggles the settings menu.
 */
public final class ControlbarPlayClickListener implements View.OnClickListener {
    // Selects which button of the owner view this listener handles.
    public final int kind;
    public final ControlbarView owner;

    public ControlbarPlayClickListener(ControlbarView controlbarView, int i) {
        this.kind = i;
        this.owner = controlbarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ControlbarView controlbarView = this.owner;
        switch (i) {
            case 0:
                PlayerViewModel presenter = controlbarView.z;
                // Order: hide the UI, stop playback, then close settings.
                presenter.hide();
                presenter.adPlaybackController.pause();
                presenter.hideSettings();
                return;
            default:
                PlayerViewModel controlbarPresenter = controlbarView.z;
                // A showing menu is closed through hideSettings. Otherwise the menu is marked as
                // showing, through the settings menu's own opening.
                if (controlbarPresenter.settingsMenu.isSettingsVisible()) {
                    controlbarPresenter.hideSettings();
                    return;
                } else {
                    controlbarPresenter.settingsMenu.openSettingsMenu();
                    return;
                }
        }
    }
}
