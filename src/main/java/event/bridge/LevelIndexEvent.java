/*
 * Event that carries one int index, stored as passed without any range check.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class LevelIndexEvent extends EventBase {
    public final int index;

    public LevelIndexEvent(CaptionTrackInfo callback, int index) {
        super(callback);
        this.index = index;
    }
}
