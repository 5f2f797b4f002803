/*
 * Event that holds a start and an end double, stored as passed with no check on their order.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class PositionEvent extends EventBase {
    public final double start;
    public final double end;

    public PositionEvent(CaptionTrackInfo callback, double start, double end) {
        super(callback);
        this.start = start;
        this.end = end;
    }
}
