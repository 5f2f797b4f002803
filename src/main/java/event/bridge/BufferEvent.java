/*
 * Event with no payload fields; only the inherited context is set.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class BufferEvent extends EventBase {
    public BufferEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
