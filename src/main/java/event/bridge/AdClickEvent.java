/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AdClickEvent extends EventBase {
    public AdClickEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
