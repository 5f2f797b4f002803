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
                nextUpPresenter.setActiveState(Boolean.FALSE);
                nextUpPresenter.skip = true;
                nextUpPresenter.adPlaybackController.pendingResume = true;
                return;
            default:
                // The related path needs usingRelatedPlaylist and a non-empty usePlaylist.
                // currentIndex must be within whichever list is read, or get throws
                // IndexOutOfBoundsException.
                NextUpPresenter nextUpPresenter2 = nextUpView.n;
                if (nextUpPresenter2.usingRelatedPlaylist && nextUpPresenter2.usePlaylist.size() > 0) {
                    PlaylistItem playlistItem = nextUpPresenter2.usePlaylist.get(nextUpPresenter2.currentItemIndex);
                    // The event goes out before the item loads, so listeners see it before
                    // playback changes.
                    nextUpPresenter2.feedManager.reportFeedClick("nextup", nextUpPresenter2.currentItemIndex, nextUpPresenter2.usePlaylist, playlistItem, true);
                    AdPlaybackController adPlaybackController2 = nextUpPresenter2.adPlaybackController;
                    int i3 = nextUpPresenter2.currentItemIndex;
                    adPlaybackController2.playItemWithAutoplay(i3, nextUpPresenter2.remainingTime, playlistItem);
                } else {
                    // The fallback reads the item's playlist rather than the related one, and it plays
                    // through the playlist index instead of loading the item.
                    nextUpPresenter2.feedManager.reportFeedClick("nextup", nextUpPresenter2.currentItemIndex, nextUpPresenter2.playlist, nextUpPresenter2.playlist.get(nextUpPresenter2.currentItemIndex), false);
                    AdPlaybackController adPlaybackController4 = nextUpPresenter2.adPlaybackController;
                    int i5 = nextUpPresenter2.currentItemIndex;
                    adPlaybackController4.playerApi.commands.notifyIndex(i5);
                }
                // The card is hidden on both paths, after playback has been started.
                nextUpPresenter2.setActiveState(Boolean.FALSE);
                return;
        }
    }
}
