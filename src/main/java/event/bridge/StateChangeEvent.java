/*
 * Event that pairs a PlayerState with an ads.AdSchedule reference named session; both are fixed at
 * construction, and the schedule is shared by reference, not copied.
 */
package event.bridge;

import com.jwplayer.pub.api.PlayerState;

import captions.CaptionTrackInfo;

public final class StateChangeEvent extends EventBase {
    public final PlayerState state;
    public final ads.AdSchedule session;

    public StateChangeEvent(CaptionTrackInfo callback, PlayerState state, ads.AdSchedule session) {
        super(callback);
        this.state = state;
        this.session = session;
    }
}
