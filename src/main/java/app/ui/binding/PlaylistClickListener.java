/*
 * One click listener class serves several PlaylistView controls, with the type value picking the
 * branch. Type 0 deactivates the playlist and reports a close, and type 1 turns off fullscreen.
 * Any other type asks z to play item 0.
 */
package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.PlaylistView;

import app.events.AdPlaybackController;
import player.ui2.NextUpPresenter2;

public final class PlaylistClickListener implements View.OnClickListener {
    // Selects which handler body runs in onClick.
    public final int type;
    public final PlaylistView view;

    public PlaylistClickListener(PlaylistView playlistView, int i) {
        this.type = i;
        this.view = playlistView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        PlaylistView playlistView = this.view;
        switch (i) {
            // z may be null, and types 0 and 1 then do nothing. The default branch dereferences z
            // without a check, so z must be set before that click.
            case 0:
                NextUpPresenter2 playlistViewModel = playlistView.z;
                if (playlistViewModel != null) {
                    playlistViewModel.setActiveState(Boolean.FALSE);
                    // The close is reported with the label "interaction" and false, only after the
                    // active state is set to false.
                    playlistView.z.nextUpModel.reportFeedOpenClose("interaction", false);
                    return;
                }
                return;
            case 1:
                NextUpPresenter2 playlistViewModel2 = playlistView.z;
                if (playlistViewModel2 != null) {
                    AdPlaybackController adPlaybackController = playlistViewModel2.nextUpController;
                    if (adPlaybackController != null) {
                        adPlaybackController.setFullscreen(false);
                        return;
                    }
                    return;
                }
                return;
            // PlaylistViewObserver type 4 attaches this type as the click handler of the
            // fullscreen next-up view.
            default:
                playlistView.z.playItemIfReady(0);
                return;
        }
    }
}
