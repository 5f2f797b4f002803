package metadata2;

import com.longtailvideo.jwplayer.core.providers.Provider;

import adapter.PlayerAdapter;

public final class PlayerSwapper implements PlayerAdapter.Listener {

    public PlayerAdapter adapter;
    public Provider currentPlayer;

    @Override
    public final void setPlayer(Provider player) {
        // The outgoing player, if there is one, has its cues cleared before the swap. The incoming
        // one too, so both start without cues.
        Provider provider = this.currentPlayer;
        if (provider != null) {
            provider.getController().onCues(null);
        }
        this.currentPlayer = player;
        player.getController().onCues(null);
    }
}
