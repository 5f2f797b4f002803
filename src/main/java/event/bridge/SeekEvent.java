/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class SeekEvent extends EventBase {
    public SeekEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
