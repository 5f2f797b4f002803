/*
 * Forwards a pushed string to a PlaylistFullscreenNextUpView: type 0 sets the title and any other
 * type sets the next-up text. PlaylistViewObserver type 4 attaches type 0 to titleText and type 1
 * to messageText.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;

public final class PlaylistFullscreenNextUpObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final PlaylistFullscreenNextUpView view;

    public PlaylistFullscreenNextUpObserver(PlaylistFullscreenNextUpView playlistFullscreenNextUpView, int i) {
        this.type = i;
        this.view = playlistFullscreenNextUpView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        PlaylistFullscreenNextUpView playlistFullscreenNextUpView = this.view;
        // The cast runs before the switch, so every type needs a String or null.
        String str = (String) obj;
        switch (i) {
            case 0:
                playlistFullscreenNextUpView.setTitle(str);
                return;
            default:
                playlistFullscreenNextUpView.setNextUpText(str);
                return;
        }
    }
}
