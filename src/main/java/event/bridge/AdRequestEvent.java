/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AdRequestEvent extends EventBase {
    public AdRequestEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
