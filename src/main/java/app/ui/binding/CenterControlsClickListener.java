/*
 * Routes a click on the center controls to one of eleven actions, chosen by the kind fixed at
 * construction and run against the owner's ControlsPresenter z. The actions are entering
 * picture-in-picture, restarting, play/pause, seeking, moving through the playlist, unmuting, a
 * branch on whether x0 equals CONNECTED, and a mute toggle. Any kind above 10 falls to the default
 * branch, which calls B.
 */
package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.CenterControlsView;
import pip.PipController;
import player.ui2.ControlsPresenter;

public final class CenterControlsClickListener implements View.OnClickListener {
    // Selects which button of the owner view this listener handles.
    public final int kind;
    public final CenterControlsView owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CenterControlsView centerControlsView = this.owner;
        switch (i) {
            case 0:
                // Nothing happens when the presenter has no accessibilityHelper; otherwise its
                // target must be a PipController, which is told to enter.
                androidx.core.app.j_2 helper = centerControlsView.z.accessibilityHelper;
                if (helper != null) {
                    ((PipController) helper.target).enter();
                    return;
                }
                return;
            case 1:
                // Restarts from the beginning: the seek to 0 comes before play so playback does
                // not resume at the old position, then show is called on the presenter.
                centerControlsView.z.uiModel.seekTo(0);
                centerControlsView.z.uiModel.play();
                centerControlsView.z.show();
                return;
            case 2:
                // Toggles: a playing model is paused, any other state is played.
                if (centerControlsView.z.uiModel.isPlaying()) {
                    centerControlsView.z.uiModel.pause();
                } else {
                    centerControlsView.z.uiModel.play();
                }
                return;
            case 3:
                // Same restart sequence as kind 1.
                centerControlsView.z.uiModel.seekTo(0);
                centerControlsView.z.uiModel.play();
                centerControlsView.z.show();
                return;
            case 4:
                centerControlsView.z.uiModel.seekBackward();
                return;
            case 5:
                centerControlsView.z.uiModel.seekForward();
                return;
            case 6:
                int current = centerControlsView.z.itemIndex;
                // Stops at the last item: with playlistSize 3 and itemIndex 2, 2 < 2 is false and
                // nextItem is not called.
                if (current < centerControlsView.z.playlistSize - 1) {
                    centerControlsView.z.uiModel.nextItem();
                }
                return;
            case 7:
                int currentIndex = centerControlsView.z.itemIndex;
                // Index 0 is the first item, so previousItem is only requested from index 1
                // onward.
                if (currentIndex > 0) {
                    centerControlsView.z.uiModel.previousItem();
                }
                return;
            case 8:
                centerControlsView.z.uiModel.setMuted(false);
                return;
            case 9:
                if (centerControlsView.x0 == com.jwplayer.ui.b.a_2.CONNECTED) {
                    centerControlsView.B();
                    return;
                } else {
                    centerControlsView.z.visibilityTracker.openCastOrSettings();
                    return;
                }
            case 10:
                ControlsPresenter controlsPresenter = centerControlsView.z;
                // Sets muted to the opposite of volumeVisible, so that value must be a non-null
                // Boolean for the unboxing to succeed.
                controlsPresenter.uiModel.setMuted(!((Boolean) controlsPresenter.volumeVisible.getValue()).booleanValue());
                return;
            default:
                centerControlsView.B();
                return;
        }
    }

    public CenterControlsClickListener(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.owner = centerControlsView;
    }
}
