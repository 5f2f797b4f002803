/*
 * Event that carries one double value, stored unchanged with no range check.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class VolumeEvent extends EventBase {
    public final double value;

    public VolumeEvent(CaptionTrackInfo callback, double value) {
        super(callback);
        this.value = value;
    }
}
