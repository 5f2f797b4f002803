/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class CompleteEvent extends EventBase {
    public CompleteEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
