/*
 * Event with no payload of its own; it only passes the context to EventBase.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ReplayEvent extends EventBase {
    public ReplayEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
