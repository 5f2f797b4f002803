/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AdTimeEvent extends EventBase {
    public AdTimeEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
