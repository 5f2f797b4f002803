package metadata2;

import com.longtailvideo.jwplayer.core.providers.n_2;

import adapter.PlayerAdapter;

public final class PlayerSwapper implements PlayerAdapter.Listener {

    public PlayerAdapter adapter;
    public n_2 currentPlayer;

    @Override
    public final void setPlayer(n_2 player) {
        // The outgoing player, if there is one, gets c(null) before the swap. The incoming one
        // gets it too, so both end in that state.
        n_2 provider = this.currentPlayer;
        if (provider != null) {
            provider.e().c(null);
        }
        this.currentPlayer = player;
        player.e().c(null);
    }
}
