/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AdImpressionEvent extends EventBase {
    public AdImpressionEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
