package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.NextUpView;

import app.events.AdPlaybackController;
import playlist.PlaylistItem;
import player.ui2.NextUpPresenter;

/**
 * Type 0 dismisses the next-up card, and any other type plays the next item.
 */
public final class NextUpClickListener implements View.OnClickListener {
    // Selects which handler body runs in onClick.
    public final int type;
    public final NextUpView view;

    public NextUpClickListener(NextUpView nextUpView, int i) {
        this.type = i;
        this.view = nextUpView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        NextUpView nextUpView = this.view;
        switch (i) {
            case 0:
                NextUpPresenter nextUpPresenter = nextUpView.n;
                // Besides hiding, this records the dismissal and sets pendingResume on the
                // playback controller.
                nextUpPresenter.setVisible(Boolean.FALSE);
                nextUpPresenter.nextUpDismissed = true;
                nextUpPresenter.playbackController.pendingResume = true;
                return;
            default:
                // The playlist path needs usingPlaylist and a non-empty playlistItems.
                // currentIndex must be within whichever list is read, or get throws
                // IndexOutOfBoundsException.
                NextUpPresenter nextUpPresenter2 = nextUpView.n;
                if (nextUpPresenter2.usingPlaylist && nextUpPresenter2.playlistItems.size() > 0) {
                    PlaylistItem playlistItem = (PlaylistItem) nextUpPresenter2.playlistItems.get(nextUpPresenter2.currentIndex);
                    // The event goes out before the item loads, so listeners see it before
                    // playback changes.
                    nextUpPresenter2.nextUpController.sendEvent("nextup", nextUpPresenter2.currentIndex, nextUpPresenter2.getNextUpItems(), playlistItem, nextUpPresenter2.nextUpPlaylistType);
                    AdPlaybackController adPlaybackController2 = nextUpPresenter2.playbackController;
                    int i3 = nextUpPresenter2.currentIndex;
                    adPlaybackController2.loadItem(i3, nextUpPresenter2.remainingSeconds, playlistItem);
                } else {
                    // The fallback reads listItems rather than playlistItems, and it plays through
                    // playItemAt instead of loadItem.
                    nextUpPresenter2.nextUpController.sendEvent("nextup", nextUpPresenter2.currentIndex, nextUpPresenter2.getNextUpItems(), (PlaylistItem) nextUpPresenter2.listItems.get(nextUpPresenter2.currentIndex), nextUpPresenter2.nextUpPlaylistType);
                    AdPlaybackController adPlaybackController4 = nextUpPresenter2.playbackController;
                    int i5 = nextUpPresenter2.currentIndex;
                    adPlaybackController4.playerApi.playlist.playItemAt(i5);
                }
                // The card is hidden on both paths, after playback has been started.
                nextUpPresenter2.setVisible(Boolean.FALSE);
                return;
        }
    }
}
