/*
 * Event that carries one int index, stored as passed without any range check.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class IndexEvent extends EventBase {
    public final int index;

    public IndexEvent(CaptionTrackInfo callback, int index) {
        super(callback);
        this.index = index;
    }
}
