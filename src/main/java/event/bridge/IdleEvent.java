/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class IdleEvent extends EventBase {
    public IdleEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
