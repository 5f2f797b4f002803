/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class PlayEvent extends EventBase {
    public PlayEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
