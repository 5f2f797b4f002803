package playback;

import captions.CaptionTrackInfo;
import event.bridge.EventBase;

/**
 * The event that SETUP hands to PlayerEventListeners.TimeListener.
 */
public final class TimeEvent extends EventBase {
    public TimeEvent(CaptionTrackInfo player) {
        super(player);
    }
}
