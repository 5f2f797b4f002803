package playback;

import app.player.model.PlayerConfig;
import captions.CaptionTrackInfo;
import event.bridge.EventBase;

/**
 * The event that SETUP hands to PlayerEventListeners.TimeListener, with the configuration the
 * player is set up with.
 */
public final class TimeEvent extends EventBase {
    public final PlayerConfig config;

    public TimeEvent(CaptionTrackInfo player, PlayerConfig config) {
        super(player);
        this.config = config;
    }
}
