/*
 * Event that holds one PlayerState value from the player API, fixed at construction; same shape as
 * PlayerStateChangeEvent.
 */
package event.bridge;

import com.jwplayer.pub.api.PlayerState;

import captions.CaptionTrackInfo;

public final class PlayerStateEvent extends EventBase {
    public final PlayerState state;

    public PlayerStateEvent(CaptionTrackInfo callback, PlayerState state) {
        super(callback);
        this.state = state;
    }
}
