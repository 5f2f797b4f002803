/*
 * Event that holds one PlayerState value from the player API, fixed at construction; same shape as
 * PlayerStateEvent.
 */
package event.bridge;

import com.jwplayer.pub.api.PlayerState;

import captions.CaptionTrackInfo;

public final class PlayerStateChangeEvent extends EventBase {
    public final PlayerState state;

    public PlayerStateChangeEvent(CaptionTrackInfo callback, PlayerState state) {
        super(callback);
        this.state = state;
    }
}
