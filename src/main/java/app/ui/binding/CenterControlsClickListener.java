package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.CenterControlsView;
import pip.PipController;
import player.ui2.ControlsPresenter;

/**
 * One listener class serves every center control button. The kind passed at construction picks the
 * action, and any kind above 10 falls through to the default branch.
 */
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
                androidx.core.app.j_2 helper = centerControlsView.z.accessibilityHelper;
                // When no helper is set, the click does nothing and picture-in-picture is not
                // entered.
                if (helper != null) {
                    ((PipController) helper.c).enter();
                    return;
                }
                return;
            case 1:
                centerControlsView.z.uiModel.replay();
                centerControlsView.z.resetControls();
                return;
            case 2:
                centerControlsView.z.uiModel.togglePlayback();
                return;
            case 3:
                centerControlsView.z.uiModel.replay();
                centerControlsView.z.resetControls();
                return;
            case 4:
                centerControlsView.z.uiModel.seekBack();
                return;
            case 5:
                centerControlsView.z.uiModel.seekForward();
                return;
            case 6:
                int current = centerControlsView.z.playlistIndex;
                // Next stays inside the playlist. With 5 items at index 4, 4 < 4 fails and nothing
                // plays.
                if (current < centerControlsView.z.playlistSize - 1) {
                    centerControlsView.z.uiModel.playlist.controller.playItem(current + 1);
                }
                return;
            case 7:
                int currentIndex = centerControlsView.z.playlistIndex;
                // Previous does nothing on the first item, index 0.
                if (currentIndex > 0) {
                    centerControlsView.z.uiModel.playlist.controller.playItem(currentIndex - 1);
                }
                return;
            case 8:
                centerControlsView.z.uiModel.setMuted(false);
                return;
            case 9:
                // While connected, the view's own handler runs instead of the cast menu opening.
                if (centerControlsView.x0 == com.jwplayer.ui.b.a_2.CONNECTED) {
                    centerControlsView.B();
                    return;
                } else {
                    centerControlsView.z.castMenu.open();
                    return;
                }
            case 10:
                ControlsPresenter controlsPresenter = centerControlsView.z;
                // Mute is set to the opposite of the current volume flag. That flag is unboxed, so
                // it must hold a non-null value.
                controlsPresenter.uiModel.setMuted(!((Boolean) controlsPresenter.volumeVisible.f()).booleanValue());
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
