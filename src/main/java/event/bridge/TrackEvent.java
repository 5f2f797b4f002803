/*
 * Event that carries one name string, fixed at construction.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class TrackEvent extends EventBase {
    public final String name;

    public TrackEvent(CaptionTrackInfo callback, String name) {
        super(callback);
        this.name = name;
    }
}
