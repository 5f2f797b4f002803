/*
 * Event that holds the context plus one boolean flag, enabled.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class MuteEvent extends EventBase {
    public final boolean enabled;

    public MuteEvent(CaptionTrackInfo callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }
}
