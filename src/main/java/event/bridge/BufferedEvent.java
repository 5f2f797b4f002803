/*
 * Event that holds two doubles, minValue and maxValue, stored exactly as passed, with no check
 * that the minimum is below the maximum.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class BufferedEvent extends EventBase {
    public final double minValue;
    public final double maxValue;

    public BufferedEvent(CaptionTrackInfo callback, double minValue, double maxValue) {
        super(callback);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
