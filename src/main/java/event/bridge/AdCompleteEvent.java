/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AdCompleteEvent extends EventBase {
    public AdCompleteEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
