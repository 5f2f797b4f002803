/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class RebufferEvent extends EventBase {
    public RebufferEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
