/*
 * Event that holds an int index plus a time and a duration as doubles, stored as passed with no
 * check that time lies within duration.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ProgressEvent extends EventBase {
    public final int index;
    public final double time;
    public final double duration;

    public ProgressEvent(CaptionTrackInfo callback, int index, double time, double duration) {
        super(callback);
        this.index = index;
        this.time = time;
        this.duration = duration;
    }
}
