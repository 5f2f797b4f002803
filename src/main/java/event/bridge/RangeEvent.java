/*
 * Event that holds a lower and an upper double bound, stored exactly as passed, with no check on
 * their order.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class RangeEvent extends EventBase {
    public final double lowerBound;
    public final double upperBound;

    public RangeEvent(CaptionTrackInfo callback, double lowerBound, double upperBound) {
        super(callback);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
