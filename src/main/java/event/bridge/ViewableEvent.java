/*
 * Event with no payload of its own; it only passes the context to EventBase.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ViewableEvent extends EventBase {
    public ViewableEvent(CaptionTrackInfo callback) {
        super(callback);
    }
}
