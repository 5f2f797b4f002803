/*
 * Handles the control bar's buttons, one kind per instance, by calling into the owner's
 * PlayerViewModel. The actions are opening settings, flipping the active state, seeking to a DVR
 * window's default position, toggling captions and clearing the seek thumbnail.
 */
package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.ControlbarView;
import player.ui2.PlayerViewModel;
import timing.TimeWindow;

public final class ControlbarClickListener implements View.OnClickListener {
    // Selects which button of the owner view this listener handles.
    public final int kind;
    public final ControlbarView owner;

    public ControlbarClickListener(ControlbarView controlbarView, int i) {
        this.kind = i;
        this.owner = controlbarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ControlbarView controlbarView = this.owner;
        switch (i) {
            case 0:
                controlbarView.z.settingsMenu.openSettingsMenu();
                return;
            case 1:
                // Kinds 1 and 2 both invert activeState, which must already hold a non-null
                // Boolean.
                Boolean bool = (Boolean) controlbarView.z.activeState.getValue();
                controlbarView.z.setActiveState(!bool.booleanValue());
                return;
            case 2:
                Boolean bool2 = (Boolean) controlbarView.z.activeState.getValue();
                controlbarView.z.setActiveState(!bool2.booleanValue());
                return;
            case 3:
                PlayerViewModel presenter = controlbarView.z;
                Boolean bool3 = (Boolean) presenter.isDvr.getValue();
                // Only a DVR stream seeks; a null or false isDvr leaves playback alone.
                if (bool3 != null && bool3.booleanValue()) {
                    presenter.adPlaybackController.seekTo(((TimeWindow) presenter.seekRange.getValue()).defaultPositionSeconds);
                    return;
                }
                return;
            case 4:
                // C0 is the size of the last list handed to ControlbarObserver kind 2; with more
                // than two entries the settings menu opens instead of a direct toggle.
                if (controlbarView.C0 > 2) {
                    controlbarView.z.settingsMenu.openSettingsMenu();
                    return;
                }
                PlayerViewModel controlbarPresenter = controlbarView.z;
                // With two or fewer entries, captions toggle between track indices 0 and 1: index
                // 0 sets restoreCaptions and selects track 1, while any other index clears it and
                // selects track 0.
                controlbarPresenter.restoreCaptions = controlbarPresenter.captionsIndex == 0;
                controlbarPresenter.adPlaybackController.setSubtitleTrack(controlbarPresenter.captionsIndex != 0 ? 0 : 1);
                return;
            default:
                controlbarView.z.seekThumbnail.setValue(null);
                return;
        }
    }
}
