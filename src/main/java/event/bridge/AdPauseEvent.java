/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AdPauseEvent extends EventBase {
    public AdPauseEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
