/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class LoadedEvent extends EventBase {

    public LoadedEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
