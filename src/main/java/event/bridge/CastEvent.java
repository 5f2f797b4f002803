/*
 * Event with no payload of its own; it only passes the context to EventBase.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class CastEvent extends EventBase {
    public CastEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
