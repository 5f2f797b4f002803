/*
 * Event that carries one double rate, stored unchanged with no range check.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class RateEvent extends EventBase {
    public final double rate;

    public RateEvent(CaptionTrackInfo callback, double rate) {
        super(callback);
        this.rate = rate;
    }
}
