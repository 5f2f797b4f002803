package listeners;

import captions.CaptionTrackInfo;

/**
 * Stand-in for the JW Player SDK's player lifecycle listener (not served here): handed the player
 * once JWPlayerView has built it, and keeps it.
 */
public final class PlayerLifecycleListener implements CaptionTrackInfo.PlayerListener {
    public CaptionTrackInfo player;

    @Override
    public void setPlayer(CaptionTrackInfo player) {
        this.player = player;
    }
}
