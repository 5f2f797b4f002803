package event.bridge;

import com.jwplayer.pub.api.PlayerState;

import captions.CaptionTrackInfo;

/**
 * Records the new player state and the session object, both stored as passed without checks.
 */
public final class StateChangeEvent extends EventBase {
    public final PlayerState state;
    public final com.facebook.h_2 session;

    public StateChangeEvent(CaptionTrackInfo callback, PlayerState state, com.facebook.h_2 session) {
        super(callback);
        this.state = state;
        this.session = session;
    }
}
